// Stand-in for zhpan's BannerViewPager: a banner over ViewPager2. create() puts the adapter's
// pages in, refreshData fills them, pages turn by themselves every 3 s (back to the first after the
// last) while the given lifecycle is resumed, a tap on a page calls the page click listener, and an
// IndicatorView, when set, follows the page shown. Reveal width and page margin show the
// neighbouring pages' edges; a round corner clips the banner.
package com.zhpan.bannerview;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;
import com.zhpan.indicator.IndicatorView;

import java.util.List;

public class BannerViewPager<T> extends RelativeLayout implements DefaultLifecycleObserver {
    public interface OnPageClickListener {
        void onPageClick(View clickedView, int position);
    }

    private static final long INTERVAL = 3000;
    private final ViewPager2 pager;
    private final Runnable turn = this::turnPage;
    private BaseBannerAdapter<T> adapter;
    private IndicatorView indicator;
    private OnPageClickListener clickListener;
    private int indicatorVisibility = VISIBLE, revealWidth, pageMargin, roundCorner;
    private int sliderWidth = 20, sliderHeight = 6, sliderGap, normalColor = 0xFFCCCCCC, checkedColor = 0xFF666666;
    private boolean resumed = true;

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager2(context);
        addView(pager, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                if (indicator != null) indicator.setCurrentPosition(position);
                restartLoop();
            }
        });
    }

    // Raw types here, so that Kotlin's `adapter = ...` takes an adapter of any item type on the
    // raw BannerViewPager fields of the binding classes.
    @SuppressWarnings({"unchecked", "rawtypes"})
    public void setAdapter(BaseBannerAdapter adapter) {
        this.adapter = adapter;
    }

    @SuppressWarnings("rawtypes")
    public BaseBannerAdapter getAdapter() {
        return adapter;
    }

    public BannerViewPager<T> setIndicatorVisibility(int visibility) {
        indicatorVisibility = visibility;
        return this;
    }

    public BannerViewPager<T> setIndicatorView(IndicatorView view) {
        indicator = view;
        return this;
    }

    /**
     * The style is ignored in this stub, whereas the library draws the indicator in the chosen
     * shape, such as circle, dash or round rect.
     */
    public BannerViewPager<T> setIndicatorStyle(int style) {
        return this;
    }

    /**
     * The slide mode is ignored in this stub, whereas the library animates the indicator between
     * pages in the chosen mode.
     */
    public BannerViewPager<T> setIndicatorSlideMode(int mode) {
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderGap(int gap) {
        sliderGap = gap;
        return this;
    }

    public BannerViewPager<T> setIndicatorHeight(int height) {
        sliderHeight = height;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderWidth(int width) {
        sliderWidth = width;
        return this;
    }

    public BannerViewPager<T> setIndicatorSliderColor(int normalColor, int checkedColor) {
        this.normalColor = normalColor;
        this.checkedColor = checkedColor;
        return this;
    }

    public BannerViewPager<T> setRevealWidth(int width) {
        revealWidth = width;
        return this;
    }

    public BannerViewPager<T> setPageMargin(int margin) {
        pageMargin = margin;
        return this;
    }

    /**
     * The duration is ignored in this stub, so page turns keep ViewPager2's own scroll speed,
     * whereas the library uses the given duration.
     */
    public BannerViewPager<T> setScrollDuration(int millis) {
        return this;
    }

    /**
     * The style and scale are ignored in this stub, so pages are never scaled, whereas the library
     * lays out scaled neighbouring pages in its multi-page styles.
     */
    public BannerViewPager<T> setPageStyle(int style, float scale) {
        return this;
    }

    public BannerViewPager<T> setRoundCorner(int radius) {
        roundCorner = radius;
        return this;
    }

    public BannerViewPager<T> setLifecycleRegistry(Lifecycle lifecycle) {
        resumed = lifecycle.getCurrentState().isAtLeast(Lifecycle.State.RESUMED);
        lifecycle.addObserver(this);
        return this;
    }

    public BannerViewPager<T> setOnPageClickListener(OnPageClickListener listener) {
        clickListener = listener;
        if (adapter != null) adapter.clickListener = listener;
        return this;
    }

    public void create() {
        if (adapter == null) throw new IllegalStateException("setAdapter before create");
        adapter.clickListener = clickListener;
        int pad = revealWidth + pageMargin;
        if (pad > 0) {
            RecyclerView rv = (RecyclerView) pager.getChildAt(0);
            rv.setPadding(pad, 0, pad, 0);
            rv.setClipToPadding(false);
            pager.setPageTransformer(new MarginPageTransformer(pageMargin));
        }
        if (roundCorner > 0) {
            setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), roundCorner);
                }
            });
            setClipToOutline(true);
        }
        if (indicator != null) {
            indicator.setVisibility(indicatorVisibility);
            indicator.setSliderColor(normalColor, checkedColor);
            indicator.setSliderSize(sliderWidth, sliderHeight, sliderGap);
        }
        pager.setAdapter(adapter);
        refreshData(adapter.getData());
    }

    public void refreshData(List<? extends T> list) {
        if (adapter == null) return;
        if (list != adapter.data) adapter.setData(list);
        if (indicator != null) {
            indicator.setPageSize(adapter.getItemCount());
            indicator.setCurrentPosition(pager.getCurrentItem());
        }
        restartLoop();
    }

    public int getCurrentItem() {
        return pager.getCurrentItem();
    }

    public void setCurrentItem(int item) {
        pager.setCurrentItem(item);
    }

    public void startLoop() {
        resumed = true;
        restartLoop();
    }

    public void stopLoop() {
        resumed = false;
        removeCallbacks(turn);
    }

    private void restartLoop() {
        removeCallbacks(turn);
        if (resumed && adapter != null && adapter.getItemCount() > 1) postDelayed(turn, INTERVAL);
    }

    private void turnPage() {
        int count = adapter == null ? 0 : adapter.getItemCount();
        // After the last page this stub jumps back to the first page without animation, because
        // smooth scrolling is false when current + 1 equals count. The library, when looping,
        // keeps scrolling forward instead.
        if (count > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % count, pager.getCurrentItem() + 1 < count);
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        startLoop();
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        stopLoop();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
