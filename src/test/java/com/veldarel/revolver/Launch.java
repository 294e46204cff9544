package com.veldarel.revolver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.veldarel.relib.GameHelper;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Starts the app from its launcher screen, as the tests need it. */
final class Launch {

    private Launch() {
    }

    /** Waits for the loading threads that are running; their messages stay queued on the main looper. */
    static void joinLoading() throws InterruptedException {
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread instanceof HomeLoadingThread) {
                thread.join(60000);
            }
        }
    }

    /** A first start of the app: the loading screen, then the home screen once loading is done. */
    static ActivityController<RevolverHomeActivity> home() throws InterruptedException {
        GameHelper.gameView = null;
        ActivityController<RevolverHomeActivity> home = Robolectric.buildActivity(RevolverHomeActivity.class).setup();
        joinLoading();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }
}
