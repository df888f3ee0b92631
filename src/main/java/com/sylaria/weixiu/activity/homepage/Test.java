/*
 * On creation, opens two AlertDialogs without setting a content view. The first is a
 * non-cancelable notice that only its button closes. The second is a leave confirmation whose
 * buttons go to TestNoOpDialogListener and LeaveConfirmListener.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.AlertDialog;
import android.os.Bundle;

import com.sylaria.weixiu.baseactivity.BaseActivity;

public class Test extends BaseActivity{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog.Builder builder =new AlertDialog.Builder(this);
		builder.setTitle("提示");
		builder.setMessage("这是一个普通的对话框！");
		builder.setCancelable(false);
		builder.setNegativeButton("知道了！", new DialogCancelListener(this));
		builder.create().show();

		// This dialog is shown right after the first, so it opens above the notice.
		AlertDialog.Builder builder1 =new AlertDialog.Builder(this);
		builder1.setTitle("离开")
		.setMessage("真要啊")
		.setNegativeButton("取消", new TestNoOpDialogListener(this))
		.setPositiveButton("确定",new LeaveConfirmListener(this))
		
		.show();
	}

}
