/*
 * Dialog button listener for MineInfomationA whose only action is to close the dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class DismissInfoDialogListener implements DialogInterface.OnClickListener {

	final MineInfomationA activity;

	DismissInfoDialogListener(MineInfomationA activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
