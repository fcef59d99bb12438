/*
 * Shows the downloader's error message as a long toast, posted through runOnUiThread because
 * download runs on a worker thread.
 */
package app.media;

import android.widget.Toast;

public class ErrorToastTask implements Runnable {
    public final String message;
    public final RingtoneDownloader downloader;

    public ErrorToastTask(RingtoneDownloader downloader, String message) {
        this.downloader = downloader;
        this.message = message;
    }

    @Override
    public void run() {
        Toast.makeText(downloader.activity, message, Toast.LENGTH_LONG).show();
    }
}
