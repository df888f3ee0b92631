package com.sylaria.weixiu.activity.homepage;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.main.MainActivityA;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布结果消息处理Handler
 */
class ReleaseResultHandler extends Handler {
    final ReleaseA activity;

    ReleaseResultHandler(ReleaseA releaseA) {
        activity = releaseA;
    }

    /**
     * what=7 means companies loaded, 1 means publish finished, 2 means publish failed. Other codes
     * are ignored.
     */
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 7:
                // companyMap is replaced with an empty map before parseExpressJson runs, so
                // earlier entries never carry over.
                activity.companyMap = new HashMap();
                activity.parseExpressJson();
                System.out.println("mapCompany:" + activity.companyMap.toString());
                activity.pd.dismiss();
                return;
            case 1:
                activity.pd.dismiss();
                // With "X" the reply body is never read. The user goes to MainActivityA and this
                // activity is not finished.
                if ("X".equals(activity.xianJinOrhuoBi)) {
                    Toast.makeText(activity.getApplicationContext(), "发布成功！", Toast.LENGTH_SHORT).show();
                    activity.startActivity(new Intent(activity, MainActivityA.class));
                    activity.overridePendingTransition(R.anim.tran_previous_in, R.anim.tran_previous_out);
                    return;
                } else {
                    try {
                        JSONObject helperObj = new JSONObject(activity.publishResult.getBody()).getJSONObject("messageHelper");
                        String strResult = helperObj.getString("result");
                        System.out.println(activity.publishResult.getBody());
                        System.out.println("mResult:" + strResult);
                        // Only result "S" opens OlinePay with id, shippingCost as reward, time and
                        // marker "R". Any other result or bad JSON leaves the user here with the
                        // dialog dismissed and no message.
                        if (strResult.equals("S")) {
                            JSONObject entityObj = helperObj.getJSONObject("entity");
                            int mId = entityObj.getInt("id");
                            double mReward = entityObj.getDouble("shippingCost");
                            String strTime = entityObj.getString("time");
                            Intent intent = new Intent(activity, OlinePay.class);
                            intent.putExtra("id", mId);
                            intent.putExtra("reward", mReward);
                            intent.putExtra("biaoji", "R");
                            intent.putExtra("time", strTime);
                            activity.startActivity(intent);
                            activity.overridePendingTransition(R.anim.tran_in, R.anim.tran_out);
                            activity.finish();
                            return;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 2:
                activity.pd.dismiss();
                Toast.makeText(activity.getApplicationContext(), "发布失败,请检测网络！", Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
