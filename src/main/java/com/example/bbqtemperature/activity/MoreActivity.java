package com.example.bbqtemperature.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.example.bbqtemperature.util.ActivityUtils;

import evrilia.com.easybbq.R;
import evrilia.com.easybbq.databinding.ActivityMoreFaqBinding;

/**
 * The More menu opened from the main screen. Each row opens the screen it names; the language,
 * feedback and info rows have no screen and do nothing.
 */
public class MoreActivity extends BaseActivity {

    /**
     * The live instance, so AlarmActivity can close this menu as well when it sends the user back
     * to a channel on the main screen. Null once the menu is destroyed.
     */
    public static MoreActivity moreActivity;

    private ActivityMoreFaqBinding activityMoreFaqBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        moreActivity = this;
        activityMoreFaqBinding = ActivityMoreFaqBinding.inflate(getLayoutInflater());
        setContentView(activityMoreFaqBinding.getRoot());

        // The About row shows the version name as the About screen does, so "1.0" becomes "V1.0".
        activityMoreFaqBinding.tvVersion.setText("V" + ActivityUtils.getVersion(this));

        // The header comes from the included activity_more_title, which the binding has no field for.
        findViewById(R.id.more_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        activityMoreFaqBinding.rlToAlarm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreActivity.this, AlarmActivity.class);
                // Opened from the menu, not from a notification, so the alarm list does not
                // cancel the active alarms on start.
                intent.putExtra("INTENT_DATA_KEY", false);
                startActivity(intent);
            }
        });

        activityMoreFaqBinding.rlToDevice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startAty(MoreActivity.this, DeviceInfoActivity.class);
            }
        });

        activityMoreFaqBinding.rlToFaq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startAty(MoreActivity.this, FAQActivity.class);
            }
        });

        activityMoreFaqBinding.rlToAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityUtils.startAty(MoreActivity.this, AboutActivity.class);
            }
        });
    }

    @Override
    protected void onDestroy() {
        moreActivity = null;
        super.onDestroy();
    }
}
