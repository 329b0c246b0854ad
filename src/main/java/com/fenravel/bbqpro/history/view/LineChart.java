/*
 * Draws a temperature-over-time line chart with a time axis along the bottom, a temperature axis
 * on the left, optional dashed preset lines and, while the user touches it, a bubble showing the
 * reading nearest the finger. setData fixes the time step per tick and the temperature range, then
 * setPreset turns that range into an integer axis step and requests a redraw. onDraw rebuilds all
 * pixel geometry from the current view size on every pass and maps each reading to pixels through
 * the same formulas. onTouch only records the finger x and redraws; onDraw finds the selected
 * point and stores its relative position for getShowDateOffsetIndex. onDraw reads data and
 * showData, so setData must run before the view is first drawn.
 */
package com.fenravel.bbqpro.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.utils.Utils;

import java.util.List;

public class LineChart extends View implements View.OnTouchListener {

    private static final String TAG = "LineChart";
    private float density;
    /**
     * Length of each axis tick mark; also pushes the time labels below the axis.
     */
    private float scaleLength = (int) Utils.dp2px(5);
    // 绘制左侧的y轴总长，用于计算整个的坐标刻度，设置左侧一定留有空间，用于绘制温度文字
    private float xLeftLength = (int) Utils.dp2px(50);
    // 绘制右侧的y轴总长，用于计算整个的坐标刻度，设置右侧一定留有空间，距离文字有一定比例
    private float xRightLength = (int) Utils.dp2px(15);
    /**
     * Pixel width of one x tick interval, recomputed in onDraw from the view width; all x
     * positions scale from it.
     */
    private float scaleX;
    // 绘制底部的x轴总长，用于计算整个的坐标刻度，设置底部一定留有空间，用于绘制时间文字
    private float yBottomLength = (int) Utils.dp2px(50);
    private float textSize = (int) Utils.dp2px(12);
    private Paint.FontMetrics fontMetrics;
    /**
     * Pixel height of one y tick interval, recomputed in onDraw.
     */
    private float scaleY;
    private int width;
    private int height;
    private float lengthX;
    private float lengthY;
    // 最高点温度
    private float tempHighest;
    // 最低点温度
    private float tempLowest;
    private float presetHighest;
    private float presetLowest;
    private int tempType;
    /**
     * Degrees between adjacent y labels, at least 1 after setPreset unless the range is inverted.
     */
    private float scaleYValue;
    private int scaleYHighest;
    private int scaleYLowest;
    private float textDistance;
    private static final int POINT_COLOR = Color.parseColor("#6782A9");
    private static final int ALP_POINT_COLOR = Color.argb(51, 103, 130, 169);
    private static final int DARK_GRAY = Color.argb(153, 0, 0, 0);
    /**
     * Non-integer so the loops over i < 7.5 stop at 7 while lengthY / 7.5 leaves half an interval
     * of headroom above the top tick.
     */
    private static final float SCALE_Y_COUNT = 7.5f;
    /**
     * Same pattern as the y count: ticks at i = 0..5 and half an interval of spare width right of
     * the last tick.
     */
    private static final float SCALE_X_COUNT = 5.5f;
    private Paint paintAsix;
    private Paint paintTargetLine;
    private Paint paintLine;
    private Paint paintText;
    private Paint paintDateText;
    private Path pathDash;
    private Paint paintPoint;
    private Paint paintRoundRect;
    private Paint paintTaiangle;
    private Paint paintDialogBoxText;
    private RectF dialogBox;
    private Path pathTriangle;
    private Path pathPresetHighest;
    private Path pathPresetLowest;
    private List<History> showData;
    private List<History> data;
    private long startTime;
    private long endTime;
    private long scaleXTime;
    /**
     * Half of this is subtracted in getShowDateOffsetIndex so the returned index centres a page of
     * this size on the selected point.
     */
    private static final int PAGE_MAX_SHOW_COUNT = 100;
    long ONE_MINTUE_MILLIS = 1000 * 60;
    /**
     * Fraction of five tick intervals at which the last selected point lies; 0 when nothing is
     * selected.
     */
    private double showDateOffset;
    private boolean fingerTouch = false;
    private float touchX = 0;
    private float touchY = 0;
    /**
     * X pixel of the last drawn reading; -1 until onDraw has drawn at least one segment, which
     * disables the right-hand touch bound.
     */
    private float endPointX = -1;

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnTouchListener(this);
        init();
    }

    /**
     * @param data
     * @param presetHighest 预设的温度上限
     * @param presetLowest  预设的温度下限
     * @param tempType      是否显示预设图形
     * @param rangeStart    选择范围的起始点
     * @param rangeStartV
     * @param rangeEnd      选择范围的结束点
     * @param rangeEndV
     */
    public void setData(List<History> data, float presetHighest, float presetLowest, int tempType, long rangeStart, float rangeStartV, long rangeEnd, float rangeEndV) {

        this.data = data;
        // showData holds the readings actually plotted, while startTime and endTime come from the
        // full list, so the time axis spans all of data.
        showData = Utils.getShowData(data, rangeEnd, rangeEndV, rangeStart, rangeStartV);
        // data must hold at least one entry, otherwise get(0) throws.
        startTime = data.get(0).getTime();
        endTime = data.get(data.size() - 1).getTime();
        // Integer division by 5, the whole part of SCALE_X_COUNT; the step is never below one
        // minute.
        scaleXTime = Math.max((endTime - startTime) / (int) SCALE_X_COUNT, ONE_MINTUE_MILLIS);

        // 余数超过16秒时向上取整到整分钟
        if (scaleXTime % ONE_MINTUE_MILLIS > 1000 * 16) {
            // Example: a 23-minute span gives 276000 ms (4:36), remainder 36 s, so the step
            // becomes 300000 ms; a 21-minute span gives 252000 ms with a 12 s remainder and stays
            // as is.
            scaleXTime += (ONE_MINTUE_MILLIS - (scaleXTime % ONE_MINTUE_MILLIS));
        }

        // 刷新图表时，重新计算最大值、最小值
        float currentMaxTemp = data.get(0).getTemp();
        float currentMinTemp = data.get(0).getTemp();
        // Clears any selection left from the previous data so no stale bubble is drawn.
        fingerTouch = false;

        // The range starts from the first reading of the full list, so that value is always inside
        // the y range even if showData leaves it out.
        for (History history : showData) {
            currentMaxTemp = Math.max(currentMaxTemp, history.getTemp());
            currentMinTemp = Math.min(currentMinTemp, history.getTemp());
        }

        setPreset(presetHighest, presetLowest, tempType, currentMaxTemp, currentMinTemp);
    }

    public void setPreset(float presetHighest, float presetLowest, int tempType, float maxTemp, float minTemp) {
        this.presetHighest = presetHighest;
        this.presetLowest = presetLowest;
        this.tempType = tempType;
        this.tempHighest = maxTemp;
        this.tempLowest = minTemp;
        // Rounding outward keeps every plotted value within the labelled range.
        scaleYHighest = (int) Math.ceil(tempHighest);
        scaleYLowest = (int) Math.floor(tempLowest);

        // Five steps cover the range; e.g. max 87.3 and min 61.8 give 88 and 61, (88 - 61) / 5 =
        // 5.4, rounded up to 6, so labels run 61, 67 ... 97.
        scaleYValue = (float) Math.ceil((scaleYHighest - scaleYLowest) / 5.0);
        // fix divide by 0
        if (scaleYValue == 0) {
            scaleYValue = 1;
        }
        // A negative step can only come from maxTemp below minTemp; it is only logged as a stack
        // trace and drawing continues with it.
        if (scaleYValue < 0) {
            try {
                throw new Exception("scaleYValue is " + scaleYValue);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        invalidate();
    }

    /**
     * Creates every Paint and Path once so onDraw allocates none of them; text metrics read here
     * fix the vertical text offsets used later.
     */
    private void init() {
        density = getResources().getDisplayMetrics().density;
        paintAsix = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintAsix.setColor(Color.parseColor("#DCDCDC"));
        paintAsix.setStrokeWidth(Utils.dp2px(1f));
        paintAsix.setStyle(Paint.Style.FILL);

        paintTargetLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTargetLine.setColor(Color.parseColor("#7D7D7D"));
        paintTargetLine.setStrokeWidth(Utils.dp2px(1f));
        paintTargetLine.setStyle(Paint.Style.STROKE);
        paintTargetLine.setPathEffect(new DashPathEffect(new float[]{Utils.dp2px(5f), Utils.dp2px(5f)}, 0.0f));

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#6782A9"));
        paintLine.setStrokeWidth(Utils.dp2px(1f));
        paintLine.setStyle(Paint.Style.FILL);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.parseColor("#898989"));
        paintText.setStrokeWidth(Utils.dp2px(1f));
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextSize(textSize);

        paintDateText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDateText.setColor(Color.parseColor("#000000"));
        paintDateText.setStrokeWidth(Utils.dp2px(1f));
        paintDateText.setStyle(Paint.Style.FILL);
        paintDateText.setTextSize(textSize);
        paintDateText.setTextAlign(Paint.Align.CENTER);
        fontMetrics = new Paint.FontMetrics();
        paintDateText.getFontMetrics(fontMetrics);

        paintPoint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintPoint.setStrokeWidth(Utils.dp2px(20));

        paintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRoundRect.setColor(DARK_GRAY);
        paintRoundRect.setStyle(Paint.Style.FILL);

        paintTaiangle = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTaiangle.setColor(DARK_GRAY);
        paintTaiangle.setStyle(Paint.Style.FILL);

        paintDialogBoxText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDialogBoxText.setColor(Color.WHITE);
        paintDialogBoxText.setTextAlign(Paint.Align.CENTER);
        paintDialogBoxText.setTextSize(textSize);

        Paint.FontMetrics metrics = paintDialogBoxText.getFontMetrics();
        // Baseline offset that centres text vertically: with top = -16 and bottom = 4, 20 / 2 - 4
        // = 6, so a baseline 6 px below a centre line puts the glyph box 10 px above and below it.
        textDistance = (metrics.bottom - metrics.top) / 2 - metrics.bottom;

        float dialogBoxTextWidth = Utils.dp2px(70f);
        float dialogBoxTextHeight = Utils.dp2px(30f);
        // Its size here is replaced on every drawDialogBox call.
        dialogBox = new RectF(0, 0, dialogBoxTextWidth, dialogBoxTextHeight);

        pathTriangle = new Path();
        pathDash = new Path();
        pathDash.addRect(0, 0, Utils.dp2px(2f), Utils.dp2px(5), Path.Direction.CW);

        pathPresetLowest = new Path();
        pathPresetHighest = new Path();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        width = getWidth();
        height = getHeight();
        // 1 is View.LAYER_TYPE_SOFTWARE, so the view is rendered in software.
        setLayerType(1, null);
        lengthX = width - xLeftLength - xRightLength;
        lengthY = height - yBottomLength;
        scaleX = (int) (lengthX / SCALE_X_COUNT);
        scaleY = (int) (lengthY / SCALE_Y_COUNT);
        paintText.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < SCALE_X_COUNT; i++) {
            if (i == 0) {
                // The first tick always gets a date row, taken from the first reading, which
                // equals startTime.
                canvas.drawText((String) Utils.time2TimePointStr(data.get(0).getTime()), xLeftLength + scaleX * i, height + scaleLength - yBottomLength + textSize * 2 + Utils.dp2px(5), paintDateText);
            } else {
                canvas.drawLine(xLeftLength + scaleX * i, height - yBottomLength, xLeftLength + scaleX * i, height - yBottomLength + scaleLength, paintAsix);
                // Later ticks repeat the date only when the formatted date string differs from the
                // previous tick's, so it shows again only where it changes.
                if (!Utils.time2TimePointStr(startTime + i * (scaleXTime)).equals(Utils.time2TimePointStr(startTime + (i - 1) * scaleXTime))) {
                    // 底部绘制日期
                    canvas.drawText((String) Utils.time2TimePointStr(startTime + i * scaleXTime), xLeftLength + scaleX * i, height + scaleLength - yBottomLength + textSize * 2 + Utils.dp2px(5), paintDateText);

                }
            }
            // 底部绘制时间
            canvas.drawText((String) DateFormat.format("HH:mm", startTime + i * scaleXTime), xLeftLength + scaleX * i, height + scaleLength - yBottomLength + textSize, paintText);

        }

        paintText.setTextAlign(Paint.Align.RIGHT);
        // Ticks and labels only for i = 1..7; label i shows scaleYLowest + (i - 1) steps, so the
        // lowest label sits one interval above the x axis and the top label is scaleYLowest + 6
        // steps.
        for (int i = 0; i < SCALE_Y_COUNT; i++) {
            if (i != 0) {
                canvas.drawLine(xLeftLength, height - yBottomLength - scaleY * i, xLeftLength - scaleLength, height - yBottomLength - scaleY * i, paintAsix);
                canvas.drawText(Utils.showTempIntegerStr(scaleYLowest + scaleYValue * (i - 1)), xLeftLength - scaleLength, height - yBottomLength - scaleY * i + textSize / 3, paintText);
            }
        }

        // Bit 1 of tempType enables the lower preset line, bit 2 the upper one; the value must lie
        // above the lowest label and at or below the top label to fit on the axis.
        if ((tempType & 1) == (int) 1 && presetLowest > scaleYLowest && presetLowest <= scaleYLowest + scaleYValue * 6.0f) {
            // Same temperature-to-y mapping as the data line: the axis base, minus one interval,
            // minus the value's distance from scaleYLowest in steps times scaleY.
            pathPresetLowest.moveTo(xLeftLength, height - yBottomLength - scaleY - (presetLowest - scaleYLowest) / scaleYValue * scaleY);
            pathPresetLowest.rLineTo(lengthX, 0);
            canvas.drawPath(pathPresetLowest, paintTargetLine);
            pathPresetLowest.reset();
            // Right-aligned at the right edge, since paintText is still right-aligned from the y
            // labels, and lifted by the font's bottom so the text rests above the dashed line.
            canvas.drawText(Utils.showTempIntegerStr(presetLowest), width - xRightLength, height - yBottomLength - scaleY - (presetLowest - scaleYLowest) / scaleYValue * scaleY - fontMetrics.bottom, paintText);
        }
        if ((tempType & 2) == (int) 2 && presetHighest > scaleYLowest && presetHighest <= scaleYLowest + scaleYValue * 6.0f) {
            pathPresetHighest.moveTo(xLeftLength, height - yBottomLength - scaleY - (presetHighest - scaleYLowest) / scaleYValue * scaleY);
            pathPresetHighest.rLineTo(lengthX, 0);
            canvas.drawPath(pathPresetHighest, paintTargetLine);
            pathPresetHighest.reset();
            canvas.drawText(Utils.showTempIntegerStr(presetHighest), width - xRightLength, height - yBottomLength - scaleY - (presetHighest - scaleYLowest) / scaleYValue * scaleY - fontMetrics.bottom, paintText);
        }

        canvas.save();

        boolean isTouch = false;
        float selectedPointY = 0;
        float selectedPointX = 0;
        float selectedTemp = -999;
        // 绘制实际的折线
        for (int i = 1; i < showData.size(); i++) {
            float y1 = lengthY - scaleY - (showData.get(i - 1).getTemp() - scaleYLowest) / scaleYValue * scaleY;
            // scaleX / scaleXTime is pixels per millisecond, so a reading one step after startTime
            // lands exactly on the second tick.
            float x1 = xLeftLength + (showData.get(i - 1).getTime() - startTime) * (scaleX / scaleXTime);
            float y2 = lengthY - scaleY - (showData.get(i).getTemp() - scaleYLowest) / scaleYValue * scaleY;
            float x2 = xLeftLength + (showData.get(i).getTime() - startTime) * (scaleX / scaleXTime);
            canvas.drawLine(x1, y1, x2, y2, paintLine);

            if (i == showData.size() - 1) {
                endPointX = x2;
            }
            if (fingerTouch) {
                // A touch strictly right of x1 and at or left of x2 selects within this segment;
                // the nearer end wins and a tie goes to the later reading.
                if (touchX > x1 && touchX <= x2) {
                    // 手指点在实际的点范围内则绘制点
                    // 判断手指点到哪边更近，选择近的
                    if (Math.abs(touchX - x1) < Math.abs(x2 - touchX)) {
                        selectedTemp = showData.get(i - 1).getTemp();
                    } else {
                        selectedTemp = showData.get(i).getTemp();
                        x1 = x2;
                        y1 = y2;
                    }
                    selectedPointX = x1;
                    selectedPointY = y1;
                    isTouch = true;
                }
            }

            float x = xLeftLength + (showData.get(i - 1).getTime() - startTime) * (scaleX / scaleXTime);
            float y = lengthY - scaleY - (showData.get(i - 1).getTemp() - scaleYLowest) / scaleYValue * scaleY;
            canvas.drawLine(x, y, xLeftLength + (showData.get(i).getTime() - startTime) * (scaleX / scaleXTime), lengthY - scaleY - (showData.get(i).getTemp() - scaleYLowest) / scaleYValue * scaleY, paintLine);
        }

        drawAsia(canvas);

        // The bubble is drawn after the axes so it sits on top of them.
        if (isTouch) {
            drawDialogBox(canvas, selectedPointX, selectedPointY, Utils.showTemp(selectedTemp));
            // Divides by five tick intervals, the floor of 5.5; e.g. a point 2.5 intervals right
            // of the axis gives 0.5.
            showDateOffset = (selectedPointX - xLeftLength) / (scaleX * Math.floor(5.5));
        } else {
            showDateOffset = 0;
        }
        canvas.restore();


    }

    private void drawAsia(Canvas canvas) {
        canvas.drawLine(xLeftLength, height - yBottomLength, width - xRightLength, height - yBottomLength, paintAsix);
        canvas.drawLine(xLeftLength, 0, xLeftLength, height - yBottomLength, paintAsix);
    }

    public int getShowDateOffsetIndex() {
        // Example: offset 0.5 with 1000 readings gives 500 - 50 = 450; with no selection the
        // offset is 0 and the result is -50.
        return (int) (showDateOffset * data.size()) - PAGE_MAX_SHOW_COUNT / 2;
    }

    /**
     * Draws a halo and dot at the point, then a triangle and a rounded box above it holding the
     * text; radius is in raw pixels while the other sizes are in dp.
     */
    private void drawDialogBox(Canvas canvas, float pointX, float pointY, String text) {
        Log.d(TAG, "drawDialogBox: pointX=" + pointX);
        float radius = 5f;
        float triangleHeight = Utils.dp2px(8f);
        float dialogBoxHeight = Utils.dp2px(16f);
        float dialogBoxWidth = Utils.dp2px(48f);
        paintPoint.setColor(ALP_POINT_COLOR);
        canvas.drawCircle(pointX, pointY, radius * 2, paintPoint);
        paintPoint.setColor(POINT_COLOR);
        canvas.drawCircle(pointX, pointY, radius, paintPoint);

        // draw triangle
        pathTriangle.rewind();
        pathTriangle.moveTo(pointX, pointY - radius * 2);
        pathTriangle.lineTo(pointX - radius * 2, pointY - triangleHeight);
        pathTriangle.lineTo(pointX + radius * 2, pointY - triangleHeight);
        canvas.drawPath(pathTriangle, paintTaiangle);

        // draw round corner rect
        dialogBox.set(pointX - dialogBoxWidth / 2, pointY - (triangleHeight + dialogBoxHeight), pointX + dialogBoxWidth / 2, pointY - triangleHeight);
        canvas.drawRoundRect(dialogBox, radius * 2, radius * 2, paintRoundRect);

        // draw text
        canvas.drawText(text, pointX, dialogBox.centerY() + textDistance, paintDialogBoxText);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();
        // Touches left of the y axis or past the last plotted reading are consumed without
        // changing the selection; before the first draw endPointX is -1 and only the left bound
        // applies.
        if (touchX < xLeftLength || (touchX >= endPointX - 1 && endPointX != -1)) {
            return true;
        }
        // Only moves trigger a redraw, so the bubble first appears on the first move after the
        // finger goes down.
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            invalidate();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // fingerTouch stays true after the finger lifts, so the last selection keeps drawing
            // until setData resets it.
            this.getParent().requestDisallowInterceptTouchEvent(false);
        } else if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // Stops parent scroll containers from taking over the gesture while the finger drags
            // along the chart.
            this.getParent().requestDisallowInterceptTouchEvent(true);
            fingerTouch = true;
        }
        return true;
    }
}
