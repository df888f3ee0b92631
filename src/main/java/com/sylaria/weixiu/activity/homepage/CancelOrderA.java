/*
 * Lets the user type a reason for cancelling an order, identified by the int "id" extra, and
 * submits it in the background. The loading dialog is created once in bindViews and shown on every
 * submit tap, and then submitTask runs on a new thread. submitTask and submitHandler are instance
 * field initializers, so although they sit at the end of the class, both exist before onCreate
 * runs.
 */
package com.sylaria.weixiu.activity.homepage;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;
import com.sylaria.weixiu.util.LoadingDialog;

public class CancelOrderA extends BaseActivity implements View.OnClickListener {

    private ImageView backImage;
    private EditText reasonEdit;
    private TextView submitText;

    int orderId;
    String reason;

    ProgressDialog progressDialog;
    com.sylaria.weixiu.util.HttpHelper httpHelper;
    String whatFrom;
    String status;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_homepage_cancelorder);
        bindViews();
        loadIntentExtras();
    }

    private void bindViews() {
        backImage = (ImageView) findViewById(R.id.iv_back);
        reasonEdit = (EditText) findViewById(R.id.et_cancelReason);
        submitText = (TextView) findViewById(R.id.tv_submit);
        // The dialog is only created here; it is shown on submit.
        progressDialog = new LoadingDialog(CancelOrderA.this,
                "正在提交...", R.anim.frame_anim);
        backImage.setOnClickListener(this);
        submitText.setOnClickListener(this);
    }

    private void loadIntentExtras() {
        Intent intent = getIntent();
        // A missing "id" extra leaves orderId at 0, and a missing "what_from" extra leaves
        // whatFrom null.
        orderId = intent.getIntExtra("id", 0);
        whatFrom = intent.getStringExtra("what_from");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                overridePendingTransition(R.anim.tran_previous_in,
                        R.anim.tran_previous_out);
                break;
            case R.id.tv_submit:
                // The reason is read on the main thread before the thread starts. It is not
                // checked for being empty here.
                reason = reasonEdit.getText().toString();
                progressDialog.show();
                // Each tap starts a new thread around the same Runnable instance.
                new Thread(submitTask).start();
                break;
            default:
                break;
        }
    }


    Runnable submitTask = new CancelOrderRunnable(CancelOrderA.this);
    Handler submitHandler = new CancelOrderHandler(CancelOrderA.this);
}
