package com.sylaria.weixiu.server;

import static com.sylaria.weixiu.server.StandInServer.fail;
import static com.sylaria.weixiu.server.StandInServer.ok;

import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The actions of the mine tab: profile, passwords, feedback, information pages.
 * A changed avatar is stored as a file and the user's "headphoto" becomes "/upload/…" (the app drops the first
 * character and puts the rest under /weixiu/). Table "feedback": id, userid, content, time.
 */
final class MineActions {
    private MineActions() {
    }

    static void install(StandInServer s) {
        Store store = s.store;
        s.action("xiuGaiTouXian", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            byte[] image;
            try {
                image = Base64.getMimeDecoder().decode(p.getOrDefault("headphoto", ""));
            } catch (IllegalArgumentException e) {
                return fail("头像格式有误");
            }
            if (image.length == 0) {
                return fail("没有上传头像");
            }
            String path = "upload/" + store.nextId() + "_face.jpg";
            store.files.put(path, image);
            u.put("headphoto", "/" + path);
            return ok("修改头像成功");
        });
        s.action("xiuGaiNiChen", p -> change(s, p, "name", "昵称"));
        s.action("xiuGaiQianM", p -> change(s, p, "qianmin", "签名"));
        s.action("xiuGaiZhiye", p -> change(s, p, "zhiye", "职业"));
        s.action("bindPhone", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            String phone = p.getOrDefault("phone", "");
            if (!phone.matches("1\\d{10}")) {
                return fail("手机号格式有误");
            }
            u.put("phone", phone);
            return ok("绑定成功");
        });
        s.action("updateMiMa", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return fail("该用户不存在");
            }
            if (!String.valueOf(u.get("password")).equals(p.get("password"))) {
                return fail("原密码错误");
            }
            String xpassword = p.getOrDefault("xpassword", "");
            if (xpassword.isEmpty()) {
                return fail("新密码不能为空");
            }
            u.put("password", xpassword);
            return ok("密码修改成功");
        });
        s.action("feekback", p -> {
            if (s.user(p) == null) {
                return fail("该用户不存在");
            }
            String content = p.getOrDefault("content", "");
            if (content.trim().isEmpty()) {
                return fail("请输入您的宝贵意见");
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", store.nextId());
            row.put("userid", p.get("userid"));
            row.put("content", content);
            row.put("time", Store.now());
            store.table("feedback").add(row);
            return ok("提交成功");
        });
        // the community page of the user
        s.action("shequ", p -> {
            Map<String, Object> u = s.user(p);
            if (u == null) {
                return page("微修社区", "<p>请先登录</p>");
            }
            return page("微修社区", "<p>欢迎您，" + u.get("name") + "</p><p>积分：" + u.get("integral") + "</p>");
        });

        s.pages.put("web/paotuixieyi.html", page("维修人协议",
                "<p>自由维修人须如实填写资料，按约定时间上门维修，收费以平台标价为准。</p>"));
        s.pages.put("web/cszj/cjwenti.html", page("常见问题",
                "<p>如何发布订单？在首页选择服务类型，填写信息后提交即可。</p><p>如何成为自由维修人？在“我的”页面申请。</p>"));
        s.pages.put("web/cszj/help.html", page("使用帮助",
                "<p>发布订单、接单、支付与评价都在应用内完成。</p>"));
        s.pages.put("web/cszj/cpsm.html", page("产品说明",
                "<p>微修：发布维修、帮我买、帮我送订单，附近的维修人接单上门。</p>"));
        s.pages.put("web/cszj/jifengz.html", page("积分规则",
                "<p>完成订单与评价可获得积分，积分可在活动中使用。</p>"));
    }

    /** sets one text field of the user; an empty value is refused */
    private static Object change(StandInServer s, Map<String, String> p, String field, String label) {
        Map<String, Object> u = s.user(p);
        if (u == null) {
            return fail("该用户不存在");
        }
        String value = p.getOrDefault(field, "");
        if (value.trim().isEmpty()) {
            return fail(label + "不能为空");
        }
        u.put(field, value);
        return ok("修改成功");
    }

    /** a plain HTML page */
    static String page(String title, String body) {
        return "<html><head><meta charset=\"UTF-8\"><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                + body + "</body></html>";
    }
}
