/*
 * Runs the withdrawal form. It shows the stored balance and commission, then takes the amount,
 * account name and account number. On submit it checks each field, shows a loading dialog and runs
 * WithdrawTask on a new thread, with WithdrawHandler constructed on this activity. The helper
 * classes get this activity in their constructors; the fields left non-private, such as cashAmount
 * and the account strings, are the ones they can read.
 */
package com.sylaria.weixiu.activity.mine;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.service.session.UserSession;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.sylaria.weixiu.util.UserPrefs;

public class MineTiXianA extends BaseActivity implements View.OnClickListener {

	private ImageView backButton;
	private TextView accountBalanceView, tiXianAmountView, submitView, commissionView;
	EditText cashInput;
	private EditText accountNameInput, accountNumberInput;
	private LinearLayout bankLayout;

	ProgressDialog progressDialog;
	HttpHelper requestHelper;

	/**
	 * cashAmount starts empty, so submit is refused until something sets it; the text watcher
	 * added in onCreate is given this activity.
	 */
	String accountName, accountNumber, balance, cashAmount = "", commission;

	/**
	 * The task and the handler are built during field setup, both taking this activity.
	 */
	Runnable withdrawTask = new WithdrawTask(this);
	Handler resultHandler = new WithdrawHandler(this);

	SharedPreferences preferences;

	private String amount;

	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_mine_tixian);

		initViews();

		// The balance is loaded after initViews, because it writes into the text views found
		// there.
		loadBalance();

		cashInput.setOnClickListener(this);
		cashInput.addTextChangedListener(new WithdrawAmountWatcher(this));
	}

	private void initViews() {
		backButton = (ImageView) findViewById(R.id.iv_back);
		accountBalanceView = (TextView) findViewById(R.id.tv_accountBalance);
		tiXianAmountView = (TextView) findViewById(R.id.tv_tiXianJinE);
		commissionView = (TextView) findViewById(R.id.tv_yongjin);
		submitView = (TextView) findViewById(R.id.tv_submit);
		cashInput = (EditText) findViewById(R.id.et_tiXianCash);
		accountNameInput = (EditText) findViewById(R.id.et_kaiHuPersonName);
		accountNumberInput = (EditText) findViewById(R.id.et_carNumber);
		bankLayout = (LinearLayout) findViewById(R.id.ll_kaiHuHang);

		progressDialog = new LoadingDialog(this, "正在拼命加载中...", R.anim.frame_anim);
		backButton.setOnClickListener(this);
		submitView.setOnClickListener(this);
	}

	private void loadBalance() {
		balance = UserPrefs.getBalance(this);
		commission = UserSession.readPreference(this, "yongjin");
		// Null, empty and the literal string "null" all count as no commission and show "0.0".
		if (commission == null || commission.equals("") || commission.equals("null")) {
			commissionView.setText("0.0");
			commission = "0.0";
		}
		accountBalanceView.setText(balance);
		commissionView.setText(commission);
		tiXianAmountView.setText(balance);
		// An empty balance shows "0.0" only in the amount view; the balance view still shows the
		// empty string.
		if ("".equals(balance)) {
			tiXianAmountView.setText("0.0");
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.iv_back:
			finish();
			break;
		case R.id.tv_submit:
			accountName = accountNameInput.getText().toString();
			accountNumber = accountNumberInput.getText().toString();
			// Checks run in order and only the first missing field is reported; only an empty
			// string fails, so whitespace passes.
			if ("".equals(cashAmount)) {
				Toast.makeText(getApplicationContext(), "请输入提现现金！", Toast.LENGTH_LONG).show();
			} else if ("".equals(accountName)) {
				Toast.makeText(getApplicationContext(), "请输入支付宝姓名！", Toast.LENGTH_LONG).show();
			} else if ("".equals(accountNumber)) {
				Toast.makeText(getApplicationContext(), "请输入支付宝账号！", Toast.LENGTH_LONG).show();
			} else {
				// The dialog is shown on the UI thread before the worker starts; each valid tap
				// starts a new thread.
				progressDialog.show();
				new Thread(withdrawTask).start();
			}
			break;
		}
	}
}
