/*
 * Background thread that sends the order id and user id to the Hsend action, then posts the
 * outcome back to the activity's handler. SendSuccessRunnable and SendFailRunnable do the toasts
 * and view changes, and they reach the activity through this thread's field.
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

class HsendRequestThread extends Thread {
    final YuYing_FaRenWu activity;

    HsendRequestThread(YuYing_FaRenWu yuYing_FaRenWu) {
        this.activity = yuYing_FaRenWu;
    }

    @Override
    public void run() {
        String url=AppConfig.SERVER + "/weixiu/Hsend.action?id="+this.activity.id+"&userid="+this.activity.userId;
        HttpClient client=new DefaultHttpClient();
        HttpGet get=new HttpGet(url);
        try{
            HttpResponse response=client.execute(get);
            int result=response.getStatusLine().getStatusCode();
            if(result==HttpStatus.SC_OK){
                InputStream xmlInput=response.getEntity().getContent();
                String json=StreamAndPhoneUtil.readStream(xmlInput);
                JSONObject jsonObj=new JSONObject(json);
                JSONObject msgObj=jsonObj.getJSONObject("messageHelper");
                // The outcome is read from messageHelper.result. Only "S" counts as success, and
                // any other value posts the failure runnable.
                if(msgObj.getString("result").equals("S")){
                    // post runs the runnable on the handler's thread, which is where toasts and
                    // button changes have to happen.
                    this.activity.handler.post(new SendSuccessRunnable(this));
                }else{
                    this.activity.handler.post(new SendFailRunnable(this));
                }
                // Returning here stops the failure runnable below from also being posted once a
                // reply has been handled.
                return;
            }
        }catch(ClientProtocolException e){
            e.printStackTrace();
        }catch(IOException e){
            e.printStackTrace();
        }catch(JSONException e){
            e.printStackTrace();
        }
        // This point is reached on a non-200 status or a caught protocol, I/O or JSON error. In
        // those cases the user gets the failure toast and the dialog closes.
        this.activity.handler.post(new SendFailRunnable(this));
    }
}
