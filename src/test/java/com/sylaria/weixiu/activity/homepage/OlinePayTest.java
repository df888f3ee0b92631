package com.sylaria.weixiu.activity.homepage;

import static com.sylaria.weixiu.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.MineA;
import com.sylaria.weixiu.activity.mine.MineYouHuiQuanA;
import com.sylaria.weixiu.activity.wechatpay.WeChatPay;
import com.sylaria.weixiu.b.HelpMeSendRecord;
import com.sylaria.weixiu.main.MainActivityA;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.order.HelpOrderService;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpClient2;

import java.util.Calendar;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying for an order (balance, WeChat, Alipay), the yearly fee, cancelling an order. */
@RunWith(RobolectricTestRunner.class)
public class OlinePayTest {
    static int users;
    String userid;

    @Before
    public void login() {
        userid = "1390600" + String.format("%04d", ++users);
        Backend.login(RuntimeEnvironment.getApplication(), userid, "pw6", "北京市", "39.9,116.4");
    }

    /** an H order to be paid online (paymenttype O), as BuyB posts it */
    HelpMeSendRecord postOrder(double reward) {
        return HelpOrderService.parseHelpOrder(HelpOrderService.submitHelpOrder("H", "水管", userid, "北京市", "朝阳区", "O",
                "", userid, "39.9,116.4|39.91,116.41", reward, "朝阳区", "2025-01-01 12:00"));
    }

    /** OlinePay with the extras SubmitResultHandler sends, once the balance is shown */
    OlinePay openPay(HelpMeSendRecord order) {
        return openPay(order.getId(), order.getReward(), order.getType(), order.getTime());
    }

    OlinePay openPay(int id, double reward, String biaoji, String time) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OlinePay.class)
                .putExtra("id", id).putExtra("reward", reward).putExtra("biaoji", biaoji).putExtra("time", time);
        OlinePay pay = Robolectric.buildActivity(OlinePay.class, intent).setup().get();
        await(() -> ((TextView) pay.findViewById(R.id.tv_balance)).getText().length() > 0);
        return pay;
    }

    static Intent next(Activity from) {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        return next[0];
    }

    /** fetches the page a WebView would show and pays its Alipay payment, as only a test may */
    static void payBilling(String pageUrl) {
        Matcher m = Pattern.compile("alipay/(\\d+)").matcher(HttpClient2.get(pageUrl).getBody());
        assertTrue(m.find());
        Backend.server.billing.pay(m.group(1));
    }

    Map<String, Object> user() {
        return Backend.server.store.users.get(userid);
    }

    double balance() {
        return Double.parseDouble(String.valueOf(user().get("balance")));
    }

    Object status(String table, int id) {
        return Backend.server.store.row(table, id).get("status");
    }

    @Test
    public void balancePaysTheOrderAndLuYinAConfirmsIt() {
        user().put("balance", "50");
        HelpMeSendRecord order = postOrder(20);
        OlinePay pay = openPay(order);
        assertEquals("50.0", ((TextView) pay.findViewById(R.id.tv_balance)).getText().toString());
        pay.findViewById(R.id.bt_submit).performClick();
        Intent paid = next(pay);
        assertEquals(LuYinA.class.getName(), paid.getComponent().getClassName());
        assertEquals("2", status("helpmebuy", order.getId()));
        assertEquals(30, balance(), 0);

        LuYinA done = Robolectric.buildActivity(LuYinA.class, paid).setup().get();
        assertEquals("订单支付成功！请点击我的订单查看发布状态！", ((TextView) done.findViewById(R.id.tv_result)).getText());
        done.findViewById(R.id.bt_submit).performClick();
        assertEquals(MainActivityA.class.getName(), next(done).getComponent().getClassName());
    }

    @Test
    public void tooLittleBalanceShowsTheHintAndChangesNothing() {
        user().put("balance", "5");
        HelpMeSendRecord order = postOrder(20);
        OlinePay pay = openPay(order);
        pay.findViewById(R.id.bt_submit).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("余额不足,请点击我的->我的余额充值", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals("1", status("helpmebuy", order.getId()));
        assertEquals(5, balance(), 0);
    }

    /** an R order (help-me-send) as ReleaseA posts it and ReleaseResultHandler opens OlinePay for it */
    OlinePay postAndOpenReceipt(String shippingCost) throws Exception {
        JSONObject entity = new JSONObject(WeixiuApi.submitReceipt(RuntimeEnvironment.getApplication(), null, "文件",
                "合同", "1", "100", "电动车", "北京市", "朝阳区", "国贸", "望京", "2", "0", shippingCost, null, "张三", userid,
                "李四", "13900000000", "O", null, "", null, null, "K", null, null, "39.9,116.4|39.91,116.41")
                .getBody()).getJSONObject("messageHelper").getJSONObject("entity");
        return openPay(entity.getInt("id"), entity.getDouble("shippingCost"), "R", entity.getString("time"));
    }

    @Test
    public void onlinePaymentsLeaveTheOrderUnpaidUntilTheBillingIsPaid() throws Exception {
        OlinePay pay = postAndOpenReceipt("15");
        int id = pay.getIntent().getIntExtra("id", 0);
        pay.findViewById(R.id.rl_weixin).performClick();
        pay.findViewById(R.id.bt_submit).performClick();
        Intent wechat = next(pay);
        assertEquals(WeChatPay.class.getName(), wechat.getComponent().getClassName());
        WeChatPay weChatPay = Robolectric.buildActivity(WeChatPay.class, wechat).setup().get();
        weChatPay.findViewById(R.id.bt_submit).performClick();
        assertEquals("微信支付未完成，请选择其他支付方式", ShadowToast.getTextOfLatestToast());

        pay.findViewById(R.id.rl_zhifubao).performClick();
        pay.findViewById(R.id.bt_submit).performClick();
        Intent alipay = next(pay);
        assertEquals(OnlinePayActivity.class.getName(), alipay.getComponent().getClassName());
        String url = alipay.getStringExtra("payUrl");
        assertEquals(AppConfig.SERVER + "/weixiu/zfbPay.action?money=15.0&id=" + id + "&type=R&status=G", url);
        OnlinePayActivity page = Robolectric.buildActivity(OnlinePayActivity.class, alipay).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_onlinePay)).getLastLoadedUrl());
        assertEquals("1", status("receipts", id));
        payBilling(url);
        assertEquals("2", status("receipts", id));
    }

    @Test
    public void aPaidOrderCannotBePaidAgain() throws Exception {
        user().put("balance", "40");
        OlinePay first = postAndOpenReceipt("15");
        first.findViewById(R.id.bt_submit).performClick();
        next(first);
        assertEquals(25, balance(), 0);
        OlinePay again = openPay(first.getIntent().getIntExtra("id", 0), 15, "R", first.getIntent().getStringExtra("time"));
        again.findViewById(R.id.bt_submit).performClick();
        await(() -> "订单支付失败,请取消重试".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(25, balance(), 0);
    }

    @Test
    public void theYearlyFeeByAlipayMakesAVipOnlyOncePaid() {
        AppConfig.yearFee = "100"; // LoginHandler sets these from findPrice and the user
        UserSession.savePreference(RuntimeEnvironment.getApplication(), "vip", "N");
        UserSession.userStatus = "Y";
        MineA mine = Robolectric.buildActivity(MineA.class).setup().get();
        mine.findViewById(R.id.ll_mine_applycourierVIP).performClick();
        OlinePayYearFee fee = Robolectric.buildActivity(OlinePayYearFee.class, next(mine)).setup().get();
        fee.findViewById(R.id.rl_zhifubao).performClick();
        fee.findViewById(R.id.bt_submit).performClick();
        Intent alipay = next(fee);
        assertEquals(OnlinePayActivityYearFee.class.getName(), alipay.getComponent().getClassName());
        String url = alipay.getStringExtra("payUrl");
        assertEquals(AppConfig.SERVER + "/weixiu/yearPay.action?money=100.0&userid=" + userid, url);
        OnlinePayActivityYearFee page = Robolectric.buildActivity(OnlinePayActivityYearFee.class, alipay).setup().get();
        assertEquals(url, shadowOf((WebView) page.findViewById(R.id.wv_onlinePay)).getLastLoadedUrl());
        assertEquals("N", user().get("vip"));
        payBilling(url);
        assertEquals("Y", user().get("vip"));
        assertEquals(String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1),
                String.valueOf(user().get("viptime")).substring(0, 4));
    }

    CancelOrderA openCancel(int id, String whatFrom, String reason) {
        CancelOrderA cancel = Robolectric.buildActivity(CancelOrderA.class, new Intent().putExtra("id", id)
                .putExtra("what_from", whatFrom)).setup().get();
        ((TextView) cancel.findViewById(R.id.et_cancelReason)).setText(reason);
        cancel.findViewById(R.id.tv_submit).performClick();
        return cancel;
    }

    /** YuYing_FaRenWu cancels an H/B order ("renwu"), MineHelpMeBuyInfo an R order */
    @Test
    public void cancellingRemovesTheOrderAndReturnsToTheMainScreen() throws Exception {
        HelpMeSendRecord order = postOrder(20);
        CancelOrderA cancel = openCancel(order.getId(), "renwu", "不需要了");
        assertEquals(MainActivityA.class.getName(), next(cancel).getComponent().getClassName());
        assertEquals("取消成功！", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.server.store.row("helpmebuy", order.getId()));

        int receipt = postAndOpenReceipt("15").getIntent().getIntExtra("id", 0);
        cancel = openCancel(receipt, "MineHelpMeBuyInfo", "不需要了");
        assertEquals(MainActivityA.class.getName(), next(cancel).getComponent().getClassName());
        assertNull(Backend.server.store.row("receipts", receipt));
    }

    @Test
    public void cancellingNeedsAReason() {
        HelpMeSendRecord order = postOrder(20);
        openCancel(order.getId(), "renwu", "");
        await(() -> "请输入您的撤销原因！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("1", status("helpmebuy", order.getId()));
    }

    /** a user the coupons are open to, with a 5 yuan coupon for each count */
    void coupons(int count) {
        user().put("status_A", "Y");
        Backend.login(RuntimeEnvironment.getApplication(), userid, "pw6", "北京市", "39.9,116.4");
        for (int i = 0; i < count; i++) {
            Map<String, Object> coupon = new LinkedHashMap<>();
            coupon.put("orderid", null);
            coupon.putAll(Map.of("id", Backend.server.store.nextId(), "gettime", "2025-01-01 00:00:00", "status", "N",
                    "userid", userid, "city", "", "type", "F", "money", 5.0,
                    "discountid", Backend.server.store.table("discounts").get(0).get("id")));
            Backend.server.store.table("coupons").add(coupon);
        }
    }

    /** picks the first coupon on the coupon screen and hands its result back to the pay screen */
    static void chooseCoupon(OlinePay pay) {
        pay.findViewById(R.id.rl_youhuiquan).performClick();
        Intent choose = next(pay);
        MineYouHuiQuanA coupons = Robolectric.buildActivity(MineYouHuiQuanA.class, choose).setup().get();
        ListView list = coupons.findViewById(R.id.lv_youhuiquan);
        await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        list.performItemClick(null, 0, 0);
        await(coupons::isFinishing);
        shadowOf(pay).receiveResult(choose, shadowOf(coupons).getResultCode(), shadowOf(coupons).getResultIntent());
    }

    @Test
    public void aCouponChosenOnTheCouponScreenIsTakenOffTheBalancePayment() {
        user().put("balance", "50");
        coupons(1);
        HelpMeSendRecord order = postOrder(20);
        OlinePay pay = openPay(order);
        assertEquals("有1张可用", ((TextView) pay.findViewById(R.id.tv_youhuiquanjine)).getText().toString());

        chooseCoupon(pay);
        pay.findViewById(R.id.bt_submit).performClick();
        assertEquals(LuYinA.class.getName(), next(pay).getComponent().getClassName());
        assertEquals(35, balance(), 0);
        assertEquals("2", status("helpmebuy", order.getId()));
    }

    @Test
    public void aSecondCouponIsTakenOffTheOrderOnceAndTheAlipayLinkAsksWhatIsShown() {
        coupons(2);
        HelpMeSendRecord order = postOrder(20);
        OlinePay pay = openPay(order);
        pay.findViewById(R.id.rl_zhifubao).performClick();
        chooseCoupon(pay);
        chooseCoupon(pay);
        assertEquals("15.0", ((TextView) pay.findViewById(R.id.tv_pay)).getText().toString());
        pay.findViewById(R.id.bt_submit).performClick();
        assertEquals(AppConfig.SERVER + "/weixiu/zfbPay.action?money=15.0&id=" + order.getId() + "&type=H&status=G",
                next(pay).getStringExtra("payUrl"));
    }

    @Test
    public void aFailedBalancePaymentClosesTheDialogAndSaysSo() {
        user().put("balance", "50");
        HelpMeSendRecord order = postOrder(20);
        OlinePay pay = openPay(order);
        Backend.server.store.row("helpmebuy", order.getId()).put("reward", ""); // the server fails (500) on this order
        pay.findViewById(R.id.bt_submit).performClick();
        await(() -> "网络错误，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(pay.loadingDialog.isShowing());
        assertNull(shadowOf(pay).getNextStartedActivity());
        assertEquals(50, balance(), 0);
    }
}
