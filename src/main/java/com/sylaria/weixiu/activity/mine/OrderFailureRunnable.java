/*
 * SendOrderThread posts this to the activity's handler when sending fails; on the UI thread it
 * shows a short failure toast and hides the loading dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

class OrderFailureRunnable implements Runnable {

	OrderFailureRunnable(SendOrderThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		Toast.makeText(thread.activity, "操作失败", Toast.LENGTH_SHORT).show();
		thread.activity.loadingDialog.dismiss();
	}

	final SendOrderThread thread;
};
