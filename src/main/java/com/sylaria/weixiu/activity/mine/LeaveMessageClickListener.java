/*
 * View click listener that only shows a toast saying the message was submitted for support to
 * handle; nothing else happens on the click.
 */
package com.sylaria.weixiu.activity.mine;

import android.view.View;
import android.widget.Toast;

	class LeaveMessageClickListener implements View.OnClickListener{
		
		final ReleaseTaskDetailHistory activity;
		
		LeaveMessageClickListener(ReleaseTaskDetailHistory activity){
			this.activity = activity;
			
		}
	
								@Override
	public void onClick(View v){
	Toast.makeText(this.activity, "您的留言已提交，请耐心等待客服处理！", Toast.LENGTH_SHORT).show();
	}
	
	}
