/*
 * Same confirm/cancel pattern, using the alias_name_dialog layout. onCreate inflates it, routes
 * both text views to one handler keyed on the view id, and fixes the window size from the screen
 * metrics. Taps reach doCancle or doConfirm on the listener passed to setClicklistener. That
 * listener is called without a null check, so it has to be set before the user taps, and it has to
 * close the dialog itself if closing is wanted.
 */
package com.example.bbqtemperature.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import evrilia.com.easybbq.R;

public class CustomDialog extends Dialog {
    private TextView tvOk,tvCancle;
    private Context context;
    private ClickListenerInterface clickListenerInterface;

    public interface ClickListenerInterface {
        public void doCancle();
        public void doConfirm();
    }
    public CustomDialog(Context context) {
        super(context, R.style.Theme_dialog);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    private void init() {
        View view =LayoutInflater.from(context).inflate(R.layout.alias_name_dialog, null);
        setContentView(view);
        tvCancle = (TextView)findViewById(R.id.dia_cancle);
        tvOk = (TextView)findViewById(R.id.dia_ok);
        tvCancle.setOnClickListener(new CustomClickListener());
        tvOk.setOnClickListener(new CustomClickListener());
        Window window  =getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Width and height come from the whole screen, not from the layout, so on a 720 by 1280
        // display the window is 540 by 576 pixels.
        lp.width = (int)(d.widthPixels*0.75);
        lp.height = (int)(d.heightPixels*0.45);
        window.setAttributes(lp);
    }

    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class CustomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dia_cancle) {
                clickListenerInterface.doCancle();
            } else if (id == R.id.dia_ok) {
                clickListenerInterface.doConfirm();
            }
        }
    }
}
