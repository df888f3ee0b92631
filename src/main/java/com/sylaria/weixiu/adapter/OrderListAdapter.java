/*
 * Fills the order list with repair requests. Each row shows place, price and start time, plus a
 * WeixiuApi route distance from the application's stored coordinates to the order's location. The
 * numeric status maps to a label and a style, and the row shows either the written description or
 * a voice icon that plays the recording. Holders stored in row tags let recycled views skip
 * lookups, and the role from setUserRole affects only the status 2 display.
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

/**
 * 订单列表页面数据实体填充适配器类
 */

public class OrderListAdapter extends ArrayAdapter<RepairRequest> {

    /**
     * Row layout inflated in getView; the same id is also passed to the superclass.
     */
    private int itemLayoutId;

    /**
     * Role string checked against "Z" in getView. It stays null until setUserRole is called, which
     * shows the waiting label.
     */
    private String userRole;

    public OrderListAdapter(Context context, int itemLayoutId, List<RepairRequest> data) {
        super(context, itemLayoutId, data);
        this.itemLayoutId = itemLayoutId;
    }

    /**
     * Only rows bound after this call see the new role; rows already shown keep their label until
     * rebound.
     */
    public void setUserRole(String userRole) {
        this.userRole = userRole;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
//        获取当前数据
        RepairRequest orderListData = getItem(position);
        View view;

        final OrderListViewHolder viewHolder;

        if (convertView == null) {
            view = LayoutInflater.from(getContext()).inflate(itemLayoutId, null);
            viewHolder = new OrderListViewHolder();
            viewHolder.beginningView = (TextView) view.findViewById(R.id.tv_beginning);
            viewHolder.endAddressView = (TextView) view.findViewById(R.id.tv_endAddress);
            viewHolder.descriptionView = (TextView) view.findViewById(R.id.tv_wenzishuoming);
            viewHolder.audioIconView = (ImageView) view.findViewById(R.id.iv_yuyingshuoming);
            viewHolder.statusView = (TextView) view.findViewById(R.id.tv_status);
            viewHolder.timeView = (TextView) view.findViewById(R.id.tv_time);
            viewHolder.noticeView = (TextView) view.findViewById(R.id.tv_zysx);
            viewHolder.pickupTimeView = (TextView) view.findViewById(R.id.tv_quhuotime);

            // The holder stored in the tag is read back in the else branch when the list recycles
            // a view.
            view.setTag(viewHolder);
        }else {
            view = convertView;
            viewHolder = (OrderListViewHolder)view.getTag();
        }
//        设置界面数据
        viewHolder.beginningView.setText(orderListData.getReceivingLand());

        viewHolder.endAddressView.setText(orderListData.getPrice()+"元");

        viewHolder.timeView.setText(orderListData.getStartTime());
        // The origin comes from the application object, so the application context must be a
        // DemoApplication holding coordinates.
        String beginToAddressPosition = ((DemoApplication) getContext().getApplicationContext()).coordinates;
        String endAddressPosition = orderListData.getLocation();
        System.out.println("全部位置："+beginToAddressPosition+endAddressPosition);
        String endToAddressPosition = WeixiuApi.getRouteDestination(endAddressPosition);
        // Origin and destination are joined with "|" into one query string. The lookup runs for
        // each row every time getView binds it.
        Double result = WeixiuApi.routeDistance(beginToAddressPosition + "|" + endToAddressPosition);
        viewHolder.pickupTimeView.setText((BigDecimalUtil.divideWithScale(result,1000,2))+" km");
        // The status must parse as an integer. Any value other than 1 to 7 hits no case, so the
        // status view keeps whatever a previous binding set.
        switch (Integer.valueOf(orderListData.getStatus())) {
            case 1:
                viewHolder.statusView.setBackgroundResource(R.drawable.mmp580);
                viewHolder.statusView.setTextColor(Color.parseColor("#ff0000"));
                viewHolder.statusView.setText("未支付");
                break;
            case 2:
                // A null role is handled and falls to the else branch. For "Z" only background and
                // text are set, so any colour left from earlier use of the view remains.
                if ("Z".equals(userRole)) {
                    viewHolder.statusView.setBackgroundResource(R.drawable.jiedan_button_selector);
                    viewHolder.statusView.setText("接单");
                }else {
                    viewHolder.statusView.setBackgroundResource(R.drawable.mmp580);
                    viewHolder.statusView.setTextColor(Color.parseColor("#ff0000"));
                    viewHolder.statusView.setText("等待接单");
                }
                break;
            case 3:
                viewHolder.statusView.setBackgroundResource(R.drawable.mmp580);
                viewHolder.statusView.setTextColor(Color.parseColor("#ff0000"));
                viewHolder.statusView.setText("已接单");
                break;
            case 4:
                viewHolder.statusView.setBackgroundResource(R.drawable.mmp580);
                viewHolder.statusView.setTextColor(Color.parseColor("#ff0000"));
                viewHolder.statusView.setText("维修完成");
                break;
            case 5:
                viewHolder.statusView.setBackgroundResource(R.drawable.mmp581);
                viewHolder.statusView.setTextColor(Color.rgb(255,255,255));
                viewHolder.statusView.setText("订单已完成");
                break;
            case 6:
                viewHolder.statusView.setBackgroundResource(R.drawable.mmp581);
                viewHolder.statusView.setTextColor(Color.rgb(255,255,255));
                viewHolder.statusView.setText("订单已取消");
                break;
            case 7:
                viewHolder.statusView.setBackgroundResource(R.drawable.mmp581);
                viewHolder.statusView.setTextColor(Color.rgb(255,255,255));
                viewHolder.statusView.setText("订单已结束");
                break;
        }
//        如果是文字故障说明
        if (!orderListData.getGoodsName().equals("null") && !orderListData.getGoodsName().equals("")) {
            viewHolder.descriptionView.setVisibility(View.VISIBLE);
            viewHolder.audioIconView.setVisibility(View.GONE);
            // The purchase text is shown unless it is the string "null"; in that case the goods
            // name is shown in red and the notice label changes. Nothing resets that colour or
            // label later, so recycled rows can carry them over.
            viewHolder.descriptionView.setText(orderListData.getPurchaseAsk());
            if (orderListData.getPurchaseAsk().equals("null")) {
                viewHolder.descriptionView.setText(orderListData.getGoodsName());
                viewHolder.descriptionView.setTextColor(Color.parseColor("#ff0000"));
                viewHolder.noticeView.setText("要办事项:");
            }
        } else {
//            如果是语音描述就使用语音图标处理
            viewHolder.audioIconView.setVisibility(View.VISIBLE);
            viewHolder.descriptionView.setVisibility(View.GONE);
            // A fresh listener per bind ties the icon to this row's order rather than the order
            // the recycled view last showed.
            viewHolder.audioIconView.setOnClickListener(new OrderListAudioListener(this, orderListData));
        }

        return view;
    }

    /**
     * 内部类，用于视图显示中各标签的相互对应关系。
     *
     */
    class OrderListViewHolder {
        TextView titleView;
        TextView beginningView;
        TextView endAddressView;
        TextView timeView;
        TextView statusView;
        TextView remarkView;
        TextView dateView;
        TextView priceView;
//        说明
        TextView descriptionView;
//        音频说明
        ImageView audioIconView;
//        特别说明
        TextView noticeView;
//        详细距离位置
        TextView pickupTimeView;
    }
}
