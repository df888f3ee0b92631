package com.sylaria.weixiu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.sylaria.weixiu.b.DetailedRecord;
import com.sylaria.weixiu.server.StandInServer;
import com.sylaria.weixiu.service.session.UserSession;

import java.util.function.BooleanSupplier;

/** Starts the backend's stand-in once and points the app's weixiu.server setting at it. */
public final class Backend {
    public static final StandInServer server;

    static {
        try {
            server = new StandInServer().start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        System.setProperty("weixiu.server", server.url());
    }

    private Backend() {
    }

    /** asks the stand-in for a verify code, as the app does, and reads the code it issued */
    public static String verifyCode(String phone) {
        UserSession.requestVerifyCode(phone);
        return server.store.codes.get(phone);
    }

    /** registers a user with the code the stand-in issued; the record to log in with */
    public static DetailedRecord register(String phone, String password) {
        DetailedRecord user = new DetailedRecord();
        user.setUserId(phone);
        user.setPassword(password);
        user.setVerifyCode(verifyCode(phone));
        UserSession.register(user);
        return user;
    }

    /** registers, logs in and saves the login state as LoginHandler does: the app is then that user's */
    public static DetailedRecord login(Context app, String phone, String password, String city, String coordinates) {
        DetailedRecord user = UserSession.parseUser(UserSession.login(register(phone, password), app));
        UserSession.saveLoginState(app, user, "", coordinates);
        UserSession.savePreference(app, "City", city);
        return user;
    }

    /** runs the main looper, as the app's threads post their results to it, until done holds; fails after 10 s */
    public static void await(BooleanSupplier done) {
        for (long end = System.currentTimeMillis() + 10000; !done.getAsBoolean(); ) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
