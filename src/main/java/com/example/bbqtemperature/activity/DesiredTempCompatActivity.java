/*
 * Screen that lists the preset meats and desired temperatures for a single probe channel. The
 * channel comes in as a serialized ChEntity extra, and the temperature unit comes from the shared
 * preferences. queryData must run before initList because the adapter is built over the list it
 * fills. That list holds the system meats first, each marked not custom, with only the first Beef,
 * Veal and Lamb entries kept, followed by the user's custom meats marked custom.
 */
package com.example.bbqtemperature.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.adapter.CompatMeatAdapter;
import com.example.bbqtemperature.dao.MeatDao;
import com.example.bbqtemperature.entity.ChEntity;
import com.example.bbqtemperature.entity.MeatEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import evrilia.com.easybbq.R;

public class DesiredTempCompatActivity extends BaseActivity {

    private TextView btBack;
    private TextView btEdit;
    private TextView btRemovePreset;
    private TextView btSetPreset;
    private RecyclerView recyclerView;
    private TextView tvTitle, tvSubTitle;
    private CompatMeatAdapter adapter;
    private MeatDao meatDao;
    private List<MeatEntity> meatEntityList;
    private boolean isUnitF;
    private ChEntity chEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_desired_temp_compat);

        btBack = findViewById(R.id.de_finish);
        tvTitle = findViewById(R.id.text_title);
        tvSubTitle = findViewById(R.id.desired_tv_title);
        btEdit = findViewById(R.id.meat_edit);
        btRemovePreset = findViewById(R.id.tvRemovePreset);
        btSetPreset = findViewById(R.id.tvSetPreset);
        recyclerView = findViewById(R.id.mainList);
        // The launching intent must carry a ChEntity under "INTENT_DATA_KEY"; without one, the
        // subtitle line below fails with a null reference.
        chEntity = (ChEntity) getIntent().getSerializableExtra("INTENT_DATA_KEY");
        // true means Fahrenheit; if the preference was never saved, the default depends on the
        // thermometer model.
        isUnitF = mShare.getBoolean("UNIT_FLAG",getDefaultUnit());
        tvSubTitle.setText(getString(com.fenravel.bbqpro.R.string.probe)+" "+chEntity.getId());
        btBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        meatDao = new MeatDao(this);
        queryData();
        initList();
    }


    private void initList(){
        adapter = new CompatMeatAdapter(meatEntityList);
        adapter.setAddClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adapter.setMeatClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        adapter.setRareClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        // The adapter receives only the unit letter, "F" or "C", chosen from the preference read
        // in onCreate.
        adapter.setUnitStr(isUnitF?"F":"C");
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    private void queryData() {
        List<MeatEntity> temp = meatDao.findSystem();
        boolean isBeen = false, isLam = false, isVeal = false;
        // Keep only the first Beef, Veal and Lamb entry
        Iterator<MeatEntity> iterator = temp.iterator();
        // Names are compared exactly and case-sensitively, and each entry must have a non-null
        // name; for example Beef, Pork, Beef, Lamb, Lamb becomes Beef, Pork, Lamb.
        while (iterator.hasNext()) {
            MeatEntity entity = iterator.next();
            // Every system entry is flagged as not custom before the duplicate check, so the flag
            // is set on entries that are later removed too.
            entity.setCustom(false);
            if (entity.getName().equals("Beef")) {
                if (isBeen)
                    iterator.remove();
                else
                    isBeen = true;
            }
            if (entity.getName().equals("Veal")) {
                if (isVeal)
                    iterator.remove();
                else
                    isVeal = true;
            }
            if (entity.getName().equals("Lamb")) {
                if (isLam)
                    iterator.remove();
                else
                    isLam = true;
            }
        }
        List<MeatEntity> temp1 = meatDao.findCustom();
        for (MeatEntity entity : temp1) {
            entity.setCustom(true);
        }

        // Clearing and refilling keeps the same list object rather than replacing it, so calling
        // this again refreshes the contents in place.
        if (meatEntityList == null) {
            meatEntityList = new ArrayList<>();
        } else {
            meatEntityList.clear();
        }
        // System meats go in first and custom meats after them, which fixes the order in which the
        // adapter shows them.
        meatEntityList.addAll(temp);
        meatEntityList.addAll(temp1);
    }
}
