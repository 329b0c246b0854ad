/*
 * Wraps a TextView in MyDialog on a bare Robolectric activity and checks that showing the dialog
 * puts the view on screen.
 */
package com.example.bbqtemperature.view;

import android.app.Activity;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.AppTestBase;

import static org.junit.Assert.assertTrue;

/** A dialog made around a view shows that view. */
public class MyDialogTest extends AppTestBase {

    @Test
    public void showsTheViewItWasMadeWith() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TextView view = new TextView(activity);
        new MyDialog(activity, view).show();
        // isShown is true only when the view and all its ancestors are visible and attached to a
        // window.
        assertTrue(view.isShown());
    }
}
