package com.sylaria.weixiu.server;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

/** The stand-in backend's state, in memory: users by userid, issued codes, and named tables of rows. */
public class Store {
    public final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    /** verify codes issued per phone */
    public final Map<String, String> codes = new ConcurrentHashMap<>();
    /** uploaded files by stored name */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, List<Map<String, Object>>> tables = new ConcurrentHashMap<>();
    private final AtomicInteger ids = new AtomicInteger(1000);

    /** the backend's time stamp for new rows: yyyy-MM-dd HH:mm:ss */
    public static String now() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date());
    }

    public int nextId() {
        return ids.incrementAndGet();
    }

    /** a named table (receipts, helpmebuy, coupons, …); rows are field maps */
    public List<Map<String, Object>> table(String name) {
        return tables.computeIfAbsent(name, k -> java.util.Collections.synchronizedList(new ArrayList<>()));
    }

    /** the row of a table with the given id, or null */
    public Map<String, Object> row(String table, Object id) {
        synchronized (table(table)) {
            for (Map<String, Object> r : table(table)) {
                if (String.valueOf(r.get("id")).equals(String.valueOf(id))) {
                    return r;
                }
            }
        }
        return null;
    }

    /** a new user with the fields the app's login parser reads */
    public Map<String, Object> newUser(String userid, String password) {
        Map<String, Object> u = new LinkedHashMap<>();
        u.put("userid", userid);
        u.put("password", password);
        u.put("phone", userid);
        u.put("name", userid);
        u.put("integral", "0");
        u.put("balance", "0");
        u.put("yongjin", "0");
        u.put("headphoto", null); // no avatar yet: the app shows images/moren.jpg
        u.put("creditrating", "0");
        u.put("status", "N");
        u.put("qianmin", "");
        u.put("zhiye", "");
        u.put("city", "");
        u.put("vip", "N");
        u.put("viptime", "");
        u.put("id_A", nextId());
        u.put("city_A", "");
        u.put("startPrice", 5.0);
        u.put("kpprice", 2);
        u.put("wpprice", 1);
        u.put("turnImage1", "images/appimg/14L.jpg");
        u.put("turnImage2", "images/appimg/15L.jpg");
        u.put("turnImage3", "images/appimg/16L.jpg");
        u.put("commission", 0.1);
        u.put("pushdistance", 5000);
        u.put("tiurl1", "web/lunbo1.jsp");
        u.put("tiurl2", "web/lunbo2.jsp");
        u.put("tiurl3", "web/lunbo3.jsp");
        u.put("status_A", "");
        u.put("weizhi", "");
        u.put("dizhi", "");
        users.put(userid, u);
        return u;
    }
}
