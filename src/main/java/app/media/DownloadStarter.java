/*
 * Runnable for a background Thread so that RingtoneDownloader.download runs off the UI thread.
 */
package app.media;

public class DownloadStarter implements Runnable {
    public final RingtoneDownloader downloader;

    public DownloadStarter(RingtoneDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.download();
    }
}
