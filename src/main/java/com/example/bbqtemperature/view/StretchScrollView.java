package com.example.bbqtemperature.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;

/**
 * A ScrollView that stretches its content when it is pulled past the top or the bottom: the
 * content follows the finger at half speed, and springs back to its place on release.
 */
public class StretchScrollView extends ScrollView {
    /**
     * The content moves this fraction of the finger's travel while stretched.
     */
    private static final float MOVE_FACTOR = 0.5f;
    private static final long BACK_DURATION = 300;
    private float lastY;
    private boolean stretching;

    public StretchScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stretch replaces the edge glow.
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // A drag that starts on a row reaches onTouchEvent only from the move on which this view
        // takes it over, so its starting point is taken here.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN && getChildCount() > 0) {
            getChildAt(0).animate().cancel();
            stretching = getChildAt(0).getTranslationY() != 0;
            lastY = ev.getY();
            if (stretching) {
                // The content was caught out of place, so this view takes the whole touch and
                // its release springs the content back.
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (getChildCount() == 0) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch during the spring-back catches the content where it is.
                content.animate().cancel();
                stretching = content.getTranslationY() != 0;
                lastY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                float y = ev.getY();
                float dy = y - lastY;
                lastY = y;
                if (!stretching) {
                    // Pulling down at the top or up at the bottom starts the stretch.
                    stretching = (dy > 0 && !canScrollVertically(-1)) || (dy < 0 && !canScrollVertically(1));
                }
                if (stretching) {
                    float old = content.getTranslationY();
                    float offset = old + dy * MOVE_FACTOR;
                    if (old != 0 && (offset == 0 || (old > 0) != (offset > 0))) {
                        // Pushed back to its place: stop stretching and let the view scroll again,
                        // starting from this point as if the finger had just gone down.
                        content.setTranslationY(0);
                        stretching = false;
                        MotionEvent down = MotionEvent.obtain(ev);
                        down.setAction(MotionEvent.ACTION_DOWN);
                        super.onTouchEvent(down);
                        down.recycle();
                        return true;
                    }
                    content.setTranslationY(offset);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                stretching = false;
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(BACK_DURATION).start();
                    // Ends the scroll without a fling, which would fight the spring-back.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }
}
