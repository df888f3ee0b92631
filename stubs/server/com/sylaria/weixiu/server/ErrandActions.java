package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.ok;

/** The actions of help me buy / help me send forms and receiving. */
final class ErrandActions {
    private ErrandActions() {
    }

    static void install(StandInServer s) {
        // 附近可接单的人数（自由维修人 Y、快递员 T）：所在城市的，城市不限时全部；message 是人数
        s.action("findNumber", p -> {
            String city = p.getOrDefault("city", "");
            long n = s.store.users.values().stream()
                    .filter(u -> "Y".equals(u.get("status")) || "T".equals(u.get("status")))
                    .filter(u -> city.isEmpty() || city.equals(u.get("city")))
                    .count();
            return ok(String.valueOf(n));
        });
        // 寄快递的发布说明（SendCourierA → shuoming）
        s.pages.put("web/shuoming.html", "<html><head><meta charset=\"UTF-8\"><title>发布说明</title></head><body>"
                + "<h3>发布说明</h3><p>1. 选择物品类型，填写取货名称和物品价值。</p>"
                + "<p>2. 选择交通工具和所在城市，查询并选定发货地、收货地。</p>"
                + "<p>3. 点击“立即计算”，填写收发货人信息后发布，等待快递员接单。</p></body></html>");
    }
}
