package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The actions of background work: xiugaiweizhi stores the user's position ("weizhi", "lat,lng"), and
 * the order-change socket on 127.0.0.1:6768 that the app's SendRTS keeps open: each client first sends its
 * user info with writeUTF ("userid|city|lat,lng"); the connection is kept per userid, and when one of the
 * user's orders is taken notifyTaken writes it one line with writeUTF, the shape OrderNotifier and
 * OrderInfoActivity split: "1|<place>的订单已被接单，接取时间为:<time>|<courier>|<order id>"
 * (first part 1 for a help-me-send order, which OrderInfoActivity can open, 2 for a help-me-buy order).
 * If the port is taken (a second server in the same JVM) that server does not listen.
 */
final class BackgroundActions {
    static final int ORDER_PORT = 6768;
    /** the open order-change connections of each server, by userid */
    private static final Map<StandInServer, Map<String, DataOutputStream>> LINES =
            Collections.synchronizedMap(new WeakHashMap<>());

    private BackgroundActions() {
    }

    static void install(StandInServer s) {
        s.action("xiugaiweizhi", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            u.put("weizhi", p.getOrDefault("weizhi", ""));
            return ok("位置已更新");
        });
        Map<String, DataOutputStream> lines = new ConcurrentHashMap<>();
        LINES.put(s, lines);
        ServerSocket server;
        try {
            server = new ServerSocket(ORDER_PORT, 50, InetAddress.getByName("127.0.0.1"));
        } catch (IOException e) {
            System.out.println("order-change socket not opened: " + e.getMessage());
            return;
        }
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = server.accept();
                    Thread reader = new Thread(() -> register(lines, client));
                    reader.setDaemon(true);
                    reader.start();
                } catch (IOException e) {
                    e.printStackTrace();
                    return;
                }
            }
        }, "order-change socket");
        accept.setDaemon(true);
        accept.start();
    }

    /** reads the client's user info and keeps its connection under the userid */
    private static void register(Map<String, DataOutputStream> lines, Socket client) {
        try {
            String info = new DataInputStream(client.getInputStream()).readUTF();
            String userid = info.split("\\|")[0];
            lines.put(userid, new DataOutputStream(client.getOutputStream()));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Tells the poster of a taken order (a row of "receipts" or "helpmebuy", with its courier set) over their
     * order-change connection, if they have one open.
     */
    static void notifyTaken(StandInServer s, Map<String, Object> order) {
        Map<String, DataOutputStream> lines = LINES.get(s);
        String poster = String.valueOf(order.get("userid"));
        DataOutputStream out = lines == null ? null : lines.get(poster);
        if (out == null) {
            return;
        }
        boolean send = order.containsKey("deliveryPlace");
        String place = String.valueOf(send ? order.get("deliveryPlace") : order.get("purchaseLand"));
        String line = (send ? "1" : "2") + "|" + place + "的订单已被接单，接取时间为:"
                + Store.now()
                + "|" + order.get("courier") + "|" + order.get("id");
        try {
            synchronized (out) {
                out.writeUTF(line);
                out.flush();
            }
        } catch (IOException e) {
            lines.remove(poster, out);
        }
    }
}
