/*
 * Draws a rounded track and, on top of it, a rounded fill whose width is the progress share of the
 * width inside the padding. setProgress stores the value and invalidates, so onDraw repaints with
 * it; onMeasure sizes the height from barHeight plus vertical padding.
 */
package com.fenravel.bbqpro.history.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenravel.bbqpro.utils.Utils;

/**
 * Horizontal bar showing the history sync progress as a percentage: a rounded grey track, filled
 * from the left in the charts' blue.
 */
public class MyProgressBar extends View {
    private final Paint paintTrack = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintProgress = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private float barHeight = Utils.dp2px(6);
    /**
     * Percentage, 0 to 100.
     */
    private float progress = 0;

    public MyProgressBar(Context context) {
        this(context, null);
    }

    public MyProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintTrack.setColor(Color.parseColor("#DCDCDC"));
        paintTrack.setStyle(Paint.Style.FILL);
        paintProgress.setColor(Color.parseColor("#6782A9"));
        paintProgress.setStyle(Paint.Style.FILL);
    }

    /**
     * progress is a percentage: 75 fills three quarters of the bar.
     */
    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The bar height plus padding is only a request: resolveSize lets an exact or smaller
        // parent limit win, and the width follows the parent's spec.
        int desiredHeight = (int) barHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // Half the height as radius makes both ends semicircular.
        float corner = (bottom - top) / 2;
        // The one RectF is reset for each shape, so drawing allocates nothing.
        rect.set(left, top, right, bottom);
        canvas.drawRoundRect(rect, corner, corner, paintTrack);
        // With left 10, right 210 and progress 75, the fill ends at 10 + 200 * 75 / 100 = 160.
        rect.set(left, top, left + (right - left) * progress / 100, bottom);
        canvas.drawRoundRect(rect, corner, corner, paintProgress);
    }
}
