/*
 * Shows the privacy policy page in a WebView inside an alert dialog over the terms screen, with a
 * single button that just closes the dialog.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.webkit.WebView;

import com.bestringtones.sevenrings.TermsConditions;

public class PrivacyPolicyClickListener implements View.OnClickListener {

    public final TermsConditions terms;

    public PrivacyPolicyClickListener(TermsConditions terms) {
        this.terms = terms;
    }

    @Override
    public void onClick(View v) {
        // The dialog and the WebView are both built on the terms activity, so they need it still
        // alive when the click arrives.
        AlertDialog.Builder builder = new AlertDialog.Builder(terms);
        builder.setTitle("Privacy & Policy");
        WebView wv = new WebView(terms);

        wv.loadUrl("https://privacy.example/Policy.html");

        // Links tapped inside the page then load in this same view rather than leaving the dialog.
        wv.setWebViewClient(new PolicyWebViewClient());
        builder.setView(wv);
        builder.setNegativeButton("Ok", new DismissDialogListener());

        builder.show();
    }

}
