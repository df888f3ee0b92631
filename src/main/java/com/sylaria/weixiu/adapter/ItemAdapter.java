/*
 * Binds delivery orders to list rows, inflating a row only when no recycled view is supplied and
 * caching its child views in a ViewHolder tag. Each bind sets the same ended status badge for any
 * known status. It then fills the cost, places, times and company name, with a background picked
 * by that name.
 */
package com.sylaria.weixiu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.HelpMeSend;

import java.util.List;

public class ItemAdapter extends ArrayAdapter<HelpMeSend> {
	/**
	 * Layout resource inflated for new rows, kept from the constructor.
	 */
	private int layoutResId;
	
	public ItemAdapter(Context context, int layoutResourceId,
			List<HelpMeSend> objects) {
		super(context, layoutResourceId, objects);
		this.layoutResId = layoutResourceId;
	}
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		HelpMeSend order = getItem(position);
		ViewHolder holder;
		// Recycled rows keep their old contents, so each value below replaces what another order
		// left there.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(layoutResId,null);
			holder = new ViewHolder();
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.pickupTimeText = (TextView) convertView.findViewById(R.id.tv_quhuotime);
			holder.payText = (TextView) convertView.findViewById(R.id.tv_pay);
			holder.beginningText = (TextView) convertView.findViewById(R.id.tv_beginning);
			holder.endAddressText = (TextView) convertView.findViewById(R.id.tv_endAddress);
			holder.companyText = (TextView) convertView.findViewById(R.id.tv_kuaidiCompany);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.paymentLayout = (LinearLayout) convertView.findViewById(R.id.layout_paytype);
			holder.timeLayout = (LinearLayout) convertView.findViewById(R.id.layout_time);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		// Every status from 1 to 7 shows mmp581, white text and the ended label, and status 4's
		// text has a trailing space. getStatus() must parse as an integer. Any other number leaves
		// a recycled row's badge unchanged.
		switch(Integer.valueOf(order.getStatus())) {
			case 1:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));;
				holder.statusText.setText("订单已结束");
				break;
			case 2:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));				
				holder.statusText.setText("订单已结束");
				break;
			case 3:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));
				holder.statusText.setText("订单已结束");
				break;
			case 4:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));
				holder.statusText.setText("订单已结束 ");
				break;
			case 5:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));
				holder.statusText.setText("订单已结束");
				break;
			case 6:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));
				holder.statusText.setText("订单已结束");
				break;
			case 7:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));
				holder.statusText.setText("订单已结束");
				break;
		   default:break;
		}
		// String concatenation turns a null cost into "null元" rather than failing.
		holder.payText.setText(order.getShippingCost() + "元");
		holder.beginningText.setText(order.getDeliveryPlace());
		holder.endAddressText.setText(order.getReceivingLand());
		holder.timeText.setText(order.getTime());
		holder.pickupTimeText.setText(order.getPickupTime());
		holder.companyText.setText(order.getCompany());
		// An exact match on 同城配送 (same-city delivery) selects kuaidibiaoqian_lvse, and anything
		// else selects kuaidibiaoqian. A null company throws here.
		if(order.getCompany().equals("同城配送")){
			holder.companyText.setBackgroundResource(R.drawable.kuaidibiaoqian_lvse);
		}else{
			holder.companyText.setBackgroundResource(R.drawable.kuaidibiaoqian);
		}
		return convertView;
	}
	
	/**
	 * Views are found once when the row is inflated and reused through the tag. Fields not
	 * assigned above stay null.
	 */
	class ViewHolder {
		TextView beginningText;
		TextView timeText;
		TextView endAddressText;
		TextView payText;
		TextView pickupTimeText;
		TextView extraText;
		TextView extraTextF;
		TextView extraTextH;
		TextView statusText;
		TextView companyText;
		LinearLayout timeLayout;
		LinearLayout paymentLayout;
	}
}
