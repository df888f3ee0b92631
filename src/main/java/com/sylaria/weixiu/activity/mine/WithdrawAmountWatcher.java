package com.sylaria.weixiu.activity.mine;

import android.text.Editable;
import android.widget.Toast;

class WithdrawAmountWatcher implements android.text.TextWatcher {
    final MineTiXianA activity;

    WithdrawAmountWatcher(MineTiXianA activity) {
        this.activity = activity;
    }

    public void onTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void beforeTextChanged(CharSequence paramCharSequence, int paramInt1, int paramInt2, int paramInt3) {
    }

    public void afterTextChanged(Editable paramEditable) {
        activity.cashAmount = this.activity.cashInput.getText().toString();
        try {
            if ((!"".equals(this.activity.cashAmount)) && (Double.valueOf(this.activity.cashAmount).doubleValue() > Double.valueOf(this.activity.balance).doubleValue())) {
                Toast.makeText(this.activity.getApplicationContext(), "提现金额不能大于可提现金额！", Toast.LENGTH_LONG).show();
                this.activity.cashInput.setText("");
            }
        } catch (NumberFormatException e) {
            // 还不是完整的金额（如只有小数点）：先不比较
        }
    }
}
