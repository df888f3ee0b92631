package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * The actions of paying for an order, the yearly fee, cancelling. An R order is a row of "receipts"
 * (its price is shippingCost), an H or B order one of "helpmebuy" (reward); see OrderActions. Paying from the
 * balance (RyuEPay/HyuEPay) answers a top-level {"message":"success"} as OlinePay reads it; with useDisTag=Y the
 * coupon useDiscount gave this order (MoneyActions) is taken off the price. Alipay (zfbPay, yearPay) is a Billing
 * payment: the order becomes open (status 2), or the user a VIP, only once a test pays it.
 */
final class PayActions {
    private PayActions() {
    }

    static void install(StandInServer s) {
        s.action("findYuE", p -> {
            Map<String, Object> u = s.user(p);
            return u == null ? fail("该用户不存在") : ok(String.valueOf(u.get("balance")));
        });
        s.action("RyuEPay", p -> payFromBalance(s, "receipts", "shippingCost", p));
        s.action("HyuEPay", p -> payFromBalance(s, "helpmebuy", "reward", p));
        // opened in the app's WebView: an unpaid Alipay payment for the order, then its page
        s.action("zfbPay", p -> {
            Map<String, Object> order = s.store.row("R".equals(p.get("type")) ? "receipts" : "helpmebuy", p.get("id"));
            if (order == null) {
                return MineActions.page("支付宝支付", "<p>订单不存在</p>");
            }
            return payPage(s.billing.create(String.valueOf(order.get("userid")), Double.parseDouble(p.get("money")),
                    "微修订单支付", () -> order.put("status", "2")));
        });
        // opened in the app's WebView: an unpaid Alipay payment of the yearly fee; once paid the user is a VIP
        s.action("yearPay", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return MineActions.page("支付宝支付", "<p>该用户不存在</p>");
            }
            return payPage(s.billing.create(p.get("userid"), Double.parseDouble(p.get("money")), "自由维修人年费", () -> {
                Calendar until = Calendar.getInstance();
                until.add(Calendar.YEAR, 1);
                u.put("vip", "Y");
                u.put("viptime", new SimpleDateFormat("yyyy-MM-dd").format(until.getTime()));
            }));
        });
        s.action("removeReceipt", p -> remove(s, "receipts", p));
        s.action("removeHelpmebuy", p -> remove(s, "helpmebuy", p));
        // the user's unpaid order posted at "time" becomes a cash order, open to couriers
        s.action("changOnlineToMoneySend", p -> toCash(s, "receipts", "paymentType", p));
        s.action("changOnlineToMoney", p -> toCash(s, "helpmebuy", "paymenttype", p));
    }

    private static Object payFromBalance(StandInServer s, String table, String priceField, Map<String, String> p) {
        Map<String, Object> u = s.user(p);
        Map<String, Object> order = s.store.row(table, p.get("id"));
        if (u == null || order == null || !"1".equals(order.get("status"))) {
            return Collections.singletonMap("message", "订单不存在或已支付");
        }
        BigDecimal due = new BigDecimal(String.valueOf(order.get(priceField)));
        if ("Y".equals(p.get("useDisTag"))) {
            Map<String, Object> coupon = usedOn(s.store, p.get("userid"), p.get("id"));
            if (coupon != null) {
                due = due.subtract(new BigDecimal(String.valueOf(coupon.get("money")))).max(BigDecimal.ZERO);
            }
        }
        synchronized (u) {
            BigDecimal balance = new BigDecimal(String.valueOf(u.get("balance")));
            if (balance.compareTo(due) < 0) {
                return Collections.singletonMap("message", "余额不足,请充值");
            }
            u.put("balance", balance.subtract(due).toPlainString());
        }
        order.put("status", "2");
        return Collections.singletonMap("message", "success");
    }

    /** the user's coupon that useDiscount spent on the order, or null */
    private static Map<String, Object> usedOn(Store store, String userid, String orderid) {
        List<Map<String, Object>> coupons = store.table("coupons");
        synchronized (coupons) {
            for (Map<String, Object> c : coupons) {
                if (String.valueOf(c.get("userid")).equals(userid) && String.valueOf(c.get("orderid")).equals(orderid)) {
                    return c;
                }
            }
        }
        return null;
    }

    /** a page that goes on to the payment's Alipay page */
    static String payPage(Billing.Payment payment) {
        String href = "/weixiu/" + Billing.page(payment);
        return "<html><head><meta charset=\"UTF-8\"><meta http-equiv=\"refresh\" content=\"0;url=" + href
                + "\"></head><body><a href=\"" + href + "\">支付宝支付</a></body></html>";
    }

    private static Object remove(StandInServer s, String table, Map<String, String> p) {
        Map<String, Object> order = s.store.row(table, p.get("id"));
        if (order == null || !s.store.table(table).remove(order)) {
            return fail("订单不存在");
        }
        return ok("撤销成功");
    }

    private static Object toCash(StandInServer s, String table, String payField, Map<String, String> p) {
        List<Map<String, Object>> orders = s.store.table(table);
        synchronized (orders) {
            for (Map<String, Object> o : orders) {
                if (String.valueOf(o.get("userid")).equals(p.get("userid"))
                        && String.valueOf(o.get("time")).equals(p.get("time")) && "1".equals(o.get("status"))) {
                    o.put(payField, "X");
                    o.put("status", "2");
                    return ok("已转为现金支付");
                }
            }
        }
        return fail("没有待支付的订单");
    }
}
