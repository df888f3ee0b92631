/*
 * Sends the Rsend request for one order on its own thread and reports back through
 * activity.uiHandler. It builds a GET URL from orderRecordId and takerId and parses the JSON
 * reply. It posts ReceiptSuccessRunnable when messageHelper.result is "S"; any other result, a
 * non-200 status or a caught network or JSON error posts ReceiptFailureRunnable.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylaria.weixiu.util.StreamAndPhoneUtil;

class SendReceiptThread extends Thread {
    final MineHelpMeBuyInfoTG activity;

    SendReceiptThread(MineHelpMeBuyInfoTG activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // The ids are appended as they are, so id 12 and userid 7 give
        // ".../weixiu/Rsend.action?id=12&userid=7".
        String url = AppConfig.SERVER + "/weixiu/Rsend.action" + "?id="
                + activity.orderRecordId + "&userid=" + activity.takerId;
        HttpClient client = new DefaultHttpClient();
        HttpGet httpGet = new HttpGet(url);
        try {
            HttpResponse response = client.execute(httpGet);
            // Only a 200 status reads the body; any other status falls through to the failure post
            // at the end.
            if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
                // 请求和响应都成功了
                HttpEntity entity = response.getEntity();
                InputStream is = entity.getContent();
                String responseText = StreamAndPhoneUtil.readStream(is);
                JSONObject jsonObject = new JSONObject(responseText);
                // The reply must be an object whose messageHelper object holds a string result; a
                // missing key throws JSONException and is treated as a failure.
                JSONObject messageHelper = jsonObject
                        .getJSONObject("messageHelper");
                String result = messageHelper.getString("result");
                if (result.equals("S")) {
                    activity.uiHandler.post(new ReceiptSuccessRunnable(SendReceiptThread.this));
                } else {
                   activity.uiHandler.post(new ReceiptFailureRunnable(SendReceiptThread.this));
                }

                // Returning here stops the final failure post from firing after a result has
                // already been posted.
                return;
            }
        } catch (ClientProtocolException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached after a non-200 status or any caught exception.
        activity.uiHandler.post(new ReceiptFailureRunnable(SendReceiptThread.this));
    }
}
