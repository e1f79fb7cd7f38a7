/*
 * Floating image the user can drag inside its parent by changing its translation. A press that
 * moves less than the touch slop counts as a click. A real drag ends by animating the view
 * horizontally to the nearer side edge of the parent. The down position and starting translation
 * recorded on ACTION_DOWN are the reference for every later move in the same gesture.
 */
package com.fenvoza.coaledu.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 可拖动的悬浮图标：在父布局内随手指移动，松手后贴到较近的左/右边；没有拖动时按点击处理
 */
public class MoveImageView extends AppCompatImageView {

    private final int mTouchSlop;
    /**
     * Raw screen coordinates: the view moves under the finger, so local event coordinates would
     * shift with it.
     */
    private float mDownX;
    private float mDownY;
    /**
     * Translation at the moment of the press; each move sets start plus the total finger offset,
     * so no error builds up.
     */
    private float mStartTranslationX;
    private float mStartTranslationY;
    private boolean mDragging;

    public MoveImageView(Context context) {
        this(context, null);
    }

    public MoveImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MoveImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = event.getRawX();
                mDownY = event.getRawY();
                mStartTranslationX = getTranslationX();
                mStartTranslationY = getTranslationY();
                mDragging = false;
                setPressed(true);
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dx = event.getRawX() - mDownX;
                float dy = event.getRawY() - mDownY;
                // For example, with a slop of 24 px, a move of (10, 20) is 22.4 px and still
                // counts as a press. Once dragging begins it stays on until the next ACTION_DOWN.
                if (!mDragging && Math.hypot(dx, dy) > mTouchSlop) {
                    mDragging = true;
                    // Clears the pressed look as soon as the gesture becomes a drag.
                    setPressed(false);
                }
                if (mDragging) {
                    moveTo(mStartTranslationX + dx, mStartTranslationY + dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
                setPressed(false);
                if (mDragging) {
                    stickToSide();
                } else {
                    // A press that never passed the slop is reported as a click, which runs any
                    // click listener.
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture leaves the view where it is without snapping to an edge.
                setPressed(false);
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * Moves by translation, kept inside the parent.
     */
    private void moveTo(float tx, float ty) {
        View parent = (View) getParent();
        if (parent != null) {
            // The limits keep the moved frame inside the parent. For example, with left 100, right
            // 160 and parent width 400, tx stays in -100..240, so the left edge lands between 0
            // and 340.
            tx = clamp(tx, -getLeft(), parent.getWidth() - getRight());
            ty = clamp(ty, -getTop(), parent.getHeight() - getBottom());
        }
        setTranslationX(tx);
        setTranslationY(ty);
    }

    private void stickToSide() {
        View parent = (View) getParent();
        if (parent == null) {
            return;
        }
        // The centre includes the current translation, so it is where the view appears now, not
        // its layout position.
        float centerX = getLeft() + getTranslationX() + getWidth() / 2f;
        // The two targets are the translations that put the view flush with the parent's left or
        // right edge. Only X is animated, and the dragged Y stays as it is.
        float target = centerX < parent.getWidth() / 2f ? -getLeft() : parent.getWidth() - getRight();
        animate().translationX(target).setDuration(200).start();
    }

    private static float clamp(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
