/*
 * Dialog click listener that holds an ApplyCourierA activity; its onClick has no statements, so a
 * click changes nothing here.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class TimeDialogCancelListener implements DialogInterface.OnClickListener{
	
	final ApplyCourierA activity;

	TimeDialogCancelListener(ApplyCourierA activity){
		
		this.activity = activity;
	}
@Override
public void onClick(DialogInterface dialog, int which)
{
	
}

}
