/*
 * Checks that the login screen's password link opens the find-password screen, that its web view
 * loads the find-password page and keeps later links in the same view, and that the header's left
 * item closes the screen.
 */
package com.evnenor.liuxuemm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import com.evnenor.liuxuemm.http.APIConstants;

import org.junit.Test;
import org.robolectric.Robolectric;

public class FindPasswordActivityTest extends AppTesting {

    @Test
    public void loginLinkOpensThePageWhoseLinksStayInside() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_password).performClick();
        FindPasswordActivity find = next(login, FindPasswordActivity.class);
        WebView page = (WebView) find.findViewById(R.id.wv_find);
        assertEquals(APIConstants.FINDPASSWORD, shadowOf(page).getLastLoadedUrl());
        // A true return means the client handled the link itself, and the next assert shows it
        // loaded the link into the same view.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, APIConstants.FINDPASSWORD + "?step=2"));
        assertEquals(APIConstants.FINDPASSWORD + "?step=2", shadowOf(page).getLastLoadedUrl());
        find.findViewById(R.id.header_left_tv).performClick();
        assertTrue(find.isFinishing());
    }
}
