/*
 * Posts message code 1 to the owner's handler, letting work on another thread hand control back to
 * the handler's thread.
 */
package com.sylaria.weixiu.activity.baidumap;

import android.os.Message;

class SearchDoneNotifier implements Runnable{
    
    final BaiDuSearchA owner;
    
    SearchDoneNotifier(BaiDuSearchA owner){
        this.owner = owner;
    }

    @Override
    public void run() {
        Message message = new Message();
        message.what = 1;
        owner.handler.sendMessage(message);
    }
}
