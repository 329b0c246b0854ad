/*
 * Waiting screen that shows a spinning progress image until the first temperature broadcast
 * arrives. A receiver registered in onCreate and removed in onDestroy tracks the latest short
 * "dianya" value. That value starts from the launching intent and is replaced by SERVICE_DIANYA
 * broadcasts. On INTENT_GET_TEMP the receiver opens BbqMainActivity with the value and finishes
 * this screen. Leaving needs two back presses within three seconds, and the second one also stops
 * MyBbqBleService.
 */
package com.example.bbqtemperature.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.example.bbqtemperature.service.MyBbqBleService;

import evrilia.com.easybbq.R;

public class WaitTempActivity extends BaseActivity {

    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always shows the toast.
     */
    private long exitTime = 0;
    private ImageView ivCirclePro;
    /**
     * Seeded in onCreate, with 0 if the launching intent lacks the extra, and replaced by each
     * SERVICE_DIANYA broadcast.
     */
    private Short voltage = 0;
    private TempReceiver receiver;

    @Override
    public void onBackPressed() {
        // A press more than 3000 ms after the recorded one only shows a toast and restarts the
        // window. A press within that window stops the Bluetooth service and exits.
        if ((System.currentTimeMillis() - exitTime) > 3000) {
            Toast.makeText(this,
                    getResources().getString(com.fenravel.bbqpro.R.string.main_exit), Toast.LENGTH_SHORT)
                    .show();
            exitTime = System.currentTimeMillis();
        } else {
            //停止蓝牙服务
            Intent serviceIntent = new Intent(this, MyBbqBleService.class);
            stopService(serviceIntent);
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_temp);

        voltage = getIntent().getShortExtra("dianya", (short) 0);

        IntentFilter filter = new IntentFilter();
        receiver = new TempReceiver();
        filter.addAction("INTENT_GET_TEMP");
        filter.addAction("com.example.bbqtemperature.SERVICE_DIANYA");
        // Must be registered before any temperature broadcast can arrive, and is unregistered in
        // onDestroy.
        registerReceiver(receiver, filter);

        Log.i("WaitTempActivity", "onCreate: init view");
        ivCirclePro = findViewById(R.id.iv_progress);

        //加载动画
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.progress_xuanzhuan);
        Log.e("WaitTempActivity", "onCreate: ivCirclePro: " + ivCirclePro);
        Log.e("WaitTempActivity", "onCreate: animation: " + animation);
        ivCirclePro.startAnimation(animation);

    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(receiver);
        super.onDestroy();
    }

    class TempReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();

            //获取到温度
            if (action.equals("INTENT_GET_TEMP")) {

                // The most recent voltage is handed on to the main screen. This screen then
                // finishes, so back from the main screen does not return here.
                Intent intent1 = new Intent(WaitTempActivity.this, BbqMainActivity.class);
                intent1.putExtra("IS_CHUAN_CON", false);
                intent1.putExtra("dianya", voltage);
                startActivity(intent1);
                finish();

            } else if (action.equals("com.example.bbqtemperature.SERVICE_DIANYA")) {
                // Falls back to 950 when the broadcast lacks the extra.
                voltage = intent.getShortExtra("INTENT_DIANYA", (short) 950);
            }
        }
    }
}
