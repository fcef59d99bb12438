/*
 * Handles taps in the save-as dialog that DownloadFinishedTask builds for a freshly copied file.
 * Positions 0 to 2 register the file in MediaStore and make it the default ringtone, alarm or
 * notification; 3 opens a contact picker; 4 shares the file through a chooser. Each of these taps
 * also starts an interstitial load behind a loading dialog, and the options dialog closes
 * afterwards. savePath is static, so every instance uses the path given to the most recently
 * constructed listener.
 */
package app.media;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import app.ads.AdLoader;

import com.bestringtones.sevenrings.HomeActivity;
import com.luckydube.all.trending.music.R;

import java.io.File;

public class RingtoneOptionsListener implements AdapterView.OnItemClickListener {

    public Activity activity;
    public Dialog dialog;
    public String[] options;
    public static String savePath;

    public RingtoneOptionsListener(Activity activity, String savePath) {
        this.activity = activity;
        // Written through the instance but stored in the static field, so it replaces any earlier
        // path.
        this.savePath = savePath;
        this.dialog = new Dialog(activity);
        // The content view, list and options are filled in by DownloadFinishedTask, not here.
        dialog.setTitle("Save As a");
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        switch (position) {
            case 0:
                // The flag order is ringtone, notification, alarm, so position 1 below sets the
                // alarm and position 2 the notification.
                saveRingtone(true, false, false);
                AdLoader.loadAd(activity, activity.getResources().getString(R.string.finter), ProgressDialog.show(activity, "Loading ...", "Please wait...", true, false));
                break;

            case 1:
                saveRingtone(false, false, true);
                AdLoader.loadAd(activity, activity.getResources().getString(R.string.finter), ProgressDialog.show(activity, "Loading ...", "Please wait...", true, false));
                break;

            case 2:
                saveRingtone(false, true, false);
                AdLoader.loadAd(activity, activity.getResources().getString(R.string.finter), ProgressDialog.show(activity, "Loading ...", "Please wait...", true, false));
                break;

            case 3:
                Intent intent = new Intent(Intent.ACTION_PICK);
                intent.setType(ContactsContract.Contacts.CONTENT_TYPE);
                // Request code PICK_CONTACT identifies this contact pick in the activity's
                // onActivityResult. No ringtone is assigned here.
                activity.startActivityForResult(intent, HomeActivity.PICK_CONTACT);
                AdLoader.loadAd(activity, activity.getResources().getString(R.string.finter), ProgressDialog.show(activity, "Loading ...", "Please wait...", true, false));
                break;

            case 4:
                // Shares a file Uri built from the saved path with any app that accepts audio.
                Uri uri=Uri.fromFile(new File(savePath));
                Intent sendIntent=new Intent(Intent.ACTION_SEND);
                sendIntent.setType("audio/*");
                sendIntent.putExtra(Intent.EXTRA_STREAM,uri);
                activity.startActivity(Intent.createChooser(sendIntent,"Share Via"));
                AdLoader.loadAd(activity, activity.getResources().getString(R.string.finter), ProgressDialog.show(activity, "Loading ...", "Please wait...", true, false));
                break;

        }

        // Runs for every position, so a position outside 0 to 4 only closes the dialog.
        dialog.dismiss();
    }

    /**
     * Registers the saved file as a MediaStore audio entry, then sets it as the default for at
     * most one type, checked in the order ringtone, notification, alarm. With all three flags
     * false the entry is still inserted and "Set" still shows. If the file is missing, only an
     * error toast appears and nothing is inserted.
     */
    public void saveRingtone(boolean isRingtone, boolean isNotification, boolean isAlarm) {
        File f = new File(savePath);
        if (!f.exists()) {
            Log.i("file path", "" + f.getAbsolutePath());
            Toast.makeText(activity, "Error--404", Toast.LENGTH_SHORT).show();
        } else {
            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DATA, f.getAbsolutePath());
            values.put(MediaStore.MediaColumns.TITLE, "ring");
            values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
            values.put(MediaStore.MediaColumns.SIZE, f.length());

            values.put(MediaStore.Audio.Media.ARTIST, "tone" + SystemClock.elapsedRealtime());
            // These three flags are true whatever type was requested, so the entry is listed under
            // all three.
            values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
            values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
            values.put(MediaStore.Audio.Media.IS_ALARM, true);
            values.put(MediaStore.Audio.Media.IS_MUSIC, false);

            // The table Uri is chosen from the file's path, and the returned row Uri is what the
            // default gets set to.
            Uri uri = activity.getContentResolver().insert(MediaStore.Audio.Media.getContentUriForPath(f.getAbsolutePath()), values);
            if (isRingtone) {
                try {
                    // Any Throwable while setting the ringtone is logged and shown as an error
                    // toast instead of "Set".
                    RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_RINGTONE, uri);
                    Log.i("ring_path", "" + f.getAbsolutePath());
                } catch (Throwable e) {
                    e.printStackTrace();
                    Toast.makeText(activity, "Error : " + e, Toast.LENGTH_SHORT).show();
                    return;
                }
            } else if (isNotification) {
                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_NOTIFICATION, uri);
                Log.i("notification_path", "" + f.getAbsolutePath());
            } else if (isAlarm) {
                RingtoneManager.setActualDefaultRingtoneUri(activity, RingtoneManager.TYPE_ALARM, uri);
                Log.i("alarm_path", "" + f.getAbsolutePath());
            }

            // Shown whenever the file exists, unless setting the ringtone failed.
            Toast.makeText(activity, "Set", Toast.LENGTH_SHORT).show();

        }
    }
}
