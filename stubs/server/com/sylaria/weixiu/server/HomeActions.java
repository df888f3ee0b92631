package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The actions of the start: the home page and the coupon offer.
 * Table "discounts": the coupon offers (id, type F = for sharing / C = for recharging, city, money, discountN,
 * status, time, starttime, endtime, totalmoney). Table "coupons": the coupons users got (id, gettime, status
 * N unused, userid, discountid, city, type, orderid, money), the rows findDiscountByUserid lists.
 */
final class HomeActions {
    private HomeActions() {
    }

    static void install(StandInServer s) {
        Store store = s.store;
        store.table("discounts").add(offer(store, "F", 5.0));
        store.table("discounts").add(offer(store, "C", 10.0));
        for (int i = 1; i <= 3; i++) {
            s.pages.put("web/lunbo" + i + ".jsp", "<html><body><h1>微修</h1><p>活动" + i + "</p></body></html>");
        }

        // the offer of a type: F one coupon for sharing (once per user), C one coupon per 100 yuan recharged
        s.action("DiscountInfoC", p -> {
            Map<String, Object> offer = offer(store, p.get("type"));
            if (offer == null) {
                return fail("暂无优惠活动");
            }
            Map<String, Object> card = new LinkedHashMap<>(offer);
            if ("F".equals(p.get("type"))) {
                if (claimed(store, p.get("userid"), offer)) {
                    return fail("您已领取过分享优惠券");
                }
                card.put("discountN", 1);
            } else {
                try {
                    card.put("discountN", (int) (Double.parseDouble(p.get("recharge")) / 100));
                } catch (RuntimeException e) {
                    return fail("请输入正确的充值金额");
                }
            }
            return ok(card);
        });

        // gives the user the offer's coupon (the share coupon only once)
        s.action("gotDiscount", p -> {
            Map<String, Object> offer = offer(store, p.get("type"));
            if (s.user(p) == null) {
                return fail("该用户不存在");
            }
            if (offer == null) {
                return fail("暂无优惠活动");
            }
            if ("F".equals(offer.get("type")) && claimed(store, p.get("userid"), offer)) {
                return fail("您已领取过分享优惠券");
            }
            store.table("coupons").add(coupon(store, p.get("userid"), p.getOrDefault("city", ""), offer));
            return ok("领取成功");
        });
    }

    /** a coupon of the offer for the user (status N: not used yet) */
    static Map<String, Object> coupon(Store store, String userid, String city, Map<String, Object> offer) {
        Map<String, Object> c = new LinkedHashMap<>();
        c.put("id", store.nextId());
        c.put("gettime", Store.now());
        c.put("status", "N");
        c.put("userid", userid);
        c.put("discountid", offer.get("id"));
        c.put("city", city);
        c.put("type", offer.get("type"));
        c.put("orderid", null);
        c.put("money", offer.get("money"));
        return c;
    }

    private static Map<String, Object> offer(Store store, String type, double money) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", store.nextId());
        o.put("type", type);
        o.put("city", "");
        o.put("money", money);
        o.put("discountN", 0);
        o.put("status", "Y");
        o.put("time", Store.now());
        o.put("starttime", "2026-01-01");
        o.put("endtime", "2027-12-31");
        o.put("totalmoney", null);
        return o;
    }

    static Map<String, Object> offer(Store store, String type) {
        List<Map<String, Object>> offers = store.table("discounts");
        synchronized (offers) {
            for (Map<String, Object> o : offers) {
                if (o.get("type").equals(type)) {
                    return o;
                }
            }
        }
        return null;
    }

    private static boolean claimed(Store store, String userid, Map<String, Object> offer) {
        List<Map<String, Object>> coupons = store.table("coupons");
        synchronized (coupons) {
            for (Map<String, Object> c : coupons) {
                if (String.valueOf(c.get("userid")).equals(userid) && c.get("discountid").equals(offer.get("id"))) {
                    return true;
                }
            }
        }
        return false;
    }
}
