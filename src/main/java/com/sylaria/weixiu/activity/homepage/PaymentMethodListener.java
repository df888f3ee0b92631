/*
 * Stores the payment choice from a two-item dialog on BuyB. Item 0 shows options[0] and sets type
 * "O", item 1 shows the cash label and sets "X", and any other index leaves the dialog open.
 */
package com.sylaria.weixiu.activity.homepage;

import android.content.DialogInterface;

class PaymentMethodListener implements DialogInterface.OnClickListener 
	{
		final BuyB buyB;
		
		@Override
		public void onClick(DialogInterface dialog, int which)
		{
			switch (which)
			{
			case 0:
				buyB.payMethodView.setText(options[0]);
				buyB.paymentType = "O";
				dialog.dismiss();
				break;
			case 1:
				buyB.payMethodView.setText("现金支付");
				buyB.paymentType = "X";
				dialog.dismiss();
				break;
			default:
				break;
			}
		}
		private final String[] options;
		PaymentMethodListener(BuyB buyB, String[] options) 
		{
			this.buyB = buyB;
			this.options = options;
		}
	}
