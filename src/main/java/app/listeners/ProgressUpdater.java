/*
 * Self-rescheduling task that moves the home seek bar to the shared player's position once a
 * second; with no player it only reschedules itself.
 */
package app.listeners;

import android.media.MediaPlayer;

import app.media.RingtonePlayer;

import com.bestringtones.sevenrings.HomeActivity;

public class ProgressUpdater implements Runnable {

    public final HomeActivity home;

    public ProgressUpdater(HomeActivity home) {
        this.home = home;
    }

    @Override
    public void run() {
        MediaPlayer mediaPlayer = RingtonePlayer.mediaPlayer;
        if (mediaPlayer != null) {
            // Integer division turns milliseconds into whole seconds, e.g. 2750 ms gives 2, the
            // seconds scale SeekBarListener uses.
            int pos = mediaPlayer.getCurrentPosition() / 1000;
            home.seekBar.setProgress(pos);
        }
        HomeActivity.getHandler(home).postDelayed(this, 1000);
    }

}
