package com.fenravel.bbqpro.channel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.utils.Utils;

/**
 * A probe's label: a tag filled with the probe colour at the start of the view, holding the
 * probe's name in white. On device type 1, channel 1 is the ambient probe and the other channels
 * are numbered one lower, so channel 3 shows "Probe 2"; other device types show the channel
 * number as is.
 */
public class ProbeLabelView extends View {
    private final Paint paintLabel = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintText = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF labelRect = new RectF();
    private float textSize = Utils.sp2px(14);
    private float labelPaddingH = Utils.dp2px(10);
    private float labelPaddingV = Utils.dp2px(4);
    private float corner = Utils.dp2px(4);
    private int deviceType = 0;
    private int number = 1;
    private String text = "";

    public ProbeLabelView(Context context) {
        this(context, null);
    }

    public ProbeLabelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintLabel.setStyle(Paint.Style.FILL);
        // Transparent until setColor is called.
        paintLabel.setColor(0);
        paintText.setColor(Color.WHITE);
        paintText.setTextSize(textSize);
        updateText();
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
        updateText();
    }

    /**
     * number is the channel number, starting at 1.
     */
    public void setNumber(int number) {
        this.number = number;
        updateText();
    }

    /**
     * color is an ARGB value, as stored in Channel.getChannelColor().
     */
    public void setColor(int color) {
        paintLabel.setColor(color);
        invalidate();
    }

    private void updateText() {
        if (deviceType == 1) {
            if (number == 1) {
                text = getResources().getString(R.string.probe_ambient);
            } else {
                text = String.format(getResources().getString(R.string.probe_pre), number - 1);
            }
        } else {
            text = String.format(getResources().getString(R.string.probe_pre), number);
        }
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paintText.getFontMetrics();
        int desiredWidth = (int) Math.ceil(paintText.measureText(text) + 2 * labelPaddingH) + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(fm.descent - fm.ascent + 2 * labelPaddingV) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The tag is as wide as its text and starts at the left padding; it is clipped to the
        // view when the view is narrower.
        float left = getPaddingLeft();
        float right = Math.min(left + paintText.measureText(text) + 2 * labelPaddingH, getWidth() - getPaddingRight());
        labelRect.set(left, getPaddingTop(), right, getHeight() - getPaddingBottom());
        canvas.drawRoundRect(labelRect, corner, corner, paintLabel);
        // The text is centred vertically on its ascent and descent.
        Paint.FontMetrics fm = paintText.getFontMetrics();
        float baseline = labelRect.centerY() - (fm.ascent + fm.descent) / 2;
        canvas.drawText(text, left + labelPaddingH, baseline, paintText);
    }
}
