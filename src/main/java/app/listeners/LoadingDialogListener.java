/*
 * Dialog button handler that opens a non-cancelable, indeterminate progress dialog and hands it to
 * AdLoader with the string resource R.string.finter.
 */
package app.listeners;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.ads.AdLoader;

import com.luckydube.all.trending.music.R;

public final class LoadingDialogListener implements DialogInterface.OnClickListener {

    public final Context context;

    public LoadingDialogListener(Context context) {
        this.context = context;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The progress dialog is shown before loadAd runs and is passed straight in; this listener
        // keeps no reference to it and never closes it.
        AdLoader.loadAd(context, context.getResources().getString(R.string.finter), ProgressDialog.show(context, "Loading ...", "Please wait...", true, false));
    }
}
