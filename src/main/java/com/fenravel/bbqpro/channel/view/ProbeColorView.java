package com.fenravel.bbqpro.channel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.fenravel.bbqpro.utils.Utils;

/**
 * A round dot filled with a probe's colour, centred in the view.
 */
public class ProbeColorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float radius = Utils.dp2px(10);

    public ProbeColorView(Context context) {
        this(context, null);
    }

    public ProbeColorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.FILL);
        // Transparent until setColor is called.
        paint.setColor(0);
    }

    /**
     * color is an ARGB value, as stored in Channel.getChannelColor().
     */
    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int desiredWidth = (int) (2 * radius) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // The dot shrinks to fit when the view is smaller than its preferred size.
        float r = Math.min(radius, Math.min(contentWidth, contentHeight) / 2);
        canvas.drawCircle(getPaddingLeft() + contentWidth / 2, getPaddingTop() + contentHeight / 2, r, paint);
    }
}
