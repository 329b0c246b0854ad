/*
 * Wraps the platform alert dialog so a caller can pass in a ready view and get a dialog whose
 * window sits in the centre of the screen; the other constructors only forward to the parent.
 */
package com.example.bbqtemperature.view;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class MyDialog extends AlertDialog {

    protected MyDialog(Context context, boolean cancelable,
                       DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public MyDialog(Context context, int theme) {
        super(context, theme);
    }

    public MyDialog(Context context) {
        super(context);
    }


    /**
     * 传入一个view参数给dialog
     * @param context
     * @param view
     */
    public MyDialog(Context context, View view) {
        super(context);
        this.setView(view);
        // Changing gravity on these params is applied only when they are written back with
        // setAttributes below.
        final Window window = this.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER;//设置居中
        window.setAttributes(wlp);
    }
}
