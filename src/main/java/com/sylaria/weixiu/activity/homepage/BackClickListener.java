/*
 * Closes the owning screen when its back control is clicked, then applies the tran_previous enter
 * and exit animations instead of the default transition.
 */
package com.sylaria.weixiu.activity.homepage;

import android.view.View;

import com.sylaria.weixiu.R;

class BackClickListener implements View.OnClickListener {
		final Bwb recordActivity;
		BackClickListener(Bwb recordActivity){this.recordActivity = recordActivity;}

		@Override
		public void onClick(View v) 
		{
			recordActivity.finish();
			recordActivity.overridePendingTransition(R.anim.tran_previous_in, 
					R.anim.tran_previous_out);	
		}
	}
