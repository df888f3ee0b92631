package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;

/** The session's actions: verify codes, register, login, find password, the price settings. */
final class SessionActions {
    private SessionActions() {
    }

    static void install(StandInServer s) {
        Store store = s.store;
        s.action("verifycode", p -> {
            String code = String.valueOf(ThreadLocalRandom.current().nextInt(100000, 1000000));
            store.codes.put(p.get("userid"), code);
            System.out.println("verify code for " + p.get("userid") + ": " + code);
            return ok("验证码已发送");
        });
        s.action("register", p -> {
            String userid = p.get("userid");
            if (userid == null || userid.isEmpty() || p.get("password") == null || p.get("password").isEmpty()) {
                return fail("手机号和密码不能为空");
            }
            if (!p.get("verifycode").equals(store.codes.get(userid))) {
                return fail("验证码错误");
            }
            if (store.users.containsKey(userid)) {
                return fail("该手机号已注册");
            }
            store.codes.remove(userid);
            Map<String, Object> u = store.newUser(userid, p.get("password"));
            u.put("city", p.getOrDefault("city", ""));
            u.put("weizhi", p.getOrDefault("weizhi", ""));
            u.put("dizhi", p.getOrDefault("dizhi", ""));
            return ok(String.valueOf(u.get("status")));
        });
        s.action("login", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            if (!u.get("password").equals(p.get("password"))) {
                return fail("密码错误");
            }
            if (p.get("weizhi") != null && !p.get("weizhi").isEmpty()) {
                u.put("weizhi", p.get("weizhi"));
                u.put("dizhi", p.get("dizhi"));
            }
            return ok(u);
        });
        s.action("findMiMa", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            if (!String.valueOf(p.get("verifycode")).equals(store.codes.get(p.get("userid")))) {
                return fail("验证码错误");
            }
            store.codes.remove(p.get("userid"));
            u.put("password", p.get("password"));
            return ok("密码已修改");
        });
        s.action("findPrice", p -> {
            Map<String, Object> price = new LinkedHashMap<>();
            price.put("danjia", "2");
            price.put("qibujia", "5");
            price.put("n_Year_Fee", "100");
            price.put("n_Year_Fee_Flag", "0");
            price.put("n_More_Fee", "1");
            return ok(price);
        });
        s.action("haveSendOrder", p -> {
            long sent = store.table("receipts").stream()
                    .filter(r -> String.valueOf(r.get("userid")).equals(p.get("userid"))).count();
            return StandInServer.answer(String.valueOf(sent), String.valueOf(sent > 0), null, null);
        });
    }
}
