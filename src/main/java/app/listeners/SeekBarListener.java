/*
 * Keeps the shared player and the home seek bar in step: touch changes seek the player, and every
 * change, by touch or by ProgressUpdater, relabels and moves the time label. Progress is counted
 * in seconds.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.SeekBar;

import app.media.RingtonePlayer;

import com.bestringtones.sevenrings.HomeActivity;

public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final HomeActivity home;

    public SeekBarListener(HomeActivity home) {
        this.home = home;
    }


    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }


    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromTouch) {
        MediaPlayer mediaPlayer = RingtonePlayer.mediaPlayer;

        // fromTouch filters out setProgress calls such as ProgressUpdater's, which would otherwise
        // seek the player onto its own position each second.
        if (mediaPlayer != null && fromTouch) {
            // Seconds to milliseconds, e.g. progress 12 seeks to 12000 ms.
            mediaPlayer.seekTo(progress * 1000);
        }


        HomeActivity.getTimeLabel(home).setVisibility(View.VISIBLE);

        int max = seekBar.getMax();

        HomeActivity.getTimeLabel(home).setText(home.formatTime(progress * 1000));

        double percent = progress / (double) max;
        int offset = seekBar.getThumbOffset();
        int seekWidth = seekBar.getWidth();
        // Thumb travel is the bar width less one offset at each end, e.g. width 500, offset 20,
        // percent 0.5 gives 230.
        int thumbX = (int) Math.round(percent * (seekWidth - 2 * offset));
        int labelWidth = HomeActivity.getTimeLabel(home).getWidth();

        // keep the time label centred over the thumb
        HomeActivity.getTimeLabel(home).setX(seekBar.getX() + offset + thumbX - Math.round(percent * offset) - Math.round(percent * labelWidth / 2));
        // With a player present but not playing, any nonzero progress snaps back to 0.
        if (progress > 0 && mediaPlayer != null && !mediaPlayer.isPlaying()) {

            seekBar.setProgress(0);
        }
    }

}
