/*
 * Builds GET and POST requests to AppConfig.SERVER for order lists, order details, ratings, user
 * locations, courier profiles and cash exchange, and turns the HttpHelper replies into
 * RepairRequest, HelpMeSend, SendOrder and CourierInfo objects. Request methods only assemble a
 * URL or parameter map and hand back the HttpClient2 result, so the caller checks its status.
 * Parse methods act only on status "S" and read either messageHelper.list or messageHelper.entity
 * from the body. Most parse failures are caught and printed, so callers get an empty, shortened or
 * partly filled result rather than an exception. The distance helpers split "a,b|c,d" strings into
 * LatLng pairs for MapDistanceHelper and return 0.0 when that fails.
 */
package com.sylaria.weixiu.service.upload;

import android.content.Context;

import com.baidu.mapapi.model.LatLng;
import com.sylaria.weixiu.b.HelpMeSend;
import com.sylaria.weixiu.b.SendOrder;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.b.CourierInfo;
import com.sylaria.weixiu.util.MapDistanceHelper;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.UserPrefs;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.HttpClient2;
import com.sylaria.weixiu.util.NetworkUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求帮助类 这个类里面主要完成发单等操作
 */
public class WeixiuApi {


    /**
     * Turns a list reply into RepairRequest objects, one per element of messageHelper.list,
     * copying each JSON key into its setter. The response and its status must not be null, because
     * equals is called on the status. A reply whose status is not "S" gives an empty list. Parsing
     * stops at the first element that fails. For example, if the third element lacks "phone", the
     * list holds the first two orders.
     */
    public static ArrayList<RepairRequest> parseHelpOrders(
            HttpHelper response) {
        ArrayList<RepairRequest> orders = new ArrayList<RepairRequest>();
        if (response.getStatus().equals("S")) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                // Both messageHelper and its list must be present; if either is missing a
                // JSONException is thrown before the loop, so the result is an empty list.
                JSONArray array = json.getJSONObject("messageHelper")
                        .getJSONArray("list");
                int n = array.length();

                for (int i = 0; i < n; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    RepairRequest order = new RepairRequest();


                    order.setGoodsName(obj.getString("goodsname"));

                    // The id arrives as text and Integer.valueOf turns "12" into 12. Non-numeric
                    // text throws NumberFormatException, which the catch-all below absorbs like a
                    // JSON error.
                    order.setId(Integer.valueOf(obj.getString("id")));

                    order.setLocation(obj.getString("jingwei"));

                    order.setPosterRating(obj.getString("fpingjia"));

                    order.setPurchaseAsk(obj.getString("purchaseAsk"));

                    order.setAddress(obj.getString("purchaseLand"));

                    order.setReceivingLand(obj.getString("receivingLand"));

                    order.setDescription(obj.getString("remark"));

                    // Reward text such as "8.5" becomes the Double 8.5. An empty or non-numeric
                    // reward ends the loop at this element.
                    order.setPrice(Double.valueOf(obj.getString("reward")));

                    order.setSendTime(obj.getString("sendTime"));

                    order.setStatus(obj.getString("status"));

                    order.setStartTime(obj.getString("time"));

                    order.setUserId(obj.getString("userid"));
                    order.setVoice(obj.getString("yuying"));

                    order.setTakerRating(obj.getString("jpingjia"));

                    order.setCity(obj.getString("city"));

                    order.setArea(obj.getString("area"));

                    order.setPaymentType(obj.getString("paymenttype"));

                    order.setPhone(obj.getString("phone"));

                    order.setMessage(obj.getString("liuyan"));

                    order.setOrderType(obj.getString("type"));

                    // An order is added only after every setter above has succeeded, so the list
                    // never holds a half-filled RepairRequest.
                    orders.add(order);
                }
            } catch (Exception e) {
                // The catch covers JSONException and the number parsing errors alike. Nothing is
                // rethrown, so a failure shows up only as a shorter list.
                e.printStackTrace();
            }
        }

        return orders;
    }


    /**
     * The location is sent with the user id and the reply is discarded, so the caller never learns
     * whether the update succeeded. Any exception from the request is only printed.
     */
    public static void updateLocation(String userId, String location) {
        String url = AppConfig.SERVER + "/weixiu/xiugaiweizhi.action?userid=" + userId + "&weizhi=" + location;
        try {
            HttpClient2.get(url);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the raw reply for one order id; the caller must check its status before reading the
     * body.
     */
    public static HttpHelper getReceiptDetail(int orderId) {
        String url = AppConfig.SERVER + "/weixiu/ReceiptDetail.action?id=" + orderId;
        return HttpClient2.get(url);
    }

    /**
     * Sends a rating under the pingjia parameter. replyPraise below differs only in its endpoint
     * and in naming the parameter fpingjia.
     */
    public static HttpHelper praiseOrder(int orderId, String userId, int star) {
        String url = AppConfig.SERVER + "/weixiu/pingJiajson.action?id=" + orderId + "&userid=" + userId + "&pingjia=" + star;
        return HttpClient2.get(url);
    }

    public static HttpHelper replyPraise(int orderId, String userId, int star) {
        String url = AppConfig.SERVER + "/weixiu/HfpingJia.action?id=" + orderId + "&userid=" + userId + "&fpingjia=" + star;
        return HttpClient2.get(url);
    }

    /**
     * @return 帮送订单详情
     */

    public static HelpMeSend parseExpressOrder(
            HttpHelper response) {
        // The order is created before the status check, so a reply other than "S" still returns a
        // HelpMeSend, holding only its default field values.
        HelpMeSend order = new HelpMeSend();
        if (response.getStatus().equals("S")) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                // Reads a single object from messageHelper.entity rather than a list.
                JSONObject entity = json.getJSONObject("messageHelper").getJSONObject("entity");


                order.setStatus(entity.getString("status"));

                order.setCompany(entity.getString("company"));
                order.setConsignee(entity.getString("consignee"));
                order.setConsigneePhone(entity.getString("consigneePhone"));
                order.setCurrentCity(entity.getString("currentCity"));
                order.setJingwei(entity.getString("jingwei"));
                order.setShippingCost(Double.valueOf(entity.getString("shippingCost")));
                order.setDeliveryPlace(entity.getString("deliveryPlace"));
                order.setFinishTime(entity.getString("finishTime"));
                order.setId(Integer.valueOf(entity.getString("id")));
                order.setIdCard(entity.getString("idCard"));
                order.setItemName(entity.getString("itemName"));
                order.setItemPhoto(entity.getString("itemPhoto"));
                order.setItemType(entity.getString("itemType"));
                // itemValue and itemWeight may be JSON null. isNull maps that case to a Java null
                // instead of parsing it, which would throw. For example, "itemValue": "300" gives
                // 300, and "itemValue": null gives null.
                order.setItemValue(entity.isNull("itemValue") ? null : Integer.valueOf(entity.getString("itemValue")));
                order.setItemWeight(entity.isNull("itemWeight") ? null : Double.valueOf(entity.getString("itemWeight")));
                order.setPickupTime(entity.getString("pickupTime"));
                order.setShipper(entity.getString("shipper"));
                order.setShipperPhone(entity.getString("shipperPhone"));
                order.setExplain(entity.getString("textExplain"));
                order.setVehicle(entity.getString("vehicle"));
                order.setVoiceExplain(entity.getString("voiceExplain"));
                order.setReceivingLand(entity.getString("receivingLand"));
                order.setPayType(entity.getString("paymentType"));
                order.setTime(entity.getString("time"));
                order.setPublisherId(entity.getString("userid"));
                order.setPingjia(entity.getString("fpingjia"));
                order.setExtraOne(entity.getString("area"));
                order.setExtraTwo(entity.getString("unitprice"));
                order.setExtraThree(entity.getString("premium"));
                order.setExtraFour(entity.getString("flag"));
                order.setExtraFive(entity.getString("jpingjia"));
                order.setExtraSix(entity.getString("liuyan"));
            } catch (Exception e) {
                // Setters that ran before the failure keep their values. If shippingCost is not
                // numeric, status through jingwei are already set and everything after stays at
                // its default.
                e.printStackTrace();
            }
        }

        return order;
    }

    /**
     * @return 帮送
     */

    public static ArrayList<HelpMeSend> parseExpressOrders(
            HttpHelper response) {
        // Builds a HelpMeSend for each element of messageHelper.list, using mostly the same keys
        // as parseExpressOrder. Only JSONException is caught here, so a non-numeric id,
        // shippingCost, itemValue or itemWeight reaches the caller as a NumberFormatException
        // instead of ending the list quietly.
        ArrayList<HelpMeSend> orders = new ArrayList<HelpMeSend>();
        if (response.getStatus().equals("S")) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                JSONArray array;
                array = json.getJSONObject("messageHelper").getJSONArray("list");
                int n = array.length();
                for (int i = 0; i < n; i++) {
                    JSONObject obj = array.getJSONObject(i);
                    HelpMeSend order = new HelpMeSend();
                    order.setStatus(obj.getString("status"));
                    order.setCompany(obj.getString("company"));
                    order.setConsignee(obj.getString("consignee"));
                    order.setConsigneePhone(obj.getString("consigneePhone"));
                    order.setCurrentCity(obj.getString("currentCity"));
                    order.setJingwei(obj.getString("jingwei"));
                    order.setShippingCost(Double.valueOf(obj.getString("shippingCost")));
                    order.setDeliveryPlace(obj.getString("deliveryPlace"));
                    order.setFinishTime(obj.getString("finishTime"));
                    order.setId(Integer.valueOf(obj.getString("id")));
                    order.setIdCard(obj.getString("idCard"));
                    order.setItemName(obj.getString("itemName"));
                    order.setVoiceExplain(obj.getString("voiceExplain"));
                    order.setItemPhoto(obj.getString("itemPhoto"));
                    order.setItemType(obj.getString("itemType"));

                    //从api获取物品价格
                    System.out.println("zhi:" + obj.getString("itemValue"));
                    if (obj.getString("itemValue") != "null") {
                        System.out.println("zhi进来了:" + obj.getString("itemValue"));
                        order.setItemValue(Integer.valueOf(obj.getString("itemValue")));
                    } else {
                        order.setItemValue(null);
                    }

                    System.out.println("itemWeight:" + obj.getString("itemWeight"));
                    if (obj.getString("itemWeight") != "null") {
                        order.setItemWeight(Double.valueOf(obj.getString("itemWeight")));
                    } else {
                        order.setItemWeight(null);
                    }


                    order.setPickupTime(obj.getString("pickupTime"));
                    order.setShipper(obj.getString("shipper"));
                    order.setShipperPhone(obj.getString("shipperPhone"));
                    order.setExplain(obj.getString("textExplain"));
                    order.setVehicle(obj.getString("vehicle"));
                    order.setVoiceExplain(obj.getString("voiceExplain"));
                    order.setReceivingLand(obj.getString("receivingLand"));
                    order.setPayType(obj.getString("paymentType"));
                    order.setTime(obj.getString("time"));
                    order.setPublisherId(obj.getString("userid"));
                    order.setPingjia("fpingjia");


                    order.setExtraOne("area");

                    order.setExtraTwo("unitprice");

                    order.setExtraThree("premium");

                    order.setExtraFour("flag");

                    order.setExtraFive("jpingjia");

                    order.setExtraSix("liuyan");
                    orders.add(order);

                }
            } catch (JSONException e) {
                e.printStackTrace();


            }
        }
        // Returns the orders gathered so far. A JSONException on a later element leaves the
        // earlier ones in place.
        return orders;
    }


    /**
     * 获取某个用户的所在位置
     */
    public static HttpHelper findLocation(String id) {
        // Returns the raw reply for the user id's stored position.
        String url = AppConfig.SERVER + "/weixiu/findWeiZhi.action?userid=" + id;
        return HttpClient2.get(url);
    }

    /**
     * @return 获取已经接单了的订单
     */
    public static HttpHelper listReceivedOrders(String id, String type) {
        // The type chooses the endpoint. "helpSend" queries singlejiedanJSON, "B" queries
        // buyjiedanJSON with type=B, and any other value, null included, falls through to type=H.
        // The constants are placed first in the comparisons, so a null type does not throw.
        String url;
        if ("helpSend".equals(type)) {

            url = AppConfig.SERVER + "/weixiu/singlejiedanJSON.action?userid="
                    + id;

        } else if ("B".equals(type)) {

            url = AppConfig.SERVER + "/weixiu/buyjiedanJSON.action?userid=" + id + "&type=B";

        } else {
            url = AppConfig.SERVER + "/weixiu/buyjiedanJSON.action?userid=" + id + "&type=H";
        }

        return HttpClient2.get(url);
    }

    /**
     * @return 已经提交的订单
     */
    public static HttpHelper listPublishedOrders(String id, String type) {
        // Follows the same three-way choice as listReceivedOrders, except that the final branch
        // sends AppConfig.helpType instead of a fixed H.
        String url;
        if ("helpSend".equals(type)) {
            url = AppConfig.SERVER + "/weixiu/wodefadanJSON.action?userid=" + id;

        } else if ("B".equals(type)) {

            url = AppConfig.SERVER + "/weixiu/JSONhelpFaDan.action?userid=" + id + "&type=B";

        } else {
            url = AppConfig.SERVER + "/weixiu/JSONhelpFaDan.action?userid=" + id + "&type=" + AppConfig.helpType;
        }
        return HttpClient2.get(url);
    }

    /**
     * @return 已经抢单了的订单
     */
    public static HttpHelper listPassedOrders(String userId, String type) {

        // The argument is sent as the currentCity parameter for "helpSend" and as the city
        // parameter otherwise. The last branch again takes its type from AppConfig.helpType.
        String url;
        if ("helpSend".equals(type)) {
            url = AppConfig.SERVER + "/weixiu/listReceiptPass.action?currentCity="
                    + userId;
        } else if ("B".equals(type)) {

            url = AppConfig.SERVER + "/weixiu/listHelpmebuyPass.action?city="
                    + userId + "&type=B";

        } else {
            url = AppConfig.SERVER + "/weixiu/listHelpmebuyPass.action?city="
                    + userId + "&type=" + AppConfig.helpType;
        }
        return HttpClient2.get(url);
    }

    /**
     * @return 获取打赏的订单
     */
    public static HttpHelper listCityReceiptsTG(Context context, String city) {
        try {
            // The city is encoded as UTF-8 so that non-ASCII names and spaces survive in the
            // query. For example, "New York" becomes "New+York". UTF-8 is a charset Java always
            // supports, so the catch does not fire in practice. If it did, the raw city would be
            // sent.
            city = URLEncoder.encode(city, "utf-8");//编码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = AppConfig.SERVER + "/weixiu/listReceiptTG.action?currentCity="
                + city;

        return HttpClient2.get(url);

    }

    public static HttpHelper listCityHelpBuyTG(Context context, String city) {
        // Unlike listCityReceiptsTG, this method appends the city as given. The caller must pass a
        // value that is already safe to use in a query string.
        String url = AppConfig.SERVER + "/weixiu/listHelpmebuyTG.action?type=" + AppConfig.helpType + "&city="
                + city;

        return HttpClient2.get(url);

    }

    public static HttpHelper listCityBuyTG(Context context, String city) {
        // Same endpoint as listCityHelpBuyTG, with the type fixed to B instead of taken from
        // AppConfig.helpType.
        String url = AppConfig.SERVER + "/weixiu/listHelpmebuyTG.action?type=B&city="
                + city;

        return HttpClient2.get(url);
    }

    /**
     * @return 获取帮送的订单(通过城市)
     */
    public static HttpHelper listCityReceipts(Context context, String city) {
        try {
            // Encodes the city in the same way as listCityReceiptsTG and then calls the
            // listReceipt endpoint.
            city = URLEncoder.encode(city, "utf-8");//编码
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        String url = AppConfig.SERVER + "/weixiu/listReceipt.action?currentCity="
                + city;

        return HttpClient2.get(url);

    }

    public static HttpHelper listCityHelpBuy(Context context, String city) {
        // Non-TG counterpart of listCityHelpBuyTG; the city is again appended unencoded.
        String url = AppConfig.SERVER + "/weixiu/listHelpmebuy.action?type=" + AppConfig.helpType + "&city="
                + city;

        return HttpClient2.get(url);

    }

    public static HttpHelper listCityBuy(Context context, String city) {
        // Non-TG counterpart of listCityBuyTG, with the type fixed to B.
        String url = AppConfig.SERVER + "/weixiu/listHelpmebuy.action?type=B&city="
                + city;

        return HttpClient2.get(url);
    }

    public static ArrayList<SendOrder> parseReceiptList(
            HttpHelper response) {
        // Reads every field with get(...).toString(), so numbers and JSON null come through as
        // text. An id of 42 becomes "42" and a null itemValue becomes "null", so no number parsing
        // can fail here. A missing key still makes get throw JSONException, which ends the loop.
        ArrayList<SendOrder> orders = new ArrayList<SendOrder>();
        if (response.getStatus().equals("S")) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                JSONArray array = json.getJSONObject("messageHelper")
                        .getJSONArray("list");
                int n = array.length();

                for (int i = 0; i < n; i++) {
                    SendOrder order = new SendOrder();
                    JSONObject obj = array.getJSONObject(i);


                    order.setId(obj.get("id").toString());

                    order.setFinishTime(obj.get("finishTime").toString());

                    order.setPayMethod(obj.get("paymentType").toString());

                    order.setCost(obj.get("shippingCost").toString());

                    order.setSendPeople(obj.get("shipper").toString());

                    order.setDeliveryPlace(obj.get("deliveryPlace").toString());

                    order.setReceivePeople(obj.get("consignee").toString());

                    order.setReceivingLand(obj.get("receivingLand").toString());

                    order.setDescription(obj.get("textExplain").toString());

                    order.setItemName(obj.get("itemName").toString());

                    order.setItemType(obj.get("itemType").toString());

                    order.setItemValue(obj.get("itemValue").toString());

                    order.setItemWeight(obj.get("itemWeight").toString());

                    order.setVehicle(obj.get("vehicle").toString());

                    order.setJingWei(obj.get("jingwei").toString());

                    order.setUserId(obj.get("userid").toString());

                    order.setVoiceExplain(obj.get("voiceExplain").toString());

                    order.setTime(obj.get("time").toString());

                    // The company key is stored in the extra note field, as SendOrder has no
                    // company setter used here.
                    order.setExtraNote(obj.get("company").toString());

                    order.setPingjia("fpingjia");


                    order.setExtraOne("area");

                    order.setExtraTwo("unitprice");

                    order.setExtraThree("premium");

                    order.setExtraFour("flag");

                    order.setExtraFive("jpingjia");

                    order.setExtraSix("liuyan");

                    orders.add(order);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orders;
    }


    /**
     * @return 解析带请求的订单列表
     */
    public static ArrayList<SendOrder> parseHelpBuyList(
            HttpHelper response) {
        // Fills the SendOrder fields that list screens read from help-buy keys: goodsname goes to
        // itemName, sendTime to finishTime, reward to cost, purchaseLand to deliveryPlace and
        // purchaseAsk to description. This lets one SendOrder list carry both kinds of order. The
        // other fields are left at their defaults.
        ArrayList<SendOrder> orders = new ArrayList<SendOrder>();
        if (response.getStatus().equals("S")) {
            try {
                JSONObject json = new JSONObject(response.getBody());
                JSONArray array = json.getJSONObject("messageHelper")
                        .getJSONArray("list");
                int n = array.length();

                for (int i = 0; i < n; i++) {
                    SendOrder order = new SendOrder();
                    JSONObject obj = array.getJSONObject(i);

                    order.setItemName(obj.get("goodsname").toString());

                    order.setId(obj.get("id").toString());

                    order.setFinishTime(obj.get("sendTime").toString());

                    order.setCost(obj.get("reward").toString());

                    order.setDeliveryPlace(obj.get("purchaseLand").toString());

                    order.setReceivingLand(obj.get("receivingLand").toString());

                    order.setDescription(obj.get("purchaseAsk").toString());

                    order.setJingWei(obj.get("jingwei").toString());

                    orders.add(order);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return orders;
    }

    /**
     * 计算路线起点和终点之间的距离
     */
    public static Double  routeDistance(String route) {

        // Treats the route as "lat,lng|lat,lng" and measures from the first pair to the second.
        // For example, "30.1,120.2|30.3,120.4" compares LatLng(30.1,120.2) with
        // LatLng(30.3,120.4).
        Double result = 0.0;


        if (route == null) {
            result = 0.0;
        } else {
            try {
                // The pipe is escaped because split takes a regex, and a bare | would match the
                // empty string and split between every character.
                String reg = "\\|";
                String[] jieguo = route.split(reg);
                String[] oneJiaodu = jieguo[0].split("\\,");
                String[] fristJiaodu = jieguo[1].split("\\,");
                // A route without "|" throws ArrayIndexOutOfBoundsException and a non-numeric part
                // throws NumberFormatException. The empty catch turns both into the initial 0.0,
                // so a caller cannot tell a bad route from two equal points.
                result = MapDistanceHelper.calculateDistance(new LatLng(Double
                                .valueOf(oneJiaodu[0]), Double.valueOf(oneJiaodu[1])),
                        new LatLng(Double.valueOf(fristJiaodu[0]),
                                Double.valueOf(fristJiaodu[1])));
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * 获取路线的目的地
     */
    public static String getRouteDestination(String route) {

        // Returns the text after the first "|", so "30.1,120.2|30.3,120.4" gives "30.3,120.4".
        // There is no guard: a null route throws NullPointerException, and a route without "|"
        // throws ArrayIndexOutOfBoundsException to the caller.
        String result = "";

        String reg = "\\|";
        String[] jieguo = route.split(reg);


        result = jieguo[1];

        return result;

    }

    /**
     * 距离自己的距离
     */
    public static Double distanceFromUser(String location, Context context) {

        // Measures from the first pair of location to the position stored by
        // UserPrefs.getLocation, which must be in "a,b" form. A null or malformed stored position
        // throws inside the try and so also yields 0.0.
        Double result = 0.0;


        if (location == null) {
            result = 0.0;
        } else {
            try {
                String reg = "\\|";
                String[] jieguo = location.split(reg); //第1组数据
                String[] oneJiaodu = jieguo[0].split("\\,");

                String[] fristJiaodu = UserPrefs.getLocation(context).split("\\,");
                result = MapDistanceHelper.calculateDistance(new LatLng(Double
                                .valueOf(oneJiaodu[0]), Double.valueOf(oneJiaodu[1])),
                        new LatLng(Double.valueOf(fristJiaodu[0]),
                                Double.valueOf(fristJiaodu[1])));
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * 两个位置第1组坐标之间的距离
     */
    public static Double distanceBetween(String weizhi, String tarWeizhi) {

        // Compares only the part before the first "|" in each argument. For example,
        // "30.1,120.2|31,121" and "30.5,120.6" compare 30.1,120.2 with 30.5,120.6. A null weizhi
        // hits the guard, while a null tarWeizhi throws NullPointerException inside the try; both
        // return 0.0.
        Double result = 0.0;


        if (weizhi == null) {
            result = 0.0;
        } else {
            try {
                String reg = "\\|";
                String[] jieguo = weizhi.split(reg); //第1组数据
                String[] oneJiaodu = jieguo[0].split("\\,");

                String[] twoJiaodu = tarWeizhi.split(reg); //第1组数据
                String[] fristJiaodu = twoJiaodu[0].split("\\,");
                result = MapDistanceHelper.calculateDistance(new LatLng(Double
                                .valueOf(oneJiaodu[0]), Double.valueOf(oneJiaodu[1])),
                        new LatLng(Double.valueOf(fristJiaodu[0]),
                                Double.valueOf(fristJiaodu[1])));
            } catch (Exception e) {
            }
        }

        return result;
    }

    /**
     * 获取某个订单的关系
     */
    public static HttpHelper getSingleRelation(Context context, String orderId) {
        // The user id is taken from UserPrefs, so the relation is always looked up for the stored
        // user and the given receipt id.
        String url = AppConfig.SERVER + "/weixiu/singlerelation.action?userid=" + UserPrefs.getUserId(context) + "&receiptid="
                + orderId;
        return HttpClient2.get(url);
    }

    public static HttpHelper getBuyRelation(Context context, String orderId, String type) {
        // Same lookup for a help-buy order: the order id goes in as helpMeId, and type is passed
        // through unchanged.
        String url = AppConfig.SERVER + "/weixiu/buyrelation.action?userid="
                + UserPrefs.getUserId(context) + "&helpMeId=" + orderId
                + "&type=" + type;
        return HttpClient2.get(url);
    }

    /**
     * 模块题目:快递人信息的获取
     */

    public static CourierInfo getCourierInfo(String userid) {

        // Unlike the other request methods, this one makes its own call and parses the reply,
        // returning a CourierInfo in every case.
        String url = AppConfig.SERVER + "/weixiu/findkuaidi.action?userid="
                + userid;
        CourierInfo courier = new CourierInfo();
        HttpHelper response = HttpClient2.get(url);
        // If the status is not "S", or any key is missing or integral is not an int, the courier
        // keeps its default values. Every value is read into a local before the first setter, so
        // the result is either fully filled or not filled at all, never partly filled.
        if (response.getStatus().equals("S")) {
            try {
                JSONObject json = null;

                System.out.println("快递人信息：" + response.getBody());
                json = new JSONObject(response.getBody());
                JSONObject info = json.getJSONObject("messageHelper").getJSONObject("entity");

                String address = info.getString("dizhi");
                String headphoto = info.getString("headphoto");
                String name = info.getString("name");
                String qianmin = info.getString("qianmin");
                String zhiye = info.getString("zhiye");
                String weizhi = info.getString("weizhi");
                String phone = info.getString("phone");
                String creditrating = info.getString("creditrating");
                int integral = info.getInt("integral");

                courier.setHeadphoto(headphoto);
                courier.setQianmin(qianmin);
                courier.setZhiye(zhiye);
                courier.setCreditrating(creditrating);
                courier.setIntegral(integral);
                courier.setName(name);
                courier.setPhone(phone);
                courier.setAddress(address);
                courier.setWeizhi(weizhi);
            } catch (Exception e) {

            }
        }

        return courier;
    }


    // 兑换现金
    public static HttpHelper changeOnlineToMoney(Context context, String userId, String time, String type) {

        // A type of "R" selects changOnlineToMoneySend and any other value, null included, selects
        // changOnlineToMoney. The type only chooses the endpoint and is not sent in the body.
        String url;
        if ("R".equals(type)) {
            url = AppConfig.SERVER + "/weixiu/changOnlineToMoneySend.action";
        } else {
            url = AppConfig.SERVER + "/weixiu/changOnlineToMoney.action";
        }

        // Only userid and time go into the POST body. The map passes them to HttpClient2.post as
        // form parameters instead of a query string.
        Map<String, String> params = new HashMap<String, String>();

        params.put("userid", userId);

        params.put("time", time);

        return HttpClient2.post(url, params);

    }
}
