package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.answer;
import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;
import static com.sylaria.weixiu.server.StandInServer.okList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

/**
 * The actions of my posted / taken / missed orders, order messages, ratings, problems, over the
 * stored orders ("receipts" = R, "helpmebuy" = H/B; see OrderActions). The courier who took an order is the
 * row's "courier" (the poster's B/H list gives it under "userid": the detail screens read the other side there); fpingjia / jpingjia hold the id of the publisher's / the courier's rating (table
 * "evaluations"); liuyan holds the message left on the order for customer service.
 */
final class MyOrdersActions {
    private MyOrdersActions() {
    }

    static void install(StandInServer s) {
        Store store = s.store;
        // 我的发单 / 我的接单
        s.action("wodefadanJSON", p -> okList(rows(store, "receipts", r -> is(r, "userid", p.get("userid")))));
        // the poster's list names the other side under "userid": the courier who took it (null until taken)
        s.action("JSONhelpFaDan", p -> okList(taker(rows(store, "helpmebuy",
                r -> is(r, "userid", p.get("userid")) && is(r, "type", p.get("type"))))));
        s.action("singlejiedanJSON", p -> okList(rows(store, "receipts", r -> is(r, "courier", p.get("userid")))));
        s.action("buyjiedanJSON", p -> okList(rows(store, "helpmebuy",
                r -> is(r, "courier", p.get("userid")) && is(r, "type", p.get("type")))));
        // 近期错过的单: the app passes the user's id where the city goes
        s.action("listReceiptPass", p -> okList(rows(store, "receipts", missed(store, p.get("currentCity"), "currentCity"))));
        s.action("listHelpmebuyPass", p -> okList(rows(store, "helpmebuy",
                missed(store, p.get("city"), "city").and(r -> is(r, "type", p.get("type"))))));
        // 订单详情、用户位置
        s.action("ReceiptDetail", p -> {
            Map<String, Object> r = store.row("receipts", p.get("id"));
            return r == null ? fail("订单不存在") : ok(r);
        });
        s.action("findWeiZhi", p -> {
            Map<String, Object> u = s.user(p);
            return u == null ? fail("用户不存在") : answer("S", String.valueOf(u.get("weizhi")), null, null);
        });
        // 给客服留言 (订单异常)
        s.action("Rliuyan", p -> leaveMessage(store, "receipts", p));
        s.action("Hliuyan", p -> leaveMessage(store, "helpmebuy", p));
        // 接单人确认送达
        s.action("Rsend", p -> delivered(store, "receipts", p));
        s.action("Hsend", p -> delivered(store, "helpmebuy", p));
        // 发单人确认收货(付款)，接单人评价前的确认
        s.action("RfpingJia", p -> confirmReceived(store, "receipts", p));
        s.action("HfpingJia", p -> confirmReceived(store, "helpmebuy", p));
        s.action("RjpingJia", p -> courierSide(store, "receipts", p));
        s.action("HjpingJia", p -> courierSide(store, "helpmebuy", p));
        // 评价
        s.action("addEvaluation", p -> evaluate(store, "R".equals(p.get("type")) ? "receipts" : "helpmebuy",
                p.get("orderid"), p.get("fromUser"), p.get("toUser"), p.get("content"), p.get("level"), p.get("time")));
        s.action("pingJiajson", p -> evaluate(store, store.row("receipts", p.get("id")) != null ? "receipts" : "helpmebuy",
                p.get("id"), p.get("userid"), null, "", p.get("pingjia"), null));
    }

    private static boolean is(Map<String, Object> row, String field, String value) {
        return value != null && value.equals(String.valueOf(row.get(field)));
    }

    private static List<Map<String, Object>> rows(Store store, String table, Predicate<Map<String, Object>> keep) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store.table(table)) {
            for (Map<String, Object> r : store.table(table)) {
                if (keep.test(r)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** copies of the rows with the courier under "userid", as the app reads the poster's list */
    private static List<Map<String, Object>> taker(List<Map<String, Object>> rows) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> r : rows) {
            Map<String, Object> c = new LinkedHashMap<>(r);
            c.put("userid", r.get("courier"));
            out.add(c);
        }
        return out;
    }

    /**
     * Orders a user missed: taken by another courier, not posted by the user, in the user's city (any city
     * when the user has none; the app registers an unset city as "null"). A value that names no user is
     * taken as the city itself.
     */
    private static Predicate<Map<String, Object>> missed(Store store, String who, String cityField) {
        Map<String, Object> user = who == null ? null : store.users.get(who);
        String city = user == null ? who : String.valueOf(user.get("city"));
        return r -> r.get("courier") != null && !is(r, "courier", who) && !is(r, "userid", who)
                && (city == null || city.isEmpty() || "null".equals(city) || is(r, cityField, city));
    }

    private static Object leaveMessage(Store store, String table, Map<String, String> p) {
        Map<String, Object> r = store.row(table, p.get("id"));
        if (r == null) {
            return fail("订单不存在");
        }
        String message = p.get("liuyan");
        if (message == null || message.trim().isEmpty()) {
            return fail("请输入留言内容！");
        }
        r.put("liuyan", message);
        return ok("留言已提交");
    }

    private static Object delivered(Store store, String table, Map<String, String> p) {
        Map<String, Object> r = store.row(table, p.get("id"));
        if (r == null) {
            return fail("订单不存在");
        }
        if (!is(r, "status", "3")) {
            return fail("订单未被接单或已送达");
        }
        r.put("status", "4");
        return ok("已送达");
    }

    private static Object confirmReceived(Store store, String table, Map<String, String> p) {
        Map<String, Object> r = store.row(table, p.get("id"));
        if (r == null) {
            return fail("订单不存在");
        }
        if (!is(r, "status", "3") && !is(r, "status", "4")) {
            return fail("订单当前不能确认收货");
        }
        r.put("status", "5");
        if (p.get("fpingjia") != null && !p.get("fpingjia").isEmpty()) {
            r.put("fpingjia", p.get("fpingjia"));
        }
        return ok("已确认收货");
    }

    private static Object courierSide(Store store, String table, Map<String, String> p) {
        Map<String, Object> r = store.row(table, p.get("id"));
        if (r == null) {
            return fail("订单不存在");
        }
        if (p.get("jpingjia") != null && !p.get("jpingjia").isEmpty()) {
            r.put("jpingjia", p.get("jpingjia"));
        }
        return ok("");
    }

    /** stores a rating and marks it on the order: the courier's under jpingjia, the publisher's under fpingjia */
    private static Object evaluate(Store store, String table, String orderId, String from, String to, String content,
                                   String level, String time) {
        Map<String, Object> r = store.row(table, orderId);
        if (r == null) {
            return fail("订单不存在");
        }
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("id", store.nextId());
        e.put("orderid", orderId);
        e.put("fromUser", from);
        e.put("toUser", to);
        e.put("content", content);
        e.put("level", level);
        e.put("time", time);
        store.table("evaluations").add(e);
        r.put(from != null && is(r, "courier", from) ? "jpingjia" : "fpingjia", String.valueOf(e.get("id")));
        return ok("评价成功");
    }
}
