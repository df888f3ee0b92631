package com.sylaria.weixiu.activity.mine;

import static com.sylaria.weixiu.Backend.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.sylaria.weixiu.main.MainActivityA;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;


/** Drives the mine screens as the app does: MineA is a tab of MainActivityA, the others open from it. */
final class Screens {
    private Screens() {
    }

    /** MineA as MainActivityA's tab (its entries call getParent()) */
    static MineA mineTab() {
        ActivityController<MineA> tab = Robolectric.buildActivity(MineA.class);
        shadowOf(tab.get()).setParent(Robolectric.buildActivity(MainActivityA.class).get());
        return tab.setup().get();
    }

    /** the screen the activity opened last, started with its intent */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    static void type(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }

    /** runs the main looper until the background work has shown its result */
}
