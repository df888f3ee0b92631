package com.sylaria.weixiu.activity.homepage;

import static com.sylaria.weixiu.Backend.await;
import static com.sylaria.weixiu.activity.homepage.ReleaseATest.address;
import static com.sylaria.weixiu.activity.homepage.ReleaseATest.idle;
import static com.sylaria.weixiu.activity.homepage.ReleaseATest.pick;
import static com.sylaria.weixiu.activity.homepage.ReleaseATest.press;
import static com.sylaria.weixiu.activity.homepage.ReleaseATest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaiDuSearchA;
import com.sylaria.weixiu.activity.orders.OrdersA;
import com.sylaria.weixiu.activity.switchcity.SwitchCityA;
import com.sylaria.weixiu.main.MainActivityA;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.test.webview.shuoming;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpClient2;
import com.sylaria.weixiu.util.UserPrefs;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Help me buy, help me send, the address search and receiving. */
@RunWith(RobolectricTestRunner.class)
public class ErrandsTest {
    private static int users;
    private final List<Map<String, Object>> orders = Backend.server.store.table("helpmebuy");

    @Before
    public void login() {
        Backend.login(RuntimeEnvironment.getApplication(), "139500000" + (10 + users++), "pw5", "北京市",
                "39.9,116.4");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        new File("/sdcard").mkdirs();
    }

    @Test
    public void aWrittenHelpMeBuyOrderIsStoredAndGoesOnToPayment() throws Exception {
        Buy buy = Robolectric.buildActivity(Buy.class, new Intent().putExtra("city", "北京市")).setup().get();
        buy.wenzi(null);
        AlertDialog note = ShadowAlertDialog.getLatestAlertDialog();
        ((TextView) note.findViewById(R.id.et_inputwenzi)).setText("买两斤苹果");
        note.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        BuyB form = Robolectric.buildActivity(BuyB.class, shadowOf(buy).getNextStartedActivity()).setup().get();
        address(form, R.id.tv_mAdderss, "王府井百货大楼(北京市东城区王府井大街255号)", "39.914377,116.417413");
        form.findViewById(R.id.btn_add).performClick();

        int before = orders.size();
        form.findViewById(R.id.bt_commit).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> row = orders.get(before);
        assertEquals("H", row.get("type"));
        assertEquals("买两斤苹果", row.get("goodsname"));
        assertEquals("北京市", row.get("city"));
        assertEquals("王府井百货大楼(北京市东城区王府井大街255号)", row.get("receivingLand"));
        assertEquals("null|39.914377,116.417413", row.get("jingwei"));
        assertEquals("9.0", row.get("reward"));
        assertEquals("1", row.get("status"));
        Intent pay = shadowOf(form).getNextStartedActivity();
        assertEquals(OlinePay.class.getName(), pay.getComponent().getClassName());
        assertEquals(row.get("id"), pay.getIntExtra("id", 0));
        assertEquals("H", pay.getStringExtra("biaoji"));
    }

    @Test
    public void aSpokenHelpMeBuyNoteIsSentWithACashOrder() throws Exception {
        Buy buy = Robolectric.buildActivity(Buy.class, new Intent().putExtra("city", "北京市")).setup().get();
        press(buy, 2600, () -> buy.recordPath);
        Intent next = shadowOf(buy).getNextStartedActivity();
        assertEquals(BuyB.class.getName(), next.getComponent().getClassName());
        BuyB form = Robolectric.buildActivity(BuyB.class, next).setup().get();
        address(form, R.id.tv_mAdderss, "天安门(北京市东城区长安街)", "39.915119,116.403963");
        form.findViewById(R.id.rl_pay).performClick();
        pick(1); // 现金支付

        int before = orders.size();
        form.findViewById(R.id.bt_commit).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> row = orders.get(before);
        assertEquals("voice", HttpClient2.doGet(AppConfig.SERVER + "/weixiu/" + row.get("yuying")).getBody());
        assertEquals("2", row.get("status"));
        assertEquals("发布成功,等待维修人接单中！", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivityA.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aHelpMeSendOrderFromBwbIsStoredWithItsVoiceNote() throws Exception {
        Bwb bwb = Robolectric.buildActivity(Bwb.class, new Intent().putExtra("city", "北京市")).setup().get();
        ((TextView) bwb.findViewById(R.id.et_editText)).setText("送文件到西站");
        press(bwb, 2600, () -> bwb.recordFilePath);
        bwb.findViewById(R.id.bt_xiayibu).performClick();
        Bwb2 form = Robolectric.buildActivity(Bwb2.class, shadowOf(bwb).getNextStartedActivity()).setup().get();
        assertEquals("送文件到西站", text(form, R.id.tv_shixiang));
        address(form, R.id.tv_mAdderss, "北京西站(北京市丰台区莲花池东路118号)", "39.894914,116.321317");
        ((TextView) form.findViewById(R.id.et_money)).setText("20");

        int before = orders.size();
        form.findViewById(R.id.bt_commit).performClick();
        await(() -> shadowOf(form).peekNextStartedActivity() != null);
        Map<String, Object> row = orders.get(before);
        assertEquals("B", row.get("type"));
        assertEquals("送文件到西站", row.get("goodsname"));
        assertEquals("北京西站(北京市丰台区莲花池东路118号)", row.get("receivingLand"));
        assertEquals("20.0", row.get("reward"));
        assertEquals("voice", HttpClient2.doGet(AppConfig.SERVER + "/weixiu/" + row.get("yuying")).getBody());
        assertEquals(OlinePay.class.getName(),
                shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anEmptyAddressShowsItsMessageAndSendsNothing() {
        BuyB form = Robolectric.buildActivity(BuyB.class,
                new Intent().putExtra("city", "北京市").putExtra("shuoming", "买药")).setup().get();
        int before = orders.size();
        form.findViewById(R.id.bt_commit).performClick();
        assertEquals("地址不能为空！", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(before, orders.size());
    }

    @Test
    public void aSearchListsTheCitysMatchingPlacesAndReturnsThePickedOne() throws Exception {
        BaiDuSearchA search = Robolectric.buildActivity(BaiDuSearchA.class,
                new Intent().putExtra("city", "北京市")).setup().get();
        ((TextView) search.findViewById(R.id.et_searchAddress)).setText("大学");
        assertEquals("未找到结果", ShadowToast.getTextOfLatestToast());
        ((TextView) search.findViewById(R.id.et_searchAddress)).setText("站");
        ListView list = search.findViewById(R.id.lv_mapList);
        assertEquals(1, list.getAdapter().getCount());
        assertEquals("北京西站\n北京市丰台区莲花池东路118号", list.getAdapter().getItem(0));
        shadowOf(list).performItemClick(0);
        ((TextView) search.findViewById(R.id.et_addressDetail)).setText("南广场");
        search.findViewById(R.id.bt_confirm).performClick();
        assertEquals(2, shadowOf(search).getResultCode());
        Intent picked = shadowOf(search).getResultIntent();
        assertEquals("北京西站(北京市丰台区莲花池东路118号)南广场", picked.getStringExtra("addressName"));
        assertEquals("39.894914,116.321317", picked.getStringExtra("jingwei"));
        assertEquals("丰台区", picked.getStringExtra("district"));
    }

    @Test
    public void sendCouriersHelpTextOpensTheInstructionsPage() {
        SendCourierA courier = Robolectric.setupActivity(SendCourierA.class);
        courier.findViewById(R.id.ll_fabushixiang).performClick();
        Intent help = shadowOf(courier).getNextStartedActivity();
        shuoming page = Robolectric.buildActivity(shuoming.class, help).setup().get();
        assertEquals(Backend.server.url() + "/weixiu/web/shuoming.html",
                shadowOf((WebView) page.findViewById(R.id.wv_shuoming)).getLastLoadedUrl());
    }

    @Test
    public void theReceivingTabSwitchesCityAndListsThatCitysTasks() {
        ActivityController<ReceivingOrder> tab = Robolectric.buildActivity(ReceivingOrder.class);
        shadowOf(tab.get()).setParent(Robolectric.buildActivity(MainActivityA.class).get());
        ReceivingOrder receiving = tab.setup().get();
        receiving.findViewById(R.id.ll_citySwhitch).performClick();
        Intent cities = shadowOf(receiving).getNextStartedActivity();
        assertEquals(SwitchCityA.class.getName(), cities.getComponent().getClassName());
        shadowOf(receiving).receiveResult(cities, 1, new Intent().putExtra("listItemValue", "天津市"));
        assertEquals("天津市", text(receiving, R.id.tv_city));
        receiving.findViewById(R.id.ll_buy).performClick();
        Intent tasks = shadowOf(receiving).getNextStartedActivity();
        assertEquals(OrdersA.class.getName(), tasks.getComponent().getClassName());
        assertEquals("task", tasks.getStringExtra("type"));
        assertEquals("天津市", tasks.getStringExtra("city"));
    }

    /** Bwb, Buy and SendCourier count the couriers near an address or in a city that holds a space */
    @Test
    public void theNearbyCountArrivesForAnAddressOrCityWithASpace() {
        Context app = RuntimeEnvironment.getApplication();
        Map<String, Object> me = Backend.server.store.users.get(UserPrefs.getUserId(app));
        me.put("status", "T"); // a courier of the city asked for
        me.put("city", "北京市");
        UserSession.savePreference(app, "localDiZhi", "王府井大街 255号");
        count(Robolectric.buildActivity(Bwb.class, new Intent().putExtra("city", "北京市")).setup().get());
        me.put("city", "Hong Kong");
        count(Robolectric.buildActivity(Buy.class, new Intent().putExtra("city", "Hong Kong")).setup().get());
        UserSession.savePreference(app, "City", "Hong Kong");
        count(Robolectric.setupActivity(SendCourier.class));
    }

    /** runs the main looper, its clock going on for the count's delayed steps, until the screen shows a count */
    static void count(Activity screen) {
        await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return !"0".equals(text(screen, R.id.tv_peopleNum));
        });
    }

    @Test
    public void aHelpMeSendOrderTheServerRefusesShowsTheFailure() {
        Bwb2 form = Robolectric.buildActivity(Bwb2.class,
                new Intent().putExtra("city", "北京市").putExtra("shuoming", "送文件")).setup().get();
        address(form, R.id.tv_mAdderss, "北京西站(北京市丰台区莲花池东路118号)", "39.894914,116.321317");
        ((TextView) form.findViewById(R.id.et_money)).setText("20");
        Backend.server.store.users.remove(UserPrefs.getUserId(RuntimeEnvironment.getApplication())); // 请先登录
        form.findViewById(R.id.bt_commit).performClick();
        await(() -> "发布失败，请检查网络！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(form).getNextStartedActivity());
    }
}
