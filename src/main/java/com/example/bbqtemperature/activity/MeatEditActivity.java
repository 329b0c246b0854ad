/*
 * Lets the user adjust the high target temperature of one meat preset, and also the low one for
 * type 2 entries, and then save, delete or reset it. start packs the entity's fields into the
 * intent, and onCreate reads them back, clamps them to 0–300 °C, converts them to Fahrenheit when
 * the thermometer uses °F and sets MAX_VALUE and MIN_VALUE for that unit. A tap steps a value by
 * one through onClick. A long press starts a 20 ms Timer that calls changeValue from a background
 * thread until onTouch sees the finger lift. Saving converts back to Celsius, writes through
 * MeatDao and returns the values with setResult.
 */
package com.example.bbqtemperature.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.example.bbqtemperature.dao.DbContext;
import com.example.bbqtemperature.dao.MeatDao;
import com.example.bbqtemperature.entity.MeatEntity;
import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.util.Tools;

import java.util.Timer;
import java.util.TimerTask;

import evrilia.com.easybbq.R;

public class MeatEditActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener, View.OnLongClickListener {
    public static final String MEAT_LOW = "MEAT_LOW";
    public static final String MEAT_HEIGHT = "MEAT_HEIGHT";
    public static final String MEAT_TYPE = "MEAT_TYPE";
    public static final String MEAT_ID = "MEAT_ID";
    public static final String MEAT_GROUND_ID = "MEAT_GROUND_ID";
    public static final String MEAT_COOK = "MEAT_COOK";
    public static final String MEAT_NAME = "MEAT_NAME";
    private ImageView ivSave, ivCancel, ivHighestDecrease, ivHighestIncrease, ivLowestDecrease, ivLowestIncrease;
    private TextView tvDelete, tvTitle, tvHighestTemp, tvLowestTemp, tvReset;
    private LinearLayout llLowest;
    /**
     * Meat row id from the intent, or -1 when it is absent; resetToOriginal also uses it as a
     * 1-based index into mMeat.
     */
    private int id_2;
    /**
     * Whole-degree values shown in the current unit; the buttons change these, not the float
     * fields.
     */
    private int highest = 0, lowest = 0;
    private int type;
    private MeatDao dao;
    private boolean unit_flag;
    /**
     * Celsius values, computed only at save time.
     */
    private float highestTemp = 0, lowestTemp = 0;
    private int groupId;
    /**
     * Default table from DbContext; column 0 is read as the high and column 1 as the low.
     */
    private float[][] mMeat;
    private Handler handler;
    private String name;
    private String cook;

    /**
     * Opens the editor for a result with request code 0. The caller gets result code 223 with new
     * values after a save and 222 after a delete; cancel sets no result.
     */
    public static void start(Activity context, MeatEntity activeResultMeat) {
        Intent intent = new Intent(context, MeatEditActivity.class);
        intent.putExtra(MEAT_ID, activeResultMeat.getId());
        intent.putExtra(MEAT_LOW, activeResultMeat.getLow());
        intent.putExtra(MEAT_HEIGHT, activeResultMeat.getTemp());
        intent.putExtra(MEAT_TYPE, activeResultMeat.getType());
        intent.putExtra(MEAT_GROUND_ID, activeResultMeat.getGroupId());
        intent.putExtra(MEAT_COOK, activeResultMeat.getCook());
        intent.putExtra(MEAT_NAME, activeResultMeat.getName());
        context.startActivityForResult(intent, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_meat_edit);
        mMeat = DbContext.getMeat();
        dao = new MeatDao(this);
        ivCancel = findViewById(R.id.ivCancel);
        ivSave = findViewById(R.id.ivSave);
        handler = new Handler(getMainLooper());
        tvTitle = findViewById(R.id.tvTitle);
        tvHighestTemp = findViewById(R.id.tvHighestTemp);
        tvLowestTemp = findViewById(R.id.tvLowestTemp);
        tvDelete = findViewById(R.id.tvDelete);
        tvReset = findViewById(R.id.tvReset);
        ivHighestDecrease = findViewById(R.id.ivHighestDecrease);
        ivHighestIncrease = findViewById(R.id.ivHighestIncrease);
        ivLowestDecrease = findViewById(R.id.ivLowestDecrease);
        ivLowestIncrease = findViewById(R.id.ivLowestIncrease);
        ivCancel.setOnClickListener(this);
        ivSave.setOnClickListener(this);
        tvDelete.setOnClickListener(this);
        tvReset.setOnClickListener(this);
        llLowest = findViewById(R.id.llLowest);
        ivHighestDecrease.setOnClickListener(this);
        ivHighestIncrease.setOnClickListener(this);
        ivLowestDecrease.setOnClickListener(this);
        ivLowestIncrease.setOnClickListener(this);
        ivHighestIncrease.setOnTouchListener(this);
        ivHighestIncrease.setOnLongClickListener(this);
        ivHighestDecrease.setOnTouchListener(this);
        ivHighestDecrease.setOnLongClickListener(this);
        ivLowestDecrease.setOnTouchListener(this);
        ivLowestDecrease.setOnLongClickListener(this);
        ivLowestIncrease.setOnTouchListener(this);
        ivLowestIncrease.setOnLongClickListener(this);
        unit_flag = BbqThermometer.getInstance().isUnitF();
        id_2 = getIntent().getIntExtra(MEAT_ID, -1);
        groupId = getIntent().getIntExtra(MEAT_GROUND_ID, -1);
        type = getIntent().getIntExtra(MEAT_TYPE, -1);
        // Clamped in Celsius before any conversion, so a stored high of 320 becomes 300.
        float higest_2 = Math.min(getIntent().getFloatExtra(MEAT_HEIGHT, 300f), 300f);
        float lowest_1 = Math.max(getIntent().getFloatExtra(MEAT_LOW, 0f), 0f);
        cook = getIntent().getStringExtra(MEAT_COOK);
        name = getIntent().getStringExtra(MEAT_NAME);
        if (unit_flag) {
            highest = Math.round(Tools.c2f(higest_2));
            lowest = Math.round(Tools.c2f(lowest_1));
            // 572 and 32 are 300 °C and 0 °C in Fahrenheit. These limits are static, so each
            // onCreate must set them before any button reads them.
            MAX_VALUE = 572;
            MIN_VALUE = 32;
        } else {
            highest = Math.round(higest_2);
            lowest = Math.round(lowest_1);
            MAX_VALUE = 300;
            MIN_VALUE = 0;
        }

        // The cook label goes into the title only when it has a localized name; cookLocalName is
        // called a second time to get that text.
        if (Tools.cookLocalName(cook, getResources()).equals("")) {
            tvTitle.setText(name + " " + getString(com.fenravel.bbqpro.R.string.edit));
        } else {
            tvTitle.setText(name + " " + Tools.cookLocalName(cook, getResources()) + " " + getString(com.fenravel.bbqpro.R.string.edit));
        }

        tvHighestTemp.setText(highest + "°");
        tvLowestTemp.setText(lowest + "°");
        // Group 100 entries can be deleted, while all others get a reset to the default table
        // instead.
        if (groupId == 100) {
            tvDelete.setVisibility(View.VISIBLE);
            tvReset.setVisibility(View.GONE);
        } else {
            tvReset.setVisibility(View.VISIBLE);
            tvDelete.setVisibility(View.GONE);
        }
        // Only type 2 entries show the low-temperature row.
        if (type == 2) {
            llLowest.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.ivCancel) {
            finish();
        } else if (id == R.id.ivHighestIncrease) {
            if (highest < MAX_VALUE) {
                tvHighestTemp.setText((++highest) + "°");
            }
        } else if (id == R.id.ivHighestDecrease) {
            // Lowering the high stops one degree above the low: with a high of 60 and a low of 58,
            // one tap gives 59 and the next tap is refused.
            if (highest - lowest > 1 && highest > MIN_VALUE) {
                tvHighestTemp.setText((--highest) + "°");
            }
        } else if (id == R.id.ivLowestIncrease) {
            // The same gap rule caps the low one degree below the high, so the buttons cannot push
            // the low up to the high.
            if (highest - lowest > 1 && lowest < MAX_VALUE) {
                tvLowestTemp.setText((++lowest) + "°");
            }
        } else if (id == R.id.ivLowestDecrease) {
            if (lowest > MIN_VALUE) {
                tvLowestTemp.setText((--lowest) + "°");
            }
        } else if (id == R.id.ivSave) {
            // A type 2 entry whose high is not above its low is not saved, and the screen stays
            // open.
            if (type == 2 && highest <= lowest) {
                Log.e("click", "ivSave show wrong");
            } else {
                // Fahrenheit display values are converted back to Celsius before they are stored.
                if (unit_flag) {
                    highestTemp = Tools.f2c(highest);
                    lowestTemp = Tools.f2c(lowest);
                } else {
                    highestTemp = highest;
                    lowestTemp = lowest;
                }
                // The last argument tells the DAO whether the row belongs to group 100.
                dao.updateById(id_2, lowestTemp, highestTemp, groupId == 100);
                Intent intent = new Intent();
                highest = Math.round(highestTemp);
                lowest = Math.round(lowestTemp);
                // The returned extras are Celsius floats whatever the display unit is.
                intent.putExtra(MEAT_HEIGHT, highestTemp);
                intent.putExtra(MEAT_LOW, lowestTemp);
                intent.putExtra(MEAT_TYPE, type);
                setResult(223, intent);
                finish();
            }
        } else if (id == R.id.tvDelete) {
            // This branch is reachable only for group 100, because tvDelete is shown only then.
            dao.deleteById(id_2);
            setResult(222, new Intent());
            finish();
        } else if (id == R.id.tvReset) {
//                单位使用华氏度的时候，每次输入值应是原始默认的值，而不是改变单位后的值
            resetToOriginal();
        }
    }

    /**
     * One timer per direction, so releasing a decrease button cancels only the decrease repeat.
     */
    private Timer increaseTimer;
    private Timer decreaseTimer;
    /**
     * Last touched button; the timer tasks read it to know which value to step.
     */
    private View pressView;
    private String TAG = getClass().getSimpleName();
    private static int MAX_VALUE = 300;
    /**
     * Holds 0 until onCreate assigns it.
     */
    private static int MIN_VALUE;//最小华氏度为32

    /**
     * Applies the same bounds as onClick, but may be called from the Timer thread.
     */
    private void changeValue(View view) {
        // Timer tasks run off the main thread, so the call re-posts itself with runOnUiThread and
        // the fields and setText change only on the UI thread.
        if (Thread.currentThread() != getMainLooper().getThread()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    changeValue(view);
                }
            });
            return;
        }

        int id = view.getId();
        if (id == R.id.ivHighestIncrease) {
            if (highest < MAX_VALUE) {
                tvHighestTemp.setText((++highest) + "°");
            }
        } else if (id == R.id.ivHighestDecrease) {
            if (highest - lowest > 1 && highest > MIN_VALUE) {
                tvHighestTemp.setText((--highest) + "°");
            }
        } else if (id == R.id.ivLowestIncrease) {
            if (highest - lowest > 1 && lowest < MAX_VALUE) {
                tvLowestTemp.setText((++lowest) + "°");
            }
        } else if (id == R.id.ivLowestDecrease) {
            if (lowest > MIN_VALUE) {
                tvLowestTemp.setText((--lowest) + "°");
            }
        }
    }

    private void resetToOriginal() {
        // Stops on ids past the table's end; a valid id n reads row n-1, so id 3 reads mMeat[2].
        if (id_2 > mMeat.length) {
            Log.e(TAG, "onClick: oom");
            return;
        }
        if (unit_flag) {
            // Defaults are stored in Celsius and converted for display when the unit is °F;
            // nothing is saved until ivSave is pressed.
            highest = Math.round(Tools.c2f(mMeat[id_2 - 1][0]));
            lowest = Math.round(Tools.c2f(mMeat[id_2 - 1][1]));
        } else {
            highest = Math.round(mMeat[id_2 - 1][0]);
            lowest = Math.round(mMeat[id_2 - 1][1]);
        }
        tvHighestTemp.setText(highest + "°");
        tvLowestTemp.setText(lowest + "°");
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Every touch records its view so that a following long-press timer steps the right value.
        pressView = view;
        // Lifting the finger or a cancelled gesture stops auto-repeat, and only the timer for that
        // button's direction.
        if (motionEvent.getAction() == MotionEvent.ACTION_UP || motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
            Log.d(TAG, "onTouch: up");
            if (view == ivHighestDecrease || view == ivLowestDecrease) {
                if (decreaseTimer != null) {
                    decreaseTimer.cancel();
                }
            }
            if (view == ivHighestIncrease || view == ivLowestIncrease) {
                if (increaseTimer != null) {
                    increaseTimer.cancel();
                }
            }
        }
        // Returning false lets the view go on with its own click and long-click handling, which
        // onClick and onLongClick depend on.
        return false;
    }

    private void startIncrease() {
        // Cancelling any earlier timer keeps only one increase repeat running.
        if (increaseTimer != null) {
            increaseTimer.cancel();
        }
        increaseTimer = new Timer();
        increaseTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                changeValue(pressView);
            }
        }, 20L, 20L);
    }

    private void startDecrease() {
        // Cancelling any earlier timer keeps only one decrease repeat running.
        if (decreaseTimer != null) {
            decreaseTimer.cancel();
        }
        decreaseTimer = new Timer();
        decreaseTimer.scheduleAtFixedRate(new TimerTask() {
            @Override
            public void run() {
                changeValue(pressView);
            }
        }, 20L, 20L);
    }

    @Override
    public boolean onLongClick(View view) {
        if (view == ivHighestDecrease || view == ivLowestDecrease) {
            startDecrease();
        }
        if (view == ivHighestIncrease || view == ivLowestIncrease) {
            startIncrease();
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        // Cancelling the timers stops their threads from calling changeValue after the activity is
        // destroyed.
        if (increaseTimer != null) {
            increaseTimer.cancel();
        }
        if (decreaseTimer != null) {
            decreaseTimer.cancel();
        }
        super.onDestroy();
    }
}
