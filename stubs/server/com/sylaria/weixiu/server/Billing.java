package com.sylaria.weixiu.server;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the online payment services (Alipay, WeChat Pay): billing can't be had here. A payment is
 * created unpaid and its page (/weixiu/alipay/&lt;id&gt;) says so; it stays unpaid unless a test's own call to
 * pay(id) pays it, which then runs what the payment was for (no HTTP request can pay it).
 */
public class Billing {
    /** one payment: who pays, how much, for what, and what happens once it is paid */
    public static final class Payment {
        public final String id;
        public final String userid;
        public final double amount;
        public final String subject;
        final Runnable onPaid;
        volatile boolean paid;

        Payment(String id, String userid, double amount, String subject, Runnable onPaid) {
            this.id = id;
            this.userid = userid;
            this.amount = amount;
            this.subject = subject;
            this.onPaid = onPaid;
        }

        public boolean isPaid() {
            return paid;
        }
    }

    private final Map<String, Payment> payments = new ConcurrentHashMap<>();
    private int next = 5000;

    /** a new unpaid payment; its page path under /weixiu/ is page(p) */
    public synchronized Payment create(String userid, double amount, String subject, Runnable onPaid) {
        Payment p = new Payment(String.valueOf(++next), userid, amount, subject, onPaid);
        payments.put(p.id, p);
        return p;
    }

    public static String page(Payment p) {
        return "alipay/" + p.id;
    }

    public Payment get(String id) {
        return payments.get(id);
    }

    /** pays a payment: for a test's own call only */
    public void pay(String id) {
        Payment p = payments.get(id);
        if (p != null && !p.paid) {
            p.paid = true;
            p.onPaid.run();
        }
    }

    /** the payment page the app's WebView shows */
    String html(String id) {
        Payment p = payments.get(id);
        if (p == null) {
            return null;
        }
        return "<html><body><h3>" + p.subject + "</h3><p>金额：" + p.amount + "元</p><p>"
                + (p.paid ? "支付成功" : "待支付") + "</p></body></html>";
    }
}
