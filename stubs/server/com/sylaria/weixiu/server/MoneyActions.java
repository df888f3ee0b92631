package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;
import static com.sylaria.weixiu.server.StandInServer.okList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The actions of balance, recharge, withdraw, coupons, points, messages.
 * The user's "balance" is a decimal string. A recharge is a Billing payment: only once it is paid does the
 * balance rise (and the recharge offer's coupons, one per 100 yuan, are given). "tixianPassword" on the user is
 * the withdraw password. Tables: "coupons"/"discounts" (see HomeActions; a used coupon gets status "Y" and the
 * order id), "withdrawals" (id, userid, money, name, cardNumber, time), "integral" (userid, content, integral,
 * time: the points records myJiFeng lists), "messages" (userid, content, time: the page myMessage shows).
 */
final class MoneyActions {
    private MoneyActions() {
    }

    static void install(StandInServer s) {
        Store store = s.store;
        // the stored balance, as the message
        s.action("turn", p -> {
            Map<String, Object> u = s.user(p);
            return u == null ? fail("该用户不存在") : ok(String.valueOf(u.get("balance")));
        });
        // opened in the app's WebView: makes an unpaid Alipay payment and goes to its page
        s.action("chongzhi", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return MineActions.page("充值", "<p>该用户不存在</p>");
            }
            BigDecimal money = amount(p.get("money"));
            if (money == null) {
                return MineActions.page("充值", "<p>请输入正确的充值金额</p>");
            }
            String userid = p.get("userid");
            Billing.Payment payment = s.billing.create(userid, money.doubleValue(), "微修余额充值", () -> {
                synchronized (u) {
                    u.put("balance", balance(u).add(money).toPlainString());
                }
                Map<String, Object> offer = HomeActions.offer(store, "C");
                for (int i = 0; offer != null && i < money.intValue() / 100; i++) {
                    store.table("coupons").add(HomeActions.coupon(store, userid, "", offer));
                }
                message(store, userid, "充值成功：" + money.toPlainString() + "元");
            });
            String href = "/weixiu/" + Billing.page(payment);
            return "<html><head><meta charset=\"UTF-8\"><meta http-equiv=\"refresh\" content=\"0;url=" + href
                    + "\"></head><body><a href=\"" + href + "\">支付宝支付</a></body></html>";
        });
        s.action("tixian", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            if (u.get("tixianPassword") == null) {
                return fail("请先设置提现密码");
            }
            BigDecimal money = amount(p.get("money"));
            if (money == null) {
                return fail("请输入正确的提现金额");
            }
            if (p.getOrDefault("name", "").isEmpty() || p.getOrDefault("cardNumber", "").isEmpty()) {
                return fail("请输入支付宝姓名和账号");
            }
            synchronized (u) {
                BigDecimal balance = balance(u);
                if (balance.compareTo(money) < 0) {
                    return fail("您要提现的金额不能大于可提现金额！");
                }
                u.put("balance", balance.subtract(money).toPlainString());
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", store.nextId());
            row.put("userid", p.get("userid"));
            row.put("money", money.toPlainString());
            row.put("name", p.get("name"));
            row.put("cardNumber", p.get("cardNumber"));
            row.put("time", Store.now());
            store.table("withdrawals").add(row);
            message(store, p.get("userid"), "提现申请：" + money.toPlainString() + "元");
            return ok("提现成功");
        });
        s.action("tixiangmima", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            if (!String.valueOf(u.get("password")).equals(p.get("password"))) {
                return fail("登录密码错误");
            }
            if (!String.valueOf(p.get("verifycode")).equals(store.codes.get(p.get("userid")))) {
                return fail("验证码错误");
            }
            String password = p.getOrDefault("tixianPassword", "");
            if (password.isEmpty()) {
                return fail("提现密码不能为空");
            }
            store.codes.remove(p.get("userid"));
            u.put("tixianPassword", password);
            return ok("设置提现密码成功");
        });
        // the user's unused coupons of the city; the entity is the offer they came from
        s.action("findDiscountByUserid", p -> {
            List<Map<String, Object>> list = unused(store, p.get("userid"), p.get("city"));
            Map<String, Object> offer = list.isEmpty() ? null : store.row("discounts", list.get(0).get("discountid"));
            if (offer == null) {
                offer = HomeActions.offer(store, "F");
            }
            return StandInServer.answer("S", "", offer, list);
        });
        s.action("findCountDByUserid", p -> ok(String.valueOf(unused(store, p.get("userid"), p.get("city")).size())));
        s.action("useDiscount", p -> {
            Map<String, Object> coupon = store.row("coupons", p.get("id"));
            if (coupon == null) {
                return fail("优惠券不存在");
            }
            synchronized (coupon) {
                if (!"N".equals(coupon.get("status"))) {
                    return fail("该优惠券已使用");
                }
                coupon.put("status", "Y");
                coupon.put("orderid", p.get("orderid"));
            }
            return ok("使用成功");
        });
        s.action("myJiFeng", p -> okList(rows(store, "integral", p.get("userid"))));
        // opened in the app's WebView: the user's messages, newest first
        s.action("myMessage", p -> {
            List<Map<String, Object>> rows = rows(store, "messages", p.get("userid"));
            StringBuilder body = new StringBuilder();
            for (int i = rows.size() - 1; i >= 0; i--) {
                body.append("<p>").append(rows.get(i).get("content")).append("<br>").append(rows.get(i).get("time")).append("</p>");
            }
            return MineActions.page("我的消息", rows.isEmpty() ? "<p>暂无消息</p>" : body.toString());
        });
    }

    /** a positive amount, or null */
    private static BigDecimal amount(String text) {
        try {
            BigDecimal a = new BigDecimal(text.trim());
            return a.signum() > 0 ? a : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static BigDecimal balance(Map<String, Object> u) {
        return new BigDecimal(String.valueOf(u.get("balance")));
    }

    /** the rows of a table that belong to the user */
    private static List<Map<String, Object>> rows(Store store, String table, String userid) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> all = store.table(table);
        synchronized (all) {
            for (Map<String, Object> r : all) {
                if (String.valueOf(r.get("userid")).equals(userid)) {
                    out.add(r);
                }
            }
        }
        return out;
    }

    /** the user's unused coupons; those of another city are left out when a city is given */
    private static List<Map<String, Object>> unused(Store store, String userid, String city) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : rows(store, "coupons", userid)) {
            boolean sameCity = city == null || city.isEmpty() || "null".equals(city) || "".equals(c.get("city"))
                    || city.equals(c.get("city"));
            if ("N".equals(c.get("status")) && sameCity) {
                out.add(c);
            }
        }
        return out;
    }

    private static void message(Store store, String userid, String content) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("userid", userid);
        m.put("content", content);
        m.put("time", Store.now());
        store.table("messages").add(m);
    }
}
