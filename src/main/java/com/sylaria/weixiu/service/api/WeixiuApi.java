/*
 * Static helpers that talk to the repair and delivery service over HTTP, plus a little local
 * storage on the device. Request methods build a URL under BASE_URL, add query or form parameters,
 * and hand them to HttpClient2 as a GET or POST. Each returns the HttpHelper it gets back. The
 * parse methods take such an HttpHelper and read its JSON body, looking under "messageHelper" at
 * either "entity" or "list", but only when getStatus() equals "S". Most user-scoped calls read the
 * user id from UserPrefs. saveLoadingStatus and saveUserInfo both write to the same private
 * "loading" preferences file.
 */
package com.sylaria.weixiu.service.api;

import com.sylaria.weixiu.util.AppConfig;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;

import com.sylaria.weixiu.b.Coupon;
import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.b.DiscountCard;
import com.sylaria.weixiu.b.SendOrder;
import com.sylaria.weixiu.b.StringTriple;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.HttpClient2;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.UserPrefs;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no instance state; every member is static, so callers use the class directly and nothing
 * needs to be set up first.
 */
public class WeixiuApi {

	/**
	 * Every endpoint below hangs off this prefix; submitSelfDelivery and submitEvaluation rebuild
	 * the same string from AppConfig.SERVER instead of using the constant.
	 */
	private static final String BASE_URL = AppConfig.SERVER + "/weixiu";

	// =============== 登陆相关 ==================
	public static void saveLoadingStatus(Context cont, String status) {
		SharedPreferences pref = cont.getSharedPreferences("loading", Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = pref.edit();
		edit.putString("status", status);
		// commit() writes synchronously and returns a success flag, which is discarded here.
		edit.commit();
	}

	/**
	 * 提交捎物订单
	 */
	public static HttpHelper submitReceipt(Context context, String pickupTime, String itemType, String itemName, String itemWeight, String itemValue, String vehicle, String sendCity,
			String area, String deliveryPlace, String receivingLand, String unitprice, String premium, String shippingCost, String finishTime, String shipper, String shipperPhone, String consignee, String consigneePhone, String paymentType,
			String idCard, String textExplain, String voiceExplain, String itemPhoto, String type, String company, String flag, String jingwei) {
		// The user id comes from stored preferences, not from the arguments, so the caller must
		// already be logged in for the order to carry an owner.
		String userid = UserPrefs.getUserId(context);
		String url = BASE_URL + "/addReceipts.action";
		Map<String, String> params = new HashMap<String, String>();

		params.put("userid", userid);
		params.put("pickupTime", pickupTime);// 捎物时间
		params.put("itemType", itemType);// 物品种类
		params.put("itemName", itemName);// 物品名称
		params.put("itemWeight", itemWeight);// 物品重量
		params.put("itemValue", itemValue);// 物品价值
		params.put("vehicle", vehicle);// 运输工具
		// The sendCity argument travels under the key currentCity, while area keeps its own name;
		// the server keys, not the parameter names, decide meaning.
		params.put("currentCity", sendCity);// 现在城市
		params.put("area", area);// 送货城市
		params.put("deliveryPlace", deliveryPlace);// 交货地点
		params.put("receivingLand", receivingLand);// 收货城市
		params.put("unitprice", unitprice);// 捎物单价
		params.put("premium", premium);// 额外奖励金额
		params.put("shippingCost", shippingCost);// 运费加(奖励)
		params.put("finishTime", finishTime);// 完成时间
		params.put("shipper", shipper);// 调货人
		params.put("shipperPhone", shipperPhone);// 调货人电话
		params.put("consignee", consignee);// 收货人
		params.put("consigneePhone", consigneePhone);// 收货人电话
		params.put("paymentType", paymentType);// 支付方式
		params.put("idCard", idCard);// 身份证号
		params.put("textExplain", textExplain);// 文字说明
		// Only the voice note is optional; every other argument goes into the map even when null,
		// which a HashMap accepts.
		if (voiceExplain != null) {
			params.put("voiceExplain", voiceExplain);// 语音说明
		}
		params.put("type", type);
		params.put("company", company);
		params.put("flag", flag);
		params.put("itemPhoto", itemPhoto);
		params.put("jingwei", jingwei);

		return HttpClient2.post(url, params);
	}


	public static HttpHelper addEvaluation(String fromUser, String toUser, String type, String orderid, String content, String level, String time) {
		String url = BASE_URL + "/addEvaluation.action";
		Map<String, String> params = new HashMap<String, String>();
		params.put("fromUser", fromUser);
		params.put("toUser", toUser);
		params.put("type", type);
		params.put("orderid", orderid);
		params.put("content", content);
		params.put("level", level);
		params.put("time", time);
		return HttpClient2.post(url, params);
	}

	public static HttpHelper replyMessage(String reply, String id) {
		// Only the reply text is URL-encoded as UTF-8 (a space in "a b" becomes "a+b"); the id is
		// appended as given.
		String url = BASE_URL + "/Rliuyan.action?id=" + id + "&liuyan=" + URLEncoder.encode(reply, StandardCharsets.UTF_8);

		return HttpClient2.get(url);
	}

	public static HttpHelper leaveMessage(String message, String id) {
		String url = BASE_URL + "/Hliuyan.action?id=" + id + "&liuyan=" + URLEncoder.encode(message, StandardCharsets.UTF_8);

		return HttpClient2.get(url);
	}

	/**
	 * 送件提交信息处理
	 */
	public static HttpHelper submitSelfDelivery(DetailedRecord rec) {
		// Resolves to the same prefix as BASE_URL.
		String url = AppConfig.SERVER + "/weixiu" + "/ziyoukuaidi.action";

		Map<String, String> params = new HashMap<String, String>();

		params.put("userid", rec.getUserId()); // 用户
		params.put("workPhoto", rec.getWorkPhoto()); // 工作证照
		params.put("area", rec.getServiceArea()); // 服务小区
		params.put("realName", rec.getRealName()); // 真实姓名
		params.put("idcard", rec.getIdCard()); // 身份证号
		params.put("contact", rec.getContact()); // 紧急联系人
		params.put("contactPhone", rec.getContactPhone()); // 联系人电话
		params.put("inviting", rec.getApplicantInviteCode()); // 邀请码
		params.put("positivePhoto", rec.getPositivePhoto()); // 身份证正面
		params.put("positiveCard", rec.getPositiveCard()); // 身份证反面
		params.put("conCard", rec.getConCard()); // 结算银行卡
		// The service area value is sent twice, once as area and again as singleArea.
		params.put("singleArea", rec.getServiceArea()); // 适合送件范围 ?
		params.put("singleTime", rec.getSingleTime()); // 适合送件时间
		params.put("company", rec.getCompany()); // 所属公司
		params.put("education", rec.getEducation()); // 教育程度
		params.put("occupation", rec.getApplicantOccupation()); // 职业
		params.put("vehicle", rec.getVehicle()); // 交通工具
		// Appending "" turns the work time type into text, so a value of 2 is sent as "2".
		params.put("flag", rec.getWorkTimeType() + "");
		params.put("city", rec.getApplicantCity()); // 所属城市
		params.put("phone", rec.getPhone()); // 联系方式

		return HttpClient2.post(url, params);
	}

	/**
	 * 提交买件订单
	 */
	public static HttpHelper submitHelpPurchase(Context context, String buyTime, String goodsname, String PurchaseAsk, String remark, String sendTime, String currentCity, String area, String Reward,
			String jingwei, String yuying, String sendCity, String type_of_payment, String city, String phone) {
		String userid = UserPrefs.getUserId(context);
		String url = BASE_URL + "/addHelpmebuy.action";

		Map<String, String> params = new HashMap<String, String>();
		params.put("userid", userid);
		params.put("type", buyTime);// 买件时间类型
		params.put("city", city);// 城市
		params.put("goodsname", goodsname);// 物品名称
		params.put("PurchaseAsk", PurchaseAsk);// 购买要求
		params.put("remark", remark);// 提交备注
		params.put("sendTime", sendTime);// 买件送达时间
		// Arguments are renamed on the way out: currentCity goes to PurchaseLand, area to
		// ReceivingLand and sendCity to area.
		params.put("PurchaseLand", currentCity);// 买件所在城市
		// HashMap.put replaces the earlier entry under "type", so the request always carries "H"
		// and buyTime is not sent.
		params.put("type", "H");// 覆盖前面的类型
		if (yuying != null) {
			params.put("yuying", yuying);
		}
		params.put("ReceivingLand", area);// 接收区域范围
		params.put("Reward", Reward);// 费用
		params.put("jingwei", jingwei);// 经纬度
		params.put("area", sendCity);// 所属城市
		params.put("paymenttype", type_of_payment);
		params.put("phone", phone);
		return HttpClient2.post(url, params);
	}

	/**
	 * 获取捎物订单详情
	 */
	public static SendOrder parseReceiptDetail(HttpHelper http) {
		SendOrder rec = null;

		// Any status other than "S" skips parsing, and the method returns null.
		if (http.getStatus().equals("S")) {
			try {
				// The object is created before parsing, so a JSONException partway through returns
				// a partly filled SendOrder rather than null; if "vehicle" were missing, every
				// field up to itemWeight would already be set.
				rec = new SendOrder();

				JSONObject obj = new JSONObject(http.getBody());
				// getJSONObject and getString throw if a key is absent, so each listed field is
				// required for a fully filled result.
				obj = obj.getJSONObject("messageHelper").getJSONObject("entity");

				rec.setId(obj.getString("id"));
				rec.setFinishTime(obj.getString("finishTime"));
				rec.setPayMethod(obj.getString("paymentType"));
				rec.setCost(obj.getString("shippingCost"));
				rec.setSendPeople(obj.getString("shipper"));
				rec.setDeliveryPlace(obj.getString("deliveryPlace"));
				rec.setReceivePeople(obj.getString("consignee"));
				rec.setReceivingLand(obj.getString("receivingLand"));
				rec.setVoiceExplain(obj.getString("voiceExplain"));
				rec.setDescription(obj.getString("textExplain"));
				rec.setItemName(obj.getString("itemName"));
				rec.setItemType(obj.getString("itemType"));
				rec.setItemValue(obj.getString("itemValue"));
				rec.setItemWeight(obj.getString("itemWeight"));
				rec.setVehicle(obj.getString("vehicle"));

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return rec;
	}


	/**
	 * 解析列表中每项的 content、integral、time
	 * 
	 * @param http 请求结果
	 * @return 解析出的列表，失败时为空列表
	 */
	public static ArrayList<StringTriple> parseMessageList(HttpHelper http) {
		ArrayList<StringTriple> list = new ArrayList<StringTriple>();
		if (http.getStatus().equals("S")) {
			try {
				JSONObject obj = new JSONObject(http.getBody());
				obj = obj.getJSONObject("messageHelper");
				// If "list" is missing or not an array, the catch below leaves the list empty.
				JSONArray arr = obj.getJSONArray("list");
				int len = arr.length();
				for (int i = 0; i < len; i++) {
					StringTriple item = new StringTriple();
					JSONObject jo = arr.getJSONObject(i);
					// get(...).toString() accepts numbers as well as strings, so an integral of 5
					// becomes "5"; a key that is missing throws, and items already added stay in
					// the list.
					item.setFirst(jo.get("content").toString());
					item.setSecond(jo.get("integral").toString());
					item.setThird(jo.get("time").toString());
					list.add(item);
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}

		return list;
	}
	
	/**
	 * 接收求救信息
	 */
	public static HttpHelper markHelpOrderSent(Context cont,String id){
		// Both the order id and the user id from preferences go in the query string of a plain
		// GET.
		String url = BASE_URL + "/Hsend.action?id="+id+"&userid="+UserPrefs.getUserId(cont);
		return HttpClient2.get(url);
	}

	/**
	 * 获取优惠券列表并处理
	 * 
	 * @param id 用户ID
	 */
	public static HttpHelper getDiscountList(Context cont, String id) {
		// The city comes from the session preference "City", not from an argument, so it has to be
		// stored before this call.
		String url = BASE_URL + "/findDiscountByUserid.action?userid=" + id + "&city=" + UserSession.readPreference(cont, "City");

		ArrayList<Coupon> discounts = new ArrayList<Coupon>();

		HttpHelper http = HttpClient2.get(url);
		// This method both sends the request and parses it; the returned HttpHelper is the same
		// object HttpClient2 produced, with the parsed coupons attached on success.
		boolean online = http.getStatus().equals("S");

		try {
			if (online) {

				System.out.println("优惠券信息：" + http.getBody());

				JSONObject obj = new JSONObject(http.getBody());
				obj = obj.getJSONObject("messageHelper");

				// One shared "entity" object supplies the discount-level fields that are copied
				// into every coupon built from "list".
				JSONObject entity = obj.getJSONObject("entity");
				JSONArray arr = obj.getJSONArray("list");

				int len = arr.length();
				for (int i = 0; i < len; i++) {
					Coupon discount = new Coupon();
					JSONObject cur = arr.getJSONObject(i);

					discount.setId(cur.getInt("id"));
					discount.setGetTime(cur.getString("gettime"));
					discount.setStatus(cur.getString("status"));
					discount.setUserId(cur.getString("userid"));
					discount.setDiscountId(cur.getInt("discountid"));
					discount.setCity(cur.getString("city"));
					discount.setType(cur.getString("type"));

					// A JSON null read with getString comes back as the text "null", so this check
					// leaves orderId unset instead of letting getInt throw.
					if (!cur.getString("orderid").equals("null")) {
						discount.setOrderId(cur.getInt("orderid"));
					}
					discount.setDiscountStatus(entity.getString("status"));
					discount.setEntityId(entity.getInt("id"));
					discount.setDiscountType(entity.getString("type"));
					// Money is the only amount read from the list item; status, id, type, times
					// and total money all come from the shared entity, so three list items give
					// three coupons with identical entity fields.
					discount.setMoney(cur.getDouble("money"));
					discount.setDiscountTime(entity.getString("time"));
					discount.setStartTime(entity.getString("starttime"));
					discount.setEndTime(entity.getString("endtime"));
					if (!entity.getString("totalmoney").equals("null")) {
						discount.setTotalMoney(entity.getDouble("totalmoney"));
					}
					discounts.add(discount);
				}

				// The list is attached only after every item parses; any exception, caught broadly
				// below, leaves the HttpHelper without a list but still returned.
				http.setList(discounts);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return http;
	}

	public static HttpHelper getDiscountInfo(String id, String city, String recharge) {
		// Same endpoint as getUserDiscountInfo, but keyed by an explicit id and city instead of
		// the stored user id and session city.
		String url = BASE_URL + "/DiscountInfoC.action?id=" + id + "&city=" + city + "&recharge=" + recharge;

		return HttpClient2.get(url);
	}

	public static HttpHelper cancelReceipt(String type, String id) {
		// The type argument is sent as the cancel parameter.
		String url = BASE_URL + "/removeReceipt.action?id=" + id + "&cancel=" + type;
		return HttpClient2.get(url);
	}

	public static HttpHelper sendFeedback(String content, Context cont) {
		// The feedback text is URL-encoded as UTF-8; the user id from preferences is appended as
		// stored.
		String url = BASE_URL + "/feekback.action?userid=" + UserPrefs.getUserId(cont) + "&content=" + URLEncoder.encode(content, StandardCharsets.UTF_8);
		return HttpClient2.get(url);
	}

	public static HttpHelper claimDiscount(String id, String city, String type) {
		String url = BASE_URL + "/gotDiscount.action?id=" + id + "&city=" + city + "&type=" + type;
		return HttpClient2.get(url);
	}

	public static HttpHelper getPoints(Context cont) {
		String url = BASE_URL + "/myJiFeng.action?userid="+UserPrefs.getUserId(cont);
		return HttpClient2.get(url);
	}

	public static HttpHelper getCouponCount(Context cont,String city, String type) {
		Map<String, String> params = new HashMap<>();
		params.put("userid", UserPrefs.getUserId(cont));
		params.put("city", city);
		// Only userid and city are posted; the type argument does not reach the request.
		return HttpClient2.post(BASE_URL + "/findCountDByUserid.action", params);
	}

	/**
	 * Posts the coupon id, its type and the order it is applied to as form fields.
	 */
	public static HttpHelper useDiscount(Context cont, String id, String orderid, String type) {
		UserPrefs.getUserId(cont);
		Map<String, String> params = new HashMap<>();
		params.put("id", id);
		params.put("type", type);
		params.put("orderid", orderid);
		return HttpClient2.post(BASE_URL + "/useDiscount.action", params);
	}

	public static HttpHelper getFreeExpress(Context cont) {
		String url = BASE_URL + "/myFreeexpress.action?userid="+UserPrefs.getUserId(cont);
		return HttpClient2.get(url);
	}

	public static DiscountCard parseDiscountCard(HttpHelper http) {

		DiscountCard card = null;
		// Like parseReceiptDetail: null unless the status is "S", and a partly filled card if a
		// JSON key is missing.
		if (http.getStatus().equals("S")) {
			try {
				card = new DiscountCard();
				JSONObject obj = new JSONObject(http.getBody());
				obj = obj.getJSONObject("messageHelper");
				obj = obj.getJSONObject("entity");

				card.setId(obj.getInt("id"));
				card.setCity(obj.getString("city"));
				card.setType(obj.getString("type"));
				card.setMoney(obj.getDouble("money"));
				// The count is read from the key discountN.
				card.setCount(obj.getInt("discountN"));

			} catch (JSONException e) {
				e.printStackTrace();
			}

		}

		return card;
	}

	public static HttpHelper getTurnover(Context cont) {
		String url = BASE_URL + "/turn.action?userid="+UserPrefs.getUserId(cont);

		return HttpClient2.get(url);
	}

	public static boolean isExternalStorageMounted() {
		// Only MEDIA_MOUNTED counts as usable; read-only and other states return false.
		String state = Environment.getExternalStorageState();
		// 获取外部存储的当前挂载状态，是mounted，还是removed（沒找到sd卡的情况）
		if (state.equals(Environment.MEDIA_MOUNTED)) { // 如果当前挂载状态为Environment.MEDIA_MOUNTED，说明SD卡已经准备好了
			return true; // 可以直接读取SD卡
		} else {
			return false; // 不可以读取SD卡
		}
	}

	/**
	 * 个人中心加载用户信息资料显示
	 * 
	 * @param http 请求结果
	 */
	public static DetailedRecord parseUserInfo(HttpHelper http) {
		// Always returns a record, never null; on a non-"S" status it comes back empty, and on a
		// parse error it keeps only the fields set before the failure.
		DetailedRecord rec = new DetailedRecord();
		if (http.getStatus().equals("S")) {
			try {
				JSONObject obj = new JSONObject(http.getBody());
				obj = obj.getJSONObject("messageHelper").getJSONObject("entity");

				rec.setUserId(obj.getString("userid"));
				// The stored password from the response is copied into the record along with the
				// profile fields.
				rec.setPassword(obj.getString("password"));
				rec.setIntegral(obj.getString("integral"));
				rec.setBalance(obj.getString("balance"));
				// The server key yongjin maps to commission.
				rec.setCommission(obj.getString("yongjin"));
				rec.setHeadPhoto(obj.getString("headphoto"));
				rec.setNickname(obj.getString("name"));
				rec.setCreditRating(obj.getString("creditrating"));
				rec.setStatus(obj.getString("status"));

			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return rec;
	}

	/**
	 * 把用户资料保存到 "loading" 配置中
	 */
	public static void saveUserInfo(Context cont, DetailedRecord rec) {
		// Writes into the same "loading" file as saveLoadingStatus, so both share one preferences
		// store.
		SharedPreferences.Editor edit = cont.getSharedPreferences("loading", Context.MODE_PRIVATE).edit();
		edit.putString("nickname", rec.getNickname());
		edit.putString("integral", rec.getIntegral());
		edit.putString("balance", rec.getBalance());
		edit.putString("creditrating", rec.getCreditRating());
		// The head photo is stored under the key face, not headphoto.
		edit.putString("face", rec.getHeadPhoto());
		edit.putString("yongjin", rec.getCommission());
		edit.commit();
	}

	/**
	 * 根据指定的URL路径，下载相关资源
	 * 
	 * @param path 图片地址
	 * @return 解码后的图片，失败时为 null
	 */
	public static Bitmap downloadBitmap(String path) {
		Bitmap bmp = null;
		try {
			URL url = new URL(path);
			// The connection runs on the calling thread; on Android's main thread the network call
			// throws, the catch takes it, and null is returned.
			HttpURLConnection conn = (HttpURLConnection) url.openConnection();
			// Only the connect timeout is 6000 ms; reading the body uses the connection's default.
			conn.setConnectTimeout(6000);
			conn.setDoInput(true);
			conn.setUseCaches(false);
			InputStream ins = conn.getInputStream();
			// BitmapFactory.decodeStream returns null when the bytes are not a decodable image, so
			// null covers both network and format failures.
			bmp = BitmapFactory.decodeStream(ins);
			ins.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bmp;
	}

	public static HttpHelper setWithdrawPassword(String userid, String password, String code, String tixianPwd) {
		Map<String, String> params = new HashMap<>();
		params.put("userid", userid);
		params.put("password", password);
		params.put("verifycode", code);
		params.put("tixianPassword", tixianPwd);
		// The login password, a verification code and the new withdrawal password are posted
		// together as form fields.
		return HttpClient2.post(BASE_URL + "/tixiangmima.action", params);
	}

	public static HttpHelper withdraw(Context cont, String amount, String name, String cardNumber) {
		// Amount, payee name and card number are added to the query as given, alongside the user
		// id from preferences.
		String url = BASE_URL + "/tixian.action?userid=" + UserPrefs.getUserId(cont) + "&money=" + amount + "&name=" + name + "&cardNumber=" + cardNumber;
		return HttpClient2.get(url);
	}

	public static HttpHelper getUserDiscountInfo(Context cont, String recharge, String type) {
		String userid = UserPrefs.getUserId(cont);
		String city = UserSession.readPreference(cont, "City");
		// Differs from getDiscountInfo by sending userid and type and by taking the city from the
		// session preference.
		String url = BASE_URL + "/DiscountInfoC.action?userid=" + userid + "&type=" + type + "&city=" + city + "&recharge=" + recharge;
		return HttpClient2.get(url);
	}

	public static HttpHelper claimUserDiscount(Context cont, String type) {
		String userid = UserPrefs.getUserId(cont);
		String city = UserSession.readPreference(cont, "City");
		// User-scoped counterpart of claimDiscount: it sends the stored user id where
		// claimDiscount sends an explicit id.
		String url = BASE_URL + "/gotDiscount.action?userid=" + userid + "&city=" + city + "&type=" + type;
		return HttpClient2.get(url);
	}

	public static HttpHelper submitEvaluation(String fromUser, String toUser, String type, String orderid, String content, String level, String time) {
		// Sends the same fields to the same endpoint as addEvaluation.
		String url = AppConfig.SERVER + "/weixiu/addEvaluation.action";

		Map<String, String> params = new HashMap<String, String>();

		params.put("fromUser", fromUser);
		params.put("toUser", toUser);
		params.put("type", type);
		params.put("orderid", orderid);
		params.put("content", content);
		params.put("level", level);
		params.put("time", time);

		return HttpClient2.post(url, params);

	}

	public static HttpHelper sendHelpPosterRating(String review, String order) {
		// The review text is appended to the query without encoding.
		String url = BASE_URL + "/HfpingJia.action?id=" + order + "&fpingjia=" + review;
		return HttpClient2.get(url);
	}

	public static HttpHelper sendHelpTakerRating(String review, String order) {
		String url = BASE_URL + "/HjpingJia.action?id=" + order + "&jpingjia=" + review;
		return HttpClient2.get(url);
	}

	/**
	 * 追评
	 * 
	 * @param order 订单
	 */
	public static HttpHelper sendRepairPosterRating(String order) {
		// The fpingjia key is present but carries no text; the order id is the only value taken
		// from the caller.
		String url = BASE_URL + "/RfpingJia.action?id=" + order + "&fpingjia=" + "";
		return HttpClient2.get(url);
	}

	public static HttpHelper sendRepairTakerRating(String back, String order) {
		String url = BASE_URL + "/RjpingJia.action?id=" + order + "&jpingjia=" + back;
		return HttpClient2.get(url);
	}

	public static HttpHelper removeHelpPurchase(String cancel, String id) {
		// The cancel value is sent twice, as both cancel and type.
		String url = BASE_URL + "/removeHelpmebuy.action?id=" + id + "&cancel=" + cancel + "&type=" + cancel;
		return HttpClient2.get(url);
	}

	public static HttpHelper recharge(Context context, String money, String payment) {
		String userid = UserPrefs.getUserId(context);
		String url = BASE_URL + "/chongzhi.action?userid=" + userid + "&money=" + money + "&type=" + payment;

		// Performs the request itself; buildRechargeUrl returns the identical URL for a caller
		// that loads it in some other way.
		return HttpClient2.get(url);
	}

	public static String buildRechargeUrl(Context context, String money, String payment) {
		return BASE_URL + "/chongzhi.action?userid=" + UserPrefs.getUserId(context) + "&money=" + money + "&type=" + payment;
	}

	public static HttpHelper updatePassword(String id, String pwd, String npwd) {
		Map<String, String> params = new HashMap<>();
		params.put("userid", id);
		params.put("password", pwd);
		// The current password goes under password and the new one under xpassword.
		params.put("xpassword", npwd);
		return HttpClient2.post(BASE_URL + "/updateMiMa.action", params);
	}

	public static HttpHelper updateNickname(Context cont, String nickname) {
		// Nickname, signature and occupation updates are all GETs whose new value is appended to
		// the query as given.
		return HttpClient2.get(BASE_URL + "/xiuGaiNiChen.action?userid=" + UserPrefs.getUserId(cont) + "&name=" + nickname);
	}

	public static HttpHelper updateSignature(Context cont, String sig) {
		return HttpClient2.get(BASE_URL + "/xiuGaiQianM.action?userid=" + UserPrefs.getUserId(cont) + "&qianmin=" + sig);
	}

	public static HttpHelper updateOccupation(Context cont, String job) {
		return HttpClient2.get(BASE_URL + "/xiuGaiZhiye.action?userid=" + UserPrefs.getUserId(cont) + "&zhiye=" + job);
	}

	public static HttpHelper updateAvatar(Context cont, String img) {
		Map<String, String> params = new HashMap<>();
		params.put("userid", UserPrefs.getUserId(cont));
		// The avatar value is posted as a form field rather than placed in the query string.
		params.put("headphoto", img);
		return HttpClient2.post(BASE_URL + "/xiuGaiTouXian.action", params);
	}
	
	public static HttpHelper bindPhone(String id,String phone){
		// The user id is taken from the argument here, not read from UserPrefs.
		return HttpClient2.get(BASE_URL + "/bindPhone.action?userid=" + id + "&phone=" + phone);
	}

}
