/*
 * Drives the login screen against the server AppTesting starts and checks each outcome. A known
 * user reaches the main screen with a 36-character key, and a wrong password is refused with a
 * toast. Empty fields send nothing, and an unreachable server is reported. The remember box
 * decides whether the password is filled in again. A request is dropped with no toast when its
 * indicator is cancelled or its activity is destroyed.
 */
package com.evnenor.liuxuemm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import java.net.ServerSocket;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class LoginActivityTest extends AppTesting {

    /**
     * Checks the remember box, clicks, then waits up to 5 s for a toast or a started activity,
     * whichever comes first.
     */
    private static LoginActivity clickLogin(String name, String password) throws InterruptedException {
        LoginActivity login = typeLogin(name, password);
        ((CheckBox) login.findViewById(R.id.cb_password)).setChecked(true);
        login.findViewById(R.id.btn_login).performClick();
        waitFor(() -> ShadowToast.getLatestToast() != null || shadowOf(login).peekNextStartedActivity() != null);
        return login;
    }

    private static LoginActivity visit() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    @Test
    public void knownUserOpensMainWithIssuedKey() throws InterruptedException {
        LoginActivity login = clickLogin("alice", "alice123");
        // The indicator is the latest dialog, and it must be dismissed once the answer has
        // arrived.
        assertFalse("indicator gone after the request", ShadowDialog.getLatestDialog().isShowing());
        next(login, MainActivity.class);
        assertEquals(36, sessionKey().length());
    }

    @Test
    public void wrongPasswordIsRefused() throws InterruptedException {
        clickLogin("alice", "wrong");
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(sessionKey());
    }

    @Test
    public void emptyFieldsSendNothing() {
        LoginActivity login = typeLogin("", "x");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.findViewById(R.id.et_login_name)).setText("alice");
        ((EditText) login.findViewById(R.id.et_login_password)).setText("");
        login.findViewById(R.id.btn_login).performClick();
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // The empty-field checks stop the click before any request reaches the request manager.
        assertTrue(login.mRequestMethod.getRequestManager().mHashMap.isEmpty());
    }

    @Test
    public void serverDownIsReported() throws Exception {
        // The proxy now points at a port with no listener, so the connection is refused.
        serveAt(closedPort());
        clickLogin("alice", "alice123");
        assertEquals("当前网络不佳", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void rememberedPasswordComesBackOnlyWhenChecked() throws InterruptedException {
        clickLogin("alice", "wrong");
        // The failed attempt still saved the typed password because the box was checked.
        assertEquals("wrong", ((EditText) visit().findViewById(R.id.et_login_password)).getText().toString());
        LoginActivity login = typeLogin("alice", "wrong");
        ((CheckBox) login.findViewById(R.id.cb_password)).setChecked(false);
        login.findViewById(R.id.btn_login).performClick();
        // No wait is needed here: the name and password are stored during the click itself, before
        // any answer.
        LoginActivity again = visit();
        assertEquals("alice", ((EditText) again.findViewById(R.id.et_login_name)).getText().toString());
        // Clearing the box empties the saved password but keeps the name.
        assertEquals("", ((EditText) again.findViewById(R.id.et_login_password)).getText().toString());
    }

    /** The server takes the request and never answers until it closes, with a failure. */
    @Test
    public void cancellingTheIndicatorCancelsTheRequest() throws Exception {
        LoginActivity login = typeLogin("alice", "alice123");
        try (ServerSocket silent = new ServerSocket(0)) {
            serveAt(silent.getLocalPort());
            login.findViewById(R.id.btn_login).performClick();
            // The indicator is checked only after the main looper has run what the click posted.
            shadowOf(Looper.getMainLooper()).idle();
            assertTrue(login.mElfApp.mIndicator.isShowing());
            // cancel runs the indicator's cancel listener, which removes this request's handler
            // from the request manager.
            login.mElfApp.mIndicator.cancel();
        }
        settle();
        // Closing the socket makes the request fail, yet no toast appears because the request was
        // cancelled.
        assertNull(ShadowToast.getLatestToast());
        serveAt(server.port());
        // Back on the working server, a second click must still reach the main screen.
        login.findViewById(R.id.btn_login).performClick();
        assertTrue("tried again", waitFor(() -> shadowOf(login).peekNextStartedActivity() != null));
        next(login, MainActivity.class);
    }

    @Test
    public void destroyingTheActivityCancelsItsRequests() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            serveAt(silent.getLocalPort());
            ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
            ((EditText) controller.get().findViewById(R.id.et_login_name)).setText("alice");
            ((EditText) controller.get().findViewById(R.id.et_login_password)).setText("alice123");
            controller.get().findViewById(R.id.btn_login).performClick();
            // The activity is destroyed while its request hangs, so the failure that comes once
            // the socket closes must show no toast.
            controller.pause().stop().destroy();
        }
        settle();
        assertNull(ShadowToast.getLatestToast());
    }
}
