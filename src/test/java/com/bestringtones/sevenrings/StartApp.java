/*
 * Prints the text of every shown TextView in the launcher's window, walking the view tree
 * depth-first from the decor view. A view that is not shown is skipped together with its whole
 * subtree. Views that are neither TextViews nor groups print nothing, and buttons print their
 * labels because Button extends TextView.
 */
package com.bestringtones.sevenrings;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android does, by creating its launcher activity (Robolectric is the host),
 * and prints the texts of the views that show.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() {
        // setup also makes the window visible, which isShown requires.
        TermsConditions terms = Robolectric.buildActivity(TermsConditions.class).setup().get();
        print(terms.getWindow().getDecorView());
    }

    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
