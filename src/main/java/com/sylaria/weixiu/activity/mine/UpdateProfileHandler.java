/*
 * Main-thread handler for MineInforUpdateA that receives UpdateProfileTask's outcome. On 100 it
 * closes the progress dialog, saves the edited value into the "loading" preferences and finishes
 * the screen. Any other code closes the dialog and shows a failure toast, and the screen stays
 * open.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

class UpdateProfileHandler  extends Handler{


        final MineInforUpdateA  activity;
        UpdateProfileHandler(MineInforUpdateA activity){
       	   this.activity=activity;
          }


		@Override
		public void handleMessage(Message msg) {
			if (msg.what == 100) {
				activity.progressDialog.dismiss();
				Toast.makeText(activity.getApplicationContext(), "修改成功！",
						Toast.LENGTH_LONG).show();
		
				activity.preferences = activity.getSharedPreferences("loading", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = activity.preferences.edit();
				// The saved key follows infoType: "nickname"→nickname, "qianming"→qianMing, and
				// any other value→zhiYe. This mirrors the branch in UpdateProfileTask, so both
				// places must change together.
				if ("nickname".equals(activity.infoType))
					editor.putString("nickname", activity.nickname);
				else if ("qianming".equals(activity.infoType))
					editor.putString("qianMing", activity.signature);
				else
					editor.putString("zhiYe", activity.job);
				// commit writes synchronously before finish, so the next screen reads the new
				// value.
				editor.commit();
				activity.finish();
			} else {
				activity.progressDialog.dismiss();
				Toast.makeText(activity.getApplicationContext(), "修改失败！",
						Toast.LENGTH_LONG).show();
			}
			super.handleMessage(msg);
		}
	

}
