/*
 * Receives the fetched headcount and counts the displayed number up from peopleNum to the total,
 * one step every 40 ms.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Handler;
import android.os.Message;

class HeadcountHandler extends Handler {
    final ApplyCourierA1 activity;

    HeadcountHandler(ApplyCourierA1 applyCourierA1) {
        this.activity = applyCourierA1;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            case 8:
                // A value of -1 means no total has been received yet. Only the first message 8,
                // which carries the Integer, sets it; the follow-up empty messages have no obj and
                // leave it alone.
                if (this.activity.totalPeopleNum == -1) {
                    this.activity.totalPeopleNum = (Integer) msg.obj;
                }
                this.activity.loadingDialog.dismiss();
                System.out.println("人数：" + this.activity.totalPeopleNum);
                this.activity.peopleNumText.setText(String.valueOf(this.activity.peopleNum));
                // count up one step at a time until the fetched total is shown
                if (this.activity.peopleNum != this.activity.totalPeopleNum) {
                    // For example, with peopleNum 0 and a total of 3, the view shows 0, 1, 2 and
                    // 3, one value per message, then stops once they match.
                    this.activity.handler.sendEmptyMessageDelayed(8, 40);
                    this.activity.peopleNum++;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
