/*
 * Dialog button handler that opens this app's store listing, trying a market: link for an
 * installed store app first and falling back to the web page.
 */
package app.listeners;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import app.text.TextHelper;

public final class RateAppListener implements DialogInterface.OnClickListener {

    public final Context context;

    public RateAppListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        try {
                // The listing is picked by the package name of the given context, so the link
                // follows whatever application id the build uses.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.getPackageName())));

        } catch (ActivityNotFoundException e){
            // no store app installed, open the store page in a browser instead
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(TextHelper.newBuilder("https://play.google.com/store/apps/details?id=")
                .append(context.getPackageName()).toString())));
        }
    }
}
