/*
 * Click listener for a dialog button shown from ApplyCourierA; its click handler is empty, so the
 * button runs no code of its own.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class ApplyCourierDialogListener implements DialogInterface.OnClickListener {
final ApplyCourierA activity;
                ApplyCourierDialogListener( ApplyCourierA activity){
                	this.activity=activity;
                }
		@Override
		public void onClick(DialogInterface dialog, int which) {
			// 点击后不做处理
		}

	}
