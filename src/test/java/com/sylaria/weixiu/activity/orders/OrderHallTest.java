package com.sylaria.weixiu.activity.orders;

import static com.sylaria.weixiu.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Base64;
import android.widget.Adapter;
import android.widget.ListView;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.BaseMapDemo;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.activity.mine.ApplyCourierA1;
import com.sylaria.weixiu.activity.mine.ReleaseTaskDetailHistory;
import com.sylaria.weixiu.activity.mine.YuYing_FaRenWu;
import com.sylaria.weixiu.adapter.NearbyOrderAdapter;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The order hall: orders posted, browsed, read and taken from the screens. */
@RunWith(RobolectricTestRunner.class)
public class OrderHallTest {
    static final String ENDS = "30.10,120.10|30.20,120.20";

    static {
        Backend.server.url();
    }

    final Context app = RuntimeEnvironment.getApplication();

    /** logs in (a fresh user of the city) and, when asked, makes the user a courier */
    String login(String phone, String city, boolean courier) {
        String userid = Backend.login(app, phone, "pw", city, "30.0,120.0").getUserId();
        if (courier) {
            courier(userid);
        }
        return userid;
    }

    /** the user applies as a courier through the app's call (accepted at once) */
    static void courier(String userid) {
        DetailedRecord application = new DetailedRecord();
        application.setUserId(userid);
        WeixiuApi.submitSelfDelivery(application);
    }

    String postBuy(String city, String goods) {
        return WeixiuApi.submitHelpPurchase(app, "H", goods, "要" + goods, "备注", "今天", "买处", "收处" + goods,
                "12.5", ENDS, null, "区", "X", city, "13900000000").getMessage();
    }

    String postSend(String city, String item) {
        return postSend(city, item, null);
    }

    /** a help-send order; voice is the path of its spoken explanation (null: none) */
    String postSend(String city, String item, String voice) {
        return WeixiuApi.submitReceipt(app, "今天", "文件", item, "1", "10", "步行", city, "区", "送处" + item, "收处" + item,
                "5", "1", "8", "明天", "甲", "1390", "乙", "1391", "X", "", "说明", voice, null, "R", "", "", ENDS).getMessage();
    }

    static Map<String, Object> row(String table, String id) {
        return Backend.server.store.row(table, id);
    }

    OrdersA hall(String city) throws InterruptedException {
        OrdersA hall = Robolectric.buildActivity(OrdersA.class,
                new Intent(app, OrdersA.class).putExtra("type", "task").putExtra("city", city)).setup().get();
        await(() -> hall.orderListView.getAdapter() != null);
        return hall;
    }

    /** clicks a tab and waits for the list it loads */
    static Adapter tab(OrdersA hall, int tab, Class<?> adapter) throws InterruptedException {
        hall.orderListView.setAdapter(null);
        hall.findViewById(tab).performClick();
        await(() -> adapter.isInstance(hall.orderListView.getAdapter()));
        return hall.orderListView.getAdapter();
    }

    static String id(Adapter list, int i) {
        Object item = list.getItem(i);
        return item instanceof RepairRequest ? String.valueOf(((RepairRequest) item).getId()) : ((Map<?, ?>) item).get("id").toString();
    }

    /** opens the list's row as the hall does and builds the screen it starts */
    static <T extends Activity> T open(OrdersA hall, int position, Class<T> screen) {
        shadowOf(hall.orderListView).performItemClick(position);
        Intent next = shadowOf(hall).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(android.view.View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** clicks the screen's single button and confirms its dialog, then waits for the toast */
    static void confirmSingle(Activity screen, String toast) throws InterruptedException {
        ShadowToast.reset();
        screen.findViewById(R.id.bt_single).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        awaitToast(toast);
    }

    /** the detail screen's result comes back to the hall, which reloads its list: the taken order has left it */
    void reloads(OrdersA hall, Class<?> screen, int resultCode, int left) throws InterruptedException {
        hall.orderListView.setAdapter(null);
        shadowOf(hall).receiveResult(new Intent(app, screen), resultCode, new Intent());
        await(() -> hall.orderListView.getAdapter() != null);
        assertEquals(left, hall.orderListView.getAdapter().getCount());
    }

    static void awaitToast(String text) throws InterruptedException {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * taps a voice control twice over a slow line (the recording takes 500 ms to prepare): the tap returns at once
     * and the recording plays once prepared; the second tap's player replaces the first, which is released, and is
     * itself released when the recording ends
     */
    public static void playsTwice(String url, Runnable tap) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(1000, 500));
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        long start = SystemClock.uptimeMillis();
        tap.run();
        assertEquals(start, SystemClock.uptimeMillis());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(players.get(0).isPlaying());
        tap.run();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
    }

    /** the help-buy detail screen of an order, for the app's user whose login status is the given one */
    HelpBuyOrdersInfoA buyDetail(String id, String poster, String status) {
        UserSession.savePreference(app, "status", status);
        return Robolectric.buildActivity(HelpBuyOrdersInfoA.class, new Intent(app, HelpBuyOrdersInfoA.class)
                .putExtra("id", id).putExtra("UserId", poster)).setup().get();
    }

    @Test
    public void listsTheOpenOrdersOfEachKindAndSwitchesBetweenThem() throws Exception {
        login("13970700001", "七城甲", false);
        String buy = postBuy("七城甲", "牛奶");
        String voiced = WeixiuApi.submitHelpPurchase(app, "H", "", "null", "备注", "今天", "买处", "收处", "3",
                ENDS, Base64.encodeToString("voice".getBytes(), Base64.DEFAULT), "区", "X", "七城甲", "13900000000").getMessage();
        String send = postSend("七城甲", "文件袋");
        login("13970700002", "七城甲", true);
        ((DemoApplication) app).coordinates = "30.10,120.10";

        OrdersA hall = hall("七城甲");
        assertEquals(2, hall.orderListView.getAdapter().getCount());
        assertEquals(buy, id(hall.orderListView.getAdapter(), 0));
        // 离自己的距离：自己所在处到订单终点
        assertEquals("14.72 km", text(hall.orderListView.getAdapter().getView(0, null, hall.orderListView), R.id.tv_quhuotime));
        // 语音说明的订单：点语音图标播放订单的录音
        assertEquals(voiced, id(hall.orderListView.getAdapter(), 1));
        String recording = ((RepairRequest) hall.orderListView.getAdapter().getItem(1)).getVoice();
        android.view.View icon = hall.orderListView.getAdapter().getView(1, null, hall.orderListView).findViewById(R.id.iv_yuyingshuoming);
        playsTwice(AppConfig.SERVER + "/weixiu/" + recording, icon::performClick);

        OrdersATuiGuang promo = Robolectric.buildActivity(OrdersATuiGuang.class,
                new Intent(app, OrdersATuiGuang.class).putExtra("type", "B")).setup().get();
        await(() -> promo.orderListView.getAdapter() != null);
        assertEquals(2, promo.orderListView.getAdapter().getCount());
        android.view.View promoIcon = promo.orderListView.getAdapter().getView(1, null, promo.orderListView).findViewById(R.id.iv_yuyingshuoming);
        playsTwice(AppConfig.SERVER + "/weixiu/" + recording, promoIcon::performClick);

        Adapter sends = tab(hall, R.id.tv_helpSend, OrderAcceptAdapter.class);
        assertEquals(1, sends.getCount());
        assertEquals(send, id(sends, 0));
        assertFalse(hall.findViewById(R.id.tv_helpSend).isEnabled());

        Adapter buys = tab(hall, R.id.tv_helpBuy, NearbyOrderAdapter.class);
        assertEquals(buy, id(buys, 0));
        assertFalse(hall.findViewById(R.id.tv_helpBuy).isEnabled());
        assertTrue(hall.findViewById(R.id.tv_helpSend).isEnabled());
    }

    @Test
    public void takesHelpBuyOrdersFromEitherDetailScreenAndTheyLeaveTheList() throws Exception {
        login("13970700011", "七城乙", false);
        String first = postBuy("七城乙", "米");
        String buy = postBuy("七城乙", "面包");
        String taker = login("13970700012", "七城乙", true);
        OrdersA hall = hall("七城乙");
        // 起始列表(帮我买和帮我办)的一项打开 ReleaseTaskDetailHistory
        ReleaseTaskDetailHistory all = open(hall, 0, ReleaseTaskDetailHistory.class);
        assertEquals("要米", text(all, R.id.et_goodsName));
        assertEquals("收处米", text(all, R.id.et_reward));
        confirmSingle(all, "接单成功！");
        assertEquals(4, shadowOf(all).getResultCode());
        assertEquals(taker, row("helpmebuy", first).get("courier"));
        reloads(hall, ReleaseTaskDetailHistory.class, 4, 1);

        // “帮我买”标签的一项打开 YuYing_FaRenWu
        tab(hall, R.id.tv_helpBuy, NearbyOrderAdapter.class);

        YuYing_FaRenWu detail = open(hall, 0, YuYing_FaRenWu.class);
        assertEquals("收处面包", text(detail, R.id.tv_address));
        assertEquals("12.5元", text(detail, R.id.tv_money));
        await(() -> "13970700011".equals(text(detail, R.id.tv_danren_phone)));
        confirmSingle(detail, "接单成功！");
        assertEquals(4, shadowOf(detail).getResultCode());
        assertEquals("3", row("helpmebuy", buy).get("status"));
        assertEquals(taker, row("helpmebuy", buy).get("courier"));

        reloads(hall, YuYing_FaRenWu.class, 4, 0);

        // 接单人从“我的接单”打开接到的第一单，确认送达
        RepairRequest taken = com.sylaria.weixiu.service.upload.WeixiuApi.parseHelpOrders(
                com.sylaria.weixiu.service.upload.WeixiuApi.listReceivedOrders(taker, "H")).get(0);
        YuYing_FaRenWu mine = Robolectric.buildActivity(YuYing_FaRenWu.class, new Intent(app, YuYing_FaRenWu.class)
                .putExtra("user", taken).putExtra("what_from", "MineJiedan")).setup().get();
        assertEquals("完成维修", text(mine, R.id.bt_single));
        confirmSingle(mine, "操作成功");
        assertEquals("4", row("helpmebuy", first).get("status"));
    }

    @Test
    public void takesAHelpSendOrderFromItsDetailsAfterShowingItsRoute() throws Exception {
        login("13970700021", "七城丙", false);
        String send = postSend("七城丙", "包裹", "upload/parcel.amr");
        String taker = login("13970700022", "七城丙", false);
        ((DemoApplication) app).coordinates = "30.05,120.05";
        OrdersA hall = hall("七城丙");
        tab(hall, R.id.tv_helpSend, OrderAcceptAdapter.class);

        HelpSendOrderInfoA detail = open(hall, 0, HelpSendOrderInfoA.class);
        assertEquals("送处包裹", text(detail, R.id.tv_deliveryPlace));
        assertEquals("8", text(detail, R.id.tv_shippingCost));
        playsTwice(AppConfig.SERVER + "/weixiu/upload/parcel.amr", detail.findViewById(R.id.bt_bofang)::performClick);
        detail.findViewById(R.id.bt_lookmap).performClick();
        BaseMapDemo map = Robolectric.buildActivity(BaseMapDemo.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        assertEquals("30.1,120.1", text(map, R.id.tv_beginAddress));
        assertEquals("30.2,120.2", text(map, R.id.tv_endAddress));
        assertTrue(text(map, R.id.tv_sendDistance).endsWith(" km"));

        detail.findViewById(R.id.tv_jiedan).performClick();
        awaitToast("你不是自由维修人了，无法接单！");
        assertEquals("2", row("receipts", send).get("status"));
        courier(taker);
        detail.findViewById(R.id.tv_jiedan).performClick();
        awaitToast("接单成功！");
        assertEquals(5, shadowOf(detail).getResultCode());
        assertEquals("3", row("receipts", send).get("status"));
        assertEquals(taker, row("receipts", send).get("courier"));
        reloads(hall, HelpSendOrderInfoA.class, 5, 0);
    }

    @Test
    public void refusesTheTakersOwnOrderATakenOneAndANonCourier() throws Exception {
        login("13970700031", "七城丁", true);
        String own = postBuy("七城丁", "茶叶");
        OrdersA hall = hall("七城丁");
        tab(hall, R.id.tv_helpBuy, NearbyOrderAdapter.class);
        YuYing_FaRenWu detail = open(hall, 0, YuYing_FaRenWu.class);
        confirmSingle(detail, "您不能接自己的单！");
        assertEquals("2", row("helpmebuy", own).get("status"));

        login("13970700032", "七城丁", false);
        detail = open(hall, 0, YuYing_FaRenWu.class);
        confirmSingle(detail, "你不是自由维修人了，无法接单！申请自由维修人,马上赚钱");
        assertEquals(ApplyCourierA1.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());

        login("13970700033", "七城丁", true);
        YuYing_FaRenWu first = open(hall, 0, YuYing_FaRenWu.class);
        confirmSingle(first, "接单成功！");
        login("13970700034", "七城丁", true);
        YuYing_FaRenWu late = open(hall, 0, YuYing_FaRenWu.class);
        confirmSingle(late, "该订单已被接走！");
        assertEquals("13970700033", row("helpmebuy", own).get("courier"));
    }

    @Test
    public void aHelpSendRowsOwnButtonTakesItButNotForItsPoster() throws Exception {
        login("13970700051", "七城己", true);
        String send = postSend("七城己", "箱子");
        OrdersA hall = hall("七城己");
        Adapter sends = tab(hall, R.id.tv_helpSend, OrderAcceptAdapter.class);
        sends.getView(0, null, hall.orderListView).findViewById(R.id.tv_mjiedan).performClick();
        awaitToast("您不能接自己的单！");

        String taker = login("13970700052", "七城己", true);
        sends.getView(0, null, hall.orderListView).findViewById(R.id.tv_mjiedan).performClick();
        awaitToast("接单成功,请前往我的接单查看订单信息！");
        assertTrue(hall.isFinishing());
        assertEquals(taker, row("receipts", send).get("courier"));
    }

    @Test
    public void aHelpBuyDetailSendsNoTakeForTheTakersOwnOrderAndChecksAnSUserOffTheMainThread() throws Exception {
        String poster = login("13970700061", "七城庚", true);
        String own = postBuy("七城庚", "苹果");
        HelpBuyOrdersInfoA mine = buyDetail(own, poster, "Y");
        mine.findViewById(R.id.tv_jieDan).performClick();
        awaitToast("您不能接自己的单！");
        assertNull("no take request for the own order", mine.orderResult);

        // 状态 S：接单前重新登录(在线程中)，看是否已是自由维修人；点击即返回
        login("13970700062", "七城庚", false);
        HelpBuyOrdersInfoA detail = buyDetail(own, poster, "S");
        ShadowToast.reset();
        detail.findViewById(R.id.tv_jieDan).performClick();
        assertNull(ShadowToast.getTextOfLatestToast());
        awaitToast("由于您目前还不是自由维修人，所以暂时不能接单！");
        assertEquals("2", row("helpmebuy", own).get("status"));

        String taker = login("13970700063", "七城庚", true);
        HelpBuyOrdersInfoA courier = buyDetail(own, poster, "S");
        courier.findViewById(R.id.tv_jieDan).performClick();
        awaitToast("接单成功");
        assertEquals(taker, row("helpmebuy", own).get("courier"));
    }
}
