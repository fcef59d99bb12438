/*
 * Handles the accept button on the terms screen: records acceptance through TermsConditions, opens
 * the splash screen and closes the terms activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.bestringtones.sevenrings.Splashscreen;
import com.bestringtones.sevenrings.TermsConditions;

public class AcceptTermsClickListener implements View.OnClickListener {

    public final TermsConditions terms;

    public AcceptTermsClickListener(TermsConditions terms) {
        this.terms = terms;
    }

    @Override
    public void onClick(View view) {
        // Acceptance is recorded before the screen changes.
        TermsConditions.acceptTerms(terms);
        terms.startActivity(new Intent(terms.getApplicationContext(), Splashscreen.class));
        // Finishing removes the terms screen from the back stack, so Back cannot return to it.
        terms.finish();
    }
}
