/*
 * Draws a temperature-over-time chart for one probe on a custom View. A caller passes samples and
 * target values to drawBitmap, which stores them, thins the samples in init, then picks the time
 * scale and axis labels in getTimeText before asking for a redraw. onDraw then paints axes, target
 * lines and the curve in that order, all with one shared Paint. Time maps to x through time2x and
 * temperature to y through temp2y, both measured from the point (xPoint, yPoint), with y moving
 * upward by subtraction. drawBitmap has to run before the first onDraw, because init creates the
 * Paint.
 */
package com.example.bbqtemperature.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.example.bbqtemperature.entity.TempEntity;
import com.example.bbqtemperature.service.BbqThermometer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DrawGraph extends View {
    String TAG = getClass().getSimpleName(); // log tag; 日志TAG
    private Context context;  // Context object; 上下文对象
    private Paint paint;  // Paint object for drawing; 画笔对象
    private List<TempEntity> tempList = new ArrayList<>();  // Temperature data list; 温度数据列表
    private int tempDataMaxSize = 0;  // Maximum size of temperature data list; 温度数据列表最大大小
    private int offset = 0;  // Offset for temperature data list; 温度数据列表偏移量
    private boolean is24Hour = false;  // Flag set once the data spans 24 hours or more
    /**
     * Lets the 24-hour switch in getTimeText happen only once; nothing shown sets it back, so
     * is24Hour and the sample cap stay fixed after that.
     */
    private boolean isFirst24Hour = true;
    private String chuTime = null;

    /**
     * Top axis value when no target is shown (isData false); the three temperature labels are
     * thirds of it.
     */
    private int tempDefault = 100;
    private int tempText[] = new int[3];  // Temperature range; 温度范围数组
    private float timeSecondScale = 1;  // Sampling step and time-axis scale factor
    private List<String> time = new ArrayList<>(); // Time string list; 时间字符串列表
    private float xLength, yLength, xPoint, yPoint;  // X-axis and Y-axis length and starting point; X轴和Y轴长度和起始点
    private int ch, meatType, targetLow, targetTemp;
    private boolean unitFlag, isData;
    /**
     * Pixels per tick on each axis; three ticks cover the data span, leaving half a tick of room
     * on x and a quarter of the height on y.
     */
    private float xScale, yScale;
    /**
     * Dash patterns: 8 on and 4 off for target lines, 2 on and 2 off for gaps in the curve.
     */
    private PathEffect effects = new DashPathEffect(new float[]{8, 4}, 1);
    private PathEffect effectsCurve = new DashPathEffect(new float[]{2, 2}, 1);
    private SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm");

    public DrawGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The grill-eye device raises the default axis top from 100 to 285.
        if (BbqThermometer.getInstance().isGrillEye()) {
            tempDefault = 285;
        }
    }

    public DrawGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DrawGraph(Context context) {
        this(context, null);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The order matters because all three share one paint: drawCoordinate clears the path
        // effect first, drawTargetLine sets dashes, and drawCurve picks an effect per segment.
        drawCoordinate(canvas);// draw coordinates; 画坐标系
        drawTargetLine(canvas);  // draw target line; 画目标温度线
        drawCurve(canvas);
    }

    /**
     * deviceName, firstTime, id and type are not read here. init thins the list with the scale
     * left by the previous call, and getTimeText recomputes the scale afterward; time2x and the
     * labels treat the first kept sample as the chart's start.
     */
    public void drawBitmap(int ch, boolean unitFlag,String deviceName, Long firstTime, String id, int type, List<TempEntity> eps,
                           int temperaturelow, int temperature, int width, int height, int meatType, boolean isData) {
        this.ch = ch;
        this.targetLow = temperaturelow;
        this.targetTemp = temperature;
        this.unitFlag = unitFlag;
        this.isData = isData;
        this.meatType = meatType;
        init(eps, unitFlag, width, height);
        // With no samples the old labels in time stay as they were, and tempList is empty, so no
        // curve is drawn.
        if (eps.size() > 0) {
            if (time == null)
                time = new ArrayList<>();
            else
                time.clear();
            getTimeText(tempList.get(0).getTime());
        }

        invalidate();
    }

    private void init(List<TempEntity> eps, boolean unitFlag, float width, float height) {
        tempList.clear();
        // Example at scale 144 with 90,000 raw samples: ceil(625) - 600 = 25, so sampled points 25
        // to 624 stay, exactly 600.
        if (is24Hour) {
            // Once the 24-hour mode is set, only the newest tempDataMaxSize sampled points are
            // kept: offset counts the older sampled points that are skipped.
            offset = Math.max(0, (int) Math.ceil(eps.size() / timeSecondScale) - tempDataMaxSize);
        } else {
            offset = 0;
        }

        // Takes every timeSecondScale-th raw sample from index offset on; for 10 samples at scale
        // 3 the float bound 10/3 lets i run 0 to 3, keeping indices 0, 3, 6 and 9.
        for (int i = offset; i < eps.size() / timeSecondScale; i++) {
            tempList.add(eps.get((int) (timeSecondScale * i)));
        }
        // A fresh Paint on each call; drawCoordinate sets the style it needs before drawing
        // anything.
        paint = new Paint();
        xPoint = 70;  // X-axis start point; X轴起点
        xLength = width - 70;  // X轴长度
        yPoint = height - 50;  // Y轴起点
        yLength = yPoint; // Y轴长度
        xScale = (float) (xLength / 3.5);  // x-axis scale
        yScale = (yPoint / 4);  // y-axis scale
        // Labels are integer thirds of the top value, so the default 100 without unitFlag gives
        // 33, 66 and 100. With isData the top is targetTemp as given; with unitFlag the default
        // passes through Tools.c2f and is rounded first.
        for (int i = 0; i < 3; i++) {  // temperature range
            if (!isData) {
                if (unitFlag) {
                    tempText[i] = Math.round(Tools.c2f(tempDefault)) * (i + 1) / 3;
                } else {
                    tempText[i] = tempDefault * (i + 1) / 3;
                }
            } else {
                tempText[i] = targetTemp * (i + 1) / 3;
            }
        }
    }

    private void drawCoordinate(Canvas canvas) {
        int r = 2;
        int j;
        float fontSize;
        paint.setAntiAlias(true); // Enable anti-aliasing
        paint.setPathEffect(null);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(r);
        paint.setTextSize(30);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        fontSize = fontMetrics.bottom - fontMetrics.top;
        canvas.drawLine(xPoint, yPoint, xPoint + xLength, yPoint, paint); //time axis; 时间轴

        // Ticks sit at 1 to 3 xScale, while the four time labels run from 0 to 3, so the first
        // label stands at the origin.
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(xPoint + xScale * i, yPoint, xPoint + xScale * i, yPoint - 5 , paint);
        }

        // time is filled only by getTimeText, which clears it and adds exactly four entries, so
        // get(0) to get(3) exist here.
        if (this.time.size() != 0) {
            paint.setTextAlign(Paint.Align.CENTER);
            for (j = 0; j < 4; j++) {
                canvas.drawText(this.time.get(j), xPoint + j * xScale, yPoint + fontSize, paint);
            }
        }
        canvas.drawLine(xPoint, yPoint, xPoint, yPoint - yLength, paint); // temperature axis; 温度轴
        for (int i = 1; i < 4; i++) {
            canvas.drawLine(xPoint, yPoint - i * yScale, xPoint + 5, yPoint - i * yScale, paint);
        }

        paint.setTextAlign(Paint.Align.RIGHT);
        // Right alignment makes each label end at the axis, level with the ticks at 1 to 3 yScale.
        for (int i = 1; i < 4; i++) {
            canvas.drawText(tempText[i - 1] + "°", xPoint, yPoint - i * yScale, paint);
        }
    }

    private void drawTargetLine(Canvas canvas) {
        paint.setPathEffect(effects);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.RIGHT);
        if (isData) {
            // The target line sits at 3 yScale, which is where temp2y puts tempText[2]; that
            // equals targetTemp when isData is set.
            canvas.drawLine(xPoint, yPoint - yScale * 3, xPoint + xLength, yPoint - yScale * 3, paint);
            paint.setColor(Color.RED);
            canvas.drawText(targetTemp + "°", xPoint + xLength - getPaddingRight(), yPoint - yScale * 3 - 5, paint);
            // A second, lower line is drawn only for meatType 2 with a positive targetLow, placed
            // through temp2y on the same scale.
            if (meatType == 2 && targetLow > 0) {
                paint.setColor(Color.BLACK);
                canvas.drawLine(xPoint, yPoint - temp2y(targetLow), xPoint + xLength, yPoint - temp2y(targetLow), paint);
                canvas.drawText(targetLow + "°", xPoint + xLength - getPaddingRight(), yPoint - temp2y(targetLow) - 5, paint);
            }
        }
    }

    private void drawCurve(Canvas canvas) {
        paint.setColor(Color.RED);
        for (int i = 1; i < tempList.size(); i++) {
            // The gap threshold grows with the sampling stride: at scale 3, two kept samples more
            // than 30,000 ms apart get the dotted effect.
            long currentTime = tempList.get(i).getTime();
            // a gap between samples is drawn as a dotted segment
            if (currentTime - tempList.get(i - 1).getTime() > 10000 * timeSecondScale) {
                paint.setPathEffect(effectsCurve);
                Log.e(TAG, "previous time: " + tempList.get(i - 1).getTime());
                Log.e(TAG, "this time: " + tempList.get(i).getTime());
            } else {
                paint.setPathEffect(null);
            }
            // Each segment joins two consecutive kept samples; with unitFlag the stored
            // temperatures go through Tools.c2f and are cut to int before temp2y scales them.
            canvas.drawLine(xPoint + time2x(tempList.get(i - 1).getTime()), yPoint-temp2y((int) (unitFlag ? Tools.c2f(tempList.get(i - 1).getTemp()): tempList.get(i - 1).getTemp())), xPoint + time2x(tempList.get(i).getTime()), yPoint - temp2y((int)(unitFlag ? Tools.c2f(tempList.get(i).getTemp()): tempList.get(i).getTemp())), paint);
        }
    }

    private float temp2y(int temp) {
        // Linear from zero, with tempText[2] mapped to 3 yScale: for labels 20, 40 and 60, a value
        // of 30 lands 1.5 yScale above the axis.
        return (yScale * 3) / tempText[2] * temp;
    }

    private float time2x(long timestamp) {
        long startTime = tempList.get(0).getTime();
        // Three ticks span 600 seconds times the scale, and elapsed time is cut to whole seconds
        // by long division. At scale 1, a sample 300 s after the first lands at 1.5 xScale.
        return (xScale*3) / (600 * timeSecondScale) * ((timestamp-startTime)/1000);
    }

    private void getTimeText(Long firstTime) {
        // The scale depends on the system clock at call time as well as on the data, since elapsed
        // time is measured up to now.
        long nowTime = System.currentTimeMillis();

        // Picks the smallest scale whose span, 10 minutes times the scale, covers the time since
        // the first kept sample. Example: 45 minutes elapsed falls under 60 minutes, so the scale
        // is 6, the axis spans one hour and labels step 20 minutes.
        if (nowTime - tempList.get(0).getTime() < 600000L) {
            timeSecondScale = 1;
        } else if (nowTime - tempList.get(0).getTime() < 3 * 600000L) {
            // Labels stand 200 s times the scale apart: scale 3 gives 10 minutes and scale 6 gives
            // 20.
            timeSecondScale = 3;
        } else if (nowTime - tempList.get(0).getTime() < 6 * 600000L) {
            timeSecondScale = 6;
        } else if (nowTime - tempList.get(0).getTime() < 12 * 600000L) {
            timeSecondScale = 12;
        } else if (nowTime - tempList.get(0).getTime() < 18 * 600000L) {
            timeSecondScale = 18;
        } else if (nowTime - tempList.get(0).getTime() < 24 * 600000L) {
            timeSecondScale = 24;
        } else if (nowTime - tempList.get(0).getTime() < 30 * 600000L) {
            timeSecondScale = 30;
        } else if (nowTime - tempList.get(0).getTime() < 36 * 600000L) {
            timeSecondScale = 36;
        } else if (nowTime - tempList.get(0).getTime() < 42 * 600000L) {
            timeSecondScale = 42;
        } else if (nowTime - tempList.get(0).getTime() < 48 * 600000L) {
            timeSecondScale = 48;
        } else if (nowTime - tempList.get(0).getTime() < 54 * 600000L) {
            timeSecondScale = 54;
        } else if (nowTime - tempList.get(0).getTime() < 60 * 600000L) {
            timeSecondScale = 60;
        } else if (nowTime - tempList.get(0).getTime() < 66 * 600000L) {
            timeSecondScale = 66;
        } else if (nowTime - tempList.get(0).getTime() < 72 * 600000L) {
            timeSecondScale = 72;
        } else if (nowTime - tempList.get(0).getTime() < 78 * 600000L) {
            timeSecondScale = 78;
        } else if (nowTime - tempList.get(0).getTime() < 84 * 600000L) {
            timeSecondScale = 84;
        } else if (nowTime - tempList.get(0).getTime() < 90 * 600000L) {
            timeSecondScale = 90;
        } else if (nowTime - tempList.get(0).getTime() < 96 * 600000L) {
            timeSecondScale = 96;
        } else if (nowTime - tempList.get(0).getTime() < 102 * 600000L) {
            timeSecondScale = 102;
        } else if (nowTime - tempList.get(0).getTime() < 108 * 600000L) {
            timeSecondScale = 108;
        } else if (nowTime - tempList.get(0).getTime() < 114 * 600000L) {
            timeSecondScale = 114;
        } else if (nowTime - tempList.get(0).getTime() < 120 * 600000L) {
            timeSecondScale = 120;
        } else if (nowTime - tempList.get(0).getTime() < 126 * 600000L) {
            timeSecondScale = 126;
        } else if (nowTime - tempList.get(0).getTime() < 132 * 600000L) {
            timeSecondScale = 132;
        } else if (nowTime - tempList.get(0).getTime() < 138 * 600000L) {
            timeSecondScale = 138;
        } else if (nowTime - tempList.get(0).getTime() < 144 * 600000L) {
            timeSecondScale = 144;
        } else {
            // At 24 hours or more the day view's scale holds, as in the band above. Only
            // the first time this happens does it switch to the 24-hour mode and fix the sample cap.
            timeSecondScale = 144;
            if (isFirst24Hour){
                is24Hour = true;
                isFirst24Hour = false;
                // The cap is the count of points that the day's axis holds at this scale (600).
                tempDataMaxSize = (int) (24 * 3600 / timeSecondScale);
            }
        }
        for (int i = 0; i < 4; i++) {
            // Each tick spans 200 seconds times the scale, matching time2x. At most the offset is
            // 3 * 200000 * 144 = 86,400,000 ms.
            time.add(dateFormat.format(new Date(firstTime + (long) (i * 200 * 1000 * timeSecondScale))));
        }
    }
}
