/*
 * Builds the track list screen and ties playback to the seek bar. onCreate inflates the layout,
 * puts an adapter over the items list, wires the seek bar, starts the banner load and runs
 * TrackLoader. Items reach the list only through onItemsReady. RingtonePlayer's callbacks start
 * and stop one reusable ProgressUpdater on the main-thread handler. The static getters give helper
 * classes the private handler and time label. A contact pick started elsewhere comes back through
 * onActivityResult, which stores the saved file's URI as that contact's ringtone.
 */
package com.bestringtones.sevenrings;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import app.ads.RingtoneListAdapter;
import app.listeners.ExitOnClickListener;
import app.listeners.HomeAdListener;
import app.listeners.LoadingDialogListener;
import app.listeners.ProgressUpdater;
import app.listeners.RateAppListener;
import app.listeners.SeekBarListener;
import app.media.ItemsCallback;
import app.media.RingtoneItem;
import app.media.RingtoneOptionsListener;
import app.media.RingtonePlayer;
import app.tracks.TrackLoader;

import com.facebook.ads.AdView;
import com.luckydube.all.trending.music.R;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Lists the bundled tracks, plays them with the seek bar and shows the banner ad.
 */
public class HomeActivity extends Activity implements ItemsCallback, RingtonePlayer.OnTaskCompleted {

    /** The request code that RingtoneOptionsListener gives its contact pick. */
    public static final int PICK_CONTACT = 73729;

    /**
     * Read and cleared outside this class; the banner test expects it to be false once the
     * start-up load has failed and been retried once.
     */
    public boolean retryAdLoad = true;
    public AdView adView;
    public SeekBar seekBar;

    /**
     * Created while the activity is built on the main thread, so whatever is posted to it runs on
     * the UI thread.
     */
    private final Handler handler = new Handler();
    /**
     * One runnable is reused for every track, which is why it is removed before each new post.
     */
    private final ProgressUpdater progressUpdater = new ProgressUpdater(this);
    /**
     * Owned here and handed by reference to the adapter, so appending and then notifying the
     * adapter is what updates the list.
     */
    private final List<RingtoneItem> items = new ArrayList<>();
    private RingtoneListAdapter adapter;
    private TextView timeLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        adapter = new RingtoneListAdapter(this, items);
        ((ListView) findViewById(R.id.list_tracks)).setAdapter(adapter);
        timeLabel = (TextView) findViewById(R.id.time_label);
        seekBar = (SeekBar) findViewById(R.id.seek_bar);
        seekBar.setOnSeekBarChangeListener(new SeekBarListener(this));

        adView = new AdView(this, getString(R.string.fbanner));
        ((ViewGroup) findViewById(R.id.banner_container)).addView(adView);
        adView.setAdListener(new HomeAdListener(this));
        // The listener is set before loadAd because a load reports its result to the listener
        // present when it starts.
        adView.loadAd();

        new TrackLoader(this).execute(new String[0]);
    }

    @Override
    public void onItemsReady(RingtoneItem... ringtoneItems) {
        // Appends rather than replaces, so a second delivery adds its items after the first,
        // duplicates included.
        Collections.addAll(items, ringtoneItems);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onPlaybackPrepared() {
        // The bar counts whole seconds: a 75,000 ms track gives a maximum of 75, and integer
        // division also makes 75,999 ms give 75. It reads the static RingtonePlayer.mediaPlayer,
        // which must already be prepared.
        seekBar.setMax(RingtonePlayer.mediaPlayer.getDuration() / 1000);
        // Removing first keeps a single updater in the queue when a new track is prepared while
        // the old one is still being followed.
        handler.removeCallbacks(progressUpdater);
        handler.post(progressUpdater);
    }

    @Override
    public void onPlaybackCompleted() {
        // Stopped before the bar is rewound, so no queued update can follow the reset.
        handler.removeCallbacks(progressUpdater);
        seekBar.setProgress(0);
    }

    /**
     * Takes milliseconds. Minutes are not wrapped and seconds are zero-padded: 42,000 gives 0:42,
     * 75,000 gives 1:15 and 3,725,000 gives 62:05. Locale.US keeps the digits ASCII whatever the
     * device locale.
     */
    public String formatTime(int ms) {
        return String.format(Locale.US, "%d:%02d", ms / 60000, ms / 1000 % 60);
    }

    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this)
                .setTitle("Exit")
                .setMessage("Do you want to exit?")
                .setPositiveButton("Exit", new ExitOnClickListener())
                .setNeutralButton("Rate", new RateAppListener(this))
                .setNegativeButton("No", new LoadingDialogListener(this))
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful pick that returns an intent is handled; a cancelled pick changes
        // nothing. The file used is whatever path the static RingtoneOptionsListener.savePath
        // holds when the result arrives.
        if (requestCode == PICK_CONTACT && resultCode == RESULT_OK && data != null) {
            ContentValues values = new ContentValues();
            values.put(ContactsContract.Contacts.CUSTOM_RINGTONE,
                    Uri.fromFile(new File(RingtoneOptionsListener.savePath)).toString());
            // Targets the picked contact's own URI with no selection. The toast shows whatever row
            // count the update returns.
            getContentResolver().update(data.getData(), values, null, null);
            Toast.makeText(this, "Set", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The static accessors let helper classes reach these private fields without making them
     * public.
     */
    public static Handler getHandler(HomeActivity home) {
        return home.handler;
    }

    public static TextView getTimeLabel(HomeActivity home) {
        return home.timeLabel;
    }
}
