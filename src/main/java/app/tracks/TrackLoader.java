/*
 * Builds the fixed catalogue of forty bundled tracks on a background thread and hands them to the
 * launching activity one at a time. The constructor shows a progress dialog at once,
 * doInBackground publishes each item, onProgressUpdate passes it on the main thread to the
 * activity's ItemsCallback, and onPostExecute closes the dialog once the updates have gone out.
 */
package app.tracks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.AsyncTask;

import app.media.ItemsCallback;
import app.media.RingtoneItem;

import com.luckydube.all.trending.music.R;

import java.util.ArrayList;
import java.util.List;

public class TrackLoader extends AsyncTask {

    /**
     * Holds the activity itself, cast; building a loader with an activity that does not implement
     * ItemsCallback throws ClassCastException in the constructor.
     */
    public ItemsCallback callback;
    /**
     * Shown from construction, even before execute is called; onPostExecute is the only place that
     * closes it.
     */
    public ProgressDialog progressDialog;

    public TrackLoader(Activity activity) {
        this.callback = (ItemsCallback) activity;
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage("Loading...");
        progressDialog.show();

    }

    @Override
    public Object doInBackground(Object[] params) {

        // The whole list is filled before anything is published, so the callback sees no item
        // until all forty exist.
        List<RingtoneItem> items = new ArrayList<>();

        // Each entry gets a fresh RingtoneItem; reusing one instance would leave the list holding
        // forty references to one object carrying the last id and title.
        RingtoneItem item;

        // Each entry pairs a raw resource with its title. Tracks are published in the order they
        // are added, from a1 to a40.
        item = new RingtoneItem();
        // id stores the generated identifier of the bundled audio resource, not a position in the
        // list.
        item.id = R.raw.a1;
        item.title = "House Of Exile";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a2;
        item.title = "Remember Me";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a3;
        item.title = "The Way It Is";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a4;
        item.title = "It's Not Easy";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a5;
        item.title = "Slave";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a6;
        item.title = "Back to My Roots";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a7;
        item.title = "Prisoner";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a8;
        item.title = "I've Got You Babe";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a9;
        item.title = "Victims";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a10;
        item.title = "Together As One";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a11;
        item.title = "Release Me";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a12;
        item.title = "You Stand Alone";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a13;
        item.title = "Burial of My Hero";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a14;
        item.title = "Ding Ding";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a15;
        item.title = "Crazy World";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a16;
        item.title = "House of Exile Live";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a17;
        item.title = "Big Boys Don't Cry";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a18;
        item.title = "Born to Suffer";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a19;
        item.title = "Can't Blame You";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a20;
        item.title = "Different Colours";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a21;
        item.title = "Feel Irie";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a22;
        item.title = "Fugitive";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a23;
        item.title = "God Bless the Woman";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a24;
        item.title = "Good Girl";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a25;
        item.title = "Guns Roses";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a26;
        item.title = "In the Mirror";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a27;
        item.title = "Kiss No Frog";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a28;
        item.title = "Love Me";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a29;
        item.title = "Lovers in a Dangerous Time";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a30;
        item.title = "My Brother My Enemy";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a31;
        item.title = "My Game";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a32;
        item.title = "My World";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a33;
        item.title = "Put a Little Love";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a34;
        item.title = "Rastaman Prayer";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a35;
        item.title = "Rulez";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a36;
        item.title = "Shembe Is the Way";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a37;
        item.title = "Sleeping Dogs";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a38;
        item.title = "Take It to Jah";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a39;
        item.title = "War and Crime";
        items.add(item);

        item = new RingtoneItem();
        item.id = R.raw.a40;
        // Adding a track means a new raw resource plus another block like these, placed where it
        // should appear in the order.
        item.title = "Let the Band Play on a Tribute to Lucky Dube";
        items.add(item);

        // Each item goes out as its own one-element array, so onItemsReady runs forty times with
        // one item each, not once with the list. The RingtoneItem[] becomes the varargs array
        // itself, which is what lets onProgressUpdate cast values back.
        for (int i = 0, size = items.size(); i < size; i++) {
            publishProgress(new RingtoneItem[]{items.get(i)});
        }

        // No result is produced; onPostExecute only needs the signal that the work has ended.
        return null;
    }

    @Override
    public void onPostExecute(Object o) {
        // isShowing covers a dialog that was already closed, for example by Back, since this
        // dialog is not made non-cancelable.
        if (progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onPostExecute(o);
    }

    @Override
    public void onProgressUpdate(Object[] values) {
        // The cast holds only because doInBackground publishes RingtoneItem[] arrays; publishing
        // any other array type would throw ClassCastException here.
        RingtoneItem[] items = (RingtoneItem[]) values;
        // Called on the main thread, so the callback may update views directly; each call carries
        // exactly one item.
        callback.onItemsReady(items);
        super.onProgressUpdate(items);
    }

}
