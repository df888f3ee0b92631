package com.sylaria.weixiu.main;

import static com.sylaria.weixiu.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.homepage.Buy;
import com.sylaria.weixiu.activity.homepage.HomePageA;
import com.sylaria.weixiu.activity.homepage.ReceivingOrder;
import com.sylaria.weixiu.activity.homepage.SendCourier;
import com.sylaria.weixiu.activity.mine.ApplyCourierA1;
import com.sylaria.weixiu.activity.mine.MineA;
import com.sylaria.weixiu.activity.switchcity.SwitchCityA;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.test.webview.WebViews;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

/** The start — welcome and auto-login, log in, register, find password, the main tabs, the coupon. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static {
        Backend.server.url();
    }

    @Test
    public void firstLaunchOpensLogin() {
        WelcomeA welcome = Robolectric.buildActivity(WelcomeA.class).setup().get();
        assertEquals(LoginA.class.getName(), next(welcome).getComponent().getClassName());
    }

    @Test
    public void loginWithRegisteredUserOpensTheMainTabs() {
        Backend.register("13903000001", "pw1");
        LoginA login = login("13903000001", "pw1");
        Intent main = next(login);
        assertEquals(MainActivityA.class.getName(), main.getComponent().getClassName());
        assertEquals("13903000001", app().getSharedPreferences("loading", Context.MODE_PRIVATE).getString("userid", ""));

        MainActivityA tabs = Robolectric.buildActivity(MainActivityA.class, main).setup().get();
        assertEquals(HomePageA.class.getName(), tab(tabs, "homepage").getComponent().getClassName());
        assertEquals(ReceivingOrder.class.getName(), tab(tabs, "orders").getComponent().getClassName());
        assertEquals(MineA.class.getName(), tab(tabs, "mine").getComponent().getClassName());
        // 新用户：主页面接着请他申请成为快递员
        assertEquals(ApplyCourierA1.class.getName(), next(tabs).getComponent().getClassName());
    }

    @Test
    public void homePageOpensBannerPagesSwitchesCityAndOpensItsOrderForms() {
        Backend.login(app(), "13903000007", "pw7", "北京", "39.9,116.4");
        MainActivityA main = Robolectric.buildActivity(MainActivityA.class).setup().get();
        ActivityController<HomePageA> controller = Robolectric.buildActivity(HomePageA.class, tab(main, "homepage"));
        shadowOf(controller.get()).setParent(main);
        HomePageA home = controller.setup().get();
        ViewPager pager = (ViewPager) home.findViewById(R.id.vp_homepage);
        await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);
        for (int i = 0; i < pager.getChildCount(); i++) {
            // 轮播图来自服务器 /weixiu/images/，不是本地的占位图
            assertEquals(-1, shadowOf(((ImageView) pager.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        pager.getChildAt(0).performClick();
        Intent page = next(home); // 点轮播图打开活动网页
        String url = page.getStringExtra("payUrl");
        assertTrue(url, url.matches(".*/weixiu/web/lunbo[123]\\.jsp"));
        WebViews web = Robolectric.buildActivity(WebViews.class, page).setup().get();
        assertEquals(url, shadowOf((WebView) web.findViewById(R.id.wv_webviews)).getLastLoadedUrl());

        home.findViewById(R.id.ll_citySwhitch).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(home).getNextStartedActivityForResult();
        SwitchCityA cities = Robolectric.buildActivity(SwitchCityA.class, asked.intent).setup().get();
        ListView list = (ListView) cities.findViewById(R.id.lv_city);
        String chosen = (String) list.getItemAtPosition(1);
        shadowOf(list).performItemClick(1);
        assertTrue(cities.isFinishing());
        shadowOf(home).receiveResult(asked.intent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals(chosen, ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        // 直接下单带上选中的城市
        home.findViewById(R.id.ll_zhiJieXiaDan).performClick();
        assertEquals(chosen, next(home).getStringExtra("city"));
        // 帮我买同样带上城市，帮我送打开发快递
        home.findViewById(R.id.ll_bangWoMai).performClick();
        Intent buy = next(home);
        assertEquals(Buy.class.getName(), buy.getComponent().getClassName());
        assertEquals(chosen, buy.getStringExtra("city"));
        home.findViewById(R.id.ll_bangWoSong).performClick();
        assertEquals(SendCourier.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void savedUserLogsInByItself() {
        Backend.login(app(), "13903000002", "pw2", "北京", "39.9,116.4");
        WelcomeA welcome = Robolectric.buildActivity(WelcomeA.class).setup().get();
        assertEquals(MainActivityA.class.getName(), next(welcome).getComponent().getClassName());

        // 密码已在别处改掉：自动登录失败，回到登录页
        Backend.server.store.users.get("13903000002").put("password", "changed");
        WelcomeA again = Robolectric.buildActivity(WelcomeA.class).setup().get();
        assertEquals(LoginA.class.getName(), next(again).getComponent().getClassName());
        assertEquals("登录失败，检查网络是否连接！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void registerWithTheIssuedCodeOpensMain() {
        RegisterA register = Robolectric.buildActivity(RegisterA.class).setup().get();
        ((EditText) register.findViewById(R.id.et_phone)).setText("13903000003");
        register.findViewById(R.id.bt_code).performClick();
        await(() -> Backend.server.store.codes.get("13903000003") != null
                && ((TextView) register.findViewById(R.id.bt_code)).getText().toString().endsWith("秒获取"));
        ((EditText) register.findViewById(R.id.et_password)).setText("pw 3&x");
        ((EditText) register.findViewById(R.id.et_code)).setText("000000");
        register.findViewById(R.id.bt_register).performClick();
        await(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(register).getNextStartedActivity());

        ((EditText) register.findViewById(R.id.et_code)).setText(Backend.server.store.codes.get("13903000003"));
        register.findViewById(R.id.bt_register).performClick();
        assertEquals(MainActivityA.class.getName(), next(register).getComponent().getClassName());
        assertEquals("pw 3&x", Backend.server.store.users.get("13903000003").get("password"));
        register.timer.cancel();
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        Backend.register("13903000004", "pw4");
        LoginA login = login("13903000004", "wrong");
        await(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void findPasswordSetsTheNewPassword() {
        Backend.register("13903000005", "old");
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13903000005");
        login.findViewById(R.id.tv_findPassword).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        await(() -> Backend.server.store.codes.get("13903000005") != null);
        ((EditText) dialog.findViewById(R.id.et_code)).setText(Backend.server.store.codes.get("13903000005"));
        ((EditText) dialog.findViewById(R.id.et_newPassword)).setText("new pw&1");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "新密码申请成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("new pw&1", Backend.server.store.users.get("13903000005").get("password"));
    }

    @Test
    public void shareCouponIsClaimedOncePerUser() {
        Backend.login(app(), "13903000006", "pw6", "北京", "39.9,116.4");
        UserSession.userStatus = "Y"; // 快递员（状态 Y），登录时 LoginHandler 记下的：主页面直接给他看分享优惠券
        MainActivityA main = Robolectric.buildActivity(MainActivityA.class).setup().get();
        AlertDialog offer = couponDialog(null);
        assertTrue(((TextView) offer.findViewById(R.id.tv_dialog_message)).getText().toString().contains("1张价值5.0元"));
        assertEquals("分享领取", ((TextView) offer.findViewById(R.id.bt_dialog_status)).getText().toString());
        offer.findViewById(R.id.bt_dialog_status).performClick();
        await(() -> "领取优惠券成功".equals(ShadowToast.getTextOfLatestToast()));

        main.findViewById(R.id.tv_youhuiquan).performClick();
        AlertDialog again = couponDialog(offer);
        assertEquals("您已领取过分享优惠券", ((TextView) again.findViewById(R.id.tv_dialog_message)).getText().toString());
        assertEquals(1, Backend.server.store.table("coupons").stream()
                .filter(c -> "13903000006".equals(c.get("userid"))).count());
    }

    private static LoginA login(String phone, String password) {
        LoginA login = Robolectric.buildActivity(LoginA.class).setup().get();
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bt_login).performClick();
        return login;
    }

    /** the coupon offer's dialog (not the loading dialog), once it replaces the one before */
    private static AlertDialog couponDialog(AlertDialog before) {
        await(() -> ShadowAlertDialog.getLatestAlertDialog() != before
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_dialog_message) != null);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** the activity a tab of the main screen shows */
    private static Intent tab(MainActivityA main, String tag) {
        ShadowTabHost host = Shadow.extract(main.getTabHost());
        return ((ShadowTabHost.ShadowTabSpec) Shadow.extract(host.getSpecByTag(tag))).getContentAsIntent();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Intent next(Activity activity) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return started[0];
    }

}
