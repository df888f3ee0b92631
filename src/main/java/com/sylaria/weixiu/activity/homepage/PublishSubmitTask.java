package com.sylaria.weixiu.activity.homepage;

import android.os.Message;

import com.sylaria.weixiu.service.order.WeixiuApi;

class PublishSubmitTask implements Runnable {
    final ReleaseA releaseActivity;

    PublishSubmitTask(ReleaseA activity) {
        this.releaseActivity = activity;
    }

    @Override
    public void run() {
        if (releaseActivity.imagePath1 != null) {
            releaseActivity.imagePaths = releaseActivity.imagePath1;
            releaseActivity.imageView1.setClickable(true);
            if (releaseActivity.imagePath2 != null) {
                releaseActivity.imageView2.setClickable(true);
                releaseActivity.imagePaths += "|" + releaseActivity.imagePath2;
                if (releaseActivity.imagePath3 != null) {
                    releaseActivity.imageView3.setClickable(true);
                    releaseActivity.imagePaths += "|" + releaseActivity.imagePath3;
                    if (releaseActivity.imagePath4 != null) {
                        releaseActivity.imagePaths += "|" + releaseActivity.imagePath4;
                    }
                }
            }
        }
        releaseActivity.publishResult = WeixiuApi.publishOrder(releaseActivity,
                releaseActivity.userId,
                releaseActivity.userName,
                releaseActivity.userPhone,
                releaseActivity.contactName,
                releaseActivity.contactPhone,
                releaseActivity.province,
                releaseActivity.city,
                releaseActivity.district,
                releaseActivity.address,
                releaseActivity.addressDetail,
                releaseActivity.categoryId,
                releaseActivity.subCategoryId,
                releaseActivity.brand,
                releaseActivity.deviceModel,
                releaseActivity.title,
                releaseActivity.description,
                releaseActivity.faultType,
                releaseActivity.price,
                releaseActivity.payMethod,
                releaseActivity.serviceTime,
                releaseActivity.remark,
                releaseActivity.orderType,
                releaseActivity.imagePaths,
                releaseActivity.voiceFileName,
                releaseActivity.voiceDuration,
                releaseActivity.orderSource,
                releaseActivity.longitude + "|" + releaseActivity.latitude);

        releaseActivity.receiptDetail = WeixiuApi.parseReceiptDetail(releaseActivity.publishResult);
        Message message = new Message();
        if (releaseActivity.publishResult.getResult().equals("S")) {
            message.what = 1;
        } else {
            message.what = 2;
        }
        releaseActivity.handler.sendMessage(message);
    }
}
