package com.sylaria.weixiu.activity.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.os.Looper;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.activity.homepage.OlinePayYearFee;
import com.sylaria.weixiu.server.StandInServer;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpClient2;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Becoming a courier, from the invitation screens to the stored application. */
@RunWith(RobolectricTestRunner.class)
public class ApplyCourierTest {
    private static final String CITY = "朔州市";
    private DemoApplication app;

    @Before
    public void setUp() {
        Backend.server.url();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Robolectric.setupContentProvider(Media.class, MediaStore.AUTHORITY);
        app = (DemoApplication) RuntimeEnvironment.getApplication();
        app.unit = "阳光小区";
        app.street = "开发路";
    }

    @Test
    public void aCompleteApplicationIsStoredOnTheUserAndReported() {
        Backend.login(app, "13911010001", "pw1101", CITY, "39.33,112.43");
        for (int i = 0; i < 2; i++) {
            Map<String, String> order = new HashMap<>();
            order.put("userid", "13911010001");
            order.put("currentCity", CITY);
            order.put("paymentType", "X");
            HttpClient2.post(AppConfig.SERVER + "/weixiu/addReceipts.action", order);
        }
        ApplyCourierA1 invitation = Robolectric.buildActivity(ApplyCourierA1.class).setup().get();
        waitFor(() -> "2".equals(invitation.peopleNumText.getText().toString()));//数到城市里的待接订单数
        invitation.findViewById(R.id.mustRead_RL).performClick();
        Activity notes = Robolectric.buildActivity(ApplyCourierA2.class, next(invitation)).setup().get();
        notes.findViewById(R.id.mustRead_RL).performClick();
        ApplyCourierA a = Robolectric.buildActivity(ApplyCourierA.class, next(notes)).setup().get();
        waitFor(() -> a.expressCompanies != null && a.expressCompanies.size() == 5);

        fill(a, R.id.iv_face, -1);
        fill(a, R.id.iv_halfBody, 1);
        fill(a, R.id.iv_idCardPositive, 0);
        fill(a, R.id.iv_idCardNegative, 1);
        text(a, R.id.et_name, "张三");
        text(a, R.id.et_idcard, "140602199001011234");
        text(a, R.id.et_phone, "13911010002");
        a.findViewById(R.id.ll_adress).performClick();
        a.provinceSpinner.setSelection(2);//河北省：市、区县跟着换
        shadowOf(Looper.getMainLooper()).idle();
        a.citySpinner.setSelection(1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        a.findViewById(R.id.ll_time).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        a.findViewById(R.id.ll_education).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        a.findViewById(R.id.ll_traffic).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("河北省 保定市 竞秀区", a.addressText.getText().toString());
        assertEquals("09:00--11:00", a.timeText.getText().toString());

        a.findViewById(R.id.tv_submit).performClick();
        waitFor(() -> "申请自由维修人成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(a.isFinishing());
        Map<String, Object> user = Backend.server.store.users.get("13911010001");
        @SuppressWarnings("unchecked")
        Map<String, Object> sent = (Map<String, Object>) user.get("application");
        assertEquals("张三", sent.get("realName"));
        assertEquals("140602199001011234", sent.get("idcard"));
        assertEquals("13911010002", sent.get("contactPhone"));
        assertEquals("13911010001", sent.get("phone"));
        assertEquals("阳光小区", sent.get("area"));
        assertEquals("河北省 保定市 竞秀区", sent.get("city"));
        assertEquals("大专", sent.get("education"));
        assertEquals("电瓶车", sent.get("vehicle"));
        for (String photo : new String[]{"workPhoto", "positivePhoto", "positiveCard", "conCard"}) {
            assertTrue(photo, String.valueOf(sent.get(photo)).length() > 100);
        }
        assertEquals("Y", user.get("status"));
    }

    @Test
    public void eachMissingOrMalformedEntryShowsItsOwnMessageAndSendsNothing() {
        Backend.login(app, "13911010011", "pw1111", CITY, "39.33,112.43");
        ApplyCourierA a = Robolectric.buildActivity(ApplyCourierA.class).setup().get();
        waitFor(() -> a.expressCompanies != null);

        refused(a, "请上传工作照！");
        fill(a, R.id.iv_face, -1);
        refused(a, "真实姓名不能为空！");
        text(a, R.id.et_name, "李四");
        refused(a, "身份证号不能为空！");
        text(a, R.id.et_idcard, "140602199001014321");
        refused(a, "联络人电话不能为空！");
        text(a, R.id.et_phone, "1391101");
        refused(a, "联络人手机号码不符合规范，请认真填写");
        text(a, R.id.et_phone, "13911010012");
        text(a, R.id.et_phone_self, "23911010011");
        refused(a, "本人手机号码不符合规范，请确认无误");
        text(a, R.id.et_phone_self, "13911010011");
        a.findViewById(R.id.ll_time).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
        assertEquals("请重新选择可接件时间,结束时间不能小于开始时间", ShadowToast.getTextOfLatestToast());
        refused(a, "请上传身份半身照！");
        fill(a, R.id.iv_halfBody, 0);
        refused(a, "请上传身份证正面照！");
        fill(a, R.id.iv_idCardPositive, 1);
        refused(a, "请上传身份证反面照！");
        Map<String, Object> user = Backend.server.store.users.get("13911010011");
        assertFalse(user.containsKey("application"));

        // 年费开关打开、未交年费：申请提交后去交年费
        fill(a, R.id.iv_idCardNegative, 0);
        AppConfig.yearFeeSwitch = "1";
        try {
            a.findViewById(R.id.tv_submit).performClick();
            waitFor(() -> user.containsKey("application") && a.isFinishing());
            assertEquals(OlinePayYearFee.class.getName(), next(a).getComponent().getClassName());
        } finally {
            AppConfig.yearFeeSwitch = "0";
        }
    }

    @Test
    public void theHeadcountReadsACityWithASpaceAndAFailedCountClosesTheDialog() {
        Backend.login(app, "13911010021", "pw1121", "Hong Kong", "22.28,114.16");
        Map<String, String> order = new HashMap<>();
        order.put("userid", "13911010021");
        order.put("currentCity", "Hong Kong");
        order.put("paymentType", "X");
        HttpClient2.post(AppConfig.SERVER + "/weixiu/addReceipts.action", order);
        ApplyCourierA1 invitation = Robolectric.buildActivity(ApplyCourierA1.class).setup().get();
        waitFor(() -> "1".equals(invitation.peopleNumText.getText().toString()));

        StandInServer.Action count = Backend.server.action("findNumberOrder", p -> {
            throw new IllegalStateException("服务器出错");
        });
        try {
            ApplyCourierA1 failed = Robolectric.buildActivity(ApplyCourierA1.class).setup().get();
            waitFor(() -> !failed.loadingDialog.isShowing());
            assertEquals("0", failed.peopleNumText.getText().toString());
        } finally {
            Backend.server.action("findNumberOrder", count);
        }
    }

    /** 系统的媒体库：拍照的 Intent 带文件路径时，Android 先让它登记这个文件（Robolectric 没有这个提供者） */
    public static class Media extends ContentProvider {
        @Override
        public Bundle call(String method, String arg, Bundle extras) {
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    private static void refused(ApplyCourierA a, String message) {
        a.findViewById(R.id.tv_submit).performClick();
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        assertFalse(a.progressDialog.isShowing());
    }

    private static void text(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /** 点照片：工作照直接拍照，其余先选来源（0 相册，1 拍照），再裁剪，裁剪结果带回图片 */
    private static void fill(ApplyCourierA a, int id, int source) {
        a.findViewById(id).performClick();
        if (source >= 0) {
            shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(source);
        }
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals(source == 0 ? Intent.ACTION_PICK : "android.media.action.IMAGE_CAPTURE", pick.getAction());
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK,
                source == 0 ? new Intent().setData(Uri.parse("content://media/external/images/1")) : null);
        Intent crop = shadowOf(a).getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        shadowOf(a).receiveResult(crop, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(25, 42, Bitmap.Config.ARGB_8888)));
    }

    private static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));//推进时钟，延时消息才会到
            Thread.yield();
        }
    }
}
