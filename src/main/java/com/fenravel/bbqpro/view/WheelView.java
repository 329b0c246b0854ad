package com.fenravel.bbqpro.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.Scroller;

import com.fenravel.bbqpro.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A vertical wheel picker. The selected item sits in the middle row between two lines; the rows
 * above and below show its neighbours. Dragging scrolls the items, and on release (after a fling,
 * if the finger was fast) the wheel settles on the nearest item and reports it to the listener.
 * Colours come from the styleable WheelView attributes lineColor, selectTextColor and
 * otherTextColor.
 */
public class WheelView extends View {

    public interface OnWheelViewListener {
        /**
         * Called each time the wheel comes to rest after being scrolled by touch.
         */
        void onSelected(int selectedIndex, String item);
    }

    /**
     * Rows shown above and below the selected one.
     */
    private static final int OFFSET = 2;
    private static final int SNAP_DURATION = 200;

    private final List<String> items = new ArrayList<>();
    private final Paint textPaint;
    private final Paint linePaint;
    private final int selectTextColor;
    private final int otherTextColor;
    private final int itemHeight;
    private final Scroller scroller;
    private final int minFlingVelocity;
    private final int maxFlingVelocity;
    private VelocityTracker velocityTracker;
    private OnWheelViewListener onWheelViewListener;
    private int selectedIndex;
    /**
     * Distance in pixels the items are scrolled; item i is in the middle row at i * itemHeight.
     */
    private float scrollOffset;
    private float lastY;

    private final Runnable scrollRunnable = new Runnable() {
        @Override
        public void run() {
            if (scroller.computeScrollOffset()) {
                setScrollOffset(scroller.getCurrY());
                postOnAnimation(this);
            } else {
                settle();
            }
        }
    };

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WheelView);
        int lineColor = a.getColor(R.styleable.WheelView_lineColor, Color.parseColor("#d2d2d2"));
        selectTextColor = a.getColor(R.styleable.WheelView_selectTextColor, Color.BLACK);
        otherTextColor = a.getColor(R.styleable.WheelView_otherTextColor, Color.parseColor("#999999"));
        a.recycle();

        float density = getResources().getDisplayMetrics().density;
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18,
                getResources().getDisplayMetrics()));
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(lineColor);
        linePaint.setStrokeWidth(Math.max(1, density));
        itemHeight = Math.round(40 * density);

        scroller = new Scroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        minFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        maxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items. The current selection index is kept, moved into range of the new list.
     */
    public void setItems(List<String> list) {
        stopScroll();
        items.clear();
        items.addAll(list);
        selectedIndex = Math.max(0, Math.min(selectedIndex, items.size() - 1));
        scrollOffset = selectedIndex * itemHeight;
        requestLayout();
        invalidate();
    }

    /**
     * Puts the item at position in the middle row at once, without calling the listener. It may be
     * called before setItems; setItems then keeps it.
     */
    public void setSeletion(int position) {
        stopScroll();
        selectedIndex = position;
        scrollOffset = position * itemHeight;
        invalidate();
    }

    public void setOnWheelViewListener(OnWheelViewListener onWheelViewListener) {
        this.onWheelViewListener = onWheelViewListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float maxTextWidth = 0;
        for (String item : items) {
            maxTextWidth = Math.max(maxTextWidth, textPaint.measureText(item));
        }
        int width = (int) Math.ceil(maxTextWidth) + getPaddingLeft() + getPaddingRight();
        int height = itemHeight * (OFFSET * 2 + 1) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        if (items.isEmpty()) {
            return;
        }
        int current = Math.round(scrollOffset / itemHeight);
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        float baselineShift = -(fm.ascent + fm.descent) / 2f;
        for (int i = 0; i < items.size(); i++) {
            float itemCenterY = centerY + i * itemHeight - scrollOffset;
            if (itemCenterY < -itemHeight || itemCenterY > getHeight() + itemHeight) {
                continue;
            }
            textPaint.setColor(i == current ? selectTextColor : otherTextColor);
            canvas.drawText(items.get(i), centerX, itemCenterY + baselineShift, textPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) {
            return super.onTouchEvent(event);
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopScroll();
                lastY = event.getY();
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                float y = event.getY();
                // Moving the finger up brings the later items to the middle.
                setScrollOffset(scrollOffset + lastY - y);
                lastY = y;
                break;
            case MotionEvent.ACTION_UP:
                velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                float velocityY = velocityTracker.getYVelocity();
                int start = Math.round(scrollOffset);
                if (Math.abs(velocityY) > minFlingVelocity) {
                    scroller.fling(0, start, 0, (int) -velocityY, 0, 0, 0, maxOffset());
                    // The fling ends on the item nearest to where it would have stopped.
                    scroller.setFinalY(nearestIndex(scroller.getFinalY()) * itemHeight);
                } else {
                    scroller.startScroll(0, start, 0, nearestIndex(start) * itemHeight - start, SNAP_DURATION);
                }
                postOnAnimation(scrollRunnable);
                releaseVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                int from = Math.round(scrollOffset);
                scroller.startScroll(0, from, 0, nearestIndex(from) * itemHeight - from, SNAP_DURATION);
                postOnAnimation(scrollRunnable);
                releaseVelocityTracker();
                break;
        }
        return true;
    }

    private void setScrollOffset(float offset) {
        scrollOffset = Math.max(0, Math.min(offset, maxOffset()));
        invalidate();
    }

    private int maxOffset() {
        return Math.max(0, items.size() - 1) * itemHeight;
    }

    private int nearestIndex(float offset) {
        int index = Math.round(offset / itemHeight);
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private void stopScroll() {
        removeCallbacks(scrollRunnable);
        scroller.forceFinished(true);
    }

    /**
     * Lines the nearest item up with the middle row and reports it.
     */
    private void settle() {
        selectedIndex = nearestIndex(scrollOffset);
        scrollOffset = selectedIndex * itemHeight;
        invalidate();
        if (onWheelViewListener != null) {
            onWheelViewListener.onSelected(selectedIndex, items.get(selectedIndex));
        }
    }

    private void releaseVelocityTracker() {
        if (velocityTracker != null) {
            velocityTracker.recycle();
            velocityTracker = null;
        }
    }
}
