/*
 * Checks the activity's network cache kept in fan.db. A kept entry goes straight to onSuccess, and
 * a missing key calls no callback at all. Setting a key again replaces its row rather than adding
 * one. Row counts come straight from the table through a separate connection.
 */
package com.evnenor.liuxuemm;

import static org.junit.Assert.assertEquals;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.evnenor.liuxuemm.db.DBManager;
import com.evnenor.liuxuemm.http.LoadStatus;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class NetCacheTest extends AppTesting {
    private LoginActivity activity;
    private final List<String> found = new ArrayList<String>();
    private final LoadStatus status = new LoadStatus() {
        public void onStart() {
            found.add("start");
        }

        public void onLoading(String value) {
            found.add("loading");
        }

        public void onSuccess(String result) {
            found.add(result);
        }

        public void onFailure(String msg) {
            found.add("failure");
        }
    };

    /** Each test has its own files: DBManager opens fan.db anew. */
    @Before
    public void openDatabase() throws ReflectiveOperationException {
        Field db = DBManager.class.getDeclaredField("db");
        db.setAccessible(true);
        // The field is static, so null stands for the target object, and the field is cleared
        // before the activity is built.
        db.set(null, null);
        activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    private long rows(String key) {
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(activity.getDatabasePath("fan.db").getPath(), null, 0)) {
            // The table name is the bean's full class name with dots turned into underscores.
            return DatabaseUtils.queryNumEntries(db, "com_evnenor_liuxuemm_db_NetCacheBean", "key = ?", new String[]{key});
        }
    }

    @Test
    public void keptEntryIsHandedBackAtOnce() {
        activity.setNetCache("k", "a");
        activity.getNetCache("k", status);
        // A key that was never set calls nothing, not even onStart or onFailure.
        activity.getNetCache("never", status);
        // [a] shows that onSuccess was the only callback made across both lookups.
        assertEquals("[a]", found.toString());
        assertEquals(1, rows("k"));
    }

    @Test
    public void settingAKeyAgainReplacesItsEntry() {
        activity.setNetCache("k", "a");
        activity.setNetCache("k", "b");
        activity.getNetCache("k", status);
        assertEquals("[b]", found.toString());
        // Setting the key again still leaves a single row for k.
        assertEquals(1, rows("k"));
    }
}
