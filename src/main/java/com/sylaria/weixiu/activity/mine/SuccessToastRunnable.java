/*
 * Runs on uiHandler's thread after an "S" Hsend reply: it shows a toast, sets the primary button's
 * text and disables the button, then closes the loading dialog.
 */
package com.sylaria.weixiu.activity.mine;

import android.widget.Toast;

class SuccessToastRunnable implements Runnable {
	final SendRequestThread thread;

	SuccessToastRunnable(SendRequestThread thread) {
		this.thread = thread;
	}

	@Override
	public void run() {
		Toast.makeText(thread.activity, "操作成功", Toast.LENGTH_SHORT).show();

		// 更新UI
		thread.activity.primaryButton.setText("维修完成");
		thread.activity.primaryButton.setEnabled(false);
		thread.activity.loadingDialog.dismiss();
	}
}
