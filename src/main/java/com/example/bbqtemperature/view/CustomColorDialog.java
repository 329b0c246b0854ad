/*
 * Shows a dialog with six radio buttons and reports the choice through a listener the caller
 * supplies. The constructor stores the starting position. onCreate builds the view, checks the
 * matching button and sizes the window. After that, each change in the group rewrites index, so
 * getIndex returns the current choice. The two text buttons only forward to doCancle or doConfirm
 * and nothing here dismisses the dialog, so the listener has to. setClicklistener must be called
 * before either text button is tapped, because the click handler calls the listener without a null
 * check.
 */
package com.example.bbqtemperature.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import evrilia.com.easybbq.R;

public class CustomColorDialog extends Dialog {
    private static final String TAG = "CustomColorDialog";
    private TextView tvOk,tvCancle;
    private Context context;
    private ClickListenerInterface clickListenerInterface;
    private RadioGroup radioGroup;
    private RadioButton radioButton1,radioButton2,radioButton3,radioButton4,radioButton5,radioButton6;
    /**
     * Position of the checked button. It starts as the constructor argument and only the group's
     * change listener overwrites it.
     */
    private int index;
    // 0到5
    public interface ClickListenerInterface {
        public void doCancle();
        public void doConfirm();
    }
    public CustomColorDialog(Context context,int index) {
        super(context, R.style.Theme_dialog);
        this.context = context;
        this.index = index;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }
    private void init() {
        View view =LayoutInflater.from(context).inflate(R.layout.color_select_dialog, null);
        setContentView(view);
        tvCancle = (TextView)findViewById(R.id.dia_color_cancle);
        tvOk = (TextView)findViewById(R.id.dia_color_ok);
        radioGroup = (RadioGroup) findViewById(R.id.probe_rg);
        radioButton1 = findViewById(R.id.radio0);
        radioButton2 = findViewById(R.id.radio1);
        radioButton3 = findViewById(R.id.radio2);
        radioButton4 = findViewById(R.id.radio3);
        radioButton5 = findViewById(R.id.radio4);
        radioButton6 = findViewById(R.id.radio5);
        // The starting button is checked before the change listener is attached, so the listener
        // does not run here. A value outside 0..5 leaves no button checked, and getIndex keeps
        // returning that value until the user picks a button.
        switch (index) {
            case 0 : radioButton1.setChecked(true); break;
            case 1 : radioButton2.setChecked(true); break;
            case 2 : radioButton3.setChecked(true); break;
            case 3 : radioButton4.setChecked(true); break;
            case 4 : radioButton5.setChecked(true); break;
            case 5 : radioButton6.setChecked(true); break;
            default : break;
        }
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.radio0) {
                    Log.i(TAG,"选中了第一个吗");
                    index = 0;
                } else if (checkedId == R.id.radio1) {
                    index = 1;
                } else if (checkedId == R.id.radio2) {
                    index = 2;
                } else if (checkedId == R.id.radio3) {
                    index = 3;
                } else if (checkedId == R.id.radio4) {
                    index = 4;
                } else if (checkedId == R.id.radio5) {
                    index = 5;
                }
            }
        });
        tvCancle.setOnClickListener(new CustomClickListener());
        tvOk.setOnClickListener(new CustomClickListener());
        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // The window is sized from the screen, not from the layout. On a 1080 by 1920 display this
        // gives 972 by 864 pixels, and the casts drop any fraction.
        lp.width = (int)(d.widthPixels*0.9);
        lp.height = (int)(d.heightPixels*0.45);
        window.setAttributes(lp);
    }
    /**
     * Sets only the views' selected state, which is separate from the checked state, so it neither
     * moves the group's check nor changes index. It must be called after onCreate, because the
     * buttons are null until init runs.
     */
    public void setDefaultSelected(int index){
        switch (index) {
            case 0 : radioButton1.setSelected(true); break;
            case 1 : radioButton2.setSelected(true); break;
            case 2 : radioButton3.setSelected(true); break;
            case 3 : radioButton4.setSelected(true); break;
            case 4 : radioButton5.setSelected(true); break;
            case 5 : radioButton6.setSelected(true); break;
            default : break;
        }
    }
    public int getIndex() {
        return index;
    }
    public void setClicklistener(ClickListenerInterface clickListenerInterface) {
        this.clickListenerInterface = clickListenerInterface;
    }

    private class CustomClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            int id = v.getId();
            if (id == R.id.dia_color_cancle) {
                clickListenerInterface.doCancle();
            } else if (id == R.id.dia_color_ok) {
                clickListenerInterface.doConfirm();
            }
        }
    }
}
