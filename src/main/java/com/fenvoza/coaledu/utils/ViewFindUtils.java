/*
 * Looks up child views by id. hold caches each result in a SparseArray kept as the parent view's
 * tag.
 */
package com.fenvoza.coaledu.utils;

import android.util.SparseArray;
import android.view.View;

public class ViewFindUtils {

    /**
     * 通过id查找view，并保存在view树上并返回
     */
    public static <T extends View> T hold(View view, int id) {
        // The tag must be null or a SparseArray. Any other tag makes the cast fail.
        SparseArray<View> viewHolder = (SparseArray<View>) view.getTag();
        if (viewHolder == null) {
            viewHolder = new SparseArray<View>();
            view.setTag(viewHolder);
        }

        View childView = viewHolder.get(id);
        if (childView == null) {
            childView = view.findViewById(id);
            viewHolder.put(id, childView);
        }
        return (T) childView;
    }

    public static <T extends View> T find(View view, int id) {
        return (T) view.findViewById(id);
    }
}
