/*
 * Draws a horizontally scrollable temperature-over-time line chart from a list of History records.
 * setData stores the full list and the overall highest and lowest records, then setCurrent picks a
 * start index and getShowData cuts a window of up to 100 records, inserts the extreme records by
 * time, and derives the x tick duration and y label step that onDraw uses. onDraw lays out ticks
 * and labels, draws optional dashed preset lines, the polyline and the axes, and a tooltip box for
 * the point nearest the last touch. onTouch drags the window by index, shows the tooltip on press
 * or slow release, and on a fast release starts a chain of 16 ms posted steps that keeps moving
 * the window. setData must run before the first draw or touch, because onDraw, onTouch and
 * setCurrent read data and showData.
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
import android.view.VelocityTracker;
import android.view.View;
import android.view.animation.Interpolator;

import com.fenravel.bbqpro.entity.History;
import com.fenravel.bbqpro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineChartLandscape extends View implements View.OnTouchListener {
    private static final String TAG = "LineChart";
    /**
     * 匀速运动的匀速度
     */
    private static final int INERTIAL_SLIDING_SPEED = 10;
    /**
     * Inner tooltip dot colour; ALP_POINT_COLOR is the same RGB at alpha 51, used for the halo
     * behind it.
     */
    private static final int POINT_COLOR = Color.parseColor("#6782A9");
    private static final int ALP_POINT_COLOR = Color.argb(51, 103,130,169);
    private static final int DARK_GRAY = Color.argb(153, 0, 0, 0);
    /**
     * Subtracted from the interpolator input at each fling step, starting from 1.0.
     */
    private static final float RATE_CHANGE = 0.0001f;
    /**
     * Largest number of raw records in one window; setCurrent keeps the start index at or below
     * data.size() minus this.
     */
    private static final int PAGE_MAX_SHOW_COUNT = 100;

    private float scaleX;//x轴坐标间距
    private float scaleY;//y轴坐标间距
    private float scaleYValue; //y轴刻度值
    private int scaleYHighest; // y轴最上边的刻度值
    private int scaleYLowest; // y轴最下边的刻度值
    /**
     * Milliseconds between adjacent x ticks, at least one minute, set by getShowData.
     */
    private long scaleXTime;//x轴坐标间时间
    /**
     * Metrics of paintDateText; the bottom value lifts preset labels clear of their dashed line.
     */
    private Paint.FontMetrics fontMetrics;
    private int height;//图表高度
    private int width;//图表宽度
    private float textSize;//x，y轴字体大小
    private Paint paintText;//文字画笔
    private Paint paintDateText;
    private Paint paintAsix;//坐标轴画笔
    private Paint paintLine;//线主体的画笔
    private Paint paintTargetLine;//预设温度的画笔
    private Paint paintRoundRect;//对话框圆角矩形的画笔
    private Paint paintPoint;//节点圆的画笔
    private Paint paintTaiangle;//对话框图标上方小三角形的画笔
    private Paint paintDialogBoxText;//对话框内容字体画笔
    private Paint paintClock;//对话框图标画笔
    private float scaleLength;//坐标刻度的长度
    private float xLeftLength;//坐标最左间距
    private float xRightLength;//坐标最右间距
    private float yBottomLength;//坐标最下间距
    private float textDistance;//字体所占高度的一般的距离
    private RectF dialogBox;//对话框
    private List<History> data;//数据
    private float presetLowest;//预设的最低温度
    private float presetHighest;//预设的最高温度
    private int tempType;//要显示哪些预设的温度
    private Path pathTriangle;//三角形
    private Path pathDash;//短刻度
    private Path pathPresetLowest;//预设的低温线
    private Path pathPresetHighest;//预设的高温线
    /**
     * Reused path for the clock hand drawn in the tooltip.
     */
    private Path _p;
    private float density;//屏幕密度
    /**
     * Drag anchor x, set on press and moved again whenever setCurrent rejects a drag target.
     */
    private float downX;
    private long startTime;
    private long endTime;
    /**
     * Lower bound for the x tick duration.
     */
    long ONE_MINTUE_MILLIS = 60_000L;
    /**
     * Latest touch x, which onDraw uses to choose the tooltip point.
     */
    private float touchX;
    private int downCurrent; // 触摸下去时第一个显示的数据的角标
    private int current; // 当前显示起始的数据角标
    /**
     * Plot width and height in px, recomputed in each onDraw; the top has no margin.
     */
    private float lengthX;
    private float lengthY;
    private boolean isScroll; // 是否正在惯性滑动


    public LineChartLandscape(Context ctx, AttributeSet attrs){
        super(ctx,attrs);
        this._p = new Path();
        // Starts at -1 so the first setCurrent call differs from current and builds a window.
        this.current = -1;
        this.scaleLength = Utils.dp2px(5);
        this.xLeftLength = Utils.dp2px(50);
        this.xRightLength = Utils.dp2px(15);
        this.yBottomLength = Utils.dp2px(50);
        this.textSize = Utils.dp2px(12);
        this.isScroll = false;
        setOnTouchListener(this);
        init();
    }

    /**
     * 设置数据
     *
     * @param value          数据
     * @param presetHighest  最高预设值
     * @param presetLowest   最低预设值
     * @param type           预设值显示
     * @param currentTime    起始显示的数据角标
     * @param highestObjTime 最高温度的时间
     * @param highestTemp    最高温度
     * @param lowestObjTime  最低温度的时间
     * @param lowestTemp     最低温度
     */
    public void setData(List<History> value, float presetHighest, float presetLowest, int type, int currentTime, long highestObjTime, float highestTemp, long lowestObjTime, float lowestTemp) {
        // value must be non-empty, since get(0) is read below and getShowData reads
        // showData.get(0).
        this.data = value;
        // The extreme records are updated in place, and these same instances are inserted into
        // showData by getShowData.
        this.highestObj.setTemp(highestTemp);
        this.lowestObj.setTemp(lowestTemp);
        this.highestObj.setTime(highestObjTime);
        this.lowestObj.setTime(lowestObjTime);
        // Provisional; getShowData replaces this with the first time in the window.
        this.startTime = value.get(0).getTime();
        this.displayValue = false;

        setPreset(presetHighest, presetLowest, type);

        if (currentTime < 0){
            currentTime = 0;
        }
        // The same start index must still rebuild the window from the new data.
        if (this.current == currentTime){
            this.current = -1;
        }
        setCurrent(currentTime);
    }

    /**
     * 设置预设值
     */
    public void setPreset(float presetHighest, float presetLowest, int type) {
        // Only stores the values; they take effect at the next onDraw. Bit 0x01 of type shows the
        // lowest line, bit 0x02 the highest.
        this.presetHighest = presetHighest;
        this.presetLowest = presetLowest;
        this.tempType = type;
    }

    private void init(){
        density = getResources().getDisplayMetrics().density;
        paintAsix = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintAsix.setColor(Color.parseColor("#DCDCDC"));
        paintAsix.setStrokeWidth(Utils.dp2px(1));
        paintAsix.setStyle(Paint.Style.FILL);
        paintTargetLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintTargetLine.setColor(Color.parseColor("#7D7D7D"));
        paintTargetLine.setStrokeWidth(Utils.dp2px(1));
        paintTargetLine.setStyle(Paint.Style.STROKE);
        paintTargetLine.setPathEffect(new DashPathEffect(new float[]{Utils.dp2px(5), Utils.dp2px(5)}, 0));
        paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintLine.setColor(Color.parseColor("#6782A9"));
        paintLine.setStrokeWidth(Utils.dp2px(1));
        paintLine.setStyle(Paint.Style.FILL);
        paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintText.setColor(Color.parseColor("#898989"));
        paintText.setStrokeWidth(Utils.dp2px(1));
        paintText.setStyle(Paint.Style.FILL);
        paintText.setTextSize(textSize);
        paintDateText = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDateText.setColor(Color.parseColor("#000000"));
        paintDateText.setStrokeWidth(Utils.dp2px(1));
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
        // Local metrics shadow the field. textDistance = (bottom - top)/2 - bottom is added to a y
        // to centre text on it: with top -14 and bottom 4 it is 5, so the glyph box spans y-9 to
        // y+9.
        Paint.FontMetrics fontMetrics = paintDialogBoxText.getFontMetrics();
        textDistance = (fontMetrics.bottom - fontMetrics.top)/2 - fontMetrics.bottom;
        paintClock = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintClock.setTextSize(textSize);
        paintClock.setColor(Color.WHITE);
        paintClock.setStyle(Paint.Style.STROKE);
        float dialogBoxWidth = Utils.dp2px(70);
        float dialogBoxHeight = Utils.dp2px(30);
        dialogBox = new RectF( 0, 0, dialogBoxWidth, dialogBoxHeight);
        pathTriangle = new Path();
        pathDash = new Path();
        pathDash.addRect(0, 0, Utils.dp2px(2), Utils.dp2px(5), Path.Direction.CW);
        pathPresetLowest = new Path();
        pathPresetHighest = new Path();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        width = getWidth();
        height = getHeight();

        lengthX =  width - xLeftLength - xRightLength;
        lengthY =  height - yBottomLength;


        // Values are truncated to whole px. With 10.5 spacings, lengthX 1000 gives scaleX 95,
        // ticks i = 0..10 are drawn, and half a spacing is left past the last tick.
        scaleX = (int)(lengthX /(SCALE_X_COUNT));//x轴坐标间距
        scaleY = (int)(lengthY / SCALE_Y_COUNT);

        paintText.setTextAlign(Paint.Align.CENTER);

        // At i = 0 the second-row label is the one for the first window time. For later ticks it
        // is drawn only when it differs from the previous tick's label.
        for (int i = 0; i < SCALE_X_COUNT; i++) {
            if (i == 0){
                canvas.drawText(Utils.time2TimePointStr(showData.get(0).getTime()).toString()
                        , xLeftLength+i*scaleX
                        , this.height + scaleLength - yBottomLength + 2*textSize + Utils.dp2px(5)
                        , paintDateText);
            }else {
                canvas.drawLine(xLeftLength + i*scaleX
                        , height - yBottomLength
                        , xLeftLength + i*scaleX
                        , height - yBottomLength + scaleLength
                        , paintAsix);

                if (!Utils.time2TimePointStr(startTime + i * scaleXTime).equals(Utils.time2TimePointStr(startTime + (i-1) * scaleXTime))
                ) {
                    canvas.drawText(Utils.time2TimePointStr(startTime + i * scaleXTime).toString()
                            , xLeftLength+i*scaleX
                            , this.height + scaleLength - yBottomLength + 2*textSize + Utils.dp2px(5)
                            , paintDateText);
                }
            }
            // The HH:mm label sits one text height under the axis, and the second-row label sits
            // one more text height plus 5 dp below it.
            canvas.drawText(String.valueOf(DateFormat.format("HH:mm", startTime + i * scaleXTime))
                    , xLeftLength+i*scaleX
                    , this.height + scaleLength - yBottomLength + textSize
                    , paintText);
        }


        // Right-aligned so each y label ends at the outer end of its tick.
        paintText.setTextAlign(Paint.Align.RIGHT);
        for (int i = 0; i < SCALE_Y_COUNT; i++) {
            if (i != 0) {
                canvas.drawLine(
                        xLeftLength
                        , height - yBottomLength - i*scaleY
                        , xLeftLength - scaleLength
                        , height - yBottomLength - i*scaleY
                        , paintAsix);
                // Row i shows scaleYLowest + scaleYValue*(i-1), so row 1 carries the lowest label
                // and row 7 the lowest plus six steps. textSize/3 roughly centres the digits on
                // the tick.
                canvas.drawText(Utils.showTempIntegerStr(scaleYLowest + scaleYValue * (i-1))
                        , xLeftLength - scaleLength
                        , height - yBottomLength - i*scaleY + textSize / 3
                        , paintText);
            }
        }

        // The preset is drawn only when it lies in (lowest label, top label], using the same y
        // mapping as the data. The path is reset after drawing so segments don't pile up across
        // frames.
        if ((tempType & 0x01) == 0x01 && presetLowest > scaleYLowest && presetLowest <= scaleYLowest + scaleYValue * 6) {
            pathPresetLowest.moveTo(xLeftLength, (height - yBottomLength - scaleY - scaleY * ((presetLowest - scaleYLowest)/ scaleYValue )));
            pathPresetLowest.rLineTo(lengthX, 0);
            canvas.drawPath(pathPresetLowest,paintTargetLine);
            pathPresetLowest.reset();
            canvas.drawText(Utils.showTempIntegerStr(presetLowest)
                    , width - xRightLength
                    , height - yBottomLength - scaleY - scaleY * ((presetLowest - scaleYLowest)/ scaleYValue ) - fontMetrics.bottom
                    , paintText);
        }

        // Same as the low preset, but for bit 0x02 and the high value.
        if ((tempType & 0x02)  == 0x02 && presetHighest > scaleYLowest && presetHighest <= scaleYLowest + scaleYValue * 6) {
            pathPresetHighest.moveTo(xLeftLength, (height - yBottomLength - scaleY - scaleY * ((presetHighest - scaleYLowest)/ scaleYValue )));
            pathPresetHighest.rLineTo(lengthX, 0);
            canvas.drawPath(pathPresetHighest,paintTargetLine);
            pathPresetHighest.reset();
            canvas.drawText(Utils.showTempIntegerStr(presetHighest)
                    , width - xRightLength
                    , height - yBottomLength - scaleY - scaleY * ((presetHighest - scaleYLowest)/ scaleYValue ) - fontMetrics.bottom
                    , paintText);
        }
        canvas.save();
        float toucPointX=0;
        float touchPointY=0;

        History touchObj = null;

        boolean hasTouch = false;
        // Starts at 1 because each pass draws the segment between two neighbours, so a window of
        // one point draws no line. x = xLeftLength + (time - startTime)*scaleX/scaleXTime; with
        // scaleX 95 and a 60 s tick, a point 90 s in lands 142.5 px right of the axis.
        for (int i = 1; i < showData.size() ; i++) {
            float startY = lengthY - scaleY - scaleY * ((showData.get(i - 1).getTemp() - scaleYLowest) / scaleYValue);
            float startX = xLeftLength + (showData.get(i - 1).getTime() - startTime) * (scaleX / scaleXTime);
            float endY = lengthY - scaleY - scaleY * ((showData.get(i).getTemp() - scaleYLowest) / scaleYValue);
            float endX = xLeftLength + (showData.get(i).getTime() - startTime) * (scaleX / scaleXTime);
            // 折线图
            canvas.drawLine(startX,  startY, endX, endY, (paintLine));

            if (i == showData.size() - 1){
                // X of the last point; onTouch ignores drags that start or reach this far right.
                endPointX = endX;
            }

            if (displayValue){
                // A touch inside (startX, endX] picks the nearer end, and a tie goes to the end
                // point. For example, with startX 100, endX 200 and touchX 140, it is 40 against
                // 60, so the start point is picked.
                if (touchX > startX && touchX <= endX) {
                    float subStart = Math.abs(touchX - startX);
                    float subEnd = Math.abs(endX - touchX);
                    if (subStart < subEnd){
                        touchObj = showData.get(i -1);
                        toucPointX = startX;
                        touchPointY = startY;
                    }else {
                        touchObj = showData.get(i);
                        toucPointX = endX;
                        touchPointY = endY;
                    }
                    hasTouch = true;
                }
            }

            canvas.drawLine(xLeftLength + (showData.get(i-1).getTime() - startTime)*(scaleX / scaleXTime)
                    , lengthY - scaleY - scaleY * ((showData.get(i-1).getTemp() - scaleYLowest)/ scaleYValue )
                    ,xLeftLength + (showData.get(i).getTime() - startTime)*(scaleX / scaleXTime)
                    , lengthY - scaleY - scaleY * ((showData.get(i).getTemp() - scaleYLowest)/ scaleYValue )
                    , paintLine);
        }

        // 绘制坐标轴
        drawAsia(canvas);

        if (hasTouch && touchObj != null){
            drawDialogBox(canvas, toucPointX, touchPointY, Utils.showTemp(touchObj.getTemp()), (String) DateFormat.format("HH:mm", touchObj.getTime()));
        }

        canvas.restore();
    }

    /**
     * Fractional counts leave half a spacing of headroom. With lengthY 600, scaleY is 80, so the
     * top label row sits at 560 px above the axis.
     */
    private static final float SCALE_X_COUNT = 10.5f;
    private static final float SCALE_Y_COUNT = 7.5f;
    /**
     * 坐标轴
     * @param canvas
     */
    private void drawAsia(Canvas canvas) {
        // X axis along the plot bottom, and y axis from the view top down to it.
        canvas.drawLine(xLeftLength
                , height - yBottomLength
                , width - xRightLength
                , height - yBottomLength
                , paintAsix);
        canvas.drawLine(xLeftLength
                , 0
                , xLeftLength
                , height - yBottomLength
                , paintAsix);
    }

    /**
     * Box is 60x40 dp, centred on the point with its bottom 10 dp above it. The upper half shows
     * the bold temperature; the lower half shows the clock icon and the time, split by a white
     * line.
     */
    private void drawDialogBox(Canvas canvas, float xPoint, float yPoint, String tempStr, String dateStr) {
        float dialogBoxPaddingTop = Utils.dp2px(10);
        float dialogBoxHeight = Utils.dp2px(40);
        float dialogBoxWidth = Utils.dp2px(60);

        paintPoint.setColor(ALP_POINT_COLOR);
        // Halo and dot radii are raw px, not dp.
        canvas.drawCircle(xPoint, yPoint, 10, paintPoint);
        paintPoint.setColor(POINT_COLOR);
        canvas.drawCircle(xPoint, yPoint, 5, paintPoint);

        //小三角形
        pathTriangle.rewind();
        // Apex is 10 px above the point and the base is on the box bottom, 10 dp above, so on
        // denser screens the triangle points down at the point.
        pathTriangle.moveTo(xPoint, yPoint -10);
        pathTriangle.lineTo(xPoint - 10,  yPoint - dialogBoxPaddingTop );
        pathTriangle.lineTo(xPoint + 10,  yPoint - dialogBoxPaddingTop );
        canvas.drawPath(pathTriangle, paintTaiangle);
        //对话框
        dialogBox.set(xPoint - dialogBoxWidth/2, yPoint -(dialogBoxPaddingTop + dialogBoxHeight) , xPoint + dialogBoxWidth/2 ,  yPoint- dialogBoxPaddingTop);
        canvas.drawRoundRect(dialogBox, 10, 10, paintRoundRect);

        //时钟
        paintDialogBoxText.setFakeBoldText(false);
        paintDialogBoxText.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(dateStr, dialogBox.left + 35, dialogBox.bottom - (dialogBox.height()/4) + textDistance, paintDialogBoxText);
        canvas.drawLine( dialogBox.left, dialogBox.centerY(), dialogBox.right ,dialogBox.centerY(), paintDialogBoxText);
        paintDialogBoxText.setFakeBoldText(true);
        //文字
        paintDialogBoxText.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(tempStr, xPoint, dialogBox.top + (dialogBox.height()/4)+ textDistance, paintDialogBoxText);
        //时钟图标
        _p.reset();
        float iconX = dialogBox.left + 20;
        float iconY = dialogBox.bottom - (dialogBox.height()/4);
        // Clock hand runs from 8 px above the icon centre to the centre, then 5 px down and right.
        _p.moveTo(iconX,  iconY - 8);
        _p.lineTo(iconX,  iconY);
        _p.lineTo(iconX + 5, iconY + 5);

        canvas.drawCircle(iconX, dialogBox.bottom - (dialogBox.height()/4), 10, paintClock);
        canvas.drawPath(_p, paintClock);
    }

    /**
     * Created on the first touch event and reused for later ones.
     */
    private VelocityTracker mVelocityTracker;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        touchX = event.getX();
        touchY = event.getY();

        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }

        // Drags are ignored when the current or starting x lies left of the y axis or at the last
        // point's x; endPointX of -1 means no line has been drawn yet.
        if (event.getAction() == MotionEvent.ACTION_MOVE){
            if (touchX < xLeftLength){
                // 越到横坐标左边不处理了
                return true;
            }

            if (touchX >= endPointX - 1 && endPointX != -1){
                // 移到横轴终点时,不处理了
                return true;
            }

            if (downX < xLeftLength){
                // 开始触摸点是越过左边横坐标时不处理
                return true;
            }

            if (downX >= endPointX - 1 && endPointX != -1){
                // 开始触摸点是越过横坐标起点时不处理
                return true;
            }

            // 取消实时显示数据
            this.isScroll = false;
            this.displayValue = false;

            // Moves one record per tenth of scaleX px. With scaleX 95, a 38 px drag right gives
            // round(4) = 4, so the start moves 4 records earlier.
            float moveX = touchX - this.downX;
            int moveCount = Math.round(moveX / (scaleX / 10f));
            int newCurrent = this.downCurrent - moveCount;
            Log.d(TAG, "onTouch: moveDistance="+moveX);
            Log.d(TAG, "onTouch: offset="+moveCount);
            Log.d(TAG, "onTouch: newCurrent="+newCurrent);
            // When the target is out of range or clamped, the drag is re-anchored at the window
            // actually shown, so further motion counts from that limit.
            if (!setCurrent(newCurrent)){
                this.downX = touchX;
                this.downCurrent = this.current;
            }
        }else if(event.getAction() == MotionEvent.ACTION_UP) {
            // Velocity is in px per 100 ms, capped at 3000. Only a release above 50 with no fling
            // running starts one; otherwise the tooltip is shown at the release x.
            mVelocityTracker.addMovement(event);
            int maxFlingVelocity = 100;
            // 计算初速度，设置3000为初速度上限
            mVelocityTracker.computeCurrentVelocity(maxFlingVelocity, (float) (3000));
            // 计算x轴方向滑动的初速度
            float xVelocity = mVelocityTracker.getXVelocity();
            if (Math.abs(xVelocity) > 50 && !this.isScroll){
                this.isScroll = true;
                this.displayValue = false;
                startInertialSliding(v, xVelocity, 1.0f);
                return true;
            }else {
                this.displayValue = true;
                invalidate();
                return true;
            }
        }else if (event.getAction() == MotionEvent.ACTION_DOWN){
            // Pressing anchors the drag, shows the tooltip, and stops a running fling, because the
            // pending step returns when isScroll is false.
            this.downX = touchX;
            this.downCurrent = this.current;
            this.displayValue = true;
            this.isScroll = false;
            invalidate();
        }

        // The up action returns earlier, after adding itself.
        mVelocityTracker.addMovement(event);

        return true;
    }

    /**
     * Quintic ease-out, f(t) = (t-1)^5 + 1, so f(1) = 1. Near 1 the float result stays 1.0f, so
     * early fling steps only subtract INERTIAL_SLIDING_SPEED.
     */
    private static final Interpolator sQuinticInterpolator = new Interpolator() {
        @Override
        public float getInterpolation(float t) {
            t -= 1.0f;
            return 1*(t * t * t * t * t + 1.0f);
        }
    };

    /**
     * 开始惯性滑动
     */
    private void startInertialSliding(View v, final float xVelocity, final float times) {
        v.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Cleared by a new press, a drag, or setCurrent going out of range.
                if (!isScroll) {
                    return;
                }

                float moveCount = 0;
                // Positive velocity moves the start index back by |v|/100 records, truncated by
                // the cast. For example, v = 300 with current 50 targets 47.
                if (xVelocity > 0){
                    moveCount = current - Math.abs(xVelocity / 100);
                }else {
                    moveCount = current + Math.abs(xVelocity / 100);
                }

                // The chain continues only while setCurrent lands exactly on the target. Each step
                // cuts the velocity by 10, so 300 becomes 290, 280, and so on, ending when the
                // velocity reaches zero or changes sign.
                if (setCurrent((int) moveCount)){
                    if (xVelocity > 0) {//右滑了
                        int newVelocity = (int)((xVelocity - INERTIAL_SLIDING_SPEED) * sQuinticInterpolator.getInterpolation(times));
                        if (newVelocity > 0) {
                            startInertialSliding(v, newVelocity, times - RATE_CHANGE);
                        }
                    }else if (xVelocity < 0) {
                        int newVelocity = (int)((xVelocity + INERTIAL_SLIDING_SPEED) * sQuinticInterpolator.getInterpolation(times));
                        if (newVelocity < 0) {//左滑了
                            startInertialSliding(v, newVelocity, times - RATE_CHANGE);
                        }
                    }else {
                        isScroll = false;
                    }
                }
            }
        }, 16);
    }

    /**
     * 设置当前显示起始的数据角标，越界时停止惯性滑动
     * @param newCurrent 新的起始角标
     * @return 起始角标是否正好设置为newCurrent
     */
    private boolean setCurrent(int newCurrent){
        // An out-of-range index stops the fling and leaves the window unchanged.
        if (newCurrent < 0 || newCurrent >= data.size()){
            isScroll = false;
            return false;
        }

        if (this.current != newCurrent){
            // 防止滑动到底部
            this.current = Math.min(Math.max(data.size() - PAGE_MAX_SHOW_COUNT, 0), newCurrent);
            // Receives the unclamped index; getShowData moves a short tail back by itself, so both
            // give the range [150, 250).
            getShowData(newCurrent);
        }

        return this.current == newCurrent;
    }

    private float touchY;
    /**
     * -1 until onDraw has drawn a segment.
     */
    private float endPointX = -1;
    /**
     * Current window, rebuilt by getShowData, with the extreme records inserted.
     */
    private List<History> showData = new ArrayList<>();
    private History highestObj = new History();
    private History lowestObj = new History();
    /**
     * Tooltip visibility flag read by onDraw.
     */
    private boolean displayValue = false;
    /**
     * Adds the record, then any extreme flagged as following it; when both are flagged, they are
     * added in time order.
     */
    private void insertOtherHistory(boolean h, boolean l, History history){
        if (h && l){
            showData.add(history);
            if (highestObj.getTime() > lowestObj.getTime()){
                showData.add(lowestObj);
                showData.add(highestObj);
            }else {
                showData.add(highestObj);
                showData.add(lowestObj);
            }
        }else if (h){
            showData.add(history);
            showData.add(highestObj);
        }else if (l){
            showData.add(history);
            showData.add(lowestObj);
        }else {
            showData.add(history);
        }
    }

    /**
     * 截取数据
     * @param start
     */
    private void getShowData(int start){
        int startPosition = Math.max(start,0);
        int endPosition = Math.min(startPosition + PAGE_MAX_SHOW_COUNT, this.data.size());
        // When fewer than 100 records remain, the start moves back so the window ends at the last
        // record and holds up to 100 records.
        if (endPosition - startPosition < PAGE_MAX_SHOW_COUNT) {
            startPosition = Math.max(this.data.size() - PAGE_MAX_SHOW_COUNT, 0);
        }
        Log.d(TAG, "getShowData: "+this.data.size()+"--["+startPosition+","+endPosition+"]");
        showData.clear();
        for (int i = startPosition; i < endPosition; i++) {
            History current = data.get(i);
            boolean h = false;
            boolean l = false;
            // An extreme is inserted only when its time is strictly between this record and the
            // next, or strictly after the last record. An extreme at exactly a record time is not
            // added.
            if (i < data.size() - 1){
                History next = data.get(i + 1);
                h = highestObj.getTime() > current.getTime() && highestObj.getTime() < next.getTime();
                l = lowestObj.getTime() > current.getTime() && lowestObj.getTime() < next.getTime();
            }else {
                h = highestObj.getTime() > current.getTime();
                l = lowestObj.getTime() > current.getTime();
            }

            insertOtherHistory(h, l, current);
        }
        Log.i(TAG, "setData data size: "+data.size()+", showData size: "+showData.size());
        this.startTime = showData.get(0).getTime();
        this.endTime = showData.get(showData.size() - 1).getTime();
        // Tick = span/10, floored to ms, at least one minute. A remainder over 6 s rounds up to
        // the next minute: 25 min gives 150000, which becomes 180000. 20.5 min gives 123000, which
        // stays.
        scaleXTime = Math.max((this.endTime - this.startTime)/10, ONE_MINTUE_MILLIS);
        if (scaleXTime%ONE_MINTUE_MILLIS > 6 * 1000){
            scaleXTime += (ONE_MINTUE_MILLIS - scaleXTime % ONE_MINTUE_MILLIS);
        }

        // The y range comes from the overall extremes, not the window. With 87.3 and 21.6, the
        // bounds are 88 and 21, the step is ceil(67/5) = 14, and the labels run from 21 to 105.
        scaleYHighest = (int) Math.ceil(this.highestObj.getTemp());
        scaleYLowest = (int) Math.floor(this.lowestObj.getTemp());
        scaleYValue = (float) Math.ceil((scaleYHighest - scaleYLowest)/5.0);
        if (scaleYValue <= 0) scaleYValue = 1;
        invalidate();
    }
}
