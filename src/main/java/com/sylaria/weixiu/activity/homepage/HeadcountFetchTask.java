/*
 * Fetches a count from the server for the courier's location and city and posts it to the
 * courier's handler. The request blocks until the response is read, so the task needs to run off
 * the main thread. On success the parsed number goes out as message 8 after a 300 ms delay. A
 * non-200 status, an absent entity or any of the caught exceptions ends in message 9 instead.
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
 * 計數獲取任務Runnable
 */
class HeadcountFetchTask implements Runnable {
    final SendCourier courier;

    HeadcountFetchTask(SendCourier sendCourier) {
        courier = sendCourier;
    }

    public void run() {

        // Both values are URL-encoded as UTF-8, so spaces and Chinese text survive in the query
        // string.
        String requestUrl = AppConfig.SERVER + "/weixiu/findNumber.action?weizhi="
                + URLEncoder.encode(courier.location, StandardCharsets.UTF_8) + "&city="
                + URLEncoder.encode(courier.city, StandardCharsets.UTF_8);

        HttpClient mClient = new DefaultHttpClient();
        HttpGet mRequest = new HttpGet(requestUrl);

        try {
            HttpResponse mResponse = mClient.execute(mRequest);

            if (mResponse.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity mEntity = mResponse.getEntity();
                if (mEntity != null) {
                    InputStream mInStream = mEntity.getContent();
                    ByteArrayOutputStream mOutStream = new ByteArrayOutputStream();

                    byte[] mDataBuffer = new byte[1024];

                    int mDataOff;
                    // Copies the body in 1 KB chunks until read returns -1 at the end of the
                    // stream.
                    while ((mDataOff = mInStream.read(mDataBuffer)) != -1) {
                        mOutStream.write(mDataBuffer, 0, mDataOff);
                    }

                    mInStream.close();
                    mOutStream.close();

                    // toString decodes the collected bytes with the platform default charset.
                    String mJsonData = mOutStream.toString();

                    JSONObject mOuterJson = new JSONObject(mJsonData);
                    // The count is the string field message inside messageHelper; for example
                    // {"messageHelper":{"message":"25"}} gives 25. A missing key or non-numeric
                    // text lands in the catch blocks below.
                    JSONObject mInnerJson = mOuterJson.getJSONObject("messageHelper");

                    int mNum = Integer.parseInt(mInnerJson.getString("message"));

                    Message mMsg1 = courier.handler.obtainMessage();
                    mMsg1.what = 8;
                    // obj carries the boxed total that HeadcountHandler stores on its first
                    // message 8.
                    mMsg1.obj = mNum;

                    courier.handler.sendMessageDelayed(mMsg1, 300L);
                    // Returning here skips the failure message sent after the catch blocks.
                    return;
                }
            }
        } catch (ClientProtocolException mE) {
            mE.printStackTrace();
        } catch (IOException mE) {
            mE.printStackTrace();
        } catch (JSONException mE) {
            mE.printStackTrace();
        } catch (NumberFormatException mE) {
            mE.printStackTrace();
        }
        // 没取到人数（网络、状态码或返回内容出错）时只关闭等待框
        courier.handler.sendEmptyMessage(9);
    }
}
