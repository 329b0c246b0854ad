package com.fenravel.bbqpro.channel.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.fenravel.bbqpro.entity.Color;
import com.fenravel.bbqpro.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of probe colour dots, one per entry of the colour list, spread evenly over the width. One
 * dot is selected and drawn with a ring around it; tapping a dot selects it and reports its index
 * to the OnSelectListener.
 */
public class ColorPicker extends View {
    private List<Color> data = new ArrayList<>();
    /**
     * Index into data. Stays 0 until setSelected or a tap changes it.
     */
    private int selected = 0;
    private OnSelectListener onSelectListener;
    private float radius = Utils.dp2px(14);
    private float ringWidth = Utils.dp2px(2);
    private float ringGap = Utils.dp2px(3);
    private final Paint paintDot = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintRing = new Paint(Paint.ANTI_ALIAS_FLAG);

    public interface OnSelectListener {
        void onSelect(int position);
    }

    public ColorPicker(Context context) {
        this(context, null);
    }

    public ColorPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        paintDot.setStyle(Paint.Style.FILL);
        paintRing.setStyle(Paint.Style.STROKE);
        paintRing.setStrokeWidth(ringWidth);
    }

    public void setData(List<Color> data) {
        this.data = data;
        invalidate();
    }

    public void setSelected(int selected) {
        this.selected = selected;
        invalidate();
    }

    public int getSelected() {
        return selected;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // One dot with its ring, plus a margin above and below.
        int desiredHeight = (int) (2 * (radius + ringGap + ringWidth) + Utils.dp2px(16)) + getPaddingTop() + getPaddingBottom();
        int desiredWidth = (int) (Math.max(data.size(), 1) * 2 * (radius + ringGap + ringWidth + Utils.dp2px(8))) + getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    /**
     * Width of the cell each dot is centred in.
     */
    private float cellWidth() {
        return (float) (getWidth() - getPaddingLeft() - getPaddingRight()) / data.size();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (data.size() == 0) return;
        float cellWidth = cellWidth();
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < data.size(); i++) {
            float cx = getPaddingLeft() + cellWidth * i + cellWidth / 2;
            paintDot.setColor(data.get(i).getColorValue());
            canvas.drawCircle(cx, cy, radius, paintDot);
            if (i == selected) {
                // The ring takes the selected dot's own colour.
                paintRing.setColor(data.get(i).getColorValue());
                canvas.drawCircle(cx, cy, radius + ringGap + ringWidth / 2, paintRing);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data.size() == 0) return super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                return true;
            case MotionEvent.ACTION_UP:
                // The tapped cell is selected, so a tap anywhere in a dot's column picks that dot.
                int position = (int) ((event.getX() - getPaddingLeft()) / cellWidth());
                if (position >= 0 && position < data.size()) {
                    selected = position;
                    invalidate();
                    if (onSelectListener != null) {
                        onSelectListener.onSelect(position);
                    }
                }
                performClick();
                return true;
        }
        return super.onTouchEvent(event);
    }
}
