/*
 * Builds the banner carousel on the main thread when message 2 arrives. It makes one
 * center-cropped, full-size image view per entry in the activity's banner image array and appends
 * each to the activity's page list. It then attaches the pager's adapter and page-change listener
 * and sends message 0 to the page handler to start rotation. The page list is filled before the
 * adapter is set, so all pages are present when the pager is wired.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;
import android.widget.ImageView;
import android.widget.LinearLayout;

class BannerImageHandler extends Handler {
    final HomePageA homeActivity;

    BannerImageHandler(HomePageA activity) {
        this.homeActivity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Only what == 2 does anything; other codes fall through to the empty default.
        switch (msg.what) {
            case 2: {
                homeActivity.imageLayoutParams = new LinearLayout.LayoutParams(
                        android.view.ViewGroup.LayoutParams.FILL_PARENT,
                        android.view.ViewGroup.LayoutParams.FILL_PARENT);
                // Slots 0 to 2 use a downloaded bitmap when one is present and the bundled
                // resource otherwise. For example, if the second download returned null, slot 1
                // shows BANNER_IMAGES[1]. Slots 3 and beyond always use the resource.
                for (int i = 0; i < HomePageA.BANNER_IMAGES.length; i++) {
                    ImageView imageView = new ImageView(homeActivity);
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    imageView.setLayoutParams(homeActivity.imageLayoutParams);
                    if (homeActivity.bannerBitmap1 != null && i == 0) {
                        imageView.setImageBitmap(homeActivity.bannerBitmap1);
                    } else if (homeActivity.bannerBitmap2 != null && i == 1) {
                        imageView.setImageBitmap(homeActivity.bannerBitmap2);
                    } else if (homeActivity.bannerBitmap3 != null && i == 2) {
                        imageView.setImageBitmap(homeActivity.bannerBitmap3);
                    } else {
                        imageView.setImageResource(HomePageA.BANNER_IMAGES[i]);
                    }
                    homeActivity.pageViews.add(imageView);
                }
                homeActivity.pager.setAdapter(homeActivity.adapter);
                homeActivity.pager.setOnPageChangeListener(homeActivity);
                homeActivity.pager.refreshDrawableState();
                homeActivity.pageHandler.sendEmptyMessage(0);
                break;
            }
            default:
                break;
        }
    }
}
