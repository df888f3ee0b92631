/*
 * Worker that fetches the user's points records off the main thread and turns them into a
 * SimpleAdapter for MineIntegralA. When parsing succeeds it posts message 1, and IntegralHandler
 * then attaches the adapter. The adapter is built here rather than in the handler, so the handler
 * only has to bind it.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Message;
import android.widget.SimpleAdapter;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.StringTriple;
import com.sylaria.weixiu.service.api.WeixiuApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class LoadIntegralTask implements Runnable{
     final MineIntegralA  activity;
       LoadIntegralTask(MineIntegralA activity){
    	   this.activity=activity;
       }
		@Override
		public void run() {
			// A new Message has what = 0. If the list parses to null, the message still goes out
			// as code 0, and IntegralHandler ignores it.
			Message msg=new Message();
			
			activity.integralItems = WeixiuApi.parseMessageList(WeixiuApi.getPoints(activity));
			if (activity.integralItems != null) {
				List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
				// Each triple maps first to "content", second to "integral" and third to "time". A
				// null list skips this loop, while an empty list yields an adapter with no rows.
				for (StringTriple message : activity.integralItems) {
					Map<String, Object> item = new HashMap<String, Object>();
					item.put("content", message.getFirst());
					item.put("time", message.getThird());
					item.put("integral", message.getSecond());
					data.add(item);
				}
				// SimpleAdapter pairs the key array with the id array by position:
				// content→tv_list_content, time→tv_list_time, integral→tv_list_integral.
				activity.adapter = new SimpleAdapter(activity, data,
						R.layout.activity_mine_integral_listitem, new String[] {
								"content", "time", "integral" }, new int[] {
								R.id.tv_list_content, R.id.tv_list_time,
								R.id.tv_list_integral });
				msg.what = 1;
			}
			activity.handler.sendMessage(msg);
		}
}
