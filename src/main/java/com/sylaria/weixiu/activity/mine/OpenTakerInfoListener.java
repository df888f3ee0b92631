/*
 * Click listener that opens KuaiDiRen_Information for the order taker. It passes takerId as the
 * "userId" extra, so the target screen shows that user.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.Intent;
import android.view.View;

class OpenTakerInfoListener implements View.OnClickListener {

        final MineHelpMeBuyInfoTG activity;
         OpenTakerInfoListener(MineHelpMeBuyInfoTG activity){
            this.activity=activity;
        }
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(activity,
					KuaiDiRen_Information.class);
			intent.putExtra("userId", activity.takerId);
			activity.startActivity(intent);
		}
	}
