package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.answer;
import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;
import static com.sylaria.weixiu.server.StandInServer.okList;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The actions of the order hall: listing, taking and the courier's card, over the stored orders
 * ("receipts" = R, "helpmebuy" = H/B; see OrderActions). The lists hold the open orders (status 2) of a city
 * (every city when none is given); the …TG forms are the same lists for the promotion screen. Taking an order
 * records the courier in the row's "courier", sets status 3 and tells the poster's open line
 * (BackgroundActions.notifyTaken); an order that is not open, or the taker's own,
 * is answered "Y" with the message the app shows.
 */
final class HallActions {
    /** the user fields the courier card shows (findkuaidi) */
    static final String[] CARD_FIELDS = {"name", "phone", "headphoto", "qianmin", "zhiye", "dizhi", "weizhi",
            "creditrating", "integral"};

    private HallActions() {
    }

    static void install(StandInServer s) {
        Store store = s.store;
        StandInServer.Action receipts = p -> okList(open(store, "receipts", "currentCity", p.get("currentCity"), null));
        StandInServer.Action helpmebuy = p -> okList(open(store, "helpmebuy", "city", p.get("city"), p.get("type")));
        s.action("listReceipt", receipts);
        s.action("listReceiptTG", receipts);
        s.action("listHelpmebuy", helpmebuy);
        s.action("listHelpmebuyTG", helpmebuy);
        s.action("singlerelation", p -> take(s, "receipts", p.get("receiptid"), p));
        s.action("buyrelation", p -> take(s, "helpmebuy", p.get("helpMeId"), p));
        s.action("findkuaidi", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("用户不存在");
            }
            Map<String, Object> card = new LinkedHashMap<>();
            for (String f : CARD_FIELDS) {
                card.put(f, u.get(f));
            }
            return ok(card);
        });
    }

    /** open orders (status 2) of a table in the city (all when none), of the type when one is given */
    private static List<Map<String, Object>> open(Store store, String table, String cityField, String city, String type) {
        List<Map<String, Object>> out = new ArrayList<>();
        synchronized (store.table(table)) {
            for (Map<String, Object> r : store.table(table)) {
                if ("2".equals(String.valueOf(r.get("status")))
                        && (city == null || city.isEmpty() || city.equals(r.get(cityField)))
                        && (type == null || type.equals(r.get("type")))) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** the user takes an open order: records the courier and marks it taken (3) */
    private static Object take(StandInServer s, String table, String id, Map<String, String> p) {
        Map<String, Object> u = s.user(p);
        if (u == null) {
            return fail("请先登录");
        }
        Map<String, Object> r = s.store.row(table, id);
        if (r == null) {
            return fail("订单不存在");
        }
        synchronized (r) {
            if (String.valueOf(u.get("userid")).equals(String.valueOf(r.get("userid")))) {
                return answer("Y", "您不能接自己的单！", null, null);
            }
            if (!"2".equals(String.valueOf(r.get("status")))) {
                return answer("Y", u.get("userid").equals(r.get("courier")) ? "您已接单，请不要重复接取！" : "该订单已被接走！", null, null);
            }
            r.put("courier", u.get("userid"));
            r.put("status", "3");
        }
        BackgroundActions.notifyTaken(s, r);
        return ok("接单成功");
    }
}
