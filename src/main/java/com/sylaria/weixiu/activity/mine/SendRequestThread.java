/*
 * Background thread that sends a GET to Hsend.action with orderId as id and posterId as userid. On
 * HTTP 200 it reads the body and takes messageHelper.result from the JSON. It then posts
 * SuccessToastRunnable for "S", or FailureToastRunnable for any other value, to uiHandler so the
 * toast and view changes run on the handler's thread. A non-200 status, or a caught protocol, I/O
 * or JSON error, posts nothing and only prints the stack trace.
 */
package com.sylaria.weixiu.activity.mine;

import com.sylaria.weixiu.util.AppConfig;
import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.impl.client.DefaultHttpClient;
import org.json.JSONException;
import org.json.JSONObject;

import com.sylaria.weixiu.util.StreamAndPhoneUtil;

// 发送 Hsend 请求，并在 UI 线程显示结果
class SendRequestThread extends Thread
{
    final ReleaseTaskDetailHistory activity;

	SendRequestThread(ReleaseTaskDetailHistory activity){
		
		this.activity = activity;
	}
	@Override
	public void run() {
		String url = AppConfig.SERVER + "/weixiu/Hsend.action?id=" + activity.orderId +"&" + "userid=" + activity.posterId;
		// Each run creates its own DefaultHttpClient, and execute blocks until the reply arrives,
		// so this must stay off the UI thread.
		HttpClient httpClient = new DefaultHttpClient();
		HttpGet httpGet = new HttpGet(url);
		try {
			
		    HttpResponse httpResponse = httpClient.execute(httpGet);
		    if (httpResponse.getStatusLine().getStatusCode() ==HttpStatus.SC_OK) 
		    {
		        // 使用getEntity方法获得返回结果
		               String result = StreamAndPhoneUtil.readStream(httpResponse.getEntity().getContent());
		     
		                    /*--------------读取并解析JSON  判断如果是S显示更新成功，否则显示失败-----------------*/
		                 String requeteResult = new JSONObject(result).getJSONObject("messageHelper").getString("result");
		                
		            	if (requeteResult.equals("S"))
		            	{
		            		 activity.uiHandler.post(new SuccessToastRunnable(this));
		            	 
		            	         	
		            	} 
		                    else {        	
		                                		    	
		                    	activity. uiHandler.post(new FailureToastRunnable(this));
		            	     }
		                    
		    }		    
		} 
		catch (ClientProtocolException e) {
		    e.printStackTrace();
		} 
		
		
		catch (IOException e) {
		    e.printStackTrace();
		} 
		catch (JSONException e)
		{
			e.printStackTrace();
		    
		}
	}

}
