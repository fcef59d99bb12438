/*
 * Posted to the UI thread after each copied chunk to advance the bar and rewrite the status label.
 */
package app.media;

import app.text.TextHelper;

public class ProgressUpdater implements Runnable {
    public final RingtoneDownloader downloader;

    public ProgressUpdater(RingtoneDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.progressBar.setProgress(downloader.downloadedBytes);

        // The percentage comes from the counters as read when this runs, e.g. 2000 of 8000 bytes
        // gives 25.0, shown as 25.
        float per = ((float) downloader.downloadedBytes / downloader.totalBytes) * 100;
        // Byte counts are divided by 1024 for the label, so 20480 bytes shows as 20KB.
        downloader.statusText.setText(TextHelper.newBuilder("Downloaded ")
                .append(downloader.downloadedBytes / 1024).append("KB / ")
                .append(downloader.totalBytes / 1024).append("KB (")
                .append((int)per).append("%)").toString());
    }
}
