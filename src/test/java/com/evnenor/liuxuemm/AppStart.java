/*
 * Runs a whole app start under Robolectric. It may first seed a session key or log in through the
 * login screen. It then opens the launcher activity, follows each activity that one starts, and
 * prints the chain until nothing more is started. A login counts as done once a key appears in
 * storage. The intent the login screen started is taken off so it is not read as part of the
 * launch chain.
 */
package com.evnenor.liuxuemm;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.evnenor.liuxuemm.utils.ELS;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Starts the app as its launcher does, with the server stand-in serving, and prints each screen it
 * lands on. -Dsession_key=KEY stores a session key first; -Duser=NAME:PASSWORD logs in first.
 */
public class AppStart extends AppTesting {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (System.getProperty("session_key") != null) {
            ELS.getInstance(app).saveStringData("session_key", System.getProperty("session_key"));
        }
        if (System.getProperty("user") != null) {
            // The limit of 2 keeps later colons in the password: a:b:c gives name a and password
            // b:c.
            String[] user = System.getProperty("user").split(":", 2);
            LoginActivity login = typeLogin(user[0], user[1]);
            login.findViewById(R.id.btn_login).performClick();
            waitFor(() -> sessionKey() != null);
            shadowOf(login).getNextStartedActivity();
            System.out.println("Logged in as " + user[0] + ", session_key " + sessionKey());
        }
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = open(launch);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        // Two seconds of main-thread time let starts posted with a delay be queued before the
        // chain is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        for (Intent next; (next = shadowOf(screen).getNextStartedActivity()) != null; ) {
            // getShortClassName gives .Name for an activity in the app package, so substring(1)
            // drops the dot.
            System.out.println(screen.getClass().getSimpleName() + (screen.isFinishing() ? " finished" : "")
                    + ", then screen: " + next.getComponent().getShortClassName().substring(1));
            final Activity shown = screen = open(next);
            // peek leaves the intent in place for the loop's getNextStartedActivity. A screen that
            // starts nothing within 5 s ends the loop.
            waitFor(() -> shadowOf(shown).peekNextStartedActivity() != null);
        }
        System.out.println("Lands on: " + screen.getClass().getSimpleName());
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        // The class named in the intent's component is loaded so Robolectric can build it with
        // that same intent.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
