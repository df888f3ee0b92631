/*
 * On dialog confirm, copies the current province, city and county spinner selections into the
 * activity and shows them as one address line.
 */
package com.sylaria.weixiu.activity.mine;

import android.content.DialogInterface;

class AddressConfirmListener implements DialogInterface.OnClickListener {
    final ApplyCourierA activity;

    AddressConfirmListener(ApplyCourierA applyCourierA) {
        this.activity = applyCourierA;
    }

    @Override
    public void onClick(DialogInterface dialog, int cancel) {
        this.activity.selectedProvince = this.activity.provinceSpinner.getSelectedItem().toString();
        this.activity.selectedCity = this.activity.citySpinner.getSelectedItem().toString();
        this.activity.selectedCounty = this.activity.countySpinner.getSelectedItem().toString();
        // The parts are joined with single spaces, so selections A, B and C show as "A B C". Each
        // spinner needs a selected item, because getSelectedItem returns null on an empty adapter.
        this.activity.addressText.setText(this.activity.selectedProvince + " " + this.activity.selectedCity + " " + this.activity.selectedCounty);
    }
}
