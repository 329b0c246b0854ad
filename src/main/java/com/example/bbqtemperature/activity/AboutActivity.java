/*
 * Shows the about screen. It picks which logo or tip is visible from BbqThermometer's brand
 * checks, closes on the header's back button, and shows the app version prefixed with "V".
 */
package com.example.bbqtemperature.activity;

import android.os.Bundle;
import android.view.View;

import com.example.bbqtemperature.service.BbqThermometer;
import com.example.bbqtemperature.util.ActivityUtils;

import evrilia.com.easybbq.R;
import evrilia.com.easybbq.databinding.ActivityAboutBinding;

public class AboutActivity extends BaseActivity {

    private ActivityAboutBinding activityAboutBinding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityAboutBinding = ActivityAboutBinding.inflate(getLayoutInflater());
        setContentView(activityAboutBinding.getRoot());

        // Three brand variants show the logo text, and EasyBbq also swaps in a different logo
        // image. BbqGo shows the tip text instead, and any other variant keeps the layout's
        // default visibility.
        if (BbqThermometer.getInstance().isQTECH() || BbqThermometer.getInstance().isEasyBbq() || BbqThermometer.getInstance().isDigitalBBQ()) {
            activityAboutBinding.ivLogoText.setVisibility(View.VISIBLE);
            if (BbqThermometer.getInstance().isEasyBbq())
                activityAboutBinding.ivLogoText.setImageResource(R.drawable.logo_ccs);
        } else if (BbqThermometer.getInstance().isBbqGo())
            activityAboutBinding.tvTip.setVisibility(View.VISIBLE);

        activityAboutBinding.header.aboutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 取得 versionName
        String versionName = ActivityUtils.getVersion(this);
        // For example, a versionName of 2.0 is shown as V2.0.
        activityAboutBinding.aboutVname.setText("V" + versionName);
    }
}
