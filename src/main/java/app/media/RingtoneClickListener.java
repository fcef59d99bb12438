/*
 * Click handler shared by a row's play and setting buttons, choosing the action by the clicked
 * view's id. Play builds a RingtonePlayer for the resource and starts it. Setting builds a
 * RingtoneDownloader, wires its dialog, status text and progress bar, then copies the resource on
 * a new thread.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.luckydube.all.trending.music.R;

public class RingtoneClickListener implements View.OnClickListener {

    public int resId;
    public Activity activity;
    public RingtonePlayer player;

    public RingtoneClickListener(int resId, int position, Activity activity) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.btn_play1:
                player = new RingtonePlayer(resId, activity);
                player.prepareAudio();
                break;

            case R.id.btn_setting1:
                RingtoneDownloader downloader = new RingtoneDownloader(activity, resId);
                // The dialog, label and bar must all be assigned before the thread starts, since
                // the UI-thread updaters read them straight from the downloader.
                downloader.progressDialog = new Dialog(downloader.activity);
                downloader.progressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                downloader.progressDialog.setContentView(R.layout.myprogressdialog);
                downloader.progressDialog.setTitle("Download Progress");
                // Not cancelable, so it stays up until code dismisses it, which
                // DownloadFinishedTask does once the copy succeeds.
                downloader.progressDialog.setCancelable(false);
                TextView t1 = (TextView) downloader.progressDialog.findViewById(R.id.tv1);
                t1.setText(R.string.downloading);
                downloader.statusText = (TextView) downloader.progressDialog.findViewById(R.id.cur_pg_tv);
                downloader.statusText.setText(R.string.downloadring);
                downloader.progressDialog.show();
                downloader.progressBar = (ProgressBar) downloader.progressDialog.findViewById(R.id.progress_bar);
                downloader.progressBar.setProgress(0);
                downloader.progressBar.setProgressDrawable(
                        downloader.activity.getResources().getDrawable(R.drawable.green_progress));

                // download does file and resource I/O, so it runs on a separate thread instead of
                // the UI thread.
                new Thread(new DownloadStarter(downloader)).start();
                break;
        }
    }
}
