package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ApplyCourierDialogListener2 implements DialogInterface.OnClickListener{
	
	final ApplyCourierA activity;

	ApplyCourierDialogListener2(ApplyCourierA activity){
		
		this.activity = activity;
	}
@Override
public void onClick(DialogInterface dialog, int which)
{
	
}

}
