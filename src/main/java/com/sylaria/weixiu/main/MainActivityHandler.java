/*
 * Dispatches results that MainActivityA's workers leave in its one shared response field, keyed by
 * the message number: UserInfoRunnable sends 1, FetchCouponRunnable 2 and ClaimCouponRunnable 3.
 * Message 1 decides whether to offer a coupon or open one of two courier screens. Message 2 shows
 * the coupon offer, or a dialog with the server's reason. Message 3 toasts the claim outcome.
 */
package com.sylaria.weixiu.main;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Message;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.mine.ApplyCourierA1;
import com.sylaria.weixiu.activity.orders.OrdersATuiGuang;
import com.sylaria.weixiu.service.api.WeixiuApi;
import com.sylaria.weixiu.service.session.StatusChecker;
import com.sylaria.weixiu.service.session.UserSession;

class MainActivityHandler extends Handler {
    final MainActivityA activity;

    MainActivityHandler(MainActivityA activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                try {
                    SharedPreferences sp = activity.getSharedPreferences("loading", Context.MODE_PRIVATE);
                    // The sent-orders result code is parsed as an integer; a non-numeric value
                    // throws into the catch, which falls back to fetching the coupon offer.
                    int length = Integer.parseInt(activity.response.getResult());
                    // On the first visit the "JieDanTiShi_flag" flag is committed before
                    // branching, so this path runs only once; later visits take the else chain,
                    // which also treats a message of "true" as a reason to offer the coupon.
                    if (!sp.getBoolean("JieDanTiShi_flag", false)) {

                        SharedPreferences.Editor editor = sp.edit();
                        editor.putBoolean("JieDanTiShi_flag", true);
                        editor.commit();
                        if (UserSession.userStatus.equals("Y")) {
                            activity.fetchCouponOffer();
                        } else if (length < 8 || StatusChecker.isAuthorized()) {
                            Intent intent = new Intent(activity, ApplyCourierA1.class);
                            intent.putExtra("type", "B");
                            activity.startActivity(intent);
                        } else {
                            Intent intent = new Intent(activity, OrdersATuiGuang.class);
                            intent.putExtra("type", "B");
                            activity.startActivity(intent);
                        }
                    } else if (UserSession.userStatus.equals("Y")) {
                        activity.fetchCouponOffer();
                    } else if (activity.response.getMessage().equals("true")) {
                        activity.fetchCouponOffer();
                    } else if (length < 8 || StatusChecker.isAuthorized()) {
                        Intent intent = new Intent(activity, ApplyCourierA1.class);
                        intent.putExtra("type", "B");
                        activity.startActivity(intent);
                    } else {
                        Intent intent = new Intent(activity, OrdersATuiGuang.class);
                        intent.putExtra("type", "B");
                        activity.startActivity(intent);
                    }
                } catch (Exception e) {
                    activity.fetchCouponOffer();
                    e.printStackTrace();
                } finally {
                    activity.loadingDialog.dismiss();
                }
                break;
            case 2:
                // The loading dialog closes first and discountCard is parsed in both outcomes.
                activity.loadingDialog.dismiss();
                if (activity.response.getResult().equals("S")) {
                    activity.discountCard = WeixiuApi.parseDiscountCard(activity.response);
                    activity.showCouponDialog();
                } else {
                    // On failure, a dialog built from dialog_youhuiquan shows the server message,
                    // and its "下次再来" button only closes the dialog.
                    activity.discountCard = WeixiuApi.parseDiscountCard(activity.response);
                    final AlertDialog dialog = new AlertDialog.Builder(activity).create();
                    // The custom layout is set after show(), because showing an AlertDialog
                    // installs its own content, which would replace a layout set earlier.
                    dialog.show();
                    Window window = dialog.getWindow();
                    window.setContentView(R.layout.dialog_youhuiquan);
                    TextView contentView = (TextView) window.findViewById(R.id.tv_dialog_message);
                    contentView.setText(activity.response.getMessage());
                    Button statusButton = (Button) window.findViewById(R.id.bt_dialog_status);
                    statusButton.setText("下次再来");
                    statusButton.setOnClickListener(new DismissDialogClickListener(this, dialog));
                }
                break;
            case 3:
                // Only "S" counts as success; any other code toasts the server's message at long
                // duration.
                if (activity.response.getResult().equals("S")) {
                    Toast.makeText(activity.getApplicationContext(), "领取优惠券成功", Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(activity.getApplicationContext(), activity.response.getMessage(), Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
        super.handleMessage(msg);
    }

}
