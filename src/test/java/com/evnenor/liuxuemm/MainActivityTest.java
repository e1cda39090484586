/*
 * Tests the main screen. Its three web-view tabs load per-user pages, and a tab click reloads that
 * tab's start page. The back key first steps back in web history, then asks once, then finishes
 * every activity. Logout asks before clearing the key. An unknown stored key leads back to login,
 * and a server that cannot be reached is reported.
 */
package com.evnenor.liuxuemm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.handmark.pulltorefresh.library.PullToRefreshWebView;
import com.evnenor.liuxuemm.myview.CustomViewPager;
import com.evnenor.liuxuemm.utils.ELS;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

public class MainActivityTest extends AppTesting {
    private static final String PAGES = "http://manage.service.example:8088/webapp/";

    /**
     * Fetches the adapter's fragment for the position and its pull-to-refresh web view: tab 0 uses
     * refresh_wb1 and every other tab uses refresh_wb2.
     */
    static WebView tab(MainActivity main, int position) {
        CustomViewPager pager = (CustomViewPager) main.findViewById(R.id.viewpager);
        Fragment tab = ((FragmentPagerAdapter) pager.getAdapter()).getItem(position);
        return ((PullToRefreshWebView) tab.getView().findViewById(position == 0 ? R.id.refresh_wb1 : R.id.refresh_wb2))
                .getRefreshableView();
    }

    private static boolean shows(WebView page, String url) {
        return url.equals(shadowOf(page).getLastLoadedUrl());
    }

    /**
     * A full key press needs both the down and the up event.
     */
    private static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /**
     * Stores the key before the screen is built, because the screen uses it as soon as it is
     * created.
     */
    private static MainActivity openWithKey(String key) {
        ELS.getInstance(RuntimeEnvironment.getApplication()).saveStringData("session_key", key);
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    @Test
    public void tabsLoadTheUserPagesAndAClickReloads() throws InterruptedException {
        MainActivity main = loginToMain();
        assertTrue(waitFor(() -> shows(tab(main, 0), PAGES + "home?user=alice")));
        main.findViewById(R.id.main_tab3).performClick();
        assertEquals(2, ((CustomViewPager) main.findViewById(R.id.viewpager)).getCurrentItem());
        assertTrue(waitFor(() -> shows(tab(main, 2), PAGES + "message?user=alice")));
        WebView task = tab(main, 1);
        assertTrue(waitFor(() -> shows(task, PAGES + "task?user=alice")));
        // The task tab moves to another page, and clicking its tab button must load its start page
        // again.
        shadowOf(task).getWebViewClient().shouldOverrideUrlLoading(task, PAGES + "task/1");
        main.findViewById(R.id.main_tab2).performClick();
        assertTrue(shows(task, PAGES + "task?user=alice"));
    }

    @Test
    public void backReturnsAPageThenAsksAgainThenClosesEverything() throws InterruptedException {
        MainActivity main = loginToMain();
        WebView home = tab(main, 0);
        assertTrue(waitFor(() -> shows(home, PAGES + "home?user=alice")));
        // History entries are pushed explicitly so that going back has a page to return to.
        shadowOf(home).pushEntryToHistory(PAGES + "home?user=alice");
        shadowOf(home).getWebViewClient().shouldOverrideUrlLoading(home, PAGES + "home/news");
        shadowOf(home).pushEntryToHistory(PAGES + "home/news");
        back(main);
        assertEquals(PAGES + "home?user=alice", home.getUrl());
        back(main);
        assertEquals("再按一次返回键退出程序", ShadowToast.getTextOfLatestToast());
        // 1600 ms is past the time in which a second press exits, so the next press only asks
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        back(main);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        // This press comes at once after the last question, so it closes everything.
        back(main);
        for (Activity activity : main.mElfApp.mActivityStack) {
            assertTrue(activity.isFinishing());
        }
        // Every activity is finishing, yet the stack still holds both of them.
        assertEquals(2, main.mElfApp.mActivityStack.size());
    }

    @Test
    public void logoutAsksThenClearsTheKeyAndOpensLogin() {
        MainActivity main = openWithKey("k");
        main.findViewById(R.id.set).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("你确定要注销吗？", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismissal that the negative button started take effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertEquals("k", sessionKey());
        main.findViewById(R.id.set).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Logout stores an empty key rather than removing it, so the key reads as empty, not null.
        assertEquals("", sessionKey());
        assertTrue(main.isFinishing());
        next(main, LoginActivity.class);
    }

    @Test
    public void unknownSessionKeyBringsTheLoginBack() throws InterruptedException {
        MainActivity main = openWithKey("stale");
        // The stale key draws the session-invalid answer: the screen toasts, finishes and opens
        // login with back set to true.
        assertTrue(waitFor(() -> shadowOf(main).peekNextStartedActivity() != null));
        assertEquals(main.getString(R.string.login_invalid), ShadowToast.getTextOfLatestToast());
        assertTrue(main.isFinishing());
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("back", false));
    }

    @Test
    public void noAnswerIsReported() throws Exception {
        // An unreachable server gives a toast that differs from the login screen's.
        serveAt(closedPort());
        openWithKey("k");
        assertTrue(waitFor(() -> "网络异常，请稍后再试".equals(ShadowToast.getTextOfLatestToast())));
    }
}
