/*
 * Draws thin divider strips over RecyclerView rows and reserves space around items, choosing by
 * orientation and by each item's adapter view type. In vertical mode, onDrawOver draws a strip
 * below each attached child of view type 2, while getItemOffsets adds a bottom gap of the same
 * height only to type 1 items. In horizontal mode, getItemOffsets reserves a right gap as wide as
 * the screen for types 1 and 2, and nothing is drawn. The constructor sets the paint and both
 * sizes once, and later calls only read them.
 */
package com.fenravel.bbqpro.history.remark;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.utils.Utils;

public class FormItemDecoration extends RecyclerView.ItemDecoration {
    
    private static final String TAG = "DifWidthDecoration";
    
    public static final int HORIZONTAL_LIST = LinearLayout.HORIZONTAL;
    public static final int VERTICAL_LIST = LinearLayout.VERTICAL;
    
    private Context mContext;
    private Paint paintDivider;
    private float dividerHeight;
    private float dividerWidth;
    /**
     * Holds HORIZONTAL_LIST or VERTICAL_LIST and picks both the draw path and the offset rules.
     */
    private int mOrientation;
    
    public FormItemDecoration(Context context, int orientation) {
        mContext = context;
        mOrientation = orientation;
        // Checks the value, so any other orientation throws IllegalArgumentException before the
        // paint is built.
        setOrientation(orientation);
        
        paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDivider.setColor(mContext.getResources().getColor(R.color.dividerHistoryForm));
        paintDivider.setStyle(Paint.Style.FILL);
        // The strip thickness is 0.5 dp turned into pixels, so it can be a fraction such as 1.5 px
        // on dense screens.
        dividerHeight = Utils.dp2px(0.5f);
        // Screen width in pixels, used only as the right offset in horizontal mode.
        dividerWidth = mContext.getResources().getDisplayMetrics().widthPixels;
    }
    
    /**
     * Sets the orientation for this divider.
     *
     * @param orientation {@link #HORIZONTAL_LIST} or {@link #VERTICAL_LIST}
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }
    
    
    @Override
    public void onDrawOver(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // onDrawOver runs after the children are drawn, so the strips paint on top of the item
        // views.
        if (mOrientation == HORIZONTAL_LIST) {
            drawVerticalLine(c, parent, state);
        } else if (mOrientation == VERTICAL_LIST) {
            drawHorizontalLine(c, parent, state);
        }
    }
    
    private void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The strip's right end stops at the parent's right padding edge.
        final int right = parent.getWidth() - parent.getPaddingRight();
        
        int childCount = parent.getChildCount();
        
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        int itemWidth = screenWidth / 10;
        Log.d(TAG, String.format("childCount -> %d", childCount));
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            
            final int left = parent.getPaddingLeft();
            
            // The adapter position of each attached child gives the view type that decides whether
            // a strip is drawn.
            final int position = parent.getChildAdapterPosition(child);
            final int viewType = parent.getAdapter().getItemViewType(position);
            // Type 1 rows get no strip; they only get the bottom offset in getItemOffsets.
            if (viewType == 1) {
            } else if (viewType == 2) {
                
                RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
                
                // The strip starts just below the child's bottom margin. With a child bottom at
                // y=200, no margin and a 2 px height, it covers 200 to 202.
                final float top = child.getBottom() + params.bottomMargin;
                final float bottom = top + dividerHeight;
                // The left edge is a fixed 15 dp inset from the RecyclerView's left, not its
                // padding.
                c.drawRect(new RectF(Utils.dp2px(15), top, right, bottom), paintDivider);
            }
            
        }
    }
    
    private void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
    
    }
    
    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Offsets are chosen per item from its adapter view type, so each adapter type gets its
        // own gap.
        int position = parent.getChildAdapterPosition(view);
        int type = parent.getAdapter().getItemViewType(position);
        if (mOrientation == HORIZONTAL_LIST) {
            if (type == 1) {
                outRect.set(0, 0, (int) dividerWidth, 0);
            } else if (type == 2) {
                outRect.set(0, 0, (int) dividerWidth, 0);
            }
        } else if (mOrientation == VERTICAL_LIST) {
            // 垂直画横线
            if (type == 1) {
                // Only type 1 items get a bottom gap, with the fractional height rounded, so 1.5
                // px becomes 2.
                outRect.set(0, 0, 0, Math.round(dividerHeight));
            }
        }
        
    }
    
}
