/*
 * SendOrderThread posts this when the server answers "S". On the UI thread it shows a success
 * toast, relabels the single action button as repair finished, disables that button and hides the
 * loading dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

class OrderSuccessRunnable implements Runnable {

	OrderSuccessRunnable(SendOrderThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		Toast.makeText(thread.activity, "操作成功", Toast.LENGTH_SHORT).show();
		thread.activity.singleButton.setText("维修完成");
		thread.activity.singleButton.setEnabled(false);
		thread.activity.loadingDialog.dismiss();
	}

	final SendOrderThread thread;
};
