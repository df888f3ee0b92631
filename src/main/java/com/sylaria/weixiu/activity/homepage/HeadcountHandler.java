/*
 * Shows a count-up to the fetched total. Message 8 stores the total once, displays peopleCount,
 * and sends itself again every 40 ms, raising the count by one until it equals the total. Message
 * 9 only closes the progress dialog.
 */
package com.sylaria.weixiu.activity.homepage;

import android.os.Handler;
import android.os.Message;

/**
 * 計數消息處理Handler
 */
class HeadcountHandler extends Handler {
    final SendCourier courier;

    HeadcountHandler(SendCourier sendCourier) {
        courier = sendCourier;
    }

    public void handleMessage(Message message) {
        switch (message.what) {
            case 8:
                // -1 marks the total as unset, so only the first message's obj is read, and the
                // repeats sent below carry no obj. With a total of 3 and a count starting at 0,
                // the text shows 0, 1, 2, 3 and then stops.
                if (courier.peopleTotal == -1) {
                    courier.peopleTotal = (Integer) message.obj;
                }
                courier.progressDialog.dismiss();
                System.out.println("人数：" + courier.peopleTotal);
                courier.peopleNumText.setText(String.valueOf(courier.peopleCount));
                if (courier.peopleCount != courier.peopleTotal) {
                    courier.handler.sendEmptyMessageDelayed(8, 40L);
                    courier.peopleCount = (1 + courier.peopleCount);
                    return;
                }
                break;
            case 9:
                courier.progressDialog.dismiss();
                break;
        }
    }
}
