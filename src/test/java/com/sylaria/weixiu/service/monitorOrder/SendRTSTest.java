package com.sylaria.weixiu.service.monitorOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.message.OrderInfoActivity;
import com.sylaria.weixiu.activity.mine.MineHelpMeBuyInfo;
import com.sylaria.weixiu.main.WelcomeA;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpClient2;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The order-change monitor — SendRTS hears the poster's taken orders, OrderNotifier shows them. */
@RunWith(RobolectricTestRunner.class)
public class SendRTSTest {
    private static final String POSTER = "13912010011";
    private static final String COURIER = "13912010012";

    @Test
    public void takingThePostersOrdersReachesTheirSendRTSAndTheNotificationOpensTheOrder() throws Exception {
        Backend.server.url();
        Application app = RuntimeEnvironment.getApplication();
        Backend.login(app, POSTER, "pw1211", "忻州市", "38.41,112.73");
        Backend.register(COURIER, "pw1212");
        Robolectric.buildService(SendRTS.class).create();
        waitFor(() -> connected(POSTER));

        // 帮我送：通知打开订单详情
        String send = post("addReceipts", "deliveryPlace", "七一路", "currentCity", "忻州市", "paymentType", "X", "shippingCost", "15.0");
        HttpClient2.get(AppConfig.SERVER + "/weixiu/singlerelation.action?userid=" + COURIER + "&receiptid=" + send);
        OrderInfoActivity info = opened(app, "1|七一路的订单已被接单，接取时间为:", "|" + COURIER + "|" + send);
        assertEquals("七一路的订单已被接单，", ((TextView) info.findViewById(R.id.tv_info)).getText().toString());
        info.findViewById(R.id.bt_startInfo).performClick();
        Intent detail = shadowOf(info).getNextStartedActivity();
        assertEquals(MineHelpMeBuyInfo.class.getName(), detail.getComponent().getClassName());
        assertEquals(Integer.parseInt(send), detail.getIntExtra("Id", 0));
        // 物品价值没填（null）的订单详情照样显示
        Activity order = Robolectric.buildActivity(MineHelpMeBuyInfo.class, detail).setup().get();
        waitFor(() -> "七一路".equals(((TextView) order.findViewById(R.id.tv_order_fahuodi)).getText().toString()));

        // 帮我买：只显示消息，确定后回到首页
        String buy = post("addHelpmebuy", "purchaseLand", "新建路", "city", "忻州市", "paymenttype", "X", "type", "H");
        HttpClient2.get(AppConfig.SERVER + "/weixiu/buyrelation.action?userid=" + COURIER + "&helpMeId=" + buy + "&type=H");
        info = opened(app, "2|新建路的订单已被接单，接取时间为:", "|" + COURIER + "|" + buy);
        View ok = info.findViewById(R.id.bt_click);
        assertEquals(View.VISIBLE, ok.getVisibility());
        ok.performClick();
        assertEquals(WelcomeA.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    /** the poster's order, posted as the app does */
    private static String post(String action, String... fields) {
        Map<String, String> order = new HashMap<>();
        order.put("userid", POSTER);
        for (int i = 0; i < fields.length; i += 2) {
            order.put(fields[i], fields[i + 1]);
        }
        return HttpClient2.post(AppConfig.SERVER + "/weixiu/" + action + ".action", order).getMessage();
    }

    /** waits for OrderNotifier's notification and opens the screen its intent names */
    private static OrderInfoActivity opened(Application app, String start, String end) throws Exception {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        waitFor(() -> {
            Notification n = shadowOf(nm).getNotification(1);
            return n != null && shadowOf(n.contentIntent).getSavedIntent().getStringExtra("message").endsWith(end);
        });
        Intent open = shadowOf(shadowOf(nm).getNotification(1).contentIntent).getSavedIntent();
        assertEquals(OrderInfoActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getStringExtra("message").startsWith(start));
        return Robolectric.buildActivity(OrderInfoActivity.class, open).setup().get();
    }

    /** whether the stand-in holds the user's order-change connection (its private map, read by reflection) */
    private static boolean connected(String userid) throws Exception {
        Field f = Class.forName("com.sylaria.weixiu.server.BackgroundActions").getDeclaredField("LINES");
        f.setAccessible(true);
        Map<?, ?> lines = (Map<?, ?>) ((Map<?, ?>) f.get(null)).get(Backend.server);
        return lines.containsKey(userid);
    }

    private static void waitFor(Callable<Boolean> done) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!done.call()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.yield();
        }
    }
}
