/*
 * Runs on the UI thread once RingtoneDownloader has copied the file: it closes the progress dialog
 * and opens a dialog that lists the setting_dialog options for the saved path. Taps go to
 * RingtoneOptionsListener, which maps positions 0 to 4 to ringtone, alarm, notification, contact
 * pick and share.
 */
package app.media;

import android.graphics.Color;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.luckydube.all.trending.music.R;

public class DownloadFinishedTask implements Runnable {
    public final RingtoneDownloader downloader;

    public DownloadFinishedTask(RingtoneDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public void run() {
        downloader.progressDialog.dismiss();
        RingtoneOptionsListener listener = new RingtoneOptionsListener(downloader.activity, downloader.filePath);
        listener.dialog.setContentView(R.layout.layout_listview);
        ListView listView = (ListView) listener.dialog.findViewById(R.id.main_grid_view);
        listener.options = listener.activity.getResources().getStringArray(R.array.setting_dialog);
        listView.setAdapter(new ArrayAdapter(listener.activity, android.R.layout.simple_list_item_1, listener.options));
        listView.setOnItemClickListener(listener);
        listView.setBackgroundColor(Color.WHITE);
        listener.dialog.show();
    }
}
