/*
 * Handles main-thread messages for the courier information screen, switching on msg.what. Case 1
 * shows the face bitmap already decoded on the activity. Case 2 starts a background face load and
 * fills the profile text views from the activity's courier record.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;

class KuaiDiRenInfoHandler extends Handler {

    final KuaiDiRen_Information activity;

    KuaiDiRenInfoHandler(KuaiDiRen_Information activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {

            /**
             * 更新图像界面
             */
            case 1:
                activity.faceImage.setImageBitmap(activity.faceBitmap);
                break;
            case 2:
                System.out.println(activity.imageUrl);
                // The server text "null" (not a Java null) means there is no face image, so a
                // default relative path is used and a load still starts.
                if (!("null".equals(activity.imageUrl))) {
                    new Thread(activity.new LoadFaceTask()).start();
                } else {
                    activity.imageUrl = "images/moren.jpg";
                    new Thread(activity.new LoadFaceTask()).start();
                }
                String signature = activity.courier.getQianmin();
                String job = activity.courier.getZhiye();
                // A literal "null" signature or job is swapped for placeholder text before
                // display; any other value, including an empty string, is shown as is.
                if ("null".equals(signature)) {
                    signature = "这个家伙很懒,什么都没有留下！";
                }
                if ("null".equals(job)) {
                    job = "无职业";
                }
                activity.nickNameText.setText(activity.courier.getName());
                activity.signatureText.setText(signature);
                activity.phoneText.setText(activity.courier.getPhone());
                activity.jobText.setText(job);
                // The integral is shown with the 分 suffix, so 120 is shown as "120分".
                activity.integralText.setText(activity.courier.getIntegral() + "分");
                break;
            default:
                break;
        }

    }
}
