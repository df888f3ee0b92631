package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.okList;

import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Posting orders. Two tables hold them: "receipts" (help-me-send, R) and "helpmebuy" (help-me-buy, H/B).
 * A row has every field the app's parsers read (unset ones are null) under the backend's bean names
 * (a request's parameter with its first letter in lower case). status: 1 waits for payment (paid online,
 * paymenttype O), 2 is open to couriers (cash, X, or paid), 3 taken, 4 delivered, 5 received.
 * A spoken order's recording comes Base64-encoded in "yuying" ("null" when there is none); it is stored as a
 * file, as media.action stores uploads, and "yuying" keeps its name (the players fetch /weixiu/<yuying>).
 */
final class OrderActions {
    static final String[] RECEIPT_FIELDS = {"id", "userid", "status", "time", "pickupTime", "itemType", "itemName",
            "itemWeight", "itemValue", "itemPhoto", "vehicle", "currentCity", "area", "deliveryPlace", "receivingLand",
            "unitprice", "premium", "shippingCost", "finishTime", "shipper", "shipperPhone", "consignee", "consigneePhone",
            "paymentType", "idCard", "textExplain", "voiceExplain", "type", "company", "flag", "jingwei", "fpingjia",
            "jpingjia", "liuyan", "courier"};
    static final String[] HELPMEBUY_FIELDS = {"id", "userid", "status", "time", "type", "city", "area", "goodsname",
            "purchaseAsk", "purchaseLand", "remark", "sendTime", "receivingLand", "reward", "jingwei", "yuying",
            "paymenttype", "phone", "fpingjia", "jpingjia", "liuyan", "courier"};

    private OrderActions() {
    }

    static void install(StandInServer s) {
        s.action("addReceipts", p -> add(s, "receipts", RECEIPT_FIELDS, p, "paymentType"));
        s.action("addHelpmebuy", p -> add(s, "helpmebuy", HELPMEBUY_FIELDS, p, "paymenttype"));
        s.action("findExpress", p -> {
            List<Map<String, Object>> companies = new ArrayList<>();
            String[] names = {"顺丰速运", "圆通速递", "中通快递", "申通快递", "韵达快递"};
            for (int i = 0; i < names.length; i++) {
                Map<String, Object> c = new LinkedHashMap<>();
                c.put("id", i + 1);
                c.put("name", names[i]);
                c.put("type", p.getOrDefault("type", "K"));
                companies.add(c);
            }
            return okList(companies);
        });
    }

    private static Object add(StandInServer s, String table, String[] fields, Map<String, String> p, String payField) {
        if (s.user(p) == null) {
            return fail("请先登录");
        }
        Map<String, Object> row = new LinkedHashMap<>();
        for (String f : fields) {
            row.put(f, null);
        }
        for (Map.Entry<String, String> e : p.entrySet()) {
            row.put(Character.toLowerCase(e.getKey().charAt(0)) + e.getKey().substring(1), e.getValue());
        }
        String voice = p.get("yuying");
        if (voice != null && !voice.isEmpty() && !"null".equals(voice)) {
            String path = "upload/" + s.store.nextId() + "_yuying.amr";
            s.store.files.put(path, Base64.getMimeDecoder().decode(voice));
            row.put("yuying", path);
        }
        row.put("id", s.store.nextId());
        row.put("time", Store.now());
        row.put("status", "O".equals(p.get(payField)) ? "1" : "2");
        s.store.table(table).add(row);
        return StandInServer.answer("S", String.valueOf(row.get("id")), row, null);
    }
}
