/*
 * Opens the about dialog from the toolbar info button and checks what it loads and what its
 * buttons do. The web view gets HTML with a base URL inside the app's assets, so a relative image
 * path resolves. The privacy button starts a view intent. The contact button shows a toast while
 * no app handles mailto, and starts a send-to intent once such an app is registered. Closing the
 * dialog through its toolbar removes it from the fragment manager.
 */
package com.lanlevel.modelun.fragments;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.Toolbar;
import android.view.View;

import com.lanlevel.modelun.AppTestCase;
import com.lanlevel.modelun.R;
import com.lanlevel.modelun.fragments.about.AboutFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AboutTest extends AppTestCase {

    @Test
    public void infoItemOpensAboutWithVersionPrivacyContactAndClose() {
        start();
        activity.findViewById(R.id.toolbar_info).performClick();
        idle();
        AboutFragment about = shown(AboutFragment.class);
        View view = about.getView();

        ShadowWebView.LoadDataWithBaseURL load =
                shadowOf(webView(about, R.id.web_view)).getLastLoadDataWithBaseURL();
        // Relative sources in the HTML, such as the logo image, resolve against this assets
        // folder.
        assertEquals("file:///android_asset/brand/", load.baseUrl);
        assertTrue(load.data.contains("<strong>Version 1.0</strong>"));
        assertTrue(load.data.contains("<img src='LanlevelLogo.png'>"));

        view.findViewById(R.id.privacy).performClick();
        Intent browser = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://app.example/privacy", browser.getDataString());

        view.findViewById(R.id.contact).performClick();
        // No activity starts because no installed app can handle the email intent, so the toast
        // carries the contact address instead.
        assertNull(nextStartedActivity());
        assertEquals("Email is not configured on this device. You can reach us at support@app.example",
                ShadowToast.getTextOfLatestToast());

        // Registering a component with a mailto send-to filter makes the intent resolvable, so the
        // second click starts it.
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Compose");
        packages.addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        packages.addIntentFilterForActivity(mail, filter);
        view.findViewById(R.id.contact).performClick();
        Intent email = nextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:support@app.example", email.getDataString());

        // The close button dismisses the dialog, so the fragment leaves the fragment manager.
        clickNavigation((Toolbar) view.findViewById(R.id.dialog_toolbar));
        assertNull(shown(AboutFragment.class));
    }
}
