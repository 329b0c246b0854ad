package com.baoyz.swipemenulistview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * Stand-in for the SwipeMenuListView library, which is not available to this build. Its callers
 * (the activity_desired_temp layout, its binding and DesiredTempActivity) use only ListView's own
 * members, so this is a plain ListView with the constructor layout inflation needs; it has no
 * swipe menu.
 */
public class SwipeMenuListView extends ListView {

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
