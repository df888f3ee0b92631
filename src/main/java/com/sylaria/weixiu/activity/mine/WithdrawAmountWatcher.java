/*
 * Text watcher that copies the cash field into cashAmount on every change. It clears the field
 * with a toast when the amount exceeds the balance.
 */
package com.sylaria.weixiu.activity.mine;

import android.text.Editable;
import android.widget.Toast;

class WithdrawAmountWatcher implements android.text.TextWatcher {
    final MineTiXianA activity;

    WithdrawAmountWatcher(MineTiXianA activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
        activity.cashAmount = this.activity.cashInput.getText().toString();
        try {
            // Example: with balance 50, input 60.5 clears the field, while 50 is allowed because
            // the check is strictly greater. Clearing fires this method again with an empty
            // string, which the empty check skips.
            if ((!"".equals(this.activity.cashAmount)) && (Double.valueOf(this.activity.cashAmount).doubleValue() > Double.valueOf(this.activity.balance).doubleValue())) {
                Toast.makeText(this.activity.getApplicationContext(), "提现金额不能大于可提现金额！", Toast.LENGTH_LONG).show();
                this.activity.cashInput.setText("");
            }
        } catch (NumberFormatException e) {
            // 还不是完整的金额（如只有小数点）：先不比较
        }
    }
}
