/*
 * Grid layout manager that never scrolls vertically and auto-measures, so the list takes the
 * height its items need and vertical drags go to an enclosing scrolling parent.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * 用在可滚动父布局里的网格：自身不滚动，高度随全部条目撑开（交给父布局滚动）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        // Returning false means the RecyclerView takes no vertical drag.
        return false;
    }
}
