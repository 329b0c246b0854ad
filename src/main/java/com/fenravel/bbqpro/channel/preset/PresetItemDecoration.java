/*
 * Draws a full-width strip in the label background colour above every visible row of a
 * RecyclerView. getItemOffsets reserves dividerHeight pixels above each item and onDraw fills that
 * gap, so both rely on the same height.
 */
package com.fenravel.bbqpro.channel.preset;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.utils.Utils;

public class PresetItemDecoration extends RecyclerView.ItemDecoration {
    private Paint paint;
    private int width;
    /**
     * Computed once per instance and shared by the offset and the drawn strip.
     */
    private int dividerHeight = (int) Utils.dp2px(1f);
    public PresetItemDecoration(Context context) {
        super();
        // The width is taken from the display metrics rather than from the RecyclerView, so the
        // strip always starts at x 0 and spans the screen width.
        width = context.getResources().getDisplayMetrics().widthPixels;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(context.getResources().getColor(R.color.colorLabelBackground));
    }

    @Override
    public void onDraw(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(canvas, parent, state);
        int childCount = parent.getChildCount();
        // Only attached children are drawn, so each strip moves with its item while scrolling.
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);
            int top = view.getTop();
            // The strip runs from the divider's height above the item to its top, so the rect
            // fills the gap reserved in getItemOffsets.
            int stripTop = top - dividerHeight;
            // Example: with dividerHeight 3 and a child top at 120, the strip covers y from 117 to
            // 120.
            RectF rect = new RectF(0, stripTop, width, top);
            canvas.drawRect(rect, paint);
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Adds nothing to the base class, so nothing is painted over the items.
        super.onDrawOver(c, parent, state);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Every item, the first one included, gets the top gap.
        outRect.top = dividerHeight;
    }
}
