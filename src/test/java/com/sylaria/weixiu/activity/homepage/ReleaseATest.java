package com.sylaria.weixiu.activity.homepage;

import static com.sylaria.weixiu.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.media.MediaPlayer;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaiDuSearchA;
import com.sylaria.weixiu.util.AppConfig;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Posting a repair order — categories, the order form with its voice note, its confirmation. */
@RunWith(RobolectricTestRunner.class)
public class ReleaseATest {
    private static int users;

    @Before
    public void login() {
        Backend.login(RuntimeEnvironment.getApplication(), "139400000" + (10 + users++), "pw4", "北京市",
                "39.9,116.4");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the recorder writes to /sdcard
        new File("/sdcard").mkdirs();
    }

    @Test
    public void aCategoryOpensTheVoiceOrderScreenWithIt() {
        FenLeiWeiXiuA categories = Robolectric.setupActivity(FenLeiWeiXiuA.class);
        categories.findViewById(R.id.ll_shumaweixiu).performClick();
        categories.findViewById(R.id.ll_jiadianweixiu).performClick(); // the other header opens its own list
        assertEquals(View.VISIBLE, categories.findViewById(R.id.jiadian_hs).getVisibility());
        assertEquals(View.GONE, categories.findViewById(R.id.shuma_hs).getVisibility());
        categories.findViewById(R.id.ll_bingxian).performClick();
        Intent next = shadowOf(categories).getNextStartedActivity();
        assertEquals(VoiceRecordA.class.getName(), next.getComponent().getClassName());
        VoiceRecordA voice = Robolectric.buildActivity(VoiceRecordA.class, next).setup().get();
        assertEquals("冰箱维修", text(voice, R.id.et_editText));
    }

    @Test
    public void anOrderFromSendCourierIsStoredWithItsVoiceNoteAndShown() throws Exception {
        SendCourier start = Robolectric.setupActivity(SendCourier.class);
        start.next(null);
        SendCourierA courier = Robolectric.buildActivity(SendCourierA.class, shadowOf(start).getNextStartedActivity())
                .setup().get();
        courier.findViewById(R.id.ll_goodsType).performClick();
        pick(1); // 蛋糕
        courier.findViewById(R.id.ll_traffic).performClick();
        pick(0); // 自行车
        ((TextView) courier.findViewById(R.id.et_goodsValue)).setText("100");
        address(courier, R.id.buya_imagebutton, "天安门(北京市东城区长安街)", "39.915119,116.403963");
        address(courier, R.id.buya_imagebutton2, "北京西站(北京市丰台区莲花池东路118号)", "39.894914,116.321317");
        courier.findViewById(R.id.tv_calculate).performClick();
        Intent form = shadowOf(courier).getNextStartedActivity();
        assertEquals(ReleaseA.class.getName(), form.getComponent().getClassName());

        ReleaseA release = Robolectric.buildActivity(ReleaseA.class, form).setup().get();
        release.findViewById(R.id.tv_time).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
        String pickup = text(release, R.id.tv_time);
        ((TextView) release.findViewById(R.id.et_sendPeople)).setText("张三");
        ((TextView) release.findViewById(R.id.et_sendPhone)).setText("13940000001");
        ((TextView) release.findViewById(R.id.et_getPeople)).setText("李四");
        ((TextView) release.findViewById(R.id.et_getPhone)).setText("13940000002");
        ((TextView) release.findViewById(R.id.et_description)).setText("小心轻放");
        release.findViewById(R.id.tv_payMethod).performClick();
        pick(1); // 现付

        press(release, 500, () -> release.recordPath);
        assertEquals("录音时间过短", ShadowToast.getTextOfLatestToast());
        press(release, 2600, () -> release.recordPath);
        await(() -> release.voiceState == 2);

        List<Map<String, Object>> receipts = Backend.server.store.table("receipts");
        int before = receipts.size();
        release.findViewById(R.id.tv_calculate).performClick();
        await(() -> shadowOf(release).peekNextStartedActivity() != null);
        Map<String, Object> row = receipts.get(before);
        assertEquals(pickup, row.get("pickupTime"));
        assertEquals("蛋糕", row.get("itemType"));
        assertEquals("蛋糕", row.get("itemName"));
        assertEquals("自行车", row.get("vehicle"));
        assertEquals("张三", row.get("shipper"));
        assertEquals("13940000002", row.get("consigneePhone"));
        assertEquals("天安门(北京市东城区长安街)", row.get("deliveryPlace"));
        assertEquals("39.915119,116.403963|39.894914,116.321317", row.get("jingwei"));
        assertEquals("8", row.get("premium")); // 7 km: 4 km over the 3 free ones, 2 each
        assertEquals("16", row.get("shippingCost"));
        assertEquals("2", row.get("status")); // cash: open to couriers at once
        assertEquals("voice", new String(Backend.server.store.files.get((String) row.get("voiceExplain"))));

        Intent shown = shadowOf(release).getNextStartedActivity();
        assertEquals(ReleaseOrderInfoA.class.getName(), shown.getComponent().getClassName());
        ReleaseOrderInfoA info = Robolectric.buildActivity(ReleaseOrderInfoA.class, shown).setup().get();
        assertEquals("张三", text(info, R.id.tv_shipper));
        assertEquals("李四", text(info, R.id.tv_consignee));
        assertEquals("小心轻放", text(info, R.id.tv_textExplain));
        assertTrue(info.findViewById(R.id.bt_bofang).isEnabled());

        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Backend.server.url() + "/weixiu/" + row.get("voiceExplain")),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        info.findViewById(R.id.bt_bofang).performClick();
        info.findViewById(R.id.bt_bofang).performClick(); // a second tap plays it again, the first player is let go
        idle();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    @Test
    public void aBasePriceWithoutAUnitPriceSetsTheFreight() {
        String base = AppConfig.basePrice, unit = AppConfig.unitPrice;
        AppConfig.basePrice = "10"; // findPrice's qibujia; danjia "0" keeps 2 for each further piece
        AppConfig.unitPrice = "0";
        try {
            ReleaseA release = Robolectric.setupActivity(ReleaseA.class);
            release.findViewById(R.id.btn_add).performClick();
            assertEquals("12", text(release, R.id.tv_yunfei));
        } finally {
            AppConfig.basePrice = base;
            AppConfig.unitPrice = unit;
        }
    }

    @Test
    public void anEmptyRequiredFieldShowsItsMessageAndSendsNothing() {
        ReleaseA release = Robolectric.setupActivity(ReleaseA.class);
        ((TextView) release.findViewById(R.id.tv_time)).setText("2030-01-02 10:00");
        ((TextView) release.findViewById(R.id.et_sendPeople)).setText("");
        int before = Backend.server.store.table("receipts").size();
        release.findViewById(R.id.tv_calculate).performClick();
        assertEquals("发货人不能为空！", ShadowToast.getTextOfLatestToast());
        idle();
        assertEquals(before, Backend.server.store.table("receipts").size());
    }

    static void pick(int item) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(dialog).clickOnItem(item);
    }

    /** opens the caller's address search and hands back what BaiDuSearchA returns for a picked place */
    static void address(Activity caller, int button, String name, String jingwei) {
        caller.findViewById(button).performClick();
        Intent search = shadowOf(caller).getNextStartedActivity();
        assertEquals(BaiDuSearchA.class.getName(), search.getComponent().getClassName());
        shadowOf(caller).receiveResult(search, 2,
                new Intent().putExtra("addressName", name).putExtra("jingwei", jingwei).putExtra("district", "东城区"));
    }

    /** holds the record button down for millis; the microphone's take is the bytes "voice" */
    static void press(Activity screen, long millis, Supplier<String> recording) throws Exception {
        View button = screen.findViewById(R.id.voice_record_btn);
        long t = SystemClock.uptimeMillis();
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 0, 0));
        Files.write(Paths.get(recording.get()), "voice".getBytes());
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; Thread.sleep(50)) {
            idle();
        }
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 0, 0));
        idle();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

}
