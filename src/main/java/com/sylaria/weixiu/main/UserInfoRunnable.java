/*
 * Worker that queries the orders sent by the user whose id is stored under "userid", keeps the
 * reply in the activity's response field and posts message 1, where MainActivityHandler parses its
 * result as an integer.
 */
package com.sylaria.weixiu.main;

import android.os.Message;

import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.service.session.UserSession;

class UserInfoRunnable implements Runnable {
    final MainActivityA activity;

    UserInfoRunnable(MainActivityA activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        DetailedRecord record = new DetailedRecord();
        record.setUserId(UserSession.readPreference(activity, "userid"));

        activity.response = UserSession.findSentOrders(record, activity);

        Message message = new Message();
        message.what = 1;
        activity.handler.sendMessage(message);
    }
}
