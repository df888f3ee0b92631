/*
 * Runs off the main thread while voice state is 1, resetting the shared duration to 0 at start.
 * Every 200 ms it adds 0.2 seconds, samples the recorder amplitude into the volume level and sends
 * message 1. When the duration reaches 60 seconds it sends message 0 once and exits.
 */
package com.sylaria.weixiu.activity.homepage;

class CountdownTask implements Runnable {
    final RecordTouchListener countdownHolder;

    CountdownTask(RecordTouchListener holder) {
        this.countdownHolder = holder;
    }

    @Override
    public void run() {
        countdownHolder.release.durationSeconds = 0;
        while (countdownHolder.release.voiceState == 1) {
            // recording limit reached: signal once that recording stops
            if (countdownHolder.release.durationSeconds >= 60.0F) {
                countdownHolder.release.recordHandler.sendEmptyMessage(0);
                break;
            } else {
                try {
                    Thread.sleep(200L);
                    countdownHolder.release.durationSeconds += 0.2;
                    // State is rechecked after the sleep, so a recording stopped during the wait
                    // is not sampled.
                    if (countdownHolder.release.voiceState == 1) {
                        countdownHolder.release.volumeLevel = countdownHolder.release.recorder.getAmplitude();
                        countdownHolder.release.recordHandler.sendEmptyMessage(1);
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
