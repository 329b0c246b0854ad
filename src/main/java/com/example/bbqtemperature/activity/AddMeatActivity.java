/*
 * Form for adding a custom meat preset in one of two modes chosen by the launching intent: a
 * single target temperature (por == 1) or a high/low range (any other value). onCreate picks the
 * unit label from the saved preference, and setViews then fills the labels and shows only the
 * section for the current mode. Done runs admDoneClick, which checks for empty fields, converts
 * Fahrenheit input with Tools.f2c, rejects values outside 0–300 through a dialog, and saves a
 * MeatEntity via MeatDao before returning result code 221. Error markers appear beside offending
 * fields and are hidden again by typing or tapping a field.
 */
package com.example.bbqtemperature.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fenravel.bbqpro.R;
import com.example.bbqtemperature.dao.MeatDao;
import com.example.bbqtemperature.entity.MeatEntity;
import com.example.bbqtemperature.util.Tools;

import evrilia.com.easybbq.databinding.ActivityAddMeatBinding;

public class AddMeatActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    /**
     * Mode from the intent: 1 selects the single-temperature section, and anything else selects
     * the high/low range. Both setViews and admDoneClick branch on it the same way.
     */
    private int por;
    private MeatDao dao; //对象中封装了对数据库的操作，如添加，修改，获取数据等
    private TextView mCancel;
    private TextView mDone;
    /**
     * The four inputs are looked up in setViews, which must run before admDoneClick or onClick
     * touch them.
     */
    private EditText mName;
    private EditText mTemp;
    private EditText mHigh;
    private EditText mLow;
    //--上水印
    private ImageView name_wrong;
    private ImageView highest_wrong;
    private ImageView lowest_wrong;
    /**
     * Shown when the high value is not above the low value in range mode.
     */
    private TextView range_wong;
    private ImageView temperature_wrong;
    /**
     * Shown when any required field is left empty, in either mode.
     */
    private TextView range_wrong2;

    private TextView mUnit1;

    private TextView mUnit2;

    private TextView mUnit3;

    private TextView adTitle;
    //  要显示在textView控件上的单位字符串
    private String unitStr;

    /**
     * mPeak holds the single-temperature input and mRange holds the high/low inputs; exactly one
     * is visible.
     */
    private RelativeLayout mPeak;

    private LinearLayout mRange;

    private ActivityAddMeatBinding binding;

    /**
     * 单位状态标志位，true代表是华氏度，false是摄氏度
     */
    private boolean unitFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAddMeatBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        dao = new MeatDao(this);
        //获取intent传进来的值,默认temp
        Intent intent = getIntent();
        // A missing extra gives 0, which selects range mode.
        por = intent.getIntExtra("INTENT_DATA_KEY", 0);

        //获取存在sharedPreferences的值
        unitFlag = mShare.getBoolean("UNIT_FLAG", getDefaultUnit());
        // unitFlag falls back to getDefaultUnit() when nothing is stored under UNIT_FLAG.
        if (unitFlag) {
            unitStr = getString(R.string.unit_f);
        } else {
            unitStr = getString(R.string.unit_c);
        }

        // Must come after unitStr is chosen, because setViews writes it into the three unit
        // labels.
        setViews();

        // Cancel and Done buttons
        binding.title.admCancle.setOnClickListener(v -> {
            // onClick ignores its argument and only attaches tap listeners to the input fields.
            // Cancel then closes without setting a result.
            onClick(v);
            finish();
        });
        binding.title.admDone.setOnClickListener(v -> {
            onClick(v);
            // If validation fails, the activity stays open with markers or a dialog showing.
            admDoneClick();
        });

    }

    private void admDoneClick() {
        String name = mName.getText().toString();
        String temp = mTemp.getText().toString();
        String high = mHigh.getText().toString();
        String low = mLow.getText().toString();

        if (por == 1) { //自定义模式
            // Markers are reset first, so only errors from this attempt remain visible.
            name_wrong.setVisibility(View.INVISIBLE);
            temperature_wrong.setVisibility(View.INVISIBLE);
            range_wrong2.setVisibility(View.GONE);

            if (mName.length() > 0 && mTemp.length() > 0) {
                // The length check above guarantees non-empty text before parsing. The value is
                // parsed as a whole number and widened to float.
                float temperature = Integer.parseInt(temp);
                if (unitFlag) {
                    // Conversion happens before checkRange, so the 0–300 limit applies to the
                    // converted value.
                    temperature = Tools.f2c(temperature);
                }
                // checkRange shows its own dialog on failure, so nothing else is done here in that
                // case.
                if (checkRange(temperature)) {
                    // The trailing 1 matches the single-temperature mode value of por.
                    dao.addAUser(new MeatEntity(name, temperature, 1));
                    Intent i = new Intent();
                    // The caller receives result code 221 with an empty intent.
                    setResult(221, i);
                    finish();
                }
            } else {
                // Each empty field gets its own marker, and both share the range_wrong2 message.
                if (mName.length() <= 0) {   //名字长度为0，
                    name_wrong.setVisibility(View.VISIBLE);  //则名字错误标记显示
                    range_wrong2.setVisibility(View.VISIBLE);
                }
                if (mTemp.length() <= 0) {
                    temperature_wrong.setVisibility(View.VISIBLE);
                    range_wrong2.setVisibility(View.VISIBLE);
                }
            }
        } else { //两段式
            name_wrong.setVisibility(View.INVISIBLE);
            highest_wrong.setVisibility(View.INVISIBLE);
            lowest_wrong.setVisibility(View.INVISIBLE);
            range_wong.setVisibility(View.GONE);
            range_wrong2.setVisibility(View.GONE);

            if (mName.length() > 0 && mHigh.length() > 0 && mLow.length() > 0) {
                float high_t = Integer.parseInt(high);
                float low_t = Integer.parseInt(low);
                // The comparison uses the entered values before conversion and is strict, so high
                // 150 with low 150 is rejected.
                if (high_t > low_t) {
                    if (unitFlag) {
                        high_t = Tools.f2c(high_t);
                        low_t = Tools.f2c(low_t);
                    }
                    // && short-circuits, so if the high value fails, the low value is not checked
                    // and only one dialog appears.
                    if (checkRange(high_t) && checkRange(low_t)) {
                        dao.addAUser(new MeatEntity(name, high_t, low_t, 2));
                        Intent i = new Intent();
                        setResult(221, i);
                        finish();
                    }
                } else {
                    // An inverted or equal range marks both fields together.
                    highest_wrong.setVisibility(View.VISIBLE);
                    lowest_wrong.setVisibility(View.VISIBLE);
                    range_wong.setVisibility(View.VISIBLE);
                }
            } else {
                if (mName.length() <= 0) {
                    name_wrong.setVisibility(View.VISIBLE);
                    range_wrong2.setVisibility(View.VISIBLE);
                }
                if (mHigh.length() <= 0) {
                    highest_wrong.setVisibility(View.VISIBLE);
                    range_wrong2.setVisibility(View.VISIBLE);
                }
                if (mLow.length() <= 0) {
                    lowest_wrong.setVisibility(View.VISIBLE);
                    range_wrong2.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    private void setViews() {
        // View ids come from evrilia.com.easybbq.R, while getString in this class uses the
        // imported R.
        mCancel = findViewById(evrilia.com.easybbq.R.id.adm_cancle);
        mDone = findViewById(evrilia.com.easybbq.R.id.adm_done);

        mUnit1 = findViewById(evrilia.com.easybbq.R.id.tv_de_unit);
        mUnit2 = findViewById(evrilia.com.easybbq.R.id.et_low_unit);
        mUnit3 = findViewById(evrilia.com.easybbq.R.id.et_high_unit);
        adTitle = findViewById(evrilia.com.easybbq.R.id.adm_tv_title);
        mCancel.setOnClickListener(this);
        mDone.setOnClickListener(this);

        //设置unit的值
        mUnit1.setText(unitStr);
        mUnit2.setText(unitStr);
        mUnit3.setText(unitStr);

        //水印
        mName = findViewById(evrilia.com.easybbq.R.id.et_de_name);
        mTemp = findViewById(evrilia.com.easybbq.R.id.et_de_temp);
        mHigh = findViewById(evrilia.com.easybbq.R.id.et_add_high);
        mLow = findViewById(evrilia.com.easybbq.R.id.et_add_low);

        //自动显示软键盘
        mName.requestFocus();
        // Every edit in any of the four inputs reaches afterTextChanged, which hides the shared
        // range messages.
        mName.addTextChangedListener(this);
        mTemp.addTextChangedListener(this);
        mHigh.addTextChangedListener(this);
        mLow.addTextChangedListener(this);

        name_wrong = findViewById(evrilia.com.easybbq.R.id.name_wrong);
        highest_wrong = findViewById(evrilia.com.easybbq.R.id.highest_wrong);
        lowest_wrong = findViewById(evrilia.com.easybbq.R.id.lowest_wrong);
        range_wong = findViewById(evrilia.com.easybbq.R.id.range_wrong);
        temperature_wrong = findViewById(evrilia.com.easybbq.R.id.temperature_wrong);
        range_wrong2 = findViewById(evrilia.com.easybbq.R.id.range_wrong2);

        mPeak = findViewById(evrilia.com.easybbq.R.id.rl_peak_1);
        mRange = findViewById(evrilia.com.easybbq.R.id.ll_range);

        // Uses the same test on por as admDoneClick, so the visible section always matches the
        // validation branch.
        if (por == 1) {
            mPeak.setVisibility(View.VISIBLE);
            mRange.setVisibility(View.GONE);
        } else {
            mPeak.setVisibility(View.GONE);
            mRange.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        mName.setOnClickListener(view -> {
            name_wrong.setVisibility(View.INVISIBLE);
            range_wong.setVisibility(View.INVISIBLE);
            range_wrong2.setVisibility(View.INVISIBLE);
        });
        mHigh.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                highest_wrong.setVisibility(View.INVISIBLE);
                range_wong.setVisibility(View.INVISIBLE);
            }
        });
        mLow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lowest_wrong.setVisibility(View.INVISIBLE);
                range_wong.setVisibility(View.INVISIBLE);
            }
        });
        mTemp.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                temperature_wrong.setVisibility(View.INVISIBLE);
                range_wrong2.setVisibility(View.INVISIBLE);
            }
        });
    }

    //检查所输的数字是否在0-300度范围内
    private boolean checkRange(float temperature) {
        // Builds a non-cancelable dialog with a single cancel button. It shows the dialog and
        // returns false above 300 or below 0, and the bounds themselves pass: 300 returns true,
        // 300.5 and -0.1 return false.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setCancelable(false);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setTitle(R.string.range);
        if (temperature > 300.0F) {
            builder.setMessage("height range err");
            builder.create().show();
            return false;
        } else if (temperature < 0.0F) {
            builder.setMessage("low range err");
            builder.create().show();
            return false;
        } else {
            return true;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    /**
     * Only the two shared range messages are hidden here. Per-field markers stay until that field
     * is tapped or Done is pressed again.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        range_wong.setVisibility(View.INVISIBLE);
        range_wrong2.setVisibility(View.INVISIBLE);
    }

}
