/*
 * Fetches an order headcount in the background for the activity's current location and city. It
 * sends a GET request, reads the JSON reply and passes the number to the activity's handler as
 * message 8 after a 300 ms delay. A non-200 status, an empty body, or an I/O, protocol or JSON
 * error leads only to closing the loading dialog.
 */
package com.sylaria.weixiu.activity.mine;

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

class FetchHeadcountRunnable implements Runnable {
    final ApplyCourierA1 activity;

    FetchHeadcountRunnable(ApplyCourierA1 applyCourierA1) {
        this.activity = applyCourierA1;
    }

    @Override
    public void run() {
        // Both query values are URL-encoded as UTF-8, so spaces and Chinese text survive in the
        // query. currentLocation and currentCity must be non-null, because encode throws on null.
        String url = AppConfig.SERVER + "/weixiu/findNumberOrder.action?weizhi=" + URLEncoder.encode(this.activity.currentLocation, StandardCharsets.UTF_8) + "&city=" + URLEncoder.encode(this.activity.currentCity, StandardCharsets.UTF_8);
        HttpClient client = new DefaultHttpClient();
        HttpGet get = new HttpGet(url);
        try {
            HttpResponse response = client.execute(get);
            String json_result;
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                HttpEntity entity = response.getEntity();
                if (entity != null) {
                    InputStream inputStream = entity.getContent();
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    byte[] buffer = new byte[1024];
                    // Copies the body in 1024-byte chunks until read returns -1 at the end of the
                    // stream.
                    while (true) {
                        int len = inputStream.read(buffer);
                        if (len == -1) {
                            break;
                        }
                        outputStream.write(buffer, 0, len);
                    }
                    inputStream.close();
                    outputStream.close();
                    json_result = outputStream.toString();
                    JSONObject jsonObj = new JSONObject(json_result);
                    // The count is held as a string in messageHelper.message, so
                    // {"messageHelper":{"message":"37"}} gives 37. A non-numeric value throws
                    // NumberFormatException, which none of the catch blocks below handles.
                    int result = Integer.parseInt(jsonObj.getJSONObject("messageHelper").getString("message"));
                    Message msg = this.activity.handler.obtainMessage();
                    msg.what = 8;
                    msg.obj = Integer.valueOf(result);
                    // Returning here skips the dismissal at the end, because the handler closes
                    // the dialog when message 8 arrives.
                    this.activity.handler.sendMessageDelayed(msg, 300);
                    return;
                }
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // 没取到人数：关掉加载框（dismiss 可在子线程调用）
        this.activity.loadingDialog.dismiss();
    }
}
