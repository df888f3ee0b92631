/*
 * Handles the HTTP reply to a publish request sent from the pay screen. It parses the body as JSON
 * and reads messageHelper.result; "S" shows a success message, and any other value shows a failure
 * message. Both then open the main activity. The loading dialog is dismissed after success, after
 * a JSON error and after a network failure.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;
import com.sylaria.weixiu.R;
import com.sylaria.weixiu.main.MainActivityA;

import org.apache.http.Header;
import org.json.JSONException;
import org.json.JSONObject;

class PublishResponseHandler extends AsyncHttpResponseHandler {
    final OlinePay payActivity;

    PublishResponseHandler(OlinePay payActivity) {
        this.payActivity = payActivity;
    }

    @Override
    public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
        // Decodes with the platform's default charset.
        String str = new String(responseBody);
        try {
            JSONObject json = new JSONObject(str);
            String result = json.getJSONObject("messageHelper").getString("result");
            if ("S".equals(result)) {
                Toast.makeText(payActivity, "发布成功！", Toast.LENGTH_SHORT).show();
                payActivity.startActivity(new Intent(payActivity, MainActivityA.class));
                payActivity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
            } else {
                Toast.makeText(payActivity, "发布失败,请进入我的订单查看状态！", Toast.LENGTH_SHORT).show();
                payActivity.startActivity(new Intent(payActivity, MainActivityA.class));
                payActivity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        payActivity.loadingDialog.dismiss();
    }

    @Override
    public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
        Toast.makeText(payActivity, "网络错误，请检查网络！", Toast.LENGTH_SHORT).show();
        payActivity.loadingDialog.dismiss();
    }
}
