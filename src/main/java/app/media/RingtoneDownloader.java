/*
 * Copies a raw audio resource to a new file in external storage, reporting progress through
 * Runnables posted to the activity's UI thread. The caller sets progressDialog, statusText and
 * progressBar before download runs on a worker thread. totalBytes is read first for
 * ProgressMaxUpdater, downloadedBytes grows per chunk for ProgressUpdater, and filePath then goes
 * to DownloadFinishedTask. Any exception posts an ErrorToastTask instead.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.AssetFileDescriptor;
import android.os.SystemClock;
import android.widget.ProgressBar;
import android.widget.TextView;

import app.text.TextHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class RingtoneDownloader {

    public int downloadedBytes = 0;
    public int totalBytes = 0;
    public int resId;

    public Activity activity;
    public String fileName;
    public Dialog progressDialog;
    public String filePath;

    public TextView statusText;
    public ProgressBar progressBar;

    public RingtoneDownloader(Activity activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    public void download() {

        try {

            File root = android.os.Environment.getExternalStorageDirectory();
            // Time since boot makes repeated saves get distinct names, such as tone123456.mp3.
            fileName = "tone" + SystemClock.elapsedRealtime() + ".mp3";
            File file = new File(root, fileName);
            filePath = file.getAbsolutePath();

            FileOutputStream f = new FileOutputStream(file);
            InputStream in = activity.getResources().openRawResource(resId);
            AssetFileDescriptor descriptor = activity.getResources().openRawResourceFd(resId);
            // The length comes from a second descriptor opened on the same resource and is cast to
            // int for the progress bar.
            totalBytes = (int) descriptor.getLength();
            descriptor.close();
            activity.runOnUiThread(new ProgressMaxUpdater(this));
            byte[] buffer = new byte[4000];
            int len = 0;

            // Reads up to 4000 bytes per pass, and each pass posts a new ProgressUpdater.
            while ((len = in.read(buffer)) > 0) {
                f.write(buffer, 0, len);
                downloadedBytes = downloadedBytes + len;
                activity.runOnUiThread(new ProgressUpdater(this));
            }

            f.close();
            in.close();

            activity.runOnUiThread(new DownloadFinishedTask(this));

        } catch (Exception e) {
            String message = TextHelper.concat("Error : Please check your internet connection ", e);
            activity.runOnUiThread(new ErrorToastTask(this, message));
        }
    }
}
