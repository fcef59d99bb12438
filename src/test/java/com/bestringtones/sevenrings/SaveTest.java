/*
 * Robolectric tests of the Save button and the save-as choices that follow it. A fake media store
 * provider is registered and async tasks run inline before the activity starts, so media inserts
 * land in that provider's rows list. Each test taps Save on the second row, whose track is
 * R.raw.a2. saveAsList returns the list offered after the copy, and savedFile returns the single
 * file in external storage. choose clicks a list entry and idles so that its results show.
 */
package com.bestringtones.sevenrings;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.TextView;

import com.luckydube.all.trending.music.R;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    private HomeActivity home;
    private final MediaStoreProvider mediaStore = new MediaStoreProvider();

    @Before
    public void startHome() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Registered before setup so every media store insert in the test reaches this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, mediaStore);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps Save on the second row and waits, as the user does, until the copy's thread is done. */
    private Dialog save() throws InterruptedException {
        ListView list = home.findViewById(R.id.list_tracks);
        list.getChildAt(1).findViewById(R.id.btn_setting1).performClick();
        // The dialog shown right after the tap is the copy's progress dialog.
        Dialog progress = ShadowDialog.getLatestDialog();
        // Polls at most 500 times at 10 ms, about 5 seconds, and stops as soon as a newer dialog
        // or any toast appears. Idling each round runs the UI updates that the copy posts.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog() == progress && ShadowToast.getLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return progress;
    }

    private ListView saveAsList() throws InterruptedException {
        save();
        // The dialog shown after the progress one holds the save-as list.
        return ShadowDialog.getLatestDialog().findViewById(R.id.main_grid_view);
    }

    private static File savedFile() {
        // Expects the copy to be the only file in external storage; an empty or missing directory
        // makes this throw.
        return Environment.getExternalStorageDirectory().listFiles()[0];
    }

    private static void choose(ListView saveAs, int position) {
        // Clicks with a null view and uses the position as the row id too.
        saveAs.performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void saveCopiesTheRowsTrackWithProgressThenOffersTheSaveAsList() throws Exception {
        Dialog progress = save();

        assertFalse(progress.isShowing());
        assertEquals("Download Progress", shadowOf(progress).getTitle().toString());
        assertEquals(home.getString(R.string.downloading), ((TextView) progress.findViewById(R.id.tv1)).getText().toString());
        // The final progress line reports the whole file, so the copy ran to completion.
        assertEquals("Downloaded 4KB / 4KB (100%)", ((TextView) progress.findViewById(R.id.cur_pg_tv)).getText().toString());
        File saved = savedFile();
        assertTrue(saved.getName().matches("tone\\d+\\.mp3"));
        try (InputStream track = home.getResources().openRawResource(R.raw.a2)) {
            // The copy must match R.raw.a2, the second row's track, byte for byte.
            assertArrayEquals(track.readAllBytes(), Files.readAllBytes(saved.toPath()));
        }
        ListView saveAs = ShadowDialog.getLatestDialog().findViewById(R.id.main_grid_view);
        String[] options = home.getResources().getStringArray(R.array.setting_dialog);
        // The list shows every entry of R.array.setting_dialog, in order.
        assertEquals(options.length, saveAs.getAdapter().getCount());
        assertEquals(options[4], saveAs.getAdapter().getItem(4));
    }

    @Test
    public void aCopyThatFailsShowsTheErrorToast() throws Exception {
        // With the storage directory gone, creating the copy fails.
        assertTrue(Environment.getExternalStorageDirectory().delete());

        save();

        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Error : "));
    }

    @Test
    public void firstThreeChoicesSetTheDefaultRingtoneAlarmAndNotification() throws Exception {
        ListView saveAs = saveAsList();
        int[] types = {RingtoneManager.TYPE_RINGTONE, RingtoneManager.TYPE_ALARM, RingtoneManager.TYPE_NOTIFICATION};

        for (int i = 0; i < types.length; i++) {
            // Choices 0, 1 and 2 map to ringtone, alarm and notification, in that order.
            choose(saveAs, i);

            // Each choice inserts one row whose _data column holds the saved file's path, so the
            // i-th choice is row i.
            assertEquals(savedFile().getAbsolutePath(), mediaStore.rows.get(i).getAsString(MediaStore.MediaColumns.DATA));
            // The URI returned by the insert becomes the default for that type; choice 1, for
            // example, makes .../audio/media/2 the alarm.
            assertEquals(mediaStore.uri(i), RingtoneManager.getActualDefaultRingtoneUri(home, types[i]));
            assertEquals("Set", ShadowToast.getTextOfLatestToast());
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
        }
    }

    @Test
    public void aSavedFileThatIsGoneSetsNothing() throws Exception {
        ListView saveAs = saveAsList();
        // Deleting the copy after the list is shown leaves choice 0 with no file to use.
        assertTrue(savedFile().delete());

        choose(saveAs, 0);

        assertEquals("Error--404", ShadowToast.getTextOfLatestToast());
        assertTrue(mediaStore.rows.isEmpty());
        // No row is inserted and the default ringtone stays unset.
        assertNull(RingtoneManager.getActualDefaultRingtoneUri(home, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void contactChoicePicksAContactAndSetsItsRingtone() throws Exception {
        choose(saveAsList(), 3);

        Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals(ContactsContract.Contacts.CONTENT_TYPE, pick.getType());
        Uri contact = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, 7);
        // receiveResult sends the pick's request code back to HomeActivity.onActivityResult along
        // with contact 7's URI.
        shadowOf(home).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(contact));

        // The activity's write is the first update recorded on Robolectric's content resolver.
        ShadowContentResolver.UpdateStatement update = shadowOf(home.getContentResolver()).getUpdateStatements().get(0);
        assertEquals(contact, update.getUri());
        assertEquals(Uri.fromFile(savedFile()).toString(), update.getContentValues().getAsString(ContactsContract.Contacts.CUSTOM_RINGTONE));
        assertEquals("Set", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareChoiceOffersTheSavedFileAsAudio() throws Exception {
        choose(saveAsList(), 4);

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the send intent as its EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("audio/*", send.getType());
        assertEquals(Uri.fromFile(savedFile()), send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    /** The device's media store, which lets this legacy-target app write the _data column. */
    static final class MediaStoreProvider extends ContentProvider {
        /**
         * Every inserted values object, in insertion order; a row's index is what uri() turns into
         * an id.
         */
        final List<ContentValues> rows = new ArrayList<>();

        Uri uri(int row) {
            // Ids start at 1, so row 0 maps to .../audio/media/1.
            return ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, row + 1);
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            rows.add(values);
            // Returns an audio media URI whatever table the insert targeted.
            return uri(rows.size() - 1);
        }

        @Override
        public String getType(Uri uri) {
            return "audio/mpeg";
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            return null;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            // Updates and deletes report 0 rows and change nothing.
            return 0;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }
    }
}
