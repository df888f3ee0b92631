package com.sylaria.weixiu.main;

import android.app.AlertDialog;
import android.app.TabActivity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Window;
import android.widget.Button;
import android.widget.TabHost;
import android.widget.TextView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.activity.homepage.HomePageA;
import com.sylaria.weixiu.activity.mine.MineA;
import com.sylaria.weixiu.activity.homepage.ReceivingOrder;
import com.sylaria.weixiu.b.DiscountCard;
import com.sylaria.weixiu.util.HttpHelper;
import com.sylaria.weixiu.util.LoadingDialog;
import com.umeng.socialize.UMShareListener;

/**
 * 主页面：首页、接单大厅、我的 三个标签
 */
public class MainActivityA extends TabActivity {

    HttpHelper response;
    LoadingDialog loadingDialog;
    DiscountCard discountCard;
    Handler handler = new MainActivityHandler(this);
    Runnable fetchRunnable = new FetchCouponRunnable(this);
    Runnable claimRunnable = new ClaimCouponRunnable(this);
    UMShareListener shareListener = new ShareListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_maintab);

        TabHost tabHost = getTabHost();
        tabHost.addTab(tabHost.newTabSpec("homepage").setIndicator("首页")
                .setContent(new Intent(this, HomePageA.class)));
        tabHost.addTab(tabHost.newTabSpec("orders").setIndicator("接单")
                .setContent(new Intent(this, ReceivingOrder.class)));
        tabHost.addTab(tabHost.newTabSpec("mine").setIndicator("我的")
                .setContent(new Intent(this, MineA.class)));

        // 领取优惠券
        findViewById(R.id.tv_youhuiquan).setOnClickListener(new LoadingClickListener(this));

        loadingDialog = new LoadingDialog(this, "正在加载...", R.anim.frame_anim);
        loadingDialog.show();
        new Thread(new UserInfoRunnable(this)).start();
    }

    /**
     * 不需要接单提示的用户：查询分享优惠券活动
     */
    void fetchCouponOffer() {
        new Thread(fetchRunnable).start();
    }

    /**
     * 显示优惠券活动，分享后领取
     */
    void showCouponDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_youhuiquan);
        TextView contentView = (TextView) window.findViewById(R.id.tv_dialog_message);
        contentView.setText("恭喜您获取到" + discountCard.getCount() + "张价值" + discountCard.getMoney() + "元的优惠券，分享即可领取!");
        Button statusButton = (Button) window.findViewById(R.id.bt_dialog_status);
        statusButton.setText("分享领取");
        statusButton.setOnClickListener(new ConfirmDialogClickListener(this, dialog));
    }
}
