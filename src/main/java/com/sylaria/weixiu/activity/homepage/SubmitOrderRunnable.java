package com.sylaria.weixiu.activity.homepage;

import com.sylaria.weixiu.service.recorder.FileUploader;
import com.sylaria.weixiu.util.AppConfig;
import com.sylaria.weixiu.util.HttpHelper;

import java.io.File;

/**
 * 提交发货订单：先把录好的语音上传（media.action，返回的 message 即存放的文件名），再发布订单
 */
class SubmitOrderRunnable implements Runnable {
    final ReleaseA activity;

    SubmitOrderRunnable(ReleaseA releaseA) {
        activity = releaseA;
    }

    public void run() {
        if (activity.voiceState == 2 && activity.recordPath != null) {
            HttpHelper uploaded = new HttpHelper("S", FileUploader.upload(new File(activity.recordPath),
                    AppConfig.SERVER + "/weixiu/media.action"));
            if ("S".equals(uploaded.getResult())) {
                activity.voiceFileName = uploaded.getMessage();
            }
        }
        new PublishSubmitTask(activity).run();
    }
}
