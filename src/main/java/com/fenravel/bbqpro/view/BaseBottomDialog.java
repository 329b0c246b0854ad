/*
 * A base for dialogs that pin an inflated layout to the bottom of the screen at full width, with
 * the platform input-method window animation. Subclasses pass a layout resource and optionally a
 * style, then find their views through root or findViewById.
 */
package com.fenravel.bbqpro.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.annotation.LayoutRes;
import androidx.annotation.StyleRes;

public class BaseBottomDialog extends Dialog{
    /**
     * The inflated layout, kept so subclasses can look up their own views.
     */
    protected View root;

    /**
     * Style 0 makes Dialog fall back to the context's default dialog theme.
     */
    public BaseBottomDialog(Context context, @LayoutRes int resID) {
        this(context, resID, 0);
    }

    public BaseBottomDialog(Context context, @LayoutRes int resID, @StyleRes int style) {
        super(context, style);
        root = LayoutInflater.from(context).inflate(resID, null);
        setContentView(root);
        Window window = getWindow();
        if (window != null) {
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window is as wide as the screen
            // and as tall as its content.
            window.setLayout(-1, -2);
            window.setGravity(Gravity.BOTTOM);
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
    }
}
