/*
 * Dialog button handler that ends the whole process with status 1 on any press.
 */
package app.listeners;

import android.content.DialogInterface;

public final class ExitOnClickListener implements DialogInterface.OnClickListener {

    @Override
    public void onClick(DialogInterface dialog, int item) {
        System.exit(1);
    }

}
