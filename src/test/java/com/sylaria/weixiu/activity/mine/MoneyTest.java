package com.sylaria.weixiu.activity.mine;

import static com.sylaria.weixiu.Backend.await;
import static com.sylaria.weixiu.activity.mine.Screens.mineTab;
import static com.sylaria.weixiu.activity.mine.Screens.next;
import static com.sylaria.weixiu.activity.mine.Screens.text;
import static com.sylaria.weixiu.activity.mine.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.util.HttpClient2;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Balance, recharge, withdraw, withdraw password, coupons, points, messages. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /** a logged-in user whose stored balance the mine tab has shown (and so saved) */
    private static Map<String, Object> login(String phone, String balance) {
        Backend.login(app(), phone, "pw", "北京市", "39.9,116.4");
        Map<String, Object> user = Backend.server.store.users.get(phone);
        user.put("balance", balance);
        MineA mine = mineTab();
        await(() -> balance.equals(text(mine, R.id.tv_balance)));
        return user;
    }

    /** the Alipay payment the recharge page leads to: what the WebView would follow */
    private static String paymentOf(String rechargeUrl) {
        Matcher href = Pattern.compile("/weixiu/alipay/(\\d+)").matcher(HttpClient2.get(rechargeUrl).getBody());
        assertTrue(href.find());
        assertTrue(HttpClient2.get(Backend.server.url() + href.group()).getBody().contains("待支付"));
        return href.group(1);
    }

    @Test
    public void onlyAPaidRechargeRaisesTheBalance() {
        Map<String, Object> user = login("13909000001", "5");
        MineChongZhiA recharge = Robolectric.buildActivity(MineChongZhiA.class).setup().get();
        assertEquals("5", text(recharge, R.id.tv_accountBalance));
        recharge.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入充值金额！", ShadowToast.getTextOfLatestToast());
        type(recharge, R.id.et_chongZhiCash, "100");
        recharge.findViewById(R.id.tv_submit).performClick();
        assertEquals("请选择充值方式！", ShadowToast.getTextOfLatestToast());

        recharge.findViewById(R.id.ll_zhiFuBaoPay).performClick();
        recharge.findViewById(R.id.tv_submit).performClick();
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_message) != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("恭喜您获取到1张价值10.0元的优惠券!", text(offer, R.id.tv_dialog_message));
        offer.findViewById(R.id.bt_dialog_status).performClick();
        await(() -> recharge.webView.getVisibility() == View.VISIBLE);
        String payment = paymentOf(shadowOf(recharge.webView).getLastLoadedUrl());

        HttpHelper offerAnswer = recharge.helper;
        recharge.findViewById(R.id.iv_back).performClick();
        await(() -> recharge.helper != offerAnswer);
        assertEquals("5", user.get("balance"));
        assertEquals("5", UserPrefs.getBalance(app()));

        Backend.server.billing.pay(payment);
        assertEquals("105", user.get("balance"));
        MineChongZhiA again = Robolectric.buildActivity(MineChongZhiA.class).setup().get();
        again.findViewById(R.id.iv_back).performClick();
        await(() -> "105".equals(UserPrefs.getBalance(app())));
        MineBalanceA balance = Robolectric.buildActivity(MineBalanceA.class).setup().get();
        assertEquals("105", text(balance, R.id.tv_balance));
    }

    @Test
    public void aWithdrawalNeedsTheWithdrawPasswordAndTheBalance() {
        Map<String, Object> user = login("13909000002", "50");
        user.put("password", "pw&1");
        MineTiXianA withdraw = Robolectric.buildActivity(MineTiXianA.class).setup().get();
        type(withdraw, R.id.et_kaiHuPersonName, "张三");
        type(withdraw, R.id.et_carNumber, "zs@example.com");
        withdraw.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提现现金！", ShadowToast.getTextOfLatestToast());
        type(withdraw, R.id.et_tiXianCash, ".");//先打小数点
        type(withdraw, R.id.et_tiXianCash, "20");
        withdraw.findViewById(R.id.tv_submit).performClick();
        await(() -> "您要提现的金额不能大于可提现金额！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("50", user.get("balance"));

        MineSetTXPasswordA password = Robolectric.buildActivity(MineSetTXPasswordA.class).setup().get();
        password.findViewById(R.id.tv_getVerificationCode).performClick();
        await(() -> text(password, R.id.tv_getVerificationCode).endsWith("秒获取"));
        type(password, R.id.et_verificationCode, "000000x");
        type(password, R.id.et_loginPassword, "pw&1");
        type(password, R.id.et_password, "6666");
        type(password, R.id.et_reinputPassword, "6666");
        password.findViewById(R.id.tv_submit).performClick();
        await(() -> "设置提现密码失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(user.get("tixianPassword"));
        type(password, R.id.et_verificationCode, Backend.server.store.codes.get("13909000002"));
        password.findViewById(R.id.tv_submit).performClick();
        await(() -> "设置提现密码成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("6666", user.get("tixianPassword"));
        password.countdownTimer.cancel();

        withdraw.findViewById(R.id.tv_submit).performClick();
        await(withdraw::isFinishing);
        assertEquals("提现成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("30", user.get("balance"));
        assertEquals("30.0", UserPrefs.getBalance(app()));

        MineTiXianA more = Robolectric.buildActivity(MineTiXianA.class).setup().get();
        type(more, R.id.et_kaiHuPersonName, "张三");
        type(more, R.id.et_carNumber, "zs@example.com");
        type(more, R.id.et_tiXianCash, "31");
        assertEquals("提现金额不能大于可提现金额！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(more, R.id.et_tiXianCash));
        more.findViewById(R.id.tv_submit).performClick();
        assertEquals("请输入提现现金！", ShadowToast.getTextOfLatestToast());

        user.put("balance", "10");
        type(more, R.id.et_tiXianCash, "20");
        more.findViewById(R.id.tv_submit).performClick();
        await(() -> "您要提现的金额不能大于可提现金额！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("10", user.get("balance"));
    }

    @Test
    public void couponsListWhatTheUserHoldsAndAUsedOneIsGone() {
        login("13909000003", "0");
        WeixiuApi.claimUserDiscount(app(), "F");
        Backend.server.billing.pay(paymentOf(WeixiuApi.buildRechargeUrl(app(), "100", "1")));
        Intent fromPayment = new Intent(app(), MineYouHuiQuanA.class).putExtra("userid", "13909000003")
                .putExtra("type", "clickEnable").putExtra("orderid", 77).putExtra("orderType", "R");
        MineYouHuiQuanA coupons = Robolectric.buildActivity(MineYouHuiQuanA.class, fromPayment).setup().get();
        MineYouHuiQuanA stale = Robolectric.buildActivity(MineYouHuiQuanA.class, fromPayment).setup().get();
        await(() -> coupons.couponListView.getAdapter() != null && stale.couponListView.getAdapter() != null);
        assertEquals("5.0 10.0", moneys(coupons.couponListView));
        assertEquals("2", WeixiuApi.getCouponCount(app(), "北京市", "").getMessage());

        coupons.couponListView.performItemClick(null, 1, 1);
        await(coupons::isFinishing);
        assertEquals("使用优惠券成功", ShadowToast.getTextOfLatestToast());
        assertEquals(10.0, shadowOf(coupons).getResultIntent().getDoubleExtra("money", 0), 0);
        Map<String, Object> used = Backend.server.store.row("coupons", coupons.selectedCouponId);
        assertEquals("Y", used.get("status"));
        assertEquals("77", used.get("orderid"));
        assertEquals("1", WeixiuApi.getCouponCount(app(), "北京市", "").getMessage());
        MineYouHuiQuanA after = Robolectric.buildActivity(MineYouHuiQuanA.class, fromPayment).setup().get();
        await(() -> after.couponListView.getAdapter() != null);
        assertEquals("5.0", moneys(after.couponListView));

        stale.couponListView.performItemClick(null, 1, 1);
        await(stale::isFinishing);
        assertEquals("该优惠券已使用", ShadowToast.getTextOfLatestToast());
        assertEquals(0.0, shadowOf(stale).getResultIntent().getDoubleExtra("money", -1), 0);

        ChongZhiYouHuiQuanA offer = Robolectric.buildActivity(ChongZhiYouHuiQuanA.class).setup().get();
        offer.findViewById(R.id.iv_back).performClick();
        assertTrue(offer.isFinishing());
    }

    private static String moneys(ListView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View item = list.getAdapter().getView(i, null, list);
            out.append(i == 0 ? "" : " ").append(((TextView) item.findViewById(R.id.tv_money)).getText());
        }
        return out.toString();
    }

    @Test
    public void pointsListTheUsersRecords() {
        login("13909000004", "0");
        Map<String, Object> record = new LinkedHashMap<>();
        record.put("userid", "13909000004");
        record.put("content", "完成订单");
        record.put("integral", 10);
        record.put("time", "2026-03-01 10:00:00");
        Backend.server.store.table("integral").add(record);
        MineIntegralA points = Robolectric.buildActivity(MineIntegralA.class,
                new Intent(app(), MineIntegralA.class).putExtra("mineIntegral", "10")).setup().get();
        await(() -> points.integralList.getAdapter() != null);
        assertEquals("10", text(points, R.id.tv_integral));
        assertEquals(1, points.integralList.getAdapter().getCount());
        View item = points.integralList.getAdapter().getView(0, null, points.integralList);
        assertEquals("完成订单", ((TextView) item.findViewById(R.id.tv_list_content)).getText());
        assertEquals("10", ((TextView) item.findViewById(R.id.tv_list_integral)).getText());
        points.findViewById(R.id.tv_integralRule).performClick();
        next(points, IntegralRuleA.class);
    }

    @Test
    public void messagesPageShowsTheUsersMessagesAndShares() {
        login("13909000005", "40");
        MineTiXianA withdraw = Robolectric.buildActivity(MineTiXianA.class).setup().get();
        Backend.server.store.users.get("13909000005").put("tixianPassword", "1");
        type(withdraw, R.id.et_kaiHuPersonName, "李四");
        type(withdraw, R.id.et_carNumber, "ls@example.com");
        type(withdraw, R.id.et_tiXianCash, "15");
        withdraw.findViewById(R.id.tv_submit).performClick();
        await(withdraw::isFinishing);

        MineMessageA messages = Robolectric.buildActivity(MineMessageA.class).setup().get();
        String url = shadowOf((android.webkit.WebView) messages.findViewById(R.id.wv_message)).getLastLoadedUrl();
        assertTrue(HttpClient2.get(url).getBody().contains("提现申请：15元"));
        messages.findViewById(R.id.tv_fenxiang).performClick();
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }
}
