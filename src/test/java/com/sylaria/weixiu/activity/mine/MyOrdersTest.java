package com.sylaria.weixiu.activity.mine;

import static com.sylaria.weixiu.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.order.HelpOrderService;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpClient2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** My orders: posted / taken / missed lists, delivered → received → rating, messages on an order. */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {
    static {
        Backend.server.url();
    }

    final Application app = RuntimeEnvironment.getApplication();

    /** the app is then this user's, as after LoginHandler */
    void as(DetailedRecord user) {
        UserSession.saveLoginState(app, user, "", "39.98,116.30");
    }

    DetailedRecord user(String phone) {
        return Backend.login(app, phone, "pw" + phone, "北京", "39.98,116.30");
    }

    /** a cash repair order (type B) posted as the app's 发布维修 does; a voice order has no text */
    int post(DetailedRecord poster, String text, String voice) {
        as(poster);
        return HelpOrderService.parseHelpOrder(HelpOrderService.submitHelpOrder("B", text, poster.getUserId(), "北京",
                "海淀", "X", voice, poster.getUserId(), "null|39.99,116.31", 20.0, "中关村大街1号", "尽快")).getId();
    }

    void take(DetailedRecord courier, int id) {
        as(courier);
        assertEquals("S", com.sylaria.weixiu.service.upload.WeixiuApi.getBuyRelation(app, "" + id, "B").getResult());
    }

    /** a text order the courier has taken */
    int taken(DetailedRecord poster, DetailedRecord courier, String text) {
        int id = post(poster, text, null);
        take(courier, id);
        return id;
    }

    static Map<String, Object> order(String table, int id) {
        return Backend.server.store.row(table, id);
    }

    static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** the activity the click on the list's row started */
    static Intent click(Activity list, ListView view, int row) {
        shadowOf(view).performItemClick(row);
        return shadowOf(list).getNextStartedActivity();
    }

    static Intent next(Activity a) throws InterruptedException {
        Intent[] next = new Intent[1];
        await(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    static List<String> rows(ListView list) throws InterruptedException {
        await(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            rows.add(((RepairRequest) list.getAdapter().getItem(i)).getId() + " "
                    + ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_status)).getText());
        }
        return rows;
    }

    MineFaDanA posted() throws InterruptedException {
        MineFaDanA posted = start(MineFaDanA.class, null);
        await(() -> posted.listView.getAdapter() != null);
        return posted;
    }

    @Test
    public void aMissedVoiceOrdersIconPlaysItsRecording() throws Exception {
        DetailedRecord poster = user("13910010061");
        DetailedRecord courier = user("13910010062");
        DetailedRecord other = user("13910010063");
        int voice = post(poster, "", "voice/6.amr");
        take(courier, voice);

        as(other);
        JinQiCuoGuoDeDanA missed = start(JinQiCuoGuoDeDanA.class, null);
        int row = rows(missed.listView).indexOf(voice + " 订单已结束");
        String recording = ((RepairRequest) missed.listView.getAdapter().getItem(row)).getVoice();
        android.view.View icon = missed.listView.getAdapter().getView(row, null, missed.listView).findViewById(R.id.iv_yuyingshuoming);
        com.sylaria.weixiu.activity.orders.OrderHallTest.playsTwice(AppConfig.SERVER + "/weixiu/" + recording, icon::performClick);
    }

    @Test
    public void myPostedAndMyTakenOrdersAreListedAndOpenTheirDetail() throws Exception {
        DetailedRecord poster = user("13910010001");
        DetailedRecord courier = user("13910010002");
        int taken = post(poster, "修电脑", null);
        int voice = post(poster, "", "voice/1.amr");
        post(courier, "修空调", null);
        take(courier, taken);

        as(poster);
        MineFaDanA posted = posted();
        assertEquals(List.of(taken + " 已接单", voice + " 等待接单"), rows(posted.listView));
        assertEquals(ReleaseTaskDetailHistory.class.getName(), click(posted, posted.listView, 0).getComponent().getClassName());
        assertEquals(YuYing_FaRenWu.class.getName(), click(posted, posted.listView, 1).getComponent().getClassName());

        as(courier);
        MineJieDanA mine = start(MineJieDanA.class, null);
        assertEquals(List.of(taken + " 已接单"), rows(mine.orderListView));
        assertEquals("MineJiedan", click(mine, mine.orderListView, 0).getStringExtra("what_from"));
    }

    @Test
    public void theCourierSetsItDoneThePosterConfirmsReceiptAndRatesTheCourier() throws Exception {
        DetailedRecord poster = user("13910010011");
        DetailedRecord courier = user("13910010012");
        int id = taken(poster, courier, "修水管");

        as(courier);
        MineJieDanA mine = start(MineJieDanA.class, null);
        await(() -> mine.orderListView.getAdapter() != null);
        ReleaseTaskDetailHistory job = start(ReleaseTaskDetailHistory.class, click(mine, mine.orderListView, 0));
        assertEquals("完成维修", job.primaryButton.getText().toString());
        job.primaryButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        await(() -> "维修完成".equals(job.primaryButton.getText().toString()));
        assertEquals("4", order("helpmebuy", id).get("status"));

        as(poster);
        MineFaDanA posted = posted();
        ReleaseTaskDetailHistory detail = start(ReleaseTaskDetailHistory.class, click(posted, posted.listView, 0));
        // the poster's order names its courier
        await(() -> courier.getUserId().equals(detail.courierNameView.getText().toString()));
        TextView confirm = detail.findViewById(R.id.bt_double_left);
        assertEquals("确认付款且评价", confirm.getText().toString());
        confirm.performClick();
        Intent rate = next(detail);
        assertEquals("5", order("helpmebuy", id).get("status"));

        Pingjia pingjia = start(Pingjia.class, rate);
        pingjia.findViewById(R.id.iv_xing5).performClick();
        ((EditText) pingjia.findViewById(R.id.et_content)).setText("很快修好了");
        pingjia.findViewById(R.id.tv_submit).performClick();
        await(pingjia::isFinishing);
        assertEquals("评价成功,订单已完成！", ShadowToast.getTextOfLatestToast());
        Map<String, Object> rating = Backend.server.store.row("evaluations", order("helpmebuy", id).get("fpingjia"));
        assertEquals(poster.getUserId(), rating.get("fromUser"));
        assertEquals(courier.getUserId(), rating.get("toUser"));
        assertEquals("1", rating.get("level"));
        assertEquals("很快修好了", rating.get("content"));
        assertEquals(List.of(id + " 订单已完成"), rows(posted().listView));
    }

    @Test
    public void aMessageOnAnOrderIsStoredAndTheOrderShowsItWasLeft() throws Exception {
        DetailedRecord poster = user("13910010021");
        DetailedRecord courier = user("13910010022");
        int id = taken(poster, courier, "修门锁");

        as(poster);
        MineFaDanA posted = posted();
        ReleaseTaskDetailHistory detail = start(ReleaseTaskDetailHistory.class, click(posted, posted.listView, 0));
        assertFalse("not done yet: nothing to confirm", detail.findViewById(R.id.bt_double_left).isEnabled());
        detail.exceptionView.performClick();
        Intent report = shadowOf(detail).getNextStartedActivity();
        OrdersException form = start(OrdersException.class, report);

        form.findViewById(R.id.tv_submit).performClick();
        await(() -> "请输入留言内容！".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(order("helpmebuy", id).get("liuyan"));

        ((EditText) form.findViewById(R.id.et_cancelReason)).setText("师傅没带工具&配件");
        form.findViewById(R.id.tv_submit).performClick();
        await(form::isFinishing);
        assertEquals("师傅没带工具&配件", order("helpmebuy", id).get("liuyan"));
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // opened again, the order knows a message was left and does not take another
        MineFaDanA list = posted();
        ReleaseTaskDetailHistory again = start(ReleaseTaskDetailHistory.class, click(list, list.listView, 0));
        again.exceptionView.performClick();
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals("您的留言已提交，请耐心等待客服处理！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aHelpSendOrderTakesAMessageThenIsConfirmedAndRated() throws Exception {
        DetailedRecord poster = user("13910010031");
        DetailedRecord courier = user("13910010032");
        as(poster);
        String id = WeixiuApi.submitReceipt(app, "今天", "文件", "合同", "1", "100", "电动车", "北京", "海淀", "中关村1号",
                "西单2号", "5", "0.0", "15.0", "今天18点", "张三", "13900000001", "李四", "13900000002", "X", "", "小心轻放",
                "voice/6.amr", "", "R", "同城配送", "0", "39.98,116.30|39.91,116.37").getMessage();
        as(courier);
        assertEquals("S", com.sylaria.weixiu.service.upload.WeixiuApi.getSingleRelation(app, id).getResult());

        // the poster opens it as the order notice does
        as(poster);
        Intent open = new Intent(app, MineHelpMeBuyInfo.class).putExtra("Id", Integer.parseInt(id))
                .putExtra("userId", courier.getUserId()).putExtra("what_from", "MineFaDanA");
        MineHelpMeBuyInfo info = start(MineHelpMeBuyInfo.class, open);
        await(() -> courier.getUserId().equals(info.courierNameText.getText().toString()));
        // its recording comes over the network (1 s to prepare, 3 s to play): the tap does not wait for it,
        // a second tap lets the first player go, and the last one is let go when it has played
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.SERVER + "/weixiu/voice/6.amr"),
                new ShadowMediaPlayer.MediaInfo(3000, 1000));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        long tapped = SystemClock.uptimeMillis();
        info.playButton.performClick();
        assertEquals(tapped, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(players.get(0).isPlaying());
        info.playButton.performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        info.exceptionText.performClick();
        OrdersException form = start(OrdersException.class, shadowOf(info).getNextStartedActivity());
        ((EditText) form.findViewById(R.id.et_cancelReason)).setText("收件人联系不上&电话关机");
        form.findViewById(R.id.tv_submit).performClick();
        await(form::isFinishing);
        assertEquals("收件人联系不上&电话关机", order("receipts", Integer.parseInt(id)).get("liuyan"));

        // the courier's delivery (Rsend), then the poster confirms receipt and rates
        assertEquals("S", HttpClient2.get(AppConfig.SERVER + "/weixiu/Rsend.action?id=" + id).getResult());
        MineHelpMeBuyInfo done = start(MineHelpMeBuyInfo.class, open);
        await(() -> courier.getUserId().equals(done.courierNameText.getText().toString()));
        await(() -> done.leftButton.isEnabled() && "确认付款且评价".equals(done.leftButton.getText().toString()));
        done.leftButton.performClick();
        Pingjia pingjia = start(Pingjia.class, next(done));
        assertEquals("5", order("receipts", Integer.parseInt(id)).get("status"));
        pingjia.findViewById(R.id.iv_xing1).performClick();
        pingjia.findViewById(R.id.tv_submit).performClick();
        await(pingjia::isFinishing);
        Map<String, Object> rating = Backend.server.store.row("evaluations", order("receipts", Integer.parseInt(id)).get("fpingjia"));
        assertEquals(courier.getUserId(), rating.get("toUser"));
        assertEquals("3", rating.get("level"));
    }

    @Test
    public void missedOrdersAreThoseAnotherCourierTook() throws Exception {
        DetailedRecord poster = user("13910010041");
        DetailedRecord courier = user("13910010042");
        DetailedRecord other = user("13910010043");
        int taken = post(poster, "修冰箱", null);
        int open = post(poster, "修洗衣机", null);
        take(courier, taken);

        as(other);
        JinQiCuoGuoDeDanA missed = start(JinQiCuoGuoDeDanA.class, null);
        List<String> rows = rows(missed.listView);
        assertTrue(rows.toString(), rows.contains(taken + " 订单已结束"));
        assertFalse(rows.toString(), rows.stream().anyMatch(r -> r.startsWith(open + " ")));

        as(courier);
        JinQiCuoGuoDeDanA mine = start(JinQiCuoGuoDeDanA.class, null);
        assertFalse(rows(mine.listView).stream().anyMatch(r -> r.startsWith(taken + " ")));
    }

    @Test
    public void aVoiceOrderIsConfirmedAndItsCourierRated() throws Exception {
        DetailedRecord poster = user("13910010051");
        DetailedRecord courier = user("13910010052");
        int id = post(poster, "", "voice/2.amr");
        take(courier, id);
        assertEquals("S", HttpClient2.get(AppConfig.SERVER + "/weixiu/Hsend.action?id=" + id).getResult());

        as(poster);
        MineFaDanA posted = posted();
        YuYing_FaRenWu detail = start(YuYing_FaRenWu.class, click(posted, posted.listView, 0));
        await(() -> courier.getUserId().equals(detail.tv_danren_name.getText().toString()));
        // the recording plays once the network has prepared it; the tap does not wait
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(AppConfig.SERVER + "/weixiu/" + order("helpmebuy", id).get("yuying")),
                new ShadowMediaPlayer.MediaInfo(3000, 1000));
        long tapped = SystemClock.uptimeMillis();
        detail.findViewById(R.id.bt_play).performClick();
        assertEquals(tapped, SystemClock.uptimeMillis());
        detail.findViewById(R.id.bt_double_left).performClick();
        Intent rate = next(detail);
        assertEquals("5", order("helpmebuy", id).get("status"));
        assertEquals(courier.getUserId(), rate.getStringExtra("jiedanren"));
    }
}
