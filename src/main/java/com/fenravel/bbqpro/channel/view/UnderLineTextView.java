package com.fenravel.bbqpro.channel.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.fenravel.bbqpro.R;
import com.fenravel.bbqpro.utils.Utils;

/**
 * A TextView that draws a line under each line of its text. The line colour is the
 * underLineColor attribute, or the text colour when that is not set.
 */
public class UnderLineTextView extends AppCompatTextView {
    private final Paint paintLine = new Paint(Paint.ANTI_ALIAS_FLAG);

    public UnderLineTextView(Context context) {
        this(context, null);
    }

    public UnderLineTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.UnderLineTextView);
        int underLineColor = a.getColor(R.styleable.UnderLineTextView_underLineColor, getCurrentTextColor());
        a.recycle();
        paintLine.setColor(underLineColor);
        paintLine.setStyle(Paint.Style.FILL);
        paintLine.setStrokeWidth(Utils.dp2px(1));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Layout layout = getLayout();
        if (layout == null) return;
        // Layout coordinates start at the padded, gravity-adjusted text origin, which
        // getTotalPaddingLeft/Top give.
        float offsetX = getTotalPaddingLeft();
        float offsetY = getTotalPaddingTop();
        float gap = Utils.dp2px(2);
        for (int i = 0; i < layout.getLineCount(); i++) {
            float y = offsetY + layout.getLineBaseline(i) + gap;
            canvas.drawLine(offsetX + layout.getLineLeft(i), y, offsetX + layout.getLineRight(i), y, paintLine);
        }
    }
}
