/*
 * Checks that the launcher entry is SplashScreen, that it shows the app title, that it starts
 * MainActivity after about three seconds, and that pausing it finishes it. The wait uses real
 * sleeps and wall-clock time, because the start happens on the splash's own thread rather than
 * through the looper clock.
 */
package com.zalvovo.meditasyon.muzikleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashScreenTest {

    @Test
    public void showsSplashThenOpensMainActivityAndFinishesWhenPaused() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.zalvovo.meditasyon.muzikleri");
        assertEquals(SplashScreen.class.getName(), launch.getComponent().getClassName());
        long start = System.currentTimeMillis();
        // start is taken before setup, so the measured delay covers all of the activity's startup.
        ActivityController<SplashScreen> controller = Robolectric.buildActivity(SplashScreen.class, launch).setup();
        SplashScreen splash = controller.get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        assertEquals("Meditasyon Müzikleri", ((TextView) content.getChildAt(0)).getText().toString());

        Intent next = null;
        // The loop polls every 50 ms and gives up after 10 s.
        while (next == null && System.currentTimeMillis() - start < 10000) {
            Thread.sleep(50);
            next = shadowOf(splash).getNextStartedActivity();
        }
        // At least 2900 ms must have passed, leaving 100 ms of slack under three seconds for clock
        // granularity.
        assertTrue(System.currentTimeMillis() - start >= 2900);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        controller.pause();
        assertTrue(splash.isFinishing());
    }
}
