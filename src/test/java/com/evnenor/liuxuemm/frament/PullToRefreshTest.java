/*
 * Drives the pull-to-refresh WebView of the first home tab after logging in to MainActivity. It
 * feeds synthetic touch events to the stub PullToRefreshBase and counts reloads through
 * Robolectric's WebView shadow. The tests check that a running refresh blocks new ones until the
 * WebViewClient reports onPageFinished. They also check that the page's script object can switch
 * the pull off and on.
 */
package com.evnenor.liuxuemm.frament;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.webkit.WebView;

import com.evnenor.liuxuemm.AppTesting;
import com.evnenor.liuxuemm.R;

import org.junit.Before;
import org.junit.Test;

public class PullToRefreshTest extends AppTesting {
    private TabFragment1 home;
    private WebView page;

    @Before
    public void openHome() throws InterruptedException {
        home = (TabFragment1) ((FragmentPagerAdapter) ((ViewPager) loginToMain()
                .findViewById(R.id.viewpager)).getAdapter()).getItem(0);
        page = home.pullToRefreshWebView.getRefreshableView();
        assertTrue(waitFor(() -> home.pageUrl != null));
    }

    /** Drags the page down from its top; gives how often it has been reloaded. */
    private int pull() {
        home.pullToRefreshWebView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, 10, 0));
        home.pullToRefreshWebView.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, 50, 300, 0));
        // Down at y 10 and release at y 600 give a 590 px drag that starts with the WebView
        // unscrolled. That is well past the 64 dp the stub needs, so each pull asks for a refresh.
        home.pullToRefreshWebView.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, 50, 600, 0));
        return shadowOf(page).getReloadInvocations();
    }

    @Test
    public void pullReloadsOnceUntilThePageHasFinished() {
        assertEquals(1, pull());
        // Still 1, because the first refresh has not completed and the stub ignores this pull.
        assertEquals(1, pull());
        shadowOf(page).getWebViewClient().onPageFinished(page, home.pageUrl);
        // This reloads again only because finishing the page ends the running refresh.
        assertEquals(2, pull());
    }

    @Test
    public void pageScriptForbidsAndAllowsThePull() throws InterruptedException {
        TabFragment1.ControlRefreshObj script = (TabFragment1.ControlRefreshObj) shadowOf(page).getJavascriptInterface("controlRefresh");
        runOnScriptThread(script::forbidRefresh);
        assertEquals(0, pull());
        runOnScriptThread(script::allowRefresh);
        assertEquals(1, pull());
    }

    /** Calls the page's script interface from a thread of its own, as the WebView does. */
    private static void runOnScriptThread(Runnable call) throws InterruptedException {
        Thread script = new Thread(call);
        script.start();
        script.join();
        // The interface call may post work to the main thread; idling runs that work before the
        // next pull is measured.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
