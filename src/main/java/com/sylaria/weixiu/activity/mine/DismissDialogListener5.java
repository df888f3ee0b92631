package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class DismissDialogListener5 implements DialogInterface.OnClickListener{
	
	final ReleaseTaskDetailHistory activity;
	 
	DismissDialogListener5(ReleaseTaskDetailHistory activity) {
			this.activity = activity;
		}
@Override
public void onClick(DialogInterface dialog, int which)
{
	dialog.dismiss();

}

}
