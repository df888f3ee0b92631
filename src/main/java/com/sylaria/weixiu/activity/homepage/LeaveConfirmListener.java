/*
 * Dialog button handler that finishes the Test activity it was built with, whichever button was
 * pressed.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class LeaveConfirmListener implements DialogInterface.OnClickListener
{
	final Test testActivity;
	LeaveConfirmListener(Test test){this.testActivity = test;}
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		testActivity.finish();
	}
}
