// Stand-in for the TextBanner library: a one-line banner that scrolls its adapter's items upward,
// one every 3 s, looping. The adapter makes an item view (onCreateView) and fills it for a position
// (onBindViewData); notifyDataChange shows the items anew from the first.
package me.ixrotia.textbanner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ViewAnimator;

public class TextBanner extends ViewAnimator {
    public abstract static class Adapter {
        private TextBanner banner;

        public abstract int getCount();

        public abstract View onCreateView(ViewGroup parent);

        public abstract void onBindViewData(View convertView, int position);

        public void notifyDataChange() {
            if (banner != null) banner.reset();
        }
    }

    private static final long INTERVAL = 3000;
    private final Runnable next = this::showNextItem;
    private Adapter adapter;
    private int position;
    private boolean autoPlay = true;

    public TextBanner(Context context) {
        this(context, null);
    }

    public TextBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private static Animation slide(float from, float to) {
        Animation a = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to);
        a.setDuration(400);
        return a;
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.banner = this;
        reset();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public int getCurrentPosition() {
        return position;
    }

    public void startAutoPlay() {
        autoPlay = true;
        schedule();
    }

    public void stopAutoPlay() {
        autoPlay = false;
        removeCallbacks(next);
    }

    private void reset() {
        removeCallbacks(next);
        removeAllViews();
        position = 0;
        if (adapter == null || adapter.getCount() == 0) return;
        for (int i = 0; i < 2; i++) addView(adapter.onCreateView(this));
        adapter.onBindViewData(getChildAt(0), 0);
        setDisplayedChild(0);
        schedule();
    }

    private void schedule() {
        removeCallbacks(next);
        if (autoPlay && adapter != null && adapter.getCount() > 1) postDelayed(next, INTERVAL);
    }

    private void showNextItem() {
        if (adapter == null || adapter.getCount() == 0) return;
        position = (position + 1) % adapter.getCount();
        adapter.onBindViewData(getChildAt(1 - getDisplayedChild()), position);
        showNext();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }
}
