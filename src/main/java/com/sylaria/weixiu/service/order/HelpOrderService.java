/*
 * Sends a "help me buy" order to the server as a POST and turns the server's reply into a
 * HelpMeSendRecord. It also gives the current local clock time as milliseconds since midnight.
 * Callers pass the HttpHelper returned by submitHelpOrder to parseHelpOrder. Only a reply whose
 * status is "S" is read, from its messageHelper.entity object.
 */
package com.sylaria.weixiu.service.order;

import com.sylaria.weixiu.util.AppConfig;
import android.util.Log;

import com.sylaria.weixiu.b.HelpMeSendRecord;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.HttpClient2;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpOrderService {
    /**
     * Formats the current local time as HH:mm, then parses that text back as UTC. The date parts
     * fall back to the epoch day, so the result is hours*3600000 + minutes*60000, with seconds
     * dropped. For example, 14:30 gives 52,200,000. It returns 0 if parsing fails.
     */
    public static Long currentTimeOfDay() {
        //当前时间一天的毫秒数
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        String timeNow = format.format(new Date());
        System.out.println("当前时间："+ timeNow);
        long millis = 0;

        try {
            // The zone must be switched after formatting and before parsing. Formatting keeps the
            // device zone's clock reading, and parsing in UTC adds no offset to it.
            format.setTimeZone(TimeZone.getTimeZone("UTC"));//按UTC解析，得到零点起的毫秒数
            millis = format.parse(timeNow).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        System.out.println("当前时间减去测试时间="+ millis +"秒");
        return  millis;
    }

    /**
     * 帮我买
     */
    public static HttpHelper submitHelpOrder(String type, String goodsname, String phone, String city, String area, String paymenttype, String yuying, String userid,
                                             String jingwei, double reward, String ReceivingLand, String sendTime) {
        // Every value is sent as a string under the server's own key names. The reward is sent
        // through String.valueOf, so 5 becomes "5.0".
        Map<String, String> param = new HashMap<>();
        param.put("type", type);
        param.put("phone", phone);
        param.put("city", city);
        param.put("area", area);
        param.put("paymenttype", paymenttype);
        param.put("yuying", yuying);
        param.put("userid", userid);
        param.put("reward", String.valueOf(reward));
        param.put("jingwei", jingwei);
        param.put("ReceivingLand", ReceivingLand);
        param.put("goodsname", goodsname);
        param.put("sendTime", sendTime);

        return HttpClient2.doPost(AppConfig.SERVER + "/weixiu/addHelpmebuy.action", param);
    }

    /**
     * Any other status returns a record with default fields. If a key is missing, a JSONException
     * stops the reads and the fields set before it are kept.
     */
    public static HelpMeSendRecord parseHelpOrder(HttpHelper result) {
        HelpMeSendRecord record = new HelpMeSendRecord();
        if (result.getStatus().equals("S")) {
            try {
                JSONObject jsObject = new JSONObject(result.getBody());
                JSONObject jsOrder = jsObject.getJSONObject("messageHelper").getJSONObject("entity");

                record.setId(jsOrder.getInt("id"));
                record.setReward(jsOrder.getDouble("reward"));
                record.setTime(jsOrder.getString("time"));
                record.setType(jsOrder.getString("type"));
                record.setSendTime(jsOrder.getString("sendTime"));

            } catch (JSONException e) {
                Log.e("courierapp","发布跑腿买，办返回信息异常"+e.getMessage());
                e.printStackTrace();
            }
        }
        return record;
    }
}
