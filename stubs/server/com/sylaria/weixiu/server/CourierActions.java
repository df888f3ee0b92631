package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.answer;
import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The actions of becoming a courier. ziyoukuaidi stores the application (every field the app sends)
 * on the user as "application" and makes the user a courier: the login answer's "status" becomes "Y" (there is
 * no reviewer in the stand-in). myFreeexpress answers the user's courier state as the app reads it: "T" a courier,
 * "S" not yet (may apply). findNumberOrder counts the open orders (status 2) of the city.
 */
final class CourierActions {
    private CourierActions() {
    }

    static void install(StandInServer s) {
        s.action("ziyoukuaidi", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            Map<String, Object> application = new LinkedHashMap<>(p);
            application.remove("userid");
            application.put("time", Store.now());
            u.put("application", application);
            u.put("status", "Y");
            return ok("申请成功");
        });
        s.action("myFreeexpress", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return answer("F", "该用户不存在", null, null);
            }
            return "Y".equals(u.get("status")) ? answer("T", "已是自由维修人", null, null) : answer("S", "可以申请", null, null);
        });
        s.action("findNumberOrder", p -> {
            String city = p.getOrDefault("city", "");
            int n = count(s.store.table("receipts"), "currentCity", city) + count(s.store.table("helpmebuy"), "city", city);
            return ok(String.valueOf(n));
        });
    }

    /** open orders (status 2) of a table in the city (all cities when none is given) */
    private static int count(List<Map<String, Object>> table, String cityField, String city) {
        int n = 0;
        synchronized (table) {
            for (Map<String, Object> r : table) {
                if ("2".equals(String.valueOf(r.get("status"))) && (city.isEmpty() || city.equals(r.get(cityField)))) {
                    n++;
                }
            }
        }
        return n;
    }
}
