package com.sylaria.weixiu.util;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 加载中对话框：帧动画与提示文字
 */
public class LoadingDialog extends ProgressDialog {
    private final AnimationDrawable animation;
    private final LinearLayout layout;

    public LoadingDialog(Context context, String message, int animId) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(context);
        image.setBackgroundResource(animId);
        animation = (AnimationDrawable) image.getBackground();
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(image);
        layout.addView(text);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
    }

    /** 保留帧动画布局，不用 ProgressDialog 自带的进度布局 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(layout);
    }

    @Override
    public void show() {
        super.show();
        animation.start();
    }

    @Override
    public void dismiss() {
        animation.stop();
        super.dismiss();
    }
}
