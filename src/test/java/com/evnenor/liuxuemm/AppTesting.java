package com.evnenor.liuxuemm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.evnenor.liuxuemm.utils.ELS;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.function.BooleanSupplier;

import appserver.AppServer;

/** Runs the app under Robolectric against the server stand-in, reached through the JVM's proxy settings. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTesting {
    protected static AppServer server;

    @Before
    public void serve() throws IOException {
        if (server == null) {
            server = new AppServer(0);
        }
        serveAt(server.port());
    }

    protected static void serveAt(int port) {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    /** A loopback port that nothing listens on. */
    protected static int closedPort() throws IOException {
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }

    /** Runs the main thread's tasks until the condition holds, for 5 s at most. */
    protected static boolean waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return condition.getAsBoolean();
    }

    /** Lets requests that are under way come back, then runs their callbacks. */
    protected static void settle() throws InterruptedException {
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String sessionKey() {
        return ELS.getInstance(RuntimeEnvironment.getApplication()).getStringData("session_key");
    }

    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    protected static LoginActivity typeLogin(String name, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_login_name)).setText(name);
        ((EditText) login.findViewById(R.id.et_login_password)).setText(password);
        return login;
    }

    /** Logs in as alice through the login screen and opens the main screen that it starts. */
    protected static MainActivity loginToMain() throws InterruptedException {
        LoginActivity login = typeLogin("alice", "alice123");
        login.findViewById(R.id.btn_login).performClick();
        assertTrue(waitFor(() -> sessionKey() != null));
        return next(login, MainActivity.class);
    }
}
