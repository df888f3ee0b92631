/*
 * Publishes a release order from a worker thread. It joins the picked images' Base64 strings into
 * one "|"-separated field and sends it with the form fields to submitReceipt. It then parses the
 * reply into the activity's published order and posts message 1 to the activity's handler when the
 * result is "S", or 2 otherwise.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Message;

import com.sylaria.weixiu.service.api.WeixiuApi;

class PublishSubmitTask implements Runnable {
    final ReleaseA releaseActivity;

    PublishSubmitTask(ReleaseA activity) {
        this.releaseActivity = activity;
    }

    @Override
    public void run() {
        // Because the checks are nested, an image counts only if every earlier one exists. With
        // images one, two and four set but three null, imagePaths becomes "one|two". Each included
        // slot except the fourth is made clickable again. If the first image is null, imagePaths
        // keeps its previous value.
        if (releaseActivity.goodsOneBase64 != null) {
            releaseActivity.imagePaths = releaseActivity.goodsOneBase64;
            releaseActivity.goodsOne.setClickable(true);
            if (releaseActivity.goodsTwoBase64 != null) {
                releaseActivity.goodsTwo.setClickable(true);
                releaseActivity.imagePaths += "|" + releaseActivity.goodsTwoBase64;
                if (releaseActivity.goodsThreeBase64 != null) {
                    releaseActivity.goodsThree.setClickable(true);
                    releaseActivity.imagePaths += "|" + releaseActivity.goodsThreeBase64;
                    if (releaseActivity.goodsFourBase64 != null) {
                        releaseActivity.imagePaths += "|" + releaseActivity.goodsFourBase64;
                    }
                }
            }
        }
        // The last argument joins the send and receive coordinate strings with "|".
        releaseActivity.publishResult = WeixiuApi.submitReceipt(releaseActivity,
                releaseActivity.pickupTime,
                releaseActivity.goodsType,
                releaseActivity.pickUp,
                releaseActivity.goodsNumber,
                releaseActivity.goodsValue,
                releaseActivity.traffic,
                releaseActivity.currentCity,
                releaseActivity.area,
                releaseActivity.sendAddress,
                releaseActivity.getAddress,
                releaseActivity.yunfeiMoney,
                releaseActivity.yunfeiAddFee,
                releaseActivity.totalMoney,
                releaseActivity.pickupTime,
                releaseActivity.sendPerson,
                releaseActivity.sendPhone,
                releaseActivity.receivePerson,
                releaseActivity.receivePhone,
                releaseActivity.xianJinOrhuoBi,
                releaseActivity.idCard,
                releaseActivity.description,
                releaseActivity.voiceFileName,
                releaseActivity.imagePaths,
                releaseActivity.identify,
                releaseActivity.calculateWay,
                releaseActivity.fixedCode,
                releaseActivity.sendJingWei + "|" + releaseActivity.getJingWei);

        releaseActivity.publishedOrder = WeixiuApi.parseReceiptDetail(releaseActivity.publishResult);
        Message message = new Message();
        // getResult() is dereferenced directly, so the returned helper and its result must be
        // non-null.
        if (releaseActivity.publishResult.getResult().equals("S")) {
            message.what = 1;
        } else {
            message.what = 2;
        }
        releaseActivity.handler.sendMessage(message);
    }
}
