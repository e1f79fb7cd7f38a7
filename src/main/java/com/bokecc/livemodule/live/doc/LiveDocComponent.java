package com.bokecc.livemodule.live.doc;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * The live room's document area: the SDK draws the teacher's pages into it (the stand-in room
 * has none). In the main area it scrolls; in the floating window it passes touches on.
 */
public class LiveDocComponent extends RelativeLayout {

    private boolean scrollable = true;

    public LiveDocComponent(Context context) {
        super(context);
    }

    /** The fit of the pages (the SDK's document view applies it; the stand-in room has no pages). */
    public void setScaleType(int scaleType) {
    }

    public void setDocScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !scrollable || super.onInterceptTouchEvent(ev);
    }
}
