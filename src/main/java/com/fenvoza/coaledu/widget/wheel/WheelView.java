/*
 * A vertical picker that draws the adapter's item texts around a centre band and tracks its
 * position with a single float, mScrollY. Touch moves and the OverScroller animation both go
 * through scrollToPosition. It clamps mScrollY to the item range and sets mCurrentItem to the
 * nearest item, notifying the listeners when that changes. On release a target item is chosen from
 * the fling speed and the scroller animates to it. computeScroll feeds each frame back and snaps
 * at the end. Row height comes from the text size, which setViewAdapter takes from the adapter, so
 * a new adapter changes the row height and requests a new layout.
 */
package com.fenvoza.coaledu.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.fenvoza.coaledu.widget.wheel.adapters.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器：竖直拖动或快速滑动切换，松手后停在最近的一项；中间两条分隔线之间为当前项。
 * 当前项变化时回调 addChangingListener 加入的监听。
 */
public class WheelView extends View {

    private static final int DEFAULT_VISIBLE_ITEMS = 5;
    /**
     * With 16sp at density 3 (48px), a row is 115.2px.
     */
    private static final float ITEM_HEIGHT_RATIO = 2.4f;

    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    /**
     * Called in the order added; duplicates are not filtered, so a listener added twice is called
     * twice.
     */
    private final List<OnWheelChangedListener> mChangingListeners = new ArrayList<>();
    private WheelViewAdapter mViewAdapter;
    private VelocityTracker mVelocityTracker;
    private int mVisibleItems = DEFAULT_VISIBLE_ITEMS;
    /**
     * Index nearest mScrollY; setViewAdapter sets it without notifying, updateCurrentItem with
     * notifying.
     */
    private int mCurrentItem;
    /** Distance scrolled from the first item, in pixels; item i is centred at i * itemHeight. */
    private float mScrollY;
    /**
     * Y of the previous touch event, turning each move into a scroll delta.
     */
    private float mLastY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        // 16sp in pixels until an adapter supplies its own size.
        mTextPaint.setTextSize(16 * getResources().getDisplayMetrics().scaledDensity);
        mLinePaint.setColor(Color.parseColor("#C7C7C7"));
        mLinePaint.setStrokeWidth(Math.max(1f, getResources().getDisplayMetrics().density));
    }

    /**
     * Colour of the two lines around the current item, e.g. "#C7C7C7".
     */
    public void setLineColorStr(String color) {
        mLinePaint.setColor(Color.parseColor(color));
        invalidate();
    }

    public int getVisibleItems() {
        return mVisibleItems;
    }

    public void setVisibleItems(int count) {
        // At least one row; the measured height changes, so a new layout is requested.
        mVisibleItems = Math.max(1, count);
        requestLayout();
    }

    public WheelViewAdapter getViewAdapter() {
        return mViewAdapter;
    }

    /**
     * A new adapter keeps the current index when it still exists, else goes back to 0.
     */
    public void setViewAdapter(WheelViewAdapter adapter) {
        mViewAdapter = adapter;
        if (adapter != null) {
            // The adapter's size also sets the row height, so mScrollY is recomputed below with
            // the new height.
            mTextPaint.setTextSize(adapter.getTextSize());
        }
        mScroller.forceFinished(true);
        // Current index 7 with a 5-item adapter goes back to 0 without a listener call; a null
        // adapter counts 0 items, so the index becomes 0.
        int index = mCurrentItem < getItemsCount() ? mCurrentItem : 0;
        mCurrentItem = index;
        mScrollY = index * getItemHeight();
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return mCurrentItem;
    }

    public void setCurrentItem(int index) {
        int count = getItemsCount();
        // Ignored with no items, since clamping to count - 1 would give -1.
        if (count == 0) {
            return;
        }
        // With 10 items, 15 becomes 9 and -2 becomes 0.
        index = Math.max(0, Math.min(index, count - 1));
        mScroller.forceFinished(true);
        // Jumps without animation; listeners are called only if the index differs.
        mScrollY = index * getItemHeight();
        updateCurrentItem(index);
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.add(listener);
    }

    public void removeChangingListener(OnWheelChangedListener listener) {
        mChangingListeners.remove(listener);
    }

    private int getItemsCount() {
        return mViewAdapter == null ? 0 : mViewAdapter.getItemsCount();
    }

    private float getItemHeight() {
        return mTextPaint.getTextSize() * ITEM_HEIGHT_RATIO;
    }

    private float getMaxScroll() {
        // Scroll position of the last item's centre; 0 for an empty or one-item list.
        return Math.max(0, getItemsCount() - 1) * getItemHeight();
    }

    private void updateCurrentItem(int index) {
        if (index == mCurrentItem) {
            return;
        }
        int old = mCurrentItem;
        mCurrentItem = index;
        // Iterates a copy, so a listener may add or remove listeners during the callback.
        for (OnWheelChangedListener listener : new ArrayList<>(mChangingListeners)) {
            listener.onChanged(this, old, index);
        }
    }

    private void scrollToPosition(float y) {
        mScrollY = Math.max(0, Math.min(y, getMaxScroll()));
        if (getItemsCount() > 0) {
            // Nearest item: with 100px rows, a scroll of 249 gives item 2 and 251 gives item 3.
            updateCurrentItem(Math.round(mScrollY / getItemHeight()));
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Fits mVisibleItems rows plus padding; resolveSize may still cut it to the parent's
        // limit.
        int height = (int) (getItemHeight() * mVisibleItems) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float itemHeight = getItemHeight();
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = mTextPaint.getFontMetrics();
        // Shift from baseline to the glyphs' vertical middle, so each text sits on its row's
        // centre line.
        float textOffset = -(fm.ascent + fm.descent) / 2f;
        int count = getItemsCount();
        // Items that can reach the visible area, plus one each side; scroll 500, centre 250 and
        // 100px rows give 1..9, then clamped to the adapter's range.
        int first = (int) Math.floor((mScrollY - centerY) / itemHeight) - 1;
        int last = (int) Math.ceil((mScrollY + centerY) / itemHeight) + 1;
        for (int i = Math.max(0, first); i <= Math.min(count - 1, last); i++) {
            // count is 0 without an adapter, so the loop does not run and mViewAdapter is not
            // read.
            CharSequence text = mViewAdapter.getItemText(i);
            if (text == null) {
                continue;
            }
            // Row centre in view coordinates; the item at mScrollY lands on centerY.
            float y = centerY + i * itemHeight - mScrollY;
            // Items fade as they move away from the centre line.
            float distance = Math.min(1f, Math.abs(y - centerY) / centerY);
            mTextPaint.setColor(i == mCurrentItem ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            // Alpha falls from 255 at the centre to 255 * 0.3 = 76.5, cast to 76, at the edge.
            mTextPaint.setAlpha((int) (255 * (1f - 0.7f * distance)));
            // Text wider than the padded width is cut with an ellipsis at the end.
            String shown = TextUtils.ellipsize(text, new android.text.TextPaint(mTextPaint),
                    getWidth() - getPaddingLeft() - getPaddingRight(), TextUtils.TruncateAt.END).toString();
            canvas.drawText(shown, centerX, y + textOffset, mTextPaint);
        }
        // The lines lie half a row above and below the centre, framing the current row.
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, mLinePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, mLinePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false on the first event leaves the gesture to others when disabled or empty.
        if (!isEnabled() || getItemsCount() == 0) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mScroller.forceFinished(true);
                mLastY = event.getY();
                if (getParent() != null) {
                    // Keeps a parent scroller from taking the vertical drag.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // A finger moving up shows later items: lastY 400 to 380 adds 20 to mScrollY.
                scrollToPosition(mScrollY + (mLastY - event.getY()));
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mVelocityTracker.computeCurrentVelocity(1000);
                // Pixels per second, negated so an upward fling is positive, like a growing
                // mScrollY.
                int velocity = (int) -mVelocityTracker.getYVelocity();
                mVelocityTracker.recycle();
                mVelocityTracker = null;
                float itemHeight = getItemHeight();
                // The fling ends exactly on an item.
                int target = Math.round(flingDistance(velocity) / itemHeight + mScrollY / itemHeight);
                target = Math.max(0, Math.min(target, getItemsCount() - 1));
                // startScroll takes int positions, so start and distance are truncated;
                // computeScroll snaps to the exact centre at the end.
                mScroller.startScroll(0, (int) mScrollY, 0, (int) (target * itemHeight - mScrollY), 300);
                invalidate();
                // performClick only on a real release, not on a cancel.
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    /**
     * How far a fling at this speed (pixels per second) carries, with constant deceleration.
     */
    private float flingDistance(int velocity) {
        float deceleration = getItemHeight() * 20f;
        // v squared over 2a, with a equal to 20 rows per second squared; signum keeps the
        // direction.
        return Math.signum(velocity) * velocity * velocity / (2f * deceleration);
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            // Animated positions get the same clamping and current-item update as drags.
            scrollToPosition(mScroller.getCurrY());
            if (mScroller.isFinished()) {
                // Removes the rounding left by the int scroller, ending exactly on an item centre.
                scrollToPosition(Math.round(mScrollY / getItemHeight()) * getItemHeight());
            }
            // Keeps computeScroll running on the next frame while the scroller is active.
            postInvalidateOnAnimation();
        }
    }
}
