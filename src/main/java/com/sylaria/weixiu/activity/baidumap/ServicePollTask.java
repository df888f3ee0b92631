/*
 * Loops forever on whatever thread runs it, re-reading the application's current coordinates on
 * each pass so that a changed location is used by the next receipts listing call.
 */
package com.sylaria.weixiu.activity.baidumap;

import com.sylaria.weixiu.service.upload.WeixiuApi;

class ServicePollTask implements Runnable {
    
    final TimerSevice service;
    
    ServicePollTask(TimerSevice service){
        this.service = service;
    }

    @Override
    public void run() {
        while (true) {
            DemoApplication demoApplication = (DemoApplication)service.getApplicationContext();
            String coordinates = demoApplication.coordinates;
            WeixiuApi.listCityReceiptsTG(service, coordinates);
        }
    }
}
