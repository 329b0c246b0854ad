/*
 * Draws a ruler of tick marks between the two x positions given to set: twenty equal steps, with
 * black major ticks every fifth step and shorter red minor ticks on the rest.
 */
package com.example.bbqtemperature.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class FiveXian extends View {
    private Paint paint;
    private Paint paint1;
    private float x1;
    private float x2;
    /**
     * Does not invalidate, so the caller must trigger a redraw. Until it is called, both ends are
     * 0 and every tick lands at x 0.
     */
    public void set(float x1, float x2){
        this.x1 = x1;
        this.x2 = x2;

    }
    public FiveXian(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setColor(Color.parseColor("#000000"));// 设置画笔颜色
        paint.setStrokeWidth(2);// 画笔宽度
        paint.setTextAlign(Paint.Align.CENTER);
        paint1 = new Paint();
        paint1.setColor(Color.parseColor("#eb6360"));// 设置画笔颜色
        paint1.setStrokeWidth(2);// 画笔宽度
        paint1.setTextAlign(Paint.Align.CENTER);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        // With x1 0 and x2 400, minor ticks fall every 20 px, skipping 0, 100, 200 and 300. The
        // major loop draws ticks at 0, 100, 200, 300 and 400.
        for (int i = 0; i < 20; i++)
        {
            if ((i % 5) == 0) continue;
            canvas.drawLine(x1 + i*(x2 - x1)/20, 2, x1 + i*(x2 - x1)/20, 10, paint1);
        }
        for (int i = 0; i < 5; i++){
            canvas.drawLine(x1 + i*(x2 - x1)/4,00, x1 + i*(x2 - x1)/4,10, paint);
        }

        super.onDraw(canvas);
    }

}
