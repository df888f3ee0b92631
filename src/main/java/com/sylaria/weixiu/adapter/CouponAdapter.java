/*
 * Fills a list with coupon rows, each showing a coupon's end time, city, amount and id. A view
 * holder is stored in each row's tag, so the four view lookups happen only when a row view is
 * first inflated.
 */
package com.sylaria.weixiu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.b.Coupon;

import java.util.List;

/**
 * 优惠卷页面数据实体填充适配器类
 */

public class CouponAdapter extends BaseAdapter {

    private List<Coupon> coupons;//数据源
    private LayoutInflater inflater;

    public CouponAdapter(Context context, List<Coupon> coupons) {
        // The list is kept by reference and must not be null, since getCount and getView read it
        // directly.
        this.coupons = coupons;
        inflater = LayoutInflater.from(context);
    }

    @Override public int getCount() {
        return coupons.size();
    }

    @Override public Object getItem(int position) {
        return coupons.get(position);
    }

    @Override public long getItemId(int position) {
        // Row ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @Override public View getView(int position, View convertView, ViewGroup parent) {
//        获取布局
        CouponViewHolder couponViewHolder;
        if (convertView == null) {
            couponViewHolder = new CouponViewHolder();
            //把xml文件转为view
            convertView = inflater.inflate(R.layout.item_youhuiquan, null);
            couponViewHolder.validityView = (TextView) convertView.findViewById(R.id.tv_youxiaoqi);
            couponViewHolder.areaView = (TextView) convertView.findViewById(R.id.tv_area);
            couponViewHolder.moneyView = (TextView) convertView.findViewById(R.id.tv_money);
            couponViewHolder.idView = (TextView) convertView.findViewById(R.id.tv_id);

            // Storing the holder lets the else branch reuse the four looked-up views when a row is
            // recycled.
            convertView.setTag(couponViewHolder);

        } else {
            couponViewHolder = (CouponViewHolder) convertView.getTag();
        }
        couponViewHolder.validityView.setText(coupons.get(position).getEndTime());
        couponViewHolder.areaView.setText(coupons.get(position).getCity());
        double money = coupons.get(position).getMoney();
        // String.valueOf on the double keeps its decimal form, so an amount of 5 shows as "5.0".
        couponViewHolder.moneyView.setText(String.valueOf(money));
        couponViewHolder.idView.setText(String.valueOf(coupons.get(position).getId()));

        return convertView;
    }

    class CouponViewHolder {
        public TextView validityView;
        public TextView areaView;
        public TextView moneyView;
        public TextView idView;
    }

}
