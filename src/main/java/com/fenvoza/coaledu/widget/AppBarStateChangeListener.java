package com.fenvoza.coaledu.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听：状态变化时回调 onStateChanged，每次位移回调 onOffsetChanged
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    private State mCurrentState = State.IDLE;

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        State state;
        if (verticalOffset == 0) {
            state = State.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            state = State.COLLAPSED;
        } else {
            state = State.IDLE;
        }
        if (state != mCurrentState) {
            mCurrentState = state;
            onStateChanged(appBarLayout, state);
        }
        onOffsetChanged(verticalOffset);
    }

    /**
     * Called once each time the bar becomes expanded, collapsed or in between.
     */
    public abstract void onStateChanged(AppBarLayout appBarLayout, State state);

    /**
     * verticalOffset is 0 when expanded and grows negative as the bar collapses.
     */
    public abstract void onOffsetChanged(int verticalOffset);
}
