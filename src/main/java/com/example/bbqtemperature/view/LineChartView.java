/*
 * Plots temperature samples against time as a line chart and, while a finger is down, shows the
 * interpolated reading under it in a small callout. setData stores the full sample list.
 * changeInterval picks a window of up to MIN_SHOW_COUNT samples from that list and derives the
 * rounded min and max and the step per division on each axis. onLayout fixes the origin, and
 * onDraw uses these values to map each windowed sample to pixels. onTouch records the finger's x
 * and toggles showBoxs, and onDraw uses both to interpolate along the plotted path and call
 * drawDialogBox. setData alone does not recompute the window, so changeInterval must follow it
 * before the next draw.
 */
package com.example.bbqtemperature.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import evrilia.com.easybbq.R;

public class LineChartView extends View implements View.OnTouchListener{
    /**
     * True between a press inside the plot and its lift. It gates the touch guides and the callout
     * in onDraw.
     */
    private boolean showBoxs;
    /**
     * Last touch x in view pixels. onDraw reads it to find the path segment under the finger.
     */
    private float touchX;
    private Paint bgPaint;
    private Paint dataPaint;
    private Paint dataTextPaint;
    /**
     * The tick loops in onDraw run while i is below these fractional counts, so 8 y labels and 4 x
     * labels are drawn.
     */
    private float scaleYCount=7.5f;//y轴划多少段
    private float scaleXCount=3.5f;//x轴划多少段
    private DecimalFormat df = new DecimalFormat("0.00");
    Path mainPath=new Path();  //主曲线
    Path horizontalDotted=new Path();  //横虚线
    Path verticalDotted=new Path();  //竖范围
    private Paint dottedLinePaint;
    /**
     * Degrees per y division, never below 1. Set in changeInterval.
     */
    private int scaleYValue = 0;
    /**
     * Milliseconds per x division, set in changeInterval.
     */
    private long scaleXValue = 0;
    PointF origin = new PointF();//原点坐标
    int maxValue = 0;//最大
    int minValue = 0;//最小
    /**
     * Until the first draw this is 0, so onTouch ignores every touch except a lift.
     */
    private float mainPathLastPointX = 0;//主曲线最后一个点的x坐标
    private SimpleDateFormat simpleDateFormat =new SimpleDateFormat("HH:mm",Locale.CHINESE);//日期格式
    private List<Data> showDate;//实际显示的数据
    private List<Data> data;//所有数据

    private static final int MIN_SHOW_COUNT = 100;//最小显示的数据量
    private static final int POINT_COLOR = Color.parseColor("#6782A9");
    private static final int ALP_POINT_COLOR = Color.argb(51,103,130,169);
    private static final int DARK_GRAY = Color.argb(153, 0, 0, 0);

    int startIndex;//开始截取的位置
    int endIndex;//结束截取的位置
    public void setData(List<Data> data) {
        this.data = data;
    }

    /**
     * Needs at least two samples, otherwise showDate is empty and get(0) throws. If fewer than
     * MIN_SHOW_COUNT remain after start, the window is moved back. For example, with 250 samples
     * and start 200: endIndex is 249, startIndex becomes 150, and subList takes 150..249. With 70
     * samples: endIndex is 69 and startIndex is 0.
     */
    public void changeInterval(int start) {
        startIndex = Math.max(start,0);
        endIndex = Math.min(startIndex + MIN_SHOW_COUNT,data.size()-1);
        if (endIndex-startIndex<MIN_SHOW_COUNT) {
            startIndex = Math.max((data.size()-MIN_SHOW_COUNT), 0);
        }
        showDate =data.subList(startIndex,endIndex+1);
        float max = showDate.get(0).temp;
        float min = showDate.get(0).temp;

        for (int i = 0; i < showDate.size(); i++) {
            max = Math.max(showDate.get(i).temp, max);
            min = Math.min(showDate.get(i).temp, min);
        }
        // The range is widened to whole degrees, then split into 5.5 parts and rounded up. For
        // example, max 114.6 and min 100.2 give 115 and 100, and 15 / 5.5 = 2.73, so each y
        // division is 3 degrees.
        maxValue = (int) Math.ceil(max);
        minValue = (int) Math.floor(min);
        scaleYValue = (int) Math.max(Math.ceil((maxValue - minValue) / (scaleYCount - 2)), 1d);
        // data.get(endIndex) is the window's last sample, so this spreads the window's time span
        // over 3.5 divisions. Seventy samples one minute apart span 4,140,000 ms, which gives
        // 1,182,857 ms per division.
        scaleXValue = Math.round(((float)(data.get(endIndex).time-showDate.get(0).time))/scaleXCount);
    }
    public LineChartView(Context context) {
        this(context, null);
    }
    public LineChartView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        this.setOnTouchListener(this);
        df.setRoundingMode(RoundingMode.HALF_UP);
        dottedLinePaint=new Paint(Paint.ANTI_ALIAS_FLAG);//抗据齿
        dottedLinePaint.setColor(Color.GRAY);//灰色
        dottedLinePaint.setStrokeWidth(dp2px(1));
        dottedLinePaint.setStyle(Paint.Style.STROKE);
        // Dash and gap are 5 dp each, converted to pixels because DashPathEffect takes pixel
        // lengths.
        float intervals[]={dp2px(5),dp2px(5)};//px单位
        PathEffect pathEffect = new DashPathEffect(intervals,0);
        dottedLinePaint.setPathEffect(pathEffect);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(Color.GRAY);
        bgPaint.setTextSize(20);// 设置坐标值字体大小
        bgPaint.setTextAlign(Paint.Align.CENTER);
        bgPaint.setStrokeWidth(2);

        dataPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataPaint.setStyle(Paint.Style.STROKE);
        dataPaint.setStrokeWidth(2);

        dataTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dataTextPaint.setTextAlign(Paint.Align.CENTER);
        dataTextPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        dataTextPaint.setColor(Color.RED);
        dataTextPaint.setTextSize(sp2px(8));

        paintPoint = new Paint(Paint.ANTI_ALIAS_FLAG);//圆点
        paintPoint.setStrokeWidth(dp2px(20));

        paintRoundRect = new Paint(Paint.ANTI_ALIAS_FLAG);//圆角矩形
        paintRoundRect.setColor(DARK_GRAY);
        paintRoundRect.setStyle(Paint.Style.FILL);

        paintTaiangle = new Paint(Paint.ANTI_ALIAS_FLAG);//三角
        paintTaiangle.setColor(DARK_GRAY);
        paintTaiangle.setStyle(Paint.Style.FILL);

        paintDialogBoxText = new Paint(Paint.ANTI_ALIAS_FLAG);//矩形内的字
        paintDialogBoxText.setColor(Color.WHITE);
        paintDialogBoxText.setTextAlign(Paint.Align.CENTER);
        paintDialogBoxText.setTextSize(sp2px(12));

        paintClock = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintClock.setColor(Color.WHITE);
        paintClock.setStyle(Paint.Style.STROKE);

        float dialogBoxW = dp2px(70);
        float dialogBoxH = dp2px(30);
        dialogBox = new RectF(0, 0, dialogBoxW, dialogBoxH);

        pathTriangle=new Path();

        // Generated samples give the chart a window before any caller supplies data.
        // changeInterval(0) has to run here because onDraw reads showDate without a check.
        setData(LineChartView.generateData());
        changeInterval(0);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LineChartView);
        typedArray.recycle();
    }
    private Path clockPath = new Path();//钟表的路径
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 绘制X轴Y轴
        canvas.drawLine(origin.x, origin.y, origin.x, origin.x, bgPaint);
        canvas.drawLine(origin.x, origin.y, getWidth()-origin.x, getHeight()-origin.x, bgPaint);
        // Spacing is in whole pixels, and origin.x serves as the margin on every side. For
        // example, a 600 px high view with origin.x at 105 px gives (600 - 210) / 7.5 = 52 px per
        // y division.
        int yScaleSpace =(int)((getHeight()-2*origin.x)/scaleYCount);
        int xScaleSpace = (int)((getWidth()-2*origin.x)/scaleXCount);
        //x轴刻度
        for (int i = 0; i < scaleXCount; i++) {
            // Runs for i = 0..3. Each label is the window's first time plus i steps of
            // scaleXValue, formatted as HH:mm.
            float x = origin.x + i * xScaleSpace;
            long num = showDate.get(0).time + scaleXValue * i;
            canvas.drawText(simpleDateFormat.format(num), x, origin.y + 40, bgPaint);
            canvas.drawLine(x, origin.y, x, origin.y + 20, bgPaint);
        }
        //y轴刻度
        for(int i = 0 ;i < scaleYCount; i++) {
            // Runs for i = 0..7. The labels step up from minValue by scaleYValue and sit 50 px
            // left of the axis.
            float y = origin.y-i * yScaleSpace;
            canvas.drawText(String.valueOf((float) (minValue+i * scaleYValue)),
                    origin.x - 50, y,bgPaint);
            canvas.drawLine(origin.x - 20, y, origin.x, y, bgPaint);
        }
        mainPath.reset();
        long va_X=0;
        float va_Y=0;
        float touchValue=0;
        float currentX=0;
        float currentY=0;
        float passX=0;
        float passY=0;
        for(int i=0;i<showDate.size();i++){
            Data temp = showDate.get(i);
            // Inverse of the axis labels. A sample at minValue + 2 * scaleYValue lands two y
            // divisions above the origin, and x is its time offset in divisions times the division
            // width.
            float target=(temp.temp-minValue)/scaleYValue;
            currentY=origin.y - (target) * yScaleSpace;
            currentX =origin.x + (float)(temp.time-showDate.get(0).time)/scaleXValue * xScaleSpace;
            if(i==0){
                mainPath.moveTo(currentX, currentY);
            }else{
                mainPath.lineTo(currentX,currentY);
            }
            // Every seventh sample (0, 7, 14, ...) gets dashed guides to both axes and a
            // (temperature, HH:mm) label.
            if(i%7==0) {
                canvas.drawLine(origin.x, currentY, currentX, currentY, dottedLinePaint);
                canvas.drawLine(currentX, currentY, currentX, origin.y, dottedLinePaint);
                String time = simpleDateFormat.format(temp.time);
                canvas.drawText("("+df.format(temp.temp)+","+time+")",currentX-5,currentY,dataTextPaint);
            }
            // Finds the segment whose right end is the first point at or past the finger, then
            // interpolates y linearly between the previous point (passX, passY) and this one. For
            // samples in time order, only one segment matches.
            if(touchX>passX&&touchX<=currentX&&showBoxs){
                double k=(currentY-passY)/(currentX-passX);
                double b=passY-passX*k;
                va_Y=(float)(k*touchX+b);
                verticalDotted.moveTo(touchX,origin.y);
                verticalDotted.lineTo(touchX,va_Y);
                canvas.drawPath(verticalDotted, dottedLinePaint);
                horizontalDotted.moveTo(origin.x,va_Y);
                horizontalDotted.lineTo(touchX,va_Y);
                canvas.drawPath(horizontalDotted, dottedLinePaint);
                // The guide paths are cleared right after drawing, so the next match or frame
                // starts empty.
                horizontalDotted.reset();
                verticalDotted.reset();
                // Maps the interpolated pixel position back to data units by inverting the sample
                // mapping, so the callout can show a temperature and time that fall between
                // samples.
                touchValue=-(va_Y-origin.y)/yScaleSpace*scaleYValue+minValue;
                va_X=(long)((touchX-origin.x)/ xScaleSpace *scaleXValue+showDate.get(0).time);
            }
            // After the loop this holds the last sample's x, which onTouch uses as the right edge
            // for accepting touches.
            mainPathLastPointX=currentX;
            passX=currentX;
            passY=currentY;
        }
        canvas.drawPath(mainPath,dataPaint);
        if(showBoxs){
            drawDialogBox(canvas,touchX, va_Y, df.format(touchValue),simpleDateFormat.format(va_X));
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // The origin sits 40 dp in from the left and 40 dp up from the bottom. onDraw's spacing
        // and sample positions all depend on it.
        origin.set(dp2px(40), getHeight()-dp2px(40));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
    /**
     * dp转px
     */
    private static float dp2px(final float dpVal) {
        // Uses the system display metrics rather than the view's context, so 5 dp at density 2.0
        // becomes 10 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dpVal, Resources.getSystem().getDisplayMetrics());
    }
    private static float sp2px(final int spVal) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                spVal, Resources.getSystem().getDisplayMetrics());
    }
    /**
     * 弹窗的MAX_WIDTH
     */
    private static final int MAX_WIDTH = 60;
    private Paint paintRoundRect;//圆角矩形画笔
    private Paint paintTaiangle;//三角形画笔
    private Paint paintDialogBoxText;//矩形内的字
    private Paint paintClock;//时钟画笔
    private Paint paintPoint;//圆点画笔
    private RectF dialogBox;//对话框实例
    private Path pathTriangle;//三角形的path
    /**
     * 绘制对话框
     * @param canvas
     * @param x x值
     * @param y y值
     */
    private void drawDialogBox(Canvas canvas, float x, float y, String value, String time) {
        // All offsets here are raw pixels from the interpolated point: a translucent halo of
        // radius 10 and a dot of radius 5, a triangle pointer from y - 10 up to y - 20, and an 80
        // px tall box from y - 100 to y - 20.
        paintPoint.setColor(ALP_POINT_COLOR);
        canvas.drawCircle(x,y,10,paintPoint);
        paintPoint.setColor(POINT_COLOR);
        canvas.drawCircle(x,y,5,paintPoint);
        pathTriangle.rewind();
        pathTriangle.moveTo(x,y-10);
        pathTriangle.lineTo(x-10,y-20);
        pathTriangle.lineTo(x+10,y-20);
        canvas.drawPath(pathTriangle, paintTaiangle);
        dialogBox.set(x-MAX_WIDTH,y-100,x+MAX_WIDTH,y-20);
        canvas.drawRoundRect(dialogBox, 10, 10, paintRoundRect);

        // Both lines of text share one paint, so its bold flag and alignment are set again before
        // each line. The time sits left-aligned in the lower half, below the divider at y - 60.
        paintDialogBoxText.setFakeBoldText(false);
        paintDialogBoxText.setTextAlign(Paint.Align.LEFT);
        canvas.drawText(time,x-MAX_WIDTH+35,y-30,paintDialogBoxText);
        canvas.drawLine(dialogBox.left, dialogBox.centerY(), dialogBox.right,
                dialogBox.centerY(), paintDialogBoxText);

        paintDialogBoxText.setFakeBoldText(true);
        paintDialogBoxText.setTextAlign(Paint.Align.CENTER);
        // The value is centred and bold in the upper half. The clock icon is a circle of radius 10
        // at (x - 40, y - 40) with two hands drawn by clockPath, which is reset afterwards so the
        // next call starts empty.
        canvas.drawText(value,x,y-30-40,paintDialogBoxText);
        clockPath.moveTo(x-MAX_WIDTH+20, y-20-20-6);
        clockPath.lineTo(x-MAX_WIDTH+20, y-20-20);
        clockPath.lineTo(x-MAX_WIDTH+20+5, y-20-20+5);
        canvas.drawCircle(x-MAX_WIDTH+20, y-20-20, 10, paintClock);
        canvas.drawPath(clockPath,paintClock);
        clockPath.reset();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returns true for every event, so the view keeps receiving the rest of the gesture. Only
        // a press turns the callout on and only a lift turns it off; moves just redraw.
        int action = event.getAction();
        touchX = event.getX();
        Log.d(getClass().getSimpleName(), "onTouch: ");
        // Touches other than a lift, left of the origin or at or past the last plotted point, are
        // consumed without a redraw.
        if (action != MotionEvent.ACTION_UP && (touchX < origin.x || touchX >= mainPathLastPointX)) return true;
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                showBoxs = true;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
                showBoxs = false;
                invalidate();
            default:
                break;
        }
        return true;
    }


    /**
     * One temperature reading and its timestamp in milliseconds, fixed at construction. The
     * timestamp is both formatted for labels and mapped to x.
     */
    static class Data {
        private float temp;//温度
        private long time;//时间
        public Data(float temp, long time) {
            this.temp = temp;
            this.time = time;
        }
        public float getTemp() {
            return temp;
        }
        public long getTime() {
            return time;
        }
    }

    /**
     * Builds 70 samples one minute apart from a fixed start time. Temperatures rise 0.2 per sample
     * from 100, plus a random 0 to 3, so sample 10 falls between 102 and 105. The first timestamp
     * is already one minute after the start, because the increment comes before the add.
     */
    public static List<Data> generateData(){
        List<Data> d = new ArrayList<>();
        Calendar calendar =Calendar.getInstance(Locale.CHINA);
        calendar.set(2020,10,1,15,26,10);
        long currentTime= calendar.getTime().getTime();
        for (int i = 0; i < 70; i++) {
            float temp=(float) (100+0.2f*i+Math.random()*3);
            currentTime+=60*1000;
            d.add(new Data(temp,currentTime));
        }

        return d;
    }
}
