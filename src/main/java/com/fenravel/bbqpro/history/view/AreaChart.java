/*
 * Draws a temperature-over-time area chart for a session's History records, with a translucent
 * selection band that one finger drags and two fingers pinch to resize. A quick tap opens
 * HistoryIntervalChooseDialog, whose callback moves the band to the chosen times. setData stores
 * the records, builds the reduced showData used for the outline, and creates the dialog.
 * onSizeChanged reads data.size(), so setData must run before the view is first sized. centerX and
 * rangeWidth are shared by touch handling, the dialog callback and onDraw. onDraw clamps them,
 * converts the band to record indices and reports changed indices to the listener.
 */
package com.fenravel.bbqpro.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.utils.Utils;

import java.util.List;

public class AreaChart extends View implements View.OnTouchListener {
    private static final String TAG = "AreaChart";
    /**
     * Minimum band width in data points: minRangeWidth = 100 * lengthX / data.size(), e.g. 800 px
     * and 400 records give 200 px.
     */
    private static final int PAGE_MAX_SHOW_COUNT = 100;
    private HistoryIntervalChooseDialog intervalChooseDialog;
    //图片的宽度
    private float markImgWidth = Utils.dp2px(10);
    private float height;
    private float width;
    /**
     * Left, right and bottom margins in pixels; the plot frame spans xLeftLength to xLeftLength +
     * lengthX horizontally and 0 to lengthY vertically.
     */
    private float xLeftLength = (int) Utils.dp2px(20);
    private float xRightLength = (int) Utils.dp2px(20);
    private float yBottomLength = (int) Utils.dp2px(25);
    /**
     * Full record list, used for indices, times and the listener; showData only feeds the drawn
     * outline.
     */
    private List<History> data;
    private float tempHighest;
    private float tempLowest;
    private long startTime;
    private long endTime;
    private float scaleX;
    private float scaleY;
    private float lengthX;
    private float lengthY;
    private float textSize = (int) Utils.dp2px(12);


    private final Path path = new Path();
    /**
     * Band geometry in pixels; touch and the dialog set the centre and width, and onDraw derives
     * the edges from them.
     */
    private float centerX;
    private float rangeWidth;
    private float startRangeX;
    private float endRangeX;
    /**
     * Touch gesture state: finger count plus the centre, width, finger distance and down x
     * captured when a gesture starts.
     */
    private int fingers = 0;
    private float oldCenterX;
    private float oldRangeWidth;
    private float fingersDistance;
    private float fingersDownX;
    private RangeChangedListener rangeChangedListener;
    private float minRangeWidth;
    /**
     * Last reported index range, with the end exclusive; the listener fires only when this pair
     * changes.
     */
    private int rangeStartIndex = 0;
    private int rangeEndIndex = 0;
    private List<History> showData;

    public AreaChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintBorder.setColor(Color.parseColor("#BFBFBF"));
        paintBorder.setStrokeWidth(Utils.dp2px(1));
        paintBorder.setStyle(Paint.Style.STROKE);

        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#DCDCDC"));
        paintLine.setStrokeWidth(Utils.dp2px(1));
        paintLine.setStyle(Paint.Style.FILL);

        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.parseColor("#000000"));
        paintText.setStrokeWidth(Utils.dp2px(1));
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextSize(textSize);

        paintDateText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDateText.setColor(Color.parseColor("#000000"));
        paintDateText.setStrokeWidth(Utils.dp2px(1));
        paintDateText.setStyle(Paint.Style.FILL);
        paintDateText.setTextSize(textSize);


        fontMetrics = new Paint.FontMetrics();
        paintDateText.getFontMetrics(fontMetrics);

        paintRange = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintRange.setColor(Color.parseColor("#807990B2"));
        paintRange.setStrokeWidth(Utils.dp2px(1));
        paintRange.setStyle(Paint.Style.FILL);
        paintRange.setTextSize(textSize);

        paintMark = new Paint(Paint.ANTI_ALIAS_FLAG);
        setOnTouchListener(this);
        fingetDownTime = 0L;
    }

    /**
     * list must be non-empty, since its first and last records give the time span and the session
     * id.
     */
    public void setData(List<History> list, long highestTime, float tempHighest, long lowestTime, float tempLowest) {
        this.data = list;

        Log.i(TAG, "setData: ");

        showData = Utils.getShowData(list, lowestTime, tempLowest, highestTime, tempHighest);

        Log.i(TAG, "setData: ");
        this.tempHighest = tempHighest;
        this.tempLowest = tempLowest;
        startTime = list.get(0).getTime();
        endTime = list.get(list.size() - 1).getTime();
        Log.i(TAG, "setData data size: " + data.size());
        Log.i(TAG, "setData time: " + data.get(0).getTemp());
        Log.i(TAG, "setData tempLowest: " + tempLowest);
        Log.i(TAG, "setData tempHighest: " + tempHighest);
        intervalChooseDialog = new HistoryIntervalChooseDialog(getContext(), list.get(0).getSessionID());
        intervalChooseDialog.setIntervalChooseSuccessListener((startTime, stopTime) -> {
            // Clamps the chosen interval to the data's time span, then maps it linearly onto the
            // plot. With records from 0 to 1000 s and lengthX 800, a start of 250 s lands 200 px
            // right of the left margin.
            startTime = Math.max(list.get(0).getTime(), startTime);
            stopTime = Math.min(list.get(list.size() - 1).getTime(), stopTime);
            //需要算出范围在面积图上占得比例
            float v = list.get(list.size() - 1).getTime() - list.get(0).getTime();
            startRangeX = xLeftLength + (startTime - list.get(0).getTime()) / v * lengthX;
            endRangeX = xLeftLength + (stopTime - list.get(0).getTime()) / v * lengthX;

            centerX = (startRangeX + endRangeX) / 2;
            // A chosen interval narrower than the minimum widens symmetrically around its centre,
            // and onDraw later pushes it back inside the frame.
            rangeWidth = Math.max(endRangeX - startRangeX, minRangeWidth);
            invalidate();
        });
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = getWidth();
        height = getHeight();
        lengthX = width - xLeftLength - xRightLength;
        lengthY = height - yBottomLength;
        centerX = xLeftLength + lengthX / 2;
        // Computed here because it depends on the plot width, which is only known once the view is
        // sized.
        minRangeWidth = PAGE_MAX_SHOW_COUNT * lengthX / data.size();
        rangeWidth = minRangeWidth;
    }

    /**
     * Has no effect before setData, because the dialog is created there.
     */
    public void setAlpChangeListener(HistoryIntervalChooseDialog.ActivityBackgroundAlphaChange activityBackgroundAlphaChange) {
        if (intervalChooseDialog != null)
            intervalChooseDialog.setAlphaChange(activityBackgroundAlphaChange);
    }

    private Paint paintBorder = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint paintLine;
    private Paint paintText;
    private Paint paintDateText;
    private Paint paintMark;
    private Paint.FontMetrics fontMetrics;
    private Paint paintRange;

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //画边框
        canvas.drawRect(xLeftLength, 0, xLeftLength + lengthX, lengthY, paintBorder);


        //文本大小偏差,此处使用Left.居中需要计算文字全长
        paintDateText.setTextAlign(Paint.Align.LEFT);
        //开始时间
        canvas.drawText(Utils.time2TimePointStr(data.get(0).getTime()).toString(), xLeftLength, lengthY + markImgWidth - fontMetrics.top, paintDateText);
        //小人
        canvas.drawBitmap(Utils.getAvatar(getResources(), (int) markImgWidth), xLeftLength - markImgWidth / 2, lengthY, paintMark);


        // Right alignment keeps the end-time label inside the right margin.
        paintDateText.setTextAlign(Paint.Align.RIGHT);
        //终止时间
        canvas.drawText(Utils.time2TimePointStr(data.get(data.size() - 1).getTime()).toString(), width - xRightLength, lengthY + markImgWidth - fontMetrics.top, paintDateText);
        //小人
        canvas.drawBitmap(Utils.getAvatar(getResources(), (int) markImgWidth), width - xRightLength - markImgWidth / 2, lengthY, paintMark);


        //X的缩放系数
        scaleX = lengthX / (endTime - startTime);
        //Y的缩放系数
        scaleY = lengthY * 0.8f / (tempHighest - tempLowest == 0 ? 1 : tempHighest - tempLowest);
        Log.i(TAG, "onDraw tempHighest: " + tempHighest);
        Log.i(TAG, "onDraw tempLowest: " + tempLowest);

        path.reset();
        // The outline starts at the bottom-left corner and follows showData. It then runs to the
        // right edge at the last record's temperature and down to the bottom-right, so closing the
        // path fills the area under the curve.
        path.moveTo(xLeftLength, lengthY);
        for (int i = 0; i < showData.size(); i++) {
            path.lineTo(xLeftLength + scaleX * (showData.get(i).getTime() - startTime), lengthY * 9 / 10f - (showData.get(i).getTemp() - tempLowest) * scaleY);
        }
        //连接到右下角
        path.lineTo(xLeftLength + lengthX, lengthY * 9 / 10f - (data.get(data.size() - 1).getTemp() - tempLowest) * scaleY);
        path.lineTo(xLeftLength + lengthX, lengthY);
        path.close();

        //裁剪画布
        canvas.save();
        // Clipping keeps any outline point that falls outside the frame from drawing into the
        // margins.
        canvas.clipRect(new RectF(xLeftLength, 0, lengthX + xLeftLength, lengthY));
        canvas.drawPath(path, paintLine);
        canvas.restore();


        // The width is capped to the plot first, so the shifts below can always fit the band
        // inside the frame. A band centred left of the margin is moved right until its start meets
        // xLeftLength, and the stored centre is updated to match.
        if (rangeWidth > lengthX) {
            rangeWidth = lengthX;
        }
        startRangeX = centerX - rangeWidth / 2;
        endRangeX = centerX + rangeWidth / 2;
        if (startRangeX < xLeftLength) {
            startRangeX = xLeftLength;
            endRangeX = startRangeX + rangeWidth;
            centerX = (startRangeX + endRangeX) / 2;
        }
        if (endRangeX > width - xRightLength) {
            endRangeX = width - xRightLength;
            startRangeX = endRangeX - rangeWidth;
            centerX = (startRangeX + endRangeX) / 2;
        }

        //选取范围色块
        canvas.drawRect(startRangeX, 0, endRangeX, lengthY, paintRange);

        if (rangeChangedListener != null) {
            // The start index is rounded and the end is truncated plus one, giving an exclusive
            // end. With 201 records, lengthX 800 and a band from 100 to 300 px, start =
            // round(0.25*100) = 25 and end = (int)(0.25*300) + 1 = 76, so the range holds 51
            // records.
            int startIndex = Math.round((data.size() - 1) / lengthX * (startRangeX - xLeftLength));
            int endIndex = (int) ((data.size() - 1) / lengthX * (endRangeX - xLeftLength)) + 1;
            endIndex = Math.min(data.size(), endIndex);
            //保证 startIndex >= 0
            startIndex = Math.max(startIndex, 0);
            // The indices are stored even when the sublist is too short to report, so the tap
            // dialog uses them either way.
            if (startIndex != rangeStartIndex || endIndex != rangeEndIndex) {
                rangeStartIndex = startIndex;
                rangeEndIndex = endIndex;
                List<History> historyList = data.subList(startIndex, endIndex);
                if (historyList.size() > 1)
                    rangeChangedListener.onRangeChanged(historyList, startIndex);
            }
        }

    }

    public void setRangeChangedListener(RangeChangedListener rangeChangedListener) {
        this.rangeChangedListener = rangeChangedListener;
    }

    private long fingetDownTime;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                Log.e(TAG, "onTouch: ACTION_DOWN");
                // Keeps a scrolling parent from taking over the gesture while the band is dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                fingers = 1;
                fingersDownX = event.getX();
                oldCenterX = centerX;
                fingetDownTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                Log.e(TAG, "onTouch: ACTION_POINTER_DOWN");
                fingers++;
                // The second finger sets the pinch baseline: the band width and the finger gap at
                // that moment.
                if (fingers == 2) {
                    oldRangeWidth = rangeWidth;
                    fingersDistance = distanceBetweenFingers(event.getX(0), event.getX(1));
                }
                break;
            case MotionEvent.ACTION_UP:
                Log.e(TAG, "onTouch: ACTION_UP");
                getParent().requestDisallowInterceptTouchEvent(false);
                long time = System.currentTimeMillis() - fingetDownTime;
                // A tap is a release within 200 ms that moved less than 5 px horizontally. The
                // dialog opens with the band's times, and the end index is clamped because the
                // exclusive end can equal data.size().
                if (time < 200 && Math.abs(event.getX() - fingersDownX) < 5) {
                    Log.d(TAG, "onTouch: Click");
                    intervalChooseDialog.showAndSetParam(getRootView(), data.get(rangeStartIndex).getTime(), data.get(Math.min(rangeEndIndex, data.size() - 1)).getTime());
                }
                fingers = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (fingers == 2) {
                    //最大不能超过滚动条长度
                    rangeWidth = oldRangeWidth + (Math.abs(event.getX(0) - event.getX(1)) - fingersDistance);
                    if (rangeWidth > lengthX) {
                        rangeWidth = lengthX;
                    }
                    if (rangeWidth < minRangeWidth) {
                        rangeWidth = minRangeWidth;
                    }
                } else {
                    // Shifts the centre by the finger's offset from where it went down; the band
                    // is clamped to the frame in onDraw.
                    centerX = oldCenterX + (event.getX() - fingersDownX);
                }
                invalidate();
                break;
            case MotionEvent.ACTION_POINTER_UP: {
                Log.e(TAG, "onTouch: ACTION_POINTER_UP: " + event.getX(event.getActionIndex()));
                Log.e(TAG, "onTouch: ACTION_POINTER_UP: " + event.getX(0));
                Log.e(TAG, "onTouch: ACTION_POINTER_UP: " + event.getX(1));
                if (fingers == 2) {
                    // When one of two fingers lifts, the remaining finger becomes the new drag
                    // origin and the centre is re-based, so dragging continues without a jump.
                    fingersDownX = event.getX(event.getActionIndex() == 0 ? 1 : 0);
                    oldCenterX = centerX;
                }
                fingers--;
                break;
            }
        }


        // Consuming every event keeps the following MOVE and UP events coming to this view.
        return true;
    }

    private float distanceBetweenFingers(float x1, float x2) {
        return Math.abs(x1 - x2);
    }

    public interface RangeChangedListener {
        void onRangeChanged(List<History> list, int startIndex);
    }
}
