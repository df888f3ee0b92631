/*
 * Cancel-button listener for a dialog on the activity; the click only dismisses the dialog and
 * starts no request.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ReleaseTaskDeliveredCancelListener implements DialogInterface.OnClickListener{
	
	final ReleaseTaskDetailHistory activity;
	 
	ReleaseTaskDeliveredCancelListener(ReleaseTaskDetailHistory activity) {
			this.activity = activity;
		}
@Override
public void onClick(DialogInterface dialog, int which)
{
	dialog.dismiss();

}

}
