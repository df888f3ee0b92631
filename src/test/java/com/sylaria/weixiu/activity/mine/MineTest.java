package com.sylaria.weixiu.activity.mine;

import static com.sylaria.weixiu.Backend.await;
import static com.sylaria.weixiu.activity.mine.Screens.mineTab;
import static com.sylaria.weixiu.activity.mine.Screens.next;
import static com.sylaria.weixiu.activity.mine.Screens.text;
import static com.sylaria.weixiu.activity.mine.Screens.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.webkit.WebView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.homepage.CommunityA;
import com.sylaria.weixiu.activity.homepage.OlinePayYearFee;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.main.LoginA;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.HttpClient2;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.UserPrefs;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/** The mine tab, profile, settings and passwords, feedback, information pages, sharing. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static Map<String, Object> login(String phone) {
        Backend.login(app(), phone, "pw", "北京市", "39.9,116.4");
        return Backend.server.store.users.get(phone);
    }

    @Test
    public void mineTabShowsTheStoredUserBindsAPhoneSharesAndOpensEachScreen() {
        Map<String, Object> user = login("13908000001");
        user.put("name", "小王");
        user.put("balance", "12.5");
        user.put("integral", "30");
        UserSession.savePreference(app(), "vip", "N"); // as LoginHandler saves it
        MineA mine = mineTab();
        await(() -> "小王".equals(text(mine, R.id.tv_nickName)) && mine.faceBitmap != null);
        assertEquals("12.5", text(mine, R.id.tv_balance));
        assertEquals("30", text(mine, R.id.tv_mineIntegral));

        Object[][] entries = {{R.id.iv_message, MineMessageA.class}, {R.id.ll_mine_applycourier, ApplyCourierA1.class},
                {R.id.iv_face, MineInfomationA.class}, {R.id.ll_mine_applycourierVIP, OlinePayYearFee.class},
                {R.id.ll_balance, MineBalanceA.class}, {R.id.ll_mineFaDan, MineFaDanA.class},
                {R.id.ll_mineJieDan, MineJieDanA.class}, {R.id.ll_cuoguodan, JinQiCuoGuoDeDanA.class},
                {R.id.ll_adviceAndFeedBack, MineAdviceA.class}, {R.id.ll_commonProblem, MineProblemA.class},
                {R.id.ll_integral, MineIntegralA.class}, {R.id.ll_myyouhuiquan, MineYouHuiQuanA.class},
                {R.id.ll_setUp, MineSetUpA.class}};
        for (Object[] entry : entries) {
            mine.findViewById((Integer) entry[0]).performClick();
            Intent opened = shadowOf(mine).getNextStartedActivity();
            assertEquals(((Class<?>) entry[1]).getName(), opened.getComponent().getClassName());
        }

        mine.findViewById(R.id.ll_bangdinshouji).performClick();
        mine.phoneEditText.setText("13912345678");
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("13912345678", user.get("phone"));

        mine.findViewById(R.id.ll_fenxiang).performClick();
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nicknameSignatureAndOccupationChangeTheStoredUser() {
        Map<String, Object> user = login("13908000002");
        MineInfomationA info = Robolectric.buildActivity(MineInfomationA.class).setup().get();
        String[][] fields = {{"" + R.id.ll_nickName, "name", "nickname", "老李"},
                {"" + R.id.ll_qianMing, "qianmin", "qianMing", "修好每一件"}, {"" + R.id.ll_zhiYe, "zhiye", "zhiYe", "电工"}};
        for (String[] field : fields) {
            info.findViewById(Integer.parseInt(field[0])).performClick();
            MineInforUpdateA update = next(info, MineInforUpdateA.class);
            type(update, R.id.et_nickName, field[3]);
            update.findViewById(R.id.tv_save).performClick();
            await(update::isFinishing);
            assertEquals("修改成功！", ShadowToast.getTextOfLatestToast());
            assertEquals(field[3], user.get(field[1]));
            assertEquals(field[3], app().getSharedPreferences("loading", 0).getString(field[2], ""));
        }
        info = Robolectric.buildActivity(MineInfomationA.class).setup().get();
        assertEquals("老李", text(info, R.id.tv_nickName));
        assertEquals("电工", text(info, R.id.tv_zhiYe));

        info.findViewById(R.id.ll_nickName).performClick();
        MineInforUpdateA empty = next(info, MineInforUpdateA.class);
        empty.findViewById(R.id.tv_save).performClick();
        assertEquals("缺少昵称！", ShadowToast.getTextOfLatestToast());
        assertEquals("老李", user.get("name"));
    }

    @Test
    public void aPickedAvatarIsUploadedAndShownOnTheMineTab() {
        Map<String, Object> user = login("13908000003");
        MineInfomationA info = Robolectric.buildActivity(MineInfomationA.class).setup().get();
        // 拍照后取消：没有照片，不去裁剪
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(ApplyCourierTest.Media.class, MediaStore.AUTHORITY);
        info.findViewById(R.id.iv_face).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        Intent camera = shadowOf(info).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        shadowOf(info).receiveResult(camera, Activity.RESULT_CANCELED, null);
        assertNull(shadowOf(info).getNextStartedActivity());

        info.findViewById(R.id.iv_face).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        Intent pick = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        Intent crop = shadowOf(info).getNextStartedActivity();
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(info).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(250, 250, Bitmap.Config.ARGB_8888)));
        await(() -> "修改头像成功！".equals(ShadowToast.getTextOfLatestToast()));
        String face = String.valueOf(user.get("headphoto"));
        assertTrue(face, Backend.server.store.files.containsKey(face.substring(1)));

        MineA mine = mineTab();
        await(() -> mine.faceBitmap != null);
        assertEquals(Backend.server.url() + "/weixiu" + face, mine.faceImageUrl);
    }

    @Test
    public void passwordChangeLetsOnlyTheNewOneLogIn() {
        Map<String, Object> user = login("13908000004");
        MineSetUpA setUp = Robolectric.buildActivity(MineSetUpA.class).setup().get();
        setUp.findViewById(R.id.ll_resetPassword).performClick();
        MineSetPasswordA change = next(setUp, MineSetPasswordA.class);
        change.findViewById(R.id.tv_submit).performClick();
        assertEquals("旧密码不能为空！", ShadowToast.getTextOfLatestToast());

        type(change, R.id.et_oldPassword, "wrong");
        type(change, R.id.et_newPassword, "new pw&1");
        type(change, R.id.et_reinputNewPassword, "new pw&1");
        change.findViewById(R.id.tv_submit).performClick();
        await(() -> "设置登录密码失败！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("pw", user.get("password"));

        type(change, R.id.et_oldPassword, "pw");
        change.findViewById(R.id.tv_submit).performClick();
        await(change::isFinishing);
        assertEquals("设置登录密码成功！", ShadowToast.getTextOfLatestToast());
        DetailedRecord login = new DetailedRecord();
        login.setUserId("13908000004");
        login.setPassword("new pw&1");
        assertEquals("S", UserSession.login(login, app()).getResult());
        login.setPassword("pw");
        assertEquals("密码错误", UserSession.login(login, app()).getMessage());
    }

    @Test
    public void settingsClearTheCacheLogOffToLoginAndExit() {
        login("13908000005");
        MineSetUpA setUp = Robolectric.buildActivity(MineSetUpA.class).setup().get();
        setUp.findViewById(R.id.ll_clearCache).performClick();
        AlertDialog cache = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(text(cache, R.id.tv_xianshi).endsWith("条缓存等待您清理!"));
        cache.findViewById(R.id.btn_qingli).performClick();
        assertEquals("恭喜您,缓存清理完毕！", text(cache, R.id.tv_xianshi));
        cache.findViewById(R.id.btn_ok).performClick();
        assertTrue(!cache.isShowing());

        setUp.findViewById(R.id.ll_logOff).performClick();
        assertEquals(LoginA.class.getName(), shadowOf(setUp).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setUp.isFinishing());
        assertEquals("", UserPrefs.getUserId(app()));
        assertEquals(false, app().getSharedPreferences("loading", 0).getBoolean("logstate_flag", false));

        login("13908000008");
        MineA mine = mineTab();
        MineSetUpA again = Robolectric.buildActivity(MineSetUpA.class).setup().get();
        again.findViewById(R.id.ll_exit).performClick();
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertTrue(!again.isFinishing());
        again.findViewById(R.id.ll_exit).performClick();
        assertTrue(again.isFinishing() && mine.isFinishing());
        assertEquals("", UserPrefs.getUserId(app()));
    }

    @Test
    public void feedbackIsStoredAndEmptyFeedbackIsRefused() {
        login("13908000006");
        MineAdviceA advice = Robolectric.buildActivity(MineAdviceA.class).setup().get();
        int stored = Backend.server.store.table("feedback").size();
        advice.findViewById(R.id.tv_submit).performClick();
        await(() -> "请输入您的宝贵意见！".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(advice.loadingDialog.isShowing() || advice.isFinishing());
        assertEquals(stored, Backend.server.store.table("feedback").size());
        type(advice, R.id.et_content, "希望增加夜间上门服务&周末服务");
        advice.findViewById(R.id.tv_submit).performClick();
        await(advice::isFinishing);
        assertEquals("您的建议反馈提交成功！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> row = Backend.server.store.table("feedback").get(Backend.server.store.table("feedback").size() - 1);
        assertEquals("13908000006", row.get("userid"));
        assertEquals("希望增加夜间上门服务&周末服务", row.get("content"));
    }

    @Test
    public void eachInformationPageLoadsItsServedPage() {
        login("13908000007");
        MineAboutA about = Robolectric.buildActivity(MineAboutA.class).setup().get();
        about.findViewById(R.id.ll_welcome).performClick();
        next(about, LookForGuideA.class);
        about.findViewById(R.id.ll_productDescription).performClick();
        Activity description = next(about, MineProductDescriptionA.class);
        about.findViewById(R.id.ll_useHelp).performClick();
        Activity help = next(about, MineUseHelpA.class);
        Object[][] pages = {{description, "web/cszj/cpsm.html", "产品说明"}, {help, "web/cszj/help.html", "使用帮助"},
                {build(MineAgreementA.class), "web/paotuixieyi.html", "维修人协议"},
                {build(MineProblemA.class), "web/cszj/cjwenti.html", "常见问题"},
                {build(IntegralRuleA.class), "web/cszj/jifengz.html", "积分规则"},
                {build(CommunityA.class), "shequ.action?userid=13908000007", "欢迎您，13908000007"}};
        for (Object[] page : pages) {
            Activity screen = (Activity) page[0];
            WebView web = screen.findViewById(screen instanceof CommunityA ? R.id.wv_community
                    : screen instanceof IntegralRuleA ? R.id.wv_integralRule : R.id.wv_problem);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals(Backend.server.url() + "/weixiu/" + page[1], url);
            HttpHelper served = HttpClient2.get(url);
            assertEquals("S", served.getStatus());
            assertTrue(served.getBody(), served.getBody().contains((String) page[2]));
        }
    }

    private static Activity build(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }
}
