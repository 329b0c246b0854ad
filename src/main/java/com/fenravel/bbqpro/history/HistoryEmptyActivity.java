/*
 * Shows a screen with the history title and a back icon.
 */
package com.fenravel.bbqpro.history;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;

public class HistoryEmptyActivity extends BaseActivity {
    TextView tvTitle;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_empty);

        tvTitle = findViewById(R.id.tvTitle);
        // The back icon calls onBackPressed, so it behaves exactly like the system back key.
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
             onBackPressed();
            }
        });
        tvTitle.setText(R.string.history);
    }
}
