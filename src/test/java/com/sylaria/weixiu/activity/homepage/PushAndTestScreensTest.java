package com.sylaria.weixiu.activity.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.baidu.push.example.CustomActivity;
import com.sylaria.weixiu.Backend;
import com.sylaria.weixiu.service.updatalocation.LongRunningService;
import com.sylaria.weixiu.service.updatalocation.MainActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The small screens — homepage.Test's two dialogs, the push SDK's CustomActivity, updatalocation.MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class PushAndTestScreensTest {

    @Test
    public void theNoticeClosesAndConfirmingTheLeaveDialogLeaves() {
        Backend.server.url();
        com.sylaria.weixiu.activity.homepage.Test screen = Robolectric.buildActivity(com.sylaria.weixiu.activity.homepage.Test.class).setup().get();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        AlertDialog notice = (AlertDialog) shown.get(shown.size() - 2);
        AlertDialog leave = (AlertDialog) shown.get(shown.size() - 1);
        notice.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        assertFalse(screen.isFinishing());
        leave.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void thePushScreenFindsItsLayoutByNameAndTheDemoScreenStartsTheLocationService() {
        Backend.server.url();
        CustomActivity push = Robolectric.buildActivity(CustomActivity.class).setup().get();
        assertEquals(1, ((ViewGroup) push.findViewById(android.R.id.content)).getChildCount());
        MainActivity demo = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent start = shadowOf(demo).getNextStartedService();
        assertEquals(LongRunningService.class.getName(), start.getComponent().getClassName());
        assertEquals("demo_user", start.getStringExtra("userId"));
    }
}
