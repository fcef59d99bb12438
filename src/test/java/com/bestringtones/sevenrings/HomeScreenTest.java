/*
 * Robolectric tests of the home screen. The ad classes on this classpath never serve an ad, and
 * every load reports an error on the main looper. Before each test, async tasks run inline and
 * every media source reports 75,000 ms, so the activity starts with its list filled. A one-second
 * idle then lets the banner's error and its retry run. play clicks a row's Play button and returns
 * the static RingtonePlayer.mediaPlayer. The paused main looper is advanced with idleFor, so seek
 * bar progress follows simulated seconds.
 */
package com.bestringtones.sevenrings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.media.RingtoneItem;
import app.media.RingtonePlayer;

import com.luckydube.all.trending.music.R;

import java.security.Permission;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    private HomeActivity home;

    @Before
    public void startHome() {
        // Background tasks such as the track loader run on the calling thread, so the list is
        // complete when setup returns.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Every source is 75,000 ms long with no preparation delay, which is where the seek bar
        // maximum of 75 below comes from.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(75000, 0));
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        idle(1);
    }

    private static void idle(long seconds) {
        // Runs every main-looper task that falls due within the given simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    private View row(int position) {
        // getChildAt counts the rows on screen, which match adapter positions only while the list
        // sits at the top, as it does here.
        return ((ListView) home.findViewById(R.id.list_tracks)).getChildAt(position);
    }

    private MediaPlayer play(int position) {
        row(position).findViewById(R.id.btn_play1).performClick();
        // A zero idle runs tasks that are already due, such as the prepare callbacks, without
        // moving the clock.
        idle(0);
        return RingtonePlayer.mediaPlayer;
    }

    private static List<String> shownProgressMessages() {
        List<String> messages = new ArrayList<>();
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof ProgressDialog) {
                // Each progress dialog must already be closed, so every message listed also proves
                // that its dialog was dismissed.
                assertFalse(dialog.isShowing());
                messages.add(shadowOf((ProgressDialog) dialog).getMessage().toString());
            }
        }
        return messages;
    }

    @Test
    public void listsTheFortyTracksInOrderAndClosesTheLoadingDialog() {
        ListView list = home.findViewById(R.id.list_tracks);
        assertEquals(40, list.getAdapter().getCount());
        for (int i = 0; i < 40; i++) {
            // Row i must carry raw resource a(i+1): row 0 is a1 and row 39 is a40. getIdentifier
            // gives 0 for a missing name, which would fail the check.
            int raw = home.getResources().getIdentifier("a" + (i + 1), "raw", home.getPackageName());
            assertEquals(raw, ((RingtoneItem) list.getAdapter().getItem(i)).id);
        }
        assertEquals("House Of Exile", ((TextView) row(0).findViewById(R.id.txt_grid_item1)).getText().toString());
        assertEquals("Play", ((TextView) row(0).findViewById(R.id.btn_play1)).getText().toString());
        assertEquals("Save", ((TextView) row(0).findViewById(R.id.btn_setting1)).getText().toString());
        // So far only the start-up dialog has been shown, and it is already closed.
        assertEquals(List.of("Loading..."), shownProgressMessages());
        assertEquals(View.INVISIBLE, home.findViewById(R.id.time_label).getVisibility());
    }

    @Test
    public void playFollowsTheTrackOnTheSeekBarUntilItEnds() {
        MediaPlayer player = play(1);

        // Playing adds two more dialogs after the start-up one, in this order, and closes both.
        assertEquals(List.of("Loading...", "Preparing...", "Please wait..."), shownProgressMessages());
        assertEquals(R.raw.a2, shadowOf(player).getSourceResId());
        assertTrue(player.isPlaying());
        assertEquals(75, home.seekBar.getMax());
        // After 3 simulated seconds progress is above zero, and 2 more seconds add exactly 2.
        idle(3);
        int progress = home.seekBar.getProgress();
        assertTrue(progress > 0);
        idle(2);
        assertEquals(progress + 2, home.seekBar.getProgress());
        // This makes 76 seconds in all, past the 75-second track, so completion has fired and
        // rewound the bar to 0.
        idle(71);
        assertFalse(player.isPlaying());
        assertEquals(0, home.seekBar.getProgress());
    }

    @Test
    public void playingAnotherRowStopsAndReleasesTheFirst() {
        MediaPlayer first = play(0);
        MediaPlayer second = play(1);

        assertNotSame(first, second);
        // END is the state that release() leaves, so the first player was released and not merely
        // stopped.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(first).getState());
        assertTrue(second.isPlaying());
        idle(2);
        // The updater restarted with the second track, so 2 seconds give progress 2.
        assertEquals(2, home.seekBar.getProgress());
    }

    @Test
    public void aTrackPlaysAfterTheMediaServerDied() {
        MediaPlayer first = play(0);
        // As on a device, a released player throws when it is used.
        shadowOf(first).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // The player's completion listener is the RingtonePlayer itself. Its error and completion
        // methods are called directly to act out a media server death.
        RingtonePlayer listener = (RingtonePlayer) shadowOf(first).getOnCompletionListener();
        // Returning false means, by MediaPlayer's contract, that completion follows; the next line
        // delivers it by hand.
        assertFalse(listener.onError(first, MediaPlayer.MEDIA_ERROR_SERVER_DIED, 0));
        listener.onCompletion(first);

        // The dead player now throws on any call, so the next play must not call into it.
        assertTrue(play(1).isPlaying());
    }

    @Test
    public void draggingTheSeekBarSeeksAndShowsTheTimeAboveTheThumb() {
        MediaPlayer player = play(0);
        TextView label = home.findViewById(R.id.time_label);

        // Calls ProgressBar's private setProgressInternal with fromUser true. Unlike setProgress,
        // this reports the change to the seek bar listener as a user drag.
        ReflectionHelpers.callInstanceMethod(ProgressBar.class, home.seekBar, "setProgressInternal",
                ClassParameter.from(int.class, 42), ClassParameter.from(boolean.class, true),
                ClassParameter.from(boolean.class, false));
        idle(0);

        // The bar's 42 means seconds, so the player must be somewhere from 42,000 to 42,999 ms.
        assertEquals(42, player.getCurrentPosition() / 1000);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("0:42", label.getText().toString());
    }

    @Test
    public void bannerRetriesOnceAfterAnErrorAndNotAgain() {
        assertSame(home.adView, ((ViewGroup) home.findViewById(R.id.banner_container)).getChildAt(0));
        // The start's load failed, and the retry, its only way to clear the flag, ran.
        assertFalse(home.retryAdLoad);

        // Another load posts exactly one error. Running only that task leaves the looper empty, so
        // the error did not trigger a further load.
        home.adView.loadAd();
        shadowOf(Looper.getMainLooper()).runOneTask();

        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    private AlertDialog backDialog() {
        home.onBackPressed();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void backDialogExitEndsTheProcess() {
        AlertDialog dialog = backDialog();
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new ExitTrap());
        try {
            // Exit ends the process from the click or from the idle that follows, and checkExit
            // turns that into the Exit exception caught below.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle(0);
        } catch (ExitTrap.Exit exit) {
            assertEquals(1, exit.status);
            return;
        } finally {
            System.setSecurityManager(previous);
        }
        // Reached only if nothing called System.exit.
        throw new AssertionError("Exit did not end the process");
    }

    @Test
    public void backDialogRateOpensTheStoreOrElseItsWebPage() {
        backDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        // Robolectric does not check for a matching activity by default, so the market intent
        // counts as started.
        assertEquals(Uri.parse("market://details?id=" + home.getPackageName()),
                shadowOf(home).getNextStartedActivity().getData());

        Uri web = Uri.parse("https://play.google.com/store/apps/details?id=" + home.getPackageName());
        // Now only the web URL resolves and activity checking is on, so the market intent fails
        // and the web page is opened instead.
        shadowOf(home.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, web), new ResolveInfo());
        shadowOf(home.getApplication()).checkActivities(true);
        backDialog().getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle(0);
        assertEquals(web, shadowOf(home).getNextStartedActivity().getData());
    }

    @Test
    public void backDialogNoStaysAndTriesAnInterstitial() {
        backDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);

        // No adds one progress dialog, already closed, after the start-up one, and the activity
        // stays open.
        assertEquals(List.of("Loading...", "Please wait..."), shownProgressMessages());
        assertFalse(home.isFinishing());
    }

    /** Turns System.exit into an exception, so that the test run's JVM goes on. */
    static final class ExitTrap extends SecurityManager {
        static final class Exit extends SecurityException {
            /**
             * The status that was passed to System.exit.
             */
            final int status;

            Exit(int status) {
                this.status = status;
            }
        }

        /**
         * Every other permission is allowed, so installing this manager changes nothing but exit.
         */
        @Override
        public void checkPermission(Permission perm) {
        }

        @Override
        public void checkExit(int status) {
            throw new Exit(status);
        }
    }
}
