/*
 * Adapter that backs a list with RingtoneItem rows, one row per entry in the items list. getView
 * reuses a recycled row when one is given, otherwise inflates the row layout, then sets the title
 * and attaches a new RingtoneClickListener for the item's resource id to both the play and setting
 * buttons. Those listeners start playback or the save flow in app.media.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import app.media.RingtoneClickListener;
import app.media.RingtoneItem;

import com.luckydube.all.trending.music.R;

import java.util.List;

public class RingtoneListAdapter extends BaseAdapter {
    public List<RingtoneItem> items;
    public Activity activity;

    public RingtoneListAdapter(Activity activity, List<RingtoneItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are simply positions, so an id follows the slot, not the item, if the list is
        // reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View v = null;
        if (convertView == null) {
            LayoutInflater layoutInflater = LayoutInflater.from(activity);
            v = layoutInflater.inflate(R.layout.layout_ringtome_list_items, parent, false);
        } else {
            v = convertView;
        }

        TextView textView = (TextView) v.findViewById(R.id.txt_grid_item1);
        Button download = (Button) v.findViewById(R.id.btn_setting1);


        View playButton = v.findViewById(R.id.btn_play1);
        // Listeners are rebuilt on every bind because a recycled row may have shown a different
        // item before; the position argument is passed but the listener does not keep it.
        playButton.setOnClickListener(new RingtoneClickListener(items.get(position).id, position, activity));
        download.setOnClickListener(new RingtoneClickListener(items.get(position).id, position, activity));

        // The row label is the item's title.
        textView.setText(items.get(position).title);
        Log.i("media_url", "" + items.get(position).title);

        return v;
    }
}
