/*
 * Image carousel built from a ViewPager and a row of dots. initBannerImageView fills the shared
 * URL list, installs a new adapter and dot row, and starts auto-play. Auto-play is a
 * self-rescheduling Runnable that advances one page every INTERVAL ms and wraps to the start. It
 * runs only with two or more images while the view is attached, and it pauses from a touch down
 * until the lift or cancel. Page changes keep the dots in sync, and taps report the tapped image's
 * index.
 */
package com.fenvoza.coaledu.widget.bannerlayout;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.fenvoza.coaledu.bean.BannerBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：图片翻页、底部圆点指示、每 INTERVAL 毫秒自动翻到下一张（最后一张后回到第一张），
 * 手指按住时暂停。点击回调被点图片的序号。
 */
public class BannerLayout extends FrameLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }

    /**
     * Delay in milliseconds between automatic page turns.
     */
    private static final long INTERVAL = 3000;

    private final ViewPager mPager;
    private final LinearLayout mIndicator;
    /**
     * One URL per banner. The adapter, the dot row and the auto-play check all read this list, so
     * it must be rebuilt before each of them.
     */
    private final List<String> mUrls = new ArrayList<>();
    private OnBannerItemClickListener mClickListener;

    /**
     * Reposts itself after every turn, so removing it from the queue stops the cycle. With fewer
     * than two images it neither turns nor reposts.
     */
    private final Runnable mAutoPlay = new Runnable() {
        @Override
        public void run() {
            if (mUrls.size() > 1) {
                // Wraps after the last page. For example, with 3 images, index 2 goes to (2+1)%3 =
                // 0, a smooth scroll back to the first.
                mPager.setCurrentItem((mPager.getCurrentItem() + 1) % mUrls.size(), true);
                postDelayed(this, INTERVAL);
            }
        }
    };

    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mPager = new ViewPager(context);
        addView(mPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mIndicator = new LinearLayout(context);
        mIndicator.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The dots sit bottom-centre, 8 dp above the bottom edge.
        lp.bottomMargin = dp(8);
        addView(mIndicator, lp);
        mPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Covers swipes and auto-play alike, so the highlighted dot follows whichever page
                // is shown.
                updateIndicator(position);
            }
        });
    }

    /**
     * Shows the banners' pictures (img, else logo). type names the page the banner sits on
     * ("home", "news", "test"); it is kept as the view's tag.
     */
    public void initBannerImageView(List<BannerBean> banners, String type) {
        setTag(type);
        mUrls.clear();
        // A null list leaves no URLs, so the pager is empty and no dots or auto-play appear.
        if (banners != null) {
            for (BannerBean bean : banners) {
                // An empty or null img falls back to logo.
                mUrls.add(!TextUtils.isEmpty(bean.getImg()) ? bean.getImg() : bean.getLogo());
            }
        }
        // A fresh adapter each call makes the pager rebuild its pages for the new list.
        mPager.setAdapter(new ImageAdapter());
        buildIndicator();
        updateIndicator(0);
        startAutoPlay();
    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener listener) {
        mClickListener = listener;
    }

    private void startAutoPlay() {
        // Clearing any pending run first means repeated calls never leave two cycles running.
        removeCallbacks(mAutoPlay);
        // When the view is not yet attached, onAttachedToWindow starts the cycle later.
        if (mUrls.size() > 1 && isAttachedToWindow()) {
            postDelayed(mAutoPlay, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the cycle when the view leaves the window.
        removeCallbacks(mAutoPlay);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        // Checked at dispatch, before any child sees the event, so the carousel does not turn
        // under a finger on any child.
        if (action == MotionEvent.ACTION_DOWN) {
            removeCallbacks(mAutoPlay);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Resuming restarts the full INTERVAL from the lift, not from the last turn.
            startAutoPlay();
        }
        return super.dispatchTouchEvent(ev);
    }

    private void buildIndicator() {
        mIndicator.removeAllViews();
        // A single image, or none, gets no dots.
        if (mUrls.size() < 2) {
            return;
        }
        for (int i = 0; i < mUrls.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(6), dp(6));
            lp.leftMargin = dp(3);
            lp.rightMargin = dp(3);
            mIndicator.addView(dot, lp);
        }
    }

    private void updateIndicator(int selected) {
        for (int i = 0; i < mIndicator.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Every call gives each dot a new oval drawable: white for the selected index,
            // half-transparent white for the rest.
            dot.setColor(i == selected ? Color.WHITE : Color.parseColor("#80FFFFFF"));
            mIndicator.getChildAt(i).setBackground(dot);
        }
    }

    private int dp(int value) {
        // Rounds to the nearest pixel. For example, 6 dp at density 2.75 gives 16.5 + 0.5, which
        // truncates to 17.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mUrls.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // instantiateItem returns the ImageView itself as the page's key, so identity
            // comparison is enough.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // A new ImageView is created for each page; destroyItem removes it from the container.
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(image).load(mUrls.get(position)).into(image);
            image.setOnClickListener(v -> {
                if (mClickListener != null) {
                    // Reports the page index, which equals the banner's position in the list given
                    // to initBannerImageView.
                    mClickListener.onItemClick(position);
                }
            });
            container.addView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
