/*
 * Shows a screen whose layout is looked up at runtime by the resource name custom_activity rather
 * than through a generated R constant.
 */
package com.baidu.push.example;

import android.app.Activity;
import android.os.Bundle;

public class CustomActivity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int layoutId = getResources().getIdentifier("custom_activity", "layout", getPackageName());
        setContentView(layoutId);
    }
}
