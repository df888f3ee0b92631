/*
 * Asks the server's findNumber action for the count near Buy's location and cityName, on a
 * background thread, and passes the outcome to countHandler. The response is buffered, parsed as
 * JSON, and the string at messageHelper.message is converted to an int. On success it posts
 * message 8 carrying the value after 300 ms. A non-200 status, a null entity or any caught
 * exception ends in message 9 instead.
 */
package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.util.AppConfig;
import android.os.Message;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * <p>Title:FetchNumberTask </p>
 * <p>Description:获取附近的工程师数量 </p>
 */
class FetchNumberTask implements Runnable {

	final Buy buy;
	FetchNumberTask(Buy buy){this.buy = buy;}
	
	@Override
	public void run() {
		// Location and city are URL-encoded as UTF-8; a null cityName becomes the literal text
		// "null" through String.valueOf.
		String  strurl=AppConfig.SERVER + "/weixiu/findNumber.action?weizhi="+
				URLEncoder.encode(buy.location, StandardCharsets.UTF_8)+"&city="+
				URLEncoder.encode(String.valueOf(buy.cityName), StandardCharsets.UTF_8);
       HttpClient httpclient = new DefaultHttpClient();
       HttpGet get=new HttpGet(strurl);
       HttpResponse response;
       HttpEntity entity;
       try {
       	response=httpclient.execute(get);
       	int responseCode=response.getStatusLine().getStatusCode();
       	if (responseCode==HttpStatus.SC_OK) {
			entity=response.getEntity();
			if (entity!=null) {
				byte[] buffer=new byte[1024];
				int length=0;
				InputStream inStream=entity.getContent();
				ByteArrayOutputStream outStream=new ByteArrayOutputStream();
				// Reads 1024 bytes at a time until end of stream, so the body is collected in full
				// before parsing.
				while ((length=inStream.read(buffer))!=-1) {
					outStream.write(buffer, 0, length);
				}
				inStream.close();
				outStream.close();
				String resultString=outStream.toString();
				JSONObject json=new JSONObject(resultString);
				//获取返回的messageHelper值
				JSONObject json1=json.getJSONObject("messageHelper");
				//获取返回的message值
				String message=json1.getString("message");
				int number=Integer.parseInt(message);
				Message message2=buy.countHandler.obtainMessage();
				message2.what = 8;
				message2.obj = number;
				buy.countHandler.sendMessageDelayed(message2,300);
				// The early return keeps a successful fetch from also sending message 9.
				return;
			}
		}
	} catch (ClientProtocolException e) {
		e.printStackTrace();
	} catch (IOException e) {
		e.printStackTrace();
	} catch (JSONException e) {
		e.printStackTrace();
	} catch (NumberFormatException e) {
		e.printStackTrace();
	}
	//没取到人数（网络、状态码或返回内容出错）时只去除等待弹出框
	buy.countHandler.sendEmptyMessage(9);
  }
}
