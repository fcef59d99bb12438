/*
 * Plays a raw audio resource through one static MediaPlayer shared by all instances, so starting a
 * new tune stops and replaces the previous one. The constructor shows a "Preparing..." dialog, and
 * prepareAudio swaps in a player made for the resource and starts it at once. The activity must
 * implement OnTaskCompleted, because readiness, completion and failure are all reported through
 * that cast. A server-died error swaps in a fresh empty player.
 */
package app.media;

import android.app.Activity;
import android.app.ProgressDialog;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.widget.Toast;

import app.ads.AdLoader;

import com.luckydube.all.trending.music.R;

public class RingtonePlayer implements MediaPlayer.OnPreparedListener, MediaPlayer.OnBufferingUpdateListener, MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener {

    /**
     * Static, so every instance, including the next one constructed, works on the same current
     * player.
     */
    public static MediaPlayer mediaPlayer;
    public int resId;
    public Activity activity;

    public ProgressDialog progressDialog;

    static {
        mediaPlayer = new MediaPlayer();
    }

    public RingtonePlayer(int resId, Activity activity) {
        this.activity = activity;
        // Show a progress dialog while the audio is prepared
        progressDialog = new ProgressDialog(this.activity);
        progressDialog.setMessage("Preparing...");
        progressDialog.show();

        // Stops the tune from an earlier instance before this one replaces the player.
        if(mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }

        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        this.resId = resId;
    }

    public void prepareAudio() {
        try {
            // An interstitial load also starts each time playback is requested.
            AdLoader.loadAd(activity, activity.getResources().getString(R.string.finter), ProgressDialog.show(activity, "Loading ...", "Please wait...", true, false));

            // Releases the static player and replaces it with a new one for this resource.
            mediaPlayer.release();
            // create returns null when it fails, and the next call then throws into the catch
            // below.
            mediaPlayer = MediaPlayer.create(activity, resId);
            mediaPlayer.setOnPreparedListener(this);
            mediaPlayer.setOnBufferingUpdateListener(this);
            mediaPlayer.setOnCompletionListener(this);
            mediaPlayer.setOnErrorListener(this);
            // create() has already prepared the player
            onPrepared(mediaPlayer);
        } catch (Exception e) {
            e.printStackTrace();
            if(progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            ((OnTaskCompleted)activity).onPlaybackCompleted();
        }

    }

    // Called when MediaPlayer is ready
    @Override
    public void onPrepared(MediaPlayer player) {
        player.start();

        ((OnTaskCompleted)activity).onPlaybackPrepared();

        if(progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }

    @Override
    public void onBufferingUpdate(MediaPlayer mp, int percent) {
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        ((OnTaskCompleted)activity).onPlaybackCompleted();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        switch (what) {
            case MediaPlayer.MEDIA_ERROR_SERVER_DIED:
                Toast.makeText(activity, "Data Error", Toast.LENGTH_SHORT).show();
                if(progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
                mediaPlayer.release();
                // A fresh player, so the next RingtonePlayer does not use the released one.
                mediaPlayer = new MediaPlayer();
                break;
        }
        // Returning false makes MediaPlayer go on to call onCompletion as well.
        return false;
    }

    public interface OnTaskCompleted {
        void onPlaybackCompleted();
        void onPlaybackPrepared();
    }
}
