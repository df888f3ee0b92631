/*
 * Dialog button handler that only shows a short toast on BuyB asking the user to choose at least
 * one payment method.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;
import android.widget.Toast;

class PaymentRequiredListener implements DialogInterface.OnClickListener {

		final BuyB buyB;
		PaymentRequiredListener(BuyB buyB){this.buyB = buyB;}
		
		
		@Override
		public void onClick(DialogInterface dialog, int which) {
			Toast.makeText(buyB, "请至少选择一种付款方式！", Toast.LENGTH_SHORT).show();
		}
	}
