/*
 * Dialog button handler that only dismisses its dialog, whichever button was pressed.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class DismissClickListener implements DialogInterface.OnClickListener
{
	final Buy buy;
	DismissClickListener(Buy buy){this.buy = buy;}
	
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
