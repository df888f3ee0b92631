/*
 * Background job that sends praiseOrder for the activity's orderIdNumber, posterId and num, then
 * reads messageHelper.result from the JSON body: "S" sends message 7 to uiHandler, and any other
 * value sends message 8.
 */
package com.sylaria.weixiu.activity.mine;

import android.util.Log;

import com.sylaria.weixiu.service.upload.WeixiuApi;

import org.json.JSONException;
import org.json.JSONObject;

class CommentTask implements Runnable {

	final ReleaseTaskDetailHistory activity;
	
	CommentTask(ReleaseTaskDetailHistory activity) {
										
		this.activity = activity;								
	}

public void run()
{
  
	String comment_json = WeixiuApi.praiseOrder(activity.orderIdNumber, activity.posterId,activity.num).getBody();
	
	
	Log.e("ID数据: ", "id:"+activity.orderIdNumber+"   userID: "+activity.posterId +"pingjiaID: "+activity.num);
	
	System.out.println("resouce:" + "  "+comment_json);
	try
	{
		String result =new JSONObject(comment_json).getJSONObject("messageHelper").getString("result");
		System.out.println("mResult-返回值:"+result);
		if ("S".equals(result))
			activity.uiHandler.sendEmptyMessage(7);
		else
		{
			activity.uiHandler.sendEmptyMessage(8);
		}

	} catch (JSONException e)
	{
		// A body that is not JSON, or that lacks messageHelper or result, also ends in message 8,
		// so the user still gets a reply.
		activity.uiHandler.sendEmptyMessage(8);
		Log.e("解析失败 ", "JOSN解析失败");
		e.printStackTrace();
	}

}
}
