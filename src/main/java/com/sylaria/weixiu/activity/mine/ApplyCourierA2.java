/*
 * Shows a screen whose must-read row, when tapped, replaces this screen with ApplyCourierA using
 * an opening animation; back closes it with a closing animation.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.RelativeLayout;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;

public class ApplyCourierA2 extends BaseActivity implements OnClickListener{
	
	private RelativeLayout mustReadLayout;
	private int index = 0;
	private ProgressDialog progressDialog;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must come before setContentView, because Android rejects window feature requests once
		// the content has been set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.activity_freepaotuiren2);
		initViews();
	}
	
	private void initViews() {
		mustReadLayout = (RelativeLayout)findViewById(R.id.mustRead_RL);
		mustReadLayout.setOnClickListener(this);
	}
	
	public void back(View v) {
		this.finish();
		overridePendingTransition(0, R.anim.activity_close);
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(ApplyCourierA2.this, ApplyCourierA.class));
		overridePendingTransition(R.anim.activity_open, 0);
		// Finishing after the start call removes this screen from the stack, so back from
		// ApplyCourierA skips it.
		finish();
	}
}
