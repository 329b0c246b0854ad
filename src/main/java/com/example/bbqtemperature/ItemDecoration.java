/*
 * Draws thin divider lines under each visible item of a vertical RecyclerView and reserves room
 * for them. The constructor fixes a filled paint in the divider colour and a thickness of 0.5dp
 * converted to pixels. For vertical lists, getItemOffsets adds that thickness as a bottom gap
 * below each item, and onDrawOver then paints a rectangle into that gap after the children are
 * drawn. For horizontal lists, getItemOffsets adds the full screen width as a right gap instead.
 * setOrientation accepts only the two public constants, so both callbacks always match exactly one
 * branch.
 */
package com.example.bbqtemperature;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.bbqtemperature.util.Tools;

import evrilia.com.easybbq.R;

/**
 * 自定义分割线
 */

public class ItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * Tag used for the child-count log in drawHorizontalLine.
     */
    private static final String TAG = "DifWidthDecoration";
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;
    /**
     * Always HORIZONTAL_LIST or VERTICAL_LIST, because the constructor routes through
     * setOrientation.
     */
    private int mOrientation;


    private Context mContext;
    private Paint paintDivider;
    /**
     * Divider thickness in pixels. getItemOffsets rounds it, so if 0.5dp converts to 1.5 pixels,
     * the reserved gap is Math.round(1.5) = 2 pixels.
     */
    private float dividerHeight;
    /**
     * Screen width in pixels, used as the right-hand gap for horizontal lists.
     */
    private float dividerWidth;

    public ItemDecoration(Context context, int orientation) {
        mContext = context;
        setOrientation(orientation);
        paintDivider = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintDivider.setColor(mContext.getResources().getColor(R.color.divider));
        paintDivider.setStyle(Paint.Style.FILL);

        //分割线的厚度0.5dp
        dividerHeight = Tools.dp2px(0.5f);
        // Read once at construction, so later changes to the display metrics are not reflected
        // here.
        dividerWidth = mContext.getResources().getDisplayMetrics().widthPixels; //获取屏幕宽度
    }

    public void setOrientation(int orientation) {
        // Rejecting every other value keeps the if/else-if chains in onDrawOver and getItemOffsets
        // exhaustive.
        if (orientation != HORIZONTAL_LIST && orientation != VERTICAL_LIST) {
            throw new IllegalArgumentException("invalid orientation");
        }
        mOrientation = orientation;
    }

    /**
     * 绘制分割线，在每个item之间
     */
    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //当前是：水平列表？
        if (mOrientation == HORIZONTAL_LIST) {
            //画垂直的分割线
            drawVerticalLine(c, parent, state);
        } else if (mOrientation == VERTICAL_LIST) { //垂直列表？
            //画水平的分割线
            drawHorizontalLine(c, parent, state);
        }
    }

    /**
     * 画水平分割线
     */
    private void drawHorizontalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {
        //获取RecyclerView的右边界
        int right = parent.getWidth() - parent.getPaddingRight();

        //获取RecyclerView子View的总个数
        int childCount = parent.getChildCount();
        int screenWidth = mContext.getResources().getDisplayMetrics().widthPixels / 10; //屏幕宽度的十分之一
        Log.d(TAG, String.format("childCount -> %d", childCount));
        // Only attached children are visited, so lines are drawn for items on screen, not for
        // every adapter position.
        for (int i = 0; i < childCount; i++) {
            //遍历到其中一个子View
            final View child = parent.getChildAt(i);

            int left = parent.getPaddingLeft();


            //根据当前子View，获取他在RecyclerView中的位置索引
            int index = parent.getChildAdapterPosition(child);
            int itemViewType = parent.getAdapter().getItemViewType(index);
            //获取这个子View的参数，例如：外边距、内边距
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();

            //纵向坐标1：获取child底部的位置，加上底部外边距
            float top = child.getBottom() + params.bottomMargin;
            //纵向坐标2：分隔线的高度
            float bottom = top + dividerHeight;

            // The left edge is a fixed 15dp from the RecyclerView's left, not its padding, and the
            // right edge is the padded right side. For example, width 1080 with right padding 0
            // gives right = 1080.
            RectF rectF = new RectF(Tools.dp2px(15F), top, right, bottom);
            // Drawing in onDrawOver puts the line on top of the children's content.
            c.drawRect(rectF, paintDivider);
        }
    }

    /**
     * 画垂直分割线
     */

    private void drawVerticalLine(Canvas c, RecyclerView parent, RecyclerView.State state) {

    }

    /**
     * 指定参数
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        int index = parent.getChildAdapterPosition(view);
        int itemViewType = parent.getAdapter().getItemViewType(index);

        if (mOrientation == HORIZONTAL_LIST) {
            // Each item in a horizontal list gets a right gap as wide as the screen.
            outRect.set(0, 0, (int) dividerWidth, 0);
        } else if (mOrientation == VERTICAL_LIST) {
            // This bottom gap is the space drawHorizontalLine paints into, starting at the child's
            // bottom plus its bottom margin.
            outRect.set(0, 0, 0, Math.round(dividerHeight));
        }

    }
}
