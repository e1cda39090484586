/*
 * Checks where StartActivity goes once two seconds pass on Robolectric's main looper. It opens
 * LoginActivity when no session_key is saved, opens MainActivity when one is, and opens nothing if
 * the activity is destroyed first. startFor2s also asserts that the activity is finishing by then.
 */
package com.evnenor.liuxuemm;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.evnenor.liuxuemm.utils.ELS;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class StartActivityTest extends AppTesting {

    private StartActivity startFor2s() {
        StartActivity start = Robolectric.buildActivity(StartActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(start.isFinishing());
        return start;
    }

    @Test
    public void withoutSessionOpensLogin() {
        next(startFor2s(), LoginActivity.class);
    }

    @Test
    public void withSessionOpensMain() {
        ELS.getInstance(RuntimeEnvironment.getApplication()).saveStringData("session_key", "k");
        next(startFor2s(), MainActivity.class);
    }

    @Test
    public void leavingTheSplashEarlyOpensNothing() {
        ActivityController<StartActivity> start = Robolectric.buildActivity(StartActivity.class).setup();
        // Destroyed before the two seconds run out, so any delayed start must be dropped.
        start.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertNull(shadowOf(start.get()).getNextStartedActivity());
    }
}
