/*
 * Reports an order as sent with a GET to Rsend.action carrying payOrderId and currentUserId, then
 * hands the outcome to the activity's handler. Only an HTTP 200 whose messageHelper.result is "S"
 * posts the success runnable. A non-200 status, another result, or a caught protocol, IO or JSON
 * error posts the failure runnable instead, so each of these paths ends the loading state.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import java.io.IOException;
import java.io.InputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylaria.weixiu.util.StreamAndPhoneUtil;

class SendOrderThread extends Thread{
	
	SendOrderThread(MineHelpMeBuyInfo activity) {
		this.activity = activity;
	}

	@Override
	public void run() {
		String path =AppConfig.SERVER + "/weixiu/Rsend.action?" +
                "id=" + activity.payOrderId +
				"&userid=" + activity.currentUserId;
		HttpClient client = new DefaultHttpClient();
		HttpGet request = new HttpGet(path);
		try {
			HttpResponse response = client.execute(request);
			// A non-200 status skips the return below and falls through to the failure post at the
			// end.
			if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
				InputStream is = response.getEntity().getContent();
				String result = StreamAndPhoneUtil.readStream(is);
				
				JSONObject rootObject = new JSONObject(result);
				JSONObject hObject = rootObject.getJSONObject("messageHelper");
				String tString = hObject.getString("result");
				if (tString.equals("S")) {
					activity.handler.post(new OrderSuccessRunnable(this));
				} else {
					activity.handler.post(new OrderFailureRunnable(this));
				}
				// Returning here keeps the trailing failure post from running after a 200 response
				// has been handled.
				return;
			}
		} catch (ClientProtocolException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (JSONException e) {
			e.printStackTrace();
		}
		activity.handler.post(new OrderFailureRunnable(this));
	}

    final MineHelpMeBuyInfo activity;
}
