/*
 * Robolectric tests of the start-up path: the terms screen, its privacy dialog, a start after
 * acceptance, and the splash screen. The ad classes here never fill an ad, so each interstitial
 * reports an error once the main looper idles. The tests expect each screen to move on after that
 * error. Acceptance is saved in SharedPreferences and survives across activities built within one
 * test, which the returning-start test depends on.
 */
package com.bestringtones.sevenrings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.Button;

import app.listeners.PolicyWebViewClient;

import com.luckydube.all.trending.music.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {

    private static TermsConditions startTerms() {
        TermsConditions terms = Robolectric.buildActivity(TermsConditions.class).setup().get();
        // Runs the ad callbacks that were posted during setup.
        shadowOf(Looper.getMainLooper()).idle();
        return terms;
    }

    private static void assertMovedOn(Activity from, Class<?> to) {
        // Checks both the class of the activity started next and that the current one is
        // finishing.
        assertEquals(to.getName(), shadowOf(from).getNextStartedActivity().getComponent().getClassName());
        assertTrue(from.isFinishing());
    }

    @Test
    public void firstStartWaitsForAcceptThenOpensSplash() {
        TermsConditions terms = startTerms();
        // With no stored acceptance nothing starts, even after idling.
        assertNull(shadowOf(terms).getNextStartedActivity());
        Button accept = terms.findViewById(R.id.btn_accept);
        assertEquals("Accept", accept.getText().toString());

        // Accept moves straight on to Splashscreen, with no ad in between.
        accept.performClick();

        assertMovedOn(terms, Splashscreen.class);
    }

    @Test
    public void privacyLinkOpensPolicyDialogThatOkCloses() {
        TermsConditions terms = startTerms();

        terms.findViewById(R.id.txt_privacy).performClick();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Privacy & Policy", shadowOf(dialog).getTitle().toString());
        // The dialog's custom view is a WebView that uses PolicyWebViewClient.
        WebView webView = (WebView) shadowOf(dialog).getView();
        assertTrue(shadowOf(webView).getWebViewClient() instanceof PolicyWebViewClient);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void returningStartRemembersAcceptanceAndOpensSplashThroughTheAd() {
        startTerms().findViewById(R.id.btn_accept).performClick();

        // A second terms activity reads the stored flag, loads the ad and moves on when the load
        // fails.
        assertMovedOn(startTerms(), Splashscreen.class);
    }

    @Test
    public void splashOpensHomeWhenNoAdIsServed() {
        Splashscreen splash = Robolectric.buildActivity(Splashscreen.class).setup().get();
        // The splash ad's error runs here and leads on to HomeActivity.
        shadowOf(Looper.getMainLooper()).idle();

        assertMovedOn(splash, HomeActivity.class);
    }
}
