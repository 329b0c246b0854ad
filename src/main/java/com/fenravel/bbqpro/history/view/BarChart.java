/*
 * Draws a five-bar histogram of how many history samples fall into each temperature band, with the
 * sample count shown above each bar as hours and the band edges printed beneath it. setData splits
 * the span between the given lowest and highest temperatures into five equal integer steps, counts
 * each History sample into a band, derives the vertical scale and requests a redraw. onSizeChanged
 * supplies the plot dimensions both scales depend on, and onDraw paints the axes first and then,
 * once setData has run, the bars and labels.
 */
package com.fenravel.bbqpro.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.utils.Utils;

import java.util.List;

public class BarChart extends View {
    private static final String TAG = "BarChart";
    /**
     * Insets around the plot area in pixels; the bottom inset holds the three stacked label lines
     * under each bar and the start inset holds the rotated axis title.
     */
    private float paddingTop   = Utils.dp2px(0);
    private float paddingStart = Utils.dp2px(50);
    private float paddingBottom= Utils.dp2px(50);
    private float paddingEnd   = Utils.dp2px(15);

    private float width;
    private float height;
    /**
     * Plot size inside the insets, set only in onSizeChanged, so it is zero until the view has
     * been laid out.
     */
    private float lengthX;
    private float lengthY;
    /**
     * scaleX is one tenth of the plot width, giving each of the five bars a two-slot column;
     * scaleY is pixels per counted sample.
     */
    private float scaleX;
    private float scaleY;
    private float textSize = Utils.sp2px(12);        //字体大小
    private Paint paintAsix;
    private Paint paintBar;
    private Paint paintText;
    private Paint.FontMetrics fontMetrics;
    private int countMax;
    /**
     * Per-band sample counts; tempRangeArray holds six edges, so band i lies between edge i and
     * edge i+1.
     */
    private int[] countRangeArray = new int[]{0, 0, 0, 0, 0};
    private int[] tempRangeArray;
    private float tempHighest;
    private float tempLowest;
    private float scaleTempValue;

    private List<History> data;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintAsix = new Paint(1);
        paintAsix.setColor(Color.parseColor("#DCDCDC"));
        paintAsix.setStrokeWidth(Utils.dp2px(1));
        paintAsix.setStyle(Paint.Style.FILL);

        paintBar = new Paint(1);
        paintBar.setColor(Color.parseColor("#6782A9"));
        paintBar.setStrokeWidth(Utils.dp2px(1));
        paintBar.setStyle(Paint.Style.FILL);

        paintText = new Paint(1);
        paintText.setColor(Color.parseColor("#898989"));
        paintText.setStrokeWidth(Utils.dp2px(1));
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextAlign(Paint.Align.CENTER);
        paintText.setTextSize(textSize);
        fontMetrics = new Paint.FontMetrics();
        paintText.getFontMetrics(fontMetrics);
    }

    /**
     * Takes the sample list plus its highest and lowest temperatures, builds the band edges,
     * counts the samples and rescales; the list must not be null because its size is logged and it
     * is iterated.
     */
    public void setData(List<History> list, float highest, float lowest){
        data = list;
        tempHighest = highest;
        tempLowest = lowest;
        // Example: lowest 20.4 and highest 68.2 give floor 20 and ceil 69, so the step is ceil(49
        // / 5.0) = 10.
        int floor = (int) lowest;
        double ceil = Math.ceil(highest);
        //取整理论上不变 当做除为了后续直接用
        float scale = (float) Math.ceil((ceil - floor) / 5.0);
        // When highest and lowest are the same whole number the step would be 0, which would make
        // every band empty, so it falls back to 1.
        scaleTempValue = scale > 0 ? scale : 1;
        // The first edge uses the truncated floor, while the later ones add steps to the unrounded
        // lowest and then truncate; in the example the edges are 20, 30, 40, 50, 60 and 70.
        tempRangeArray = new int[]{
            (int) (floor),
            (int) (lowest + scaleTempValue),
            (int) (lowest + 2 * scaleTempValue),
            (int) (lowest + 3 * scaleTempValue),
            (int) (lowest + 4 * scaleTempValue),
            (int) (lowest + 5 * scaleTempValue)};

        Log.i(TAG, "setData: " + list.size());
        // A fresh array is made on each call so counts from an earlier data set are not carried
        // over.
        countRangeArray = new int[]{0, 0, 0, 0, 0};
        // Bands are half-open [edge, next edge), except the last, which includes its top edge.
        // A sample outside all five bands is only logged, not counted.
        for (History history : list) {
            float temp = history.getTemp();
            if (temp >= tempRangeArray[0] && temp < tempRangeArray[1]) {
                countRangeArray[0]++;
            } else if (temp >= tempRangeArray[1] && temp < tempRangeArray[2]) {
                countRangeArray[1]++;
            } else if (temp >= tempRangeArray[2] && temp < tempRangeArray[3]) {
                countRangeArray[2]++;
            } else if (temp >= tempRangeArray[3] && temp < tempRangeArray[4]) {
                countRangeArray[3]++;
            } else  if (temp >= tempRangeArray[4] && temp <= tempRangeArray[5]) {
                countRangeArray[4]++;
            } else {
                Log.i(TAG, "setData temp: " + temp);
            }
        }
        Log.i(TAG, "setData 0: " + countRangeArray[0]);
        Log.i(TAG, "setData 1: " + countRangeArray[1]);
        Log.i(TAG, "setData 2: " + countRangeArray[2]);
        Log.i(TAG, "setData 3: " + countRangeArray[3]);
        Log.i(TAG, "setData 4: " + countRangeArray[4]);
        // The tallest bar sets the vertical scale; Math.max with 1 below keeps the division valid
        // when no sample landed in a band.
        countMax = Math.max(countRangeArray[0],
                Math.max(
                        countRangeArray[1],
                        Math.max(
                                countRangeArray[2],
                                Math.max(
                                        countRangeArray[3], countRangeArray[4]))));
        //乘0.8,为了顶部留点空
        scaleY = 0.8f * lengthY / Math.max(countMax, 1);
        Log.i(TAG, "setData lengthY: " + lengthY);
        Log.i(TAG, "setData countMax: " + countMax);
        Log.i(TAG, "setData scaleY: " + scaleY);

        // Requests onDraw so the new bars are painted.
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        lengthX = width - paddingStart - paddingEnd;
        lengthY = height - paddingTop - paddingBottom;
        // Ten slots cover the plot width: bar i runs from slot 2i + 0.5 to 2i + 1.5, and its
        // labels are centred on 2i + 1.
        scaleX = lengthX / 10;
        //乘0.8,为了顶部留点空
        scaleY = 0.8f * lengthY / Math.max(countMax, 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        //横坐标轴
        Log.i(TAG, "onDraw: height: " + height);
        Log.i(TAG, "onDraw: height: " + (height - paddingBottom));
        // The horizontal axis runs along the top of the bottom inset, which is also the baseline
        // every bar rises from.
        canvas.drawLine(paddingStart, height - paddingBottom, width - paddingEnd, height - paddingBottom, paintAsix);
        //竖坐标轴
        canvas.drawLine(paddingStart, 0, paddingStart, height - paddingBottom, paintAsix);
        //左边文本
        canvas.save();
        // Rotating the canvas by -90 degrees around the midpoint of the vertical axis draws the
        // hour title sideways; save and restore keep the rotation off the later drawing.
        canvas.rotate(-90, paddingStart, paddingTop + lengthY / 2);
        canvas.drawText(getContext().getString(R.string.hour), paddingStart, paddingTop + lengthY / 2 - fontMetrics.bottom, paintText);
        canvas.restore();
        // Until setData has run there are no band edges, so only the axes and the title are drawn.
        if (tempRangeArray == null) {
            return;
        }


        for (int i = 0; i < countRangeArray.length; i++) {
            Log.i(TAG, "onDraw count: " + countRangeArray[i]);
            Log.i(TAG, "onDraw scaleY: " + scaleY);
            Log.i(TAG, "onDraw top: " + (height - paddingBottom - scaleY * countRangeArray[i]));
            // Bar height is the count times scaleY, measured up from the baseline; with the 0.8
            // factor the tallest bar reaches 80% of the plot height.
            canvas.drawRect(
                    (float)(paddingStart + (i * 2 + 0.5f) * scaleX),
                    (float)(height - paddingBottom - scaleY * countRangeArray[i]),
                    (float)(paddingStart + (i * 2 + 1.5f) * scaleX),
                    (float)(height - paddingBottom),
                    paintBar);

            //上方显示的数值
            paintText.setColor(Color.parseColor("#000000"));
            canvas.drawText(showHours(countRangeArray[i]),
                    (float) (paddingStart + (i * 2 + 1) * scaleX),
                    (float) (height - paddingBottom - scaleY * countRangeArray[i] - fontMetrics.bottom),
                    paintText);

            //下方显示的温度
            paintText.setColor(Color.parseColor("#898989"));
            // Three lines stacked one text height apart under the baseline: the band's lower edge,
            // a "|" separator, and its upper edge.
            canvas.drawText(Utils.showTempIntegerStr(tempRangeArray[i]),
                    (float) (paddingStart + (i * 2 + 1) * scaleX),
                    (float) (height - paddingBottom + (fontMetrics.descent - fontMetrics.ascent) + Utils.dp2px(4)),
                    paintText);
            canvas.drawText("|",
                    (float) (paddingStart + (i * 2 + 1) * scaleX),
                    (float) (height - paddingBottom + (fontMetrics.descent - fontMetrics.ascent) * 2 + Utils.dp2px(4)),
                    paintText);
            canvas.drawText(Utils.showTempIntegerStr(tempRangeArray[i + 1]),
                    (float) (paddingStart + (i * 2 + 1) * scaleX),
                    (float) (height - paddingBottom  + (fontMetrics.descent - fontMetrics.ascent) * 3 + Utils.dp2px(4)),
                    paintText);

        }
    }

    /**
     * Converts a sample count to hours by treating each sample as 60000 ms, so h = d / 60: 90
     * samples gives "1.50", while 6000 samples reaches 100 and is rounded to "100".
     */
    private String showHours( int d ) {
        float h = d * 60000 * 1.0f / 3600000;
        return h >= 100 ? "" + Math.round(h) : String.format("%.2f", h);
    }
}
