/*
 * Binds repair requests to list rows, reusing inflated rows through a tagged ViewHolder. Each bind
 * shows the place, price and start time. It then calls WeixiuApi twice to turn the application's
 * coordinates and the request's location into a route distance, and shows that in km. The status
 * cell follows a numeric status, and the note area shows either text or a voice icon that plays
 * through AudioClickListener.
 */
package com.sylaria.weixiu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;
import com.sylaria.weixiu.b.RepairRequest;
import com.sylaria.weixiu.service.upload.WeixiuApi;
import com.sylaria.weixiu.util.BigDecimalUtil;

import java.util.List;

public class HelpAdapter extends ArrayAdapter<RepairRequest> {
	private int layoutResId;
	/**
	 * This stays null until setCategory is called. It is compared as "Z".equals(category), so null
	 * simply takes the else branch.
	 */
	private String category;

	
	public HelpAdapter(Context context, int layoutResourceId,
			List<RepairRequest> objects) {
		super(context, layoutResourceId, objects);
		this.layoutResId = layoutResourceId;
	}
	
	public void setCategory(String category) {
		this.category = category;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		RepairRequest order = getItem(position);
		ViewHolder holder;
		// A null convertView means nothing is recycled, so the row is inflated and its children
		// are looked up once into the tag. Recycled rows reuse that tag, so each bind must
		// overwrite what it shows.
		if(convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(layoutResId,null);
			
			holder = new ViewHolder();
			holder.beginningText = (TextView) convertView.findViewById(R.id.tv_beginning);
			holder.endAddressText = (TextView) convertView.findViewById(R.id.tv_endAddress);
			holder.noteText = (TextView) convertView.findViewById(R.id.tv_wenzishuoming);					
			holder.voiceIcon = (ImageView) convertView.findViewById(R.id.iv_yuyingshuoming);
			holder.statusText = (TextView) convertView.findViewById(R.id.tv_status);
			holder.timeText = (TextView) convertView.findViewById(R.id.tv_time);
			holder.specialText = (TextView) convertView.findViewById(R.id.tv_zysx);
			holder.pickupTimeText = (TextView) convertView.findViewById(R.id.tv_quhuotime);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		holder.beginningText.setText(order.getReceivingLand());
		holder.endAddressText.setText(order.getPrice() + "元");
		holder.timeText.setText(order.getStartTime());
		// The current position comes from the application object, which must be a DemoApplication.
		// It is joined to the destination with "|" to form the routeDistance argument.
		String CurrentLocation=((DemoApplication)getContext().getApplicationContext()).coordinates;
		String loc_to=order.getLocation();
		System.out.println("全部位置："+CurrentLocation+loc_to);
		String route_destination=WeixiuApi.getRouteDestination(loc_to);
		Double distance=WeixiuApi.routeDistance(CurrentLocation+"|"+route_destination);
		// The route distance is divided by 1000 at scale 2 and labelled km.
		holder.pickupTimeText.setText(BigDecimalUtil.divideWithScale(distance, 1000, 2)+" km");
		
		// getStatus() must hold an integer string or Integer.valueOf throws. Statuses 1 to 7 all
		// show the same ended label and background, and any other value sets nothing, leaving what
		// a recycled row showed.
		switch(Integer.valueOf(order.getStatus())) {
			case 1:
				holder.statusText.setBackgroundResource(R.drawable.mmp581);
				holder.statusText.setTextColor(Color.rgb(255,255,255));
				holder.statusText.setText("订单已结束");
				break;
			case 2:
				if("Z".equals(category)) {
					holder.statusText.setBackgroundResource(R.drawable.mmp581);
					holder.statusText.setTextColor(Color.rgb(255,255,255));
					holder.statusText.setText("订单已结束");
				} else {
					holder.statusText.setBackgroundResource(R.drawable.mmp581);
					holder.statusText.setTextColor(Color.rgb(255,255,255));
					holder.statusText.setText("订单已结束");
				}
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
		// The literal string "null" counts as an empty goods name. getGoodsName() itself must not
		// return null, since equals is called on it.
		if(!order.getGoodsName().equals("null")&&!order.getGoodsName().equals("")){
			holder.noteText.setVisibility(View.VISIBLE);
			holder.voiceIcon.setVisibility(View.GONE);
			holder.noteText.setText(order.getPurchaseAsk());
			// When the purchase request is the string "null", the goods name is shown instead, in
			// red, under a different label.
			if(order.getPurchaseAsk().equals("null")){
				holder.noteText.setText(order.getGoodsName());
				holder.noteText.setTextColor(Color.parseColor("#ff0000"));
				holder.specialText.setText("要办事项:");
			}
		}else{
			// With no text note, the voice icon gets a fresh listener bound to this row's request,
			// replacing the one a recycled row carried.
			holder.voiceIcon.setVisibility(View.VISIBLE);
			holder.noteText.setVisibility(View.GONE);
			holder.voiceIcon.setOnClickListener(new AudioClickListener(order));
		}
		return convertView;
		
	}

	/**
	 * Child views are looked up once per inflated row and kept as the row's tag.
	 */
	class ViewHolder {
		TextView beginningText;
		TextView pickupTimeText;
		TextView timeText;
		TextView endAddressText;
		TextView subtitleText;
		TextView headerText;
		TextView detailText;
		TextView noteText;
		ImageView voiceIcon;
		TextView remarkText;
		TextView statusText;
		TextView specialText;
	}
	
}
