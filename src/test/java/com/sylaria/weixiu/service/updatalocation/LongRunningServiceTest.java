package com.sylaria.weixiu.service.updatalocation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.activity.baidumap.DemoApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** The location updates — AlarmReceiver (re)starts LongRunningService, whose timer sends the position. */
@RunWith(RobolectricTestRunner.class)
public class LongRunningServiceTest {

    @Test
    public void theAlarmStartsTheServiceForTheUserAndItsTimerSendsThePosition() throws Exception {
        Backend.server.url();
        DemoApplication app = (DemoApplication) RuntimeEnvironment.getApplication();
        Backend.login(app, "13912010001", "pw1201", "忻州市", "38.41,112.73");
        app.coordinates = "38.42,112.74";//设备此刻的位置

        app.sendBroadcast(new Intent(app, AlarmReceiver.class).putExtra("userId", "13912010001"));
        shadowOf(Looper.getMainLooper()).idle();
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(LongRunningService.class.getName(), start.getComponent().getClassName());
        assertEquals("13912010001", start.getStringExtra("userId"));

        // java.util.Timer 的时钟拨不动：换上只记下安排的 Timer，再像 Timer 到点那样在另一线程上跑这个任务
        ServiceController<LongRunningService> service = Robolectric.buildService(LongRunningService.class, start).create();
        List<Object[]> scheduled = new ArrayList<>();
        service.get().timer.cancel();
        service.get().timer = new Timer() {
            @Override
            public void schedule(TimerTask task, long delay, long period) {
                scheduled.add(new Object[]{task, delay, period});
            }
        };
        service.startCommand(0, 1);
        service.startCommand(0, 2);//下一次闹钟再启动服务：任务只安排一次
        assertEquals(1, scheduled.size());
        assertEquals(60000L, scheduled.get(0)[1]);
        assertEquals(180000L, scheduled.get(0)[2]);
        Thread timerThread = new Thread((TimerTask) scheduled.get(0)[0]);
        timerThread.start();
        timerThread.join(20000);
        assertEquals("38.42,112.74", Backend.server.store.users.get("13912010001").get("weizhi"));
        service.destroy();
    }

    @Test
    public void runningServicesBroadcastLoopEndsWhenTheServiceIsDestroyed() throws Exception {
        ServiceController<RunningService> service = Robolectric.buildService(RunningService.class).create().startCommand(0, 1);
        Thread loop = null;
        for (long end = System.currentTimeMillis() + 10000; loop == null && System.currentTimeMillis() < end; Thread.sleep(20)) {
            for (Map.Entry<Thread, StackTraceElement[]> t : Thread.getAllStackTraces().entrySet()) {
                for (StackTraceElement frame : t.getValue()) {
                    if (frame.getClassName().startsWith(RunningService.class.getName() + "$")) {
                        loop = t.getKey();
                    }
                }
            }
        }
        service.destroy();
        loop.join(5000);
        assertFalse(loop.isAlive());
    }
}
