/*
 * Opens a landscape line chart of the app's last-used history; axis bounds, preset lines, offsets
 * and a time range arrive as three typed arrays. start packs the values and onCreate unpacks them
 * in a fixed order into the chart's setData, so the two must stay in step.
 */
package com.fenravel.bbqpro.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.fenravel.bbqpro.BaseActivity;
import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.history.view.LineChartLandscape;

import java.util.List;

public class HistoryLandscapeActivity extends BaseActivity {
    LineChartLandscape lineChat;
    TextView tvTitle;
    private List<History> histories;

    private static final String FLOAT_PARAM = "FloatArray";
    private static final String INT_PARAM = "IntArray";
    private static final String LONG_PARAM = "LongArray";

    /**
     * Packs the ints as [maxY, minY], the floats as [preH, preL, offsetH, offsetL] and the longs
     * as [startTime, endTime].
     */
    public static void start(Context context, int maxY, int minY, float preH, float preL, float offsetH, float offsetL, long startTime, long endTime) {
        Intent intent = new Intent(context, HistoryLandscapeActivity.class);
        int[] intArr = new int[]{maxY,minY};
        float[] floatArr = new float[]{preH,preL,offsetH,offsetL};
        long[] longArr = new long[]{startTime,endTime};
        intent.putExtra(INT_PARAM, intArr);
        intent.putExtra(FLOAT_PARAM, floatArr);
        intent.putExtra(LONG_PARAM, longArr);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history_landscape);
        Log.i(TAG, "onCreate: ");
        lineChat = findViewById(R.id.lineChat);
        tvTitle = findViewById(R.id.tvTitle);
        findViewById(R.id.ivBack).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int[] intArr = getIntent().getIntArrayExtra(INT_PARAM);
        float[] floatArr = getIntent().getFloatArrayExtra(FLOAT_PARAM);
        long[] longArr = getIntent().getLongArrayExtra(LONG_PARAM);
        // If any array is missing, the screen stays open with a chart that was never given data.
        if (intArr == null || floatArr == null || longArr == null){
            return;
        }
        // The chart's samples come from the app rather than from the intent.
        histories = myApp.getLastUseHistoryList();
        tvTitle.setText("Temperature Trend");
        // setData takes the values in a different order from start: preH, preL, maxY, minY,
        // endTime, offsetH, startTime, offsetL.
        lineChat.setData(histories, floatArr[0], floatArr[1], intArr[0], intArr[1], longArr[1], floatArr[2],longArr[0], floatArr[3]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy: ");
    }
}
