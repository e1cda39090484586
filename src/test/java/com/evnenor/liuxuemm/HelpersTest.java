/*
 * Exercises small helpers around a login activity. They are the image loader's shared instance and
 * cache folder, the load callback's progress and fade-in, storage paths, a screen-sized dialog, a
 * popup built once, a view bean, an object pool, release-mode logging and window dimming. The
 * fields are instance fields, so JUnit builds a fresh activity, image view and callback for every
 * test method.
 */
package com.evnenor.liuxuemm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evnenor.liuxuemm.appBase.ScreenInfo;
import com.evnenor.liuxuemm.common.CommonPopupWindow;
import com.evnenor.liuxuemm.imagecache.BitmapHelp;
import com.evnenor.liuxuemm.imagecache.CustomBitmapLoadCallBack;
import com.evnenor.liuxuemm.imagecache.ImageHolder;
import com.evnenor.liuxuemm.manager.HomeViewBean;
import com.evnenor.liuxuemm.manager.NavBarBean;
import com.evnenor.liuxuemm.myview.HDialog;
import com.evnenor.liuxuemm.pool.SimpleObjectPool;
import com.evnenor.liuxuemm.utils.DLog;
import com.evnenor.liuxuemm.utils.PathUtil;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.time.Duration;

public class HelpersTest extends AppTesting {
    private final LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
    private final ImageView image = new ImageView(activity);
    private final ImageHolder holder = new ImageHolder();
    /**
     * One-slot array so the lambda can record the bitmap the callback passes on.
     */
    private final Bitmap[] handed = new Bitmap[1];
    private final CustomBitmapLoadCallBack callBack = new CustomBitmapLoadCallBack(holder, bitmap -> handed[0] = bitmap);

    {
        // Set before any test runs because the callback writes progress into this text view.
        holder.downloadProgressTV = new TextView(activity);
    }

    @Test
    public void bitmapUtilsIsSharedAndCachesInTheDownloadFolder() {
        // Two calls return one instance, and by then the image cache folder exists.
        assertSame(BitmapHelp.getBitmapUtils(activity), BitmapHelp.getBitmapUtils(activity));
        assertTrue(new File(PathUtil.get().getDownloadImagePath(activity)).isDirectory());
    }

    @Test
    public void loadShowsPercentThenFadesTheBitmapIn() {
        // 100 loaded out of a total of 200 shows as 50%.
        callBack.onLoading(image, "u", null, 200, 100);
        assertEquals("50%", holder.downloadProgressTV.getText().toString());
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        callBack.onLoadCompleted(image, "u", bitmap, null, BitmapLoadFrom.URI);
        // A TransitionDrawable shows the bitmap was faded in rather than set directly.
        assertTrue(image.getDrawable() instanceof TransitionDrawable);
        assertSame(bitmap, handed[0]);
        assertEquals(View.GONE, holder.downloadProgressTV.getVisibility());
    }

    @Test
    public void failedLoadShowsTheGivenDrawable() {
        ColorDrawable failure = new ColorDrawable(0xFFFF0000);
        callBack.onLoadFailed(image, "u", failure);
        assertSame(failure, image.getDrawable());
        assertEquals(View.GONE, holder.downloadProgressTV.getVisibility());
    }

    @Test
    public void pathUtilMakesItsFoldersUnderOneRoot() {
        // All folders sit under a root ending in /liuxuemm/, and the upload path is that root plus
        // upload with no trailing slash.
        String root = PathUtil.get().getRootpath(activity);
        assertTrue(root.endsWith("/liuxuemm/"));
        assertEquals(root + "upload", PathUtil.get().getUploadImagePath(activity));
        assertTrue(new File(PathUtil.get().getSaveImagePath(activity)).isDirectory());
    }

    @Test
    public void hDialogSizesFromTheScreenAndClosesAfterItsExitAnimation() {
        HDialog dialog = new HDialog(activity);
        TextView content = new TextView(activity);
        dialog.setContentView(content, 40);
        // The window width is the screen width less the 40 passed with the content.
        assertEquals(ScreenInfo.screenWidth - 40, dialog.getWindow().getAttributes().width);
        dialog.show();
        dialog.dismiss();
        // dismiss only starts the exit animation, so the dialog keeps showing until 200 ms of
        // main-looper time have passed.
        assertTrue(dialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertFalse(dialog.isShowing());
        dialog.show();
        // Showing again must undo the translation and alpha that the exit animation left on the
        // content.
        assertEquals(0, content.getTranslationX(), 0);
        assertEquals(1, content.getAlpha(), 0);
    }

    @Test
    public void popupWindowIsMadeOnceFromItsLayout() {
        CommonPopupWindow popup = new CommonPopupWindow(activity, R.layout.header_common);
        PopupWindow window = popup.getPopupWindow(200);
        // The width of 300 is ignored because the window made by the first call comes back.
        assertSame(window, popup.getPopupWindow(300));
        assertEquals(200, window.getWidth());
        assertSame(popup.getContentView(), window.getContentView());
        assertNotNull(window.getContentView().findViewById(R.id.header_left_tv));
    }

    @Test
    public void homeViewBeanKeepsTheViewOfItsLayoutAndItsNavBar() {
        NavBarBean navBar = new NavBarBean();
        HomeViewBean bean = new HomeViewBean(activity, R.layout.header_common, navBar);
        assertNotNull(bean.getShowView().findViewById(R.id.header_center_tv));
        assertSame(navBar, bean.getNavBarBean());
    }

    @Test
    public void boundedPoolDropsDuplicatesAndOverflow() {
        // With room for 2 items, the second release of a is dropped, and c does not fit after a
        // and b.
        SimpleObjectPool<String> pool = new SimpleObjectPool<String>(2);
        assertNull(pool.acquire());
        pool.release("a");
        pool.release("a");
        pool.release("b");
        pool.release("c");
        assertEquals("a", pool.acquire());
        assertEquals("b", pool.acquire());
        assertNull(pool.acquire());
        // With 0 as the size both releases of a are kept, so a second acquire still returns a.
        SimpleObjectPool<String> unbounded = new SimpleObjectPool<String>(0);
        unbounded.release("a");
        unbounded.release("a");
        unbounded.acquire();
        assertEquals("a", unbounded.acquire());
    }

    @Test
    public void releaseLogsOnlyTheReleaseLevels() {
        // Logged while debug mode is on, so it counts under its tag.
        DLog.d("debugTag", "shown");
        DLog.setInDebugMode(false);
        // The mode is set on the class and outlives this test, so finally turns debug mode back on
        // for the tests that follow.
        try {
            DLog.d("releaseTag", "hidden");
            DLog.e("releaseTag", "shown");
        } finally {
            DLog.setInDebugMode(true);
        }
        // In release mode the d line was dropped and only the e line reached the log.
        assertEquals(1, ShadowLog.getLogsForTag("debugTag").size());
        assertEquals("shown", ShadowLog.getLogsForTag("releaseTag").get(0).msg);
        assertEquals(1, ShadowLog.getLogsForTag("releaseTag").size());
    }

    @Test
    public void setbgAlphaDimsTheMainWindow() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.setbgAlpha(0.5f);
        assertEquals(0.5f, main.getWindow().getAttributes().alpha, 0f);
    }
}
