/*
 * Keeps the signed-in user's fields in the private "loading" SharedPreferences file and builds the
 * account and pricing requests sent by HttpClient2 POST or GET. It also parses the replies into
 * DetailedRecord and PriceInfo objects. Those parsers read messageHelper.entity only when the
 * status is "S". parseUser also publishes the user as AppConfig.BannerConfig, which StatusChecker
 * reads.
 */
package com.sylaria.weixiu.service.session;

import android.content.Context;
import android.content.SharedPreferences;

import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.b.PriceInfo;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpClient2;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.UserPrefs;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UserSession {
    public static String userStatus = "";
    public static String lastCode = "";

    /**
     * Writes the record's fields plus the given address and coordinates, and sets logstate_flag to
     * true. Every entry goes in one commit, so a reader sees all or none of them.
     */
    public static void saveLoginState(Context context, DetailedRecord dr, String address, String coordinates) {
        SharedPreferences prefs = context.getSharedPreferences("loading", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        editor.putString("userid", dr.getUserId());
        editor.putString("password", dr.getPassword());
        editor.putString("nickname", dr.getNickname());
        editor.putString("integral", dr.getIntegral());
        editor.putString("balance", dr.getBalance());
        editor.putString("creditrating", dr.getCreditRating());
        editor.putString("face", dr.getHeadPhoto());
        editor.putString("localDiZhi", address);
        editor.putString("localJingWei", coordinates);
        editor.putString("status", dr.getStatus());
        editor.putString("qianMing", dr.getSignature());
        editor.putString("zhiYe", dr.getOccupation());
        editor.putString("login_type", dr.getLoginType());
        editor.putBoolean("logstate_flag", true);
        String phone_number = dr.getPhone();
        // A null phone or the text "null" is changed to "" on the caller's record itself, so
        // user_phone is never stored as null or "null".
        if(null == phone_number || phone_number.equals("null")){
            dr.setPhone("");
        }
        editor.putString("user_phone", dr.getPhone());
        // commit writes synchronously and its boolean result is ignored here.
        editor.commit();
    }

    /**
     * Uses the same "loading" file as saveLoginState, so it can overwrite any key written at
     * login.
     */
    public static void savePreference(Context context, String key, String value) {
        SharedPreferences prefs = context.getSharedPreferences("loading", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    public static String readPreference(Context context, String key) {
        SharedPreferences prefs = context.getSharedPreferences("loading", Context.MODE_PRIVATE);
        // Returns null when the key has never been written.
        return prefs.getString(key, null);
    }

    /**
     * Location, address and district come from the application object. The application context
     * must be a DemoApplication, or the cast throws ClassCastException.
     */
    public static HttpHelper login(DetailedRecord dr, Context context) {
        Map param = new HashMap();
        param.put("userid", dr.getUserId());
        param.put("password", dr.getPassword());
        param.put("dizhi", ((DemoApplication) context.getApplicationContext()).address);
        param.put("weizhi", ((DemoApplication) context.getApplicationContext()).coordinates);
        String ChannelId =  UserPrefs.getChannelId(context);
        System.out.println("ChannelId登陆时候----->: " + ChannelId);
        // String concatenation gives values such as "A,123", and gives "A,null" when no channel id
        // is stored.
        param.put("ip", "A," + ChannelId);
        param.put("area", ((DemoApplication) context.getApplicationContext()).district);
        param.put("type", dr.getLoginType());

        return HttpClient2.doPost(AppConfig.SERVER + "/weixiu/login.action", param);
    }

    /**
     * 通过userID查询寄件记录
     */
    public static HttpHelper findSentOrders(DetailedRecord dr, Context context) {
        // The city comes from the DemoApplication instance, as it does in login.
        Map<String, String> param = new HashMap<>();
        param.put("userid", dr.getUserId());
        param.put("city", ((DemoApplication) context.getApplicationContext()).city);

        return HttpClient2.doPost(AppConfig.SERVER + "/weixiu/haveSendOrder.action", param);
    }

    public static HttpHelper findPrice(Context context) {
        // The request body is empty, so the server returns the same price data to every caller.
        Map param = new HashMap();
        return HttpClient2.doPost(AppConfig.SERVER + "/weixiu/findPrice.action", param);
    }

    /**
     * The new password and the verification code are sent together. Checking the code is left to
     * the server.
     */
    public static HttpHelper findPassword(String userid, String mima, String yanzhengma) {
        Map<String, String> param = new HashMap<>();
        param.put("userid", userid);
        param.put("verifycode", yanzhengma);
        param.put("password", mima);
        return HttpClient2.doPost(AppConfig.SERVER + "/weixiu/findMiMa.action", param);
    }

    /**
     * Fills the record field by field, renaming several server keys. For example, "name" becomes
     * the nickname, "status_A" becomes serial-four, and "turnImage1"–"turnImage3" become the
     * banner images.
     */
    public static DetailedRecord parseUser(HttpHelper result) {
        DetailedRecord dr = new DetailedRecord();
        if (result.getStatus().equals("S")) {
            try {
                JSONObject jsObject = new JSONObject(result.getBody());
                JSONObject jsUser = jsObject.getJSONObject("messageHelper").getJSONObject("entity");

                dr.setUserId(jsUser.getString("userid"));
                dr.setPassword(jsUser.getString("password"));
                dr.setIntegral(jsUser.getString("integral"));
                dr.setBalance(jsUser.getString("balance"));
                dr.setHeadPhoto(jsUser.getString("headphoto"));
                dr.setNickname(jsUser.getString("name"));
                dr.setCreditRating(jsUser.getString("creditrating"));
                dr.setStatus(jsUser.getString("status"));
                dr.setSignature(jsUser.getString("qianmin"));
                dr.setOccupation(jsUser.getString("zhiye"));
                dr.setCity(jsUser.getString("city"));
                dr.setVip(jsUser.getString("vip"));
                dr.setVipTime(jsUser.getString("viptime"));

                dr.setIdA(jsUser.getInt("id_A"));
                dr.setCityA(jsUser.getString("city_A"));
                dr.setStartPrice(jsUser.getDouble("startPrice"));
                dr.setKmPrice(jsUser.getInt("kpprice"));
                dr.setItemPrice(jsUser.getInt("wpprice"));

                dr.setBannerImage1(jsUser.getString("turnImage1"));
                dr.setBannerImage2(jsUser.getString("turnImage2"));
                dr.setBannerImage3(jsUser.getString("turnImage3"));

                dr.setCommissionRate(jsUser.getDouble("commission"));
                dr.setPushDistance(jsUser.getInt("pushdistance"));

                dr.setBannerUrl1(jsUser.getString("tiurl1"));
                dr.setBannerUrl2(jsUser.getString("tiurl2"));
                dr.setBannerUrl3(jsUser.getString("tiurl3"));
                dr.setSerialFour(jsUser.getString("status_A"));

                dr.setPhone(jsUser.getString("phone"));

                // This is the last step of the try block. If any key before it is missing,
                // BannerConfig keeps its previous value, while the partly filled record is still
                // returned.
                AppConfig.BannerConfig = dr;
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return dr;
    }

    /**
     * Reads the pricing entity returned for findPrice. All values are kept as strings, and
     * defaults are returned if the status is not "S" or a key is missing.
     */
    public static PriceInfo parsePriceInfo(HttpHelper result) {
        PriceInfo info = new PriceInfo();
        if (result.getStatus().equals("S")) {
            try {
                JSONObject jsObject = new JSONObject(result.getBody());
                JSONObject jsPrice = jsObject.getJSONObject("messageHelper").getJSONObject("entity");

                info.setUnitPrice(jsPrice.getString("danjia"));
                info.setStartingPrice(jsPrice.getString("qibujia"));
                info.setYearFee(jsPrice.getString("n_Year_Fee"));
                info.setYearFeeFlag(jsPrice.getString("n_Year_Fee_Flag"));
                info.setMoreFee(jsPrice.getString("n_More_Fee"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return info;
    }

    /**
     * The source is always "qita". The other fields, including location, address and ip, are taken
     * from the record as the caller set them.
     */
    public static HttpHelper register(DetailedRecord dr) {
        Map<String, String> param = new HashMap<>();
        param.put("userid", dr.getUserId());
        param.put("password", dr.getPassword());
        param.put("type", dr.getLoginType());
        param.put("verifycode", dr.getVerifyCode());
        param.put("yaoqing", dr.getInviteCode());
        param.put("source", "qita");
        param.put("weizhi", dr.getLocation());
        param.put("dizhi", dr.getAddress());
        param.put("city", dr.getCity());
        param.put("area", dr.getArea());
        param.put("ip", dr.getIp());
        return HttpClient2.doPost(AppConfig.SERVER + "/weixiu/register.action", param);
    }

    public static HttpHelper requestVerifyCode(String mobile) {
        // The mobile number is added to the query string as given. This is a GET, unlike the POSTs
        // elsewhere in this class.
        return HttpClient2.doGet(AppConfig.SERVER + "/weixiu/verifycode.action?userid=" + mobile);
    }
}
