/*
 * Sets the bar's maximum to the resource's byte length, posted to the UI thread before copying
 * begins.
 */
package app.media;

public class ProgressMaxUpdater implements Runnable {
    public final RingtoneDownloader downloader;

    public ProgressMaxUpdater(RingtoneDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.progressBar.setMax(downloader.totalBytes);
    }
}
