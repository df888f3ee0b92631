package com.sylaria.weixiu.activity.homepage;

class CountdownTask implements Runnable {
    final VoiceTouchListener countdownHolder;

    CountdownTask(VoiceTouchListener holder) {
        this.countdownHolder = holder;
    }

    @Override
    public void run() {
        countdownHolder.releaseActivity.recordSeconds = 0;
        while (countdownHolder.releaseActivity.recordState == 1) {
            // recording limit reached: keep signalling until recording stops
            if (countdownHolder.releaseActivity.recordSeconds >= 60.0F) {
                countdownHolder.releaseActivity.recordHandler.sendEmptyMessage(0);
            } else {
                try {
                    Thread.sleep(200L);
                    countdownHolder.releaseActivity.recordSeconds += 0.2;
                    if (countdownHolder.releaseActivity.recordState == 1) {
                        countdownHolder.releaseActivity.voiceAmplitude = countdownHolder.releaseActivity.voiceRecorder.getAmplitude();
                        countdownHolder.releaseActivity.recordHandler.sendEmptyMessage(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
