// Stands in for MagicIndicator (...commonnavigator.CommonNavigator): a row of titles from the
// adapter (sharing the width in adjust mode, else scrolling sideways) with the indicator drawn over
// it; it marks the selected title and moves the indicator as the pager scrolls.
package net.lucode.hackware.magicindicator.buildins.commonnavigator;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import net.lucode.hackware.magicindicator.abs.IPagerNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.model.PositionData;

import java.util.ArrayList;
import java.util.List;

public class CommonNavigator extends FrameLayout implements IPagerNavigator {
  private CommonNavigatorAdapter adapter;
  private boolean adjustMode;
  private boolean reselectWhenLayout = true;
  private HorizontalScrollView scrollView;
  private LinearLayout titleContainer;
  private IPagerIndicator indicator;
  private final List<PositionData> positions = new ArrayList<>();
  private int currentIndex;
  private final DataSetObserver observer = new DataSetObserver() {
    @Override
    public void onChanged() {
      init();
    }
  };

  public CommonNavigator(Context context) {
    super(context);
  }

  public CommonNavigatorAdapter getAdapter() {
    return adapter;
  }

  public void setAdapter(CommonNavigatorAdapter adapter) {
    if (this.adapter == adapter) return;
    if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
    this.adapter = adapter;
    if (adapter != null) adapter.registerDataSetObserver(observer);
    // Titles are made once the navigator is inside its MagicIndicator.
    if (getParent() != null) init();
  }

  public boolean isAdjustMode() {
    return adjustMode;
  }

  public void setAdjustMode(boolean adjustMode) {
    this.adjustMode = adjustMode;
  }

  public boolean isReselectWhenLayout() {
    return reselectWhenLayout;
  }

  public void setReselectWhenLayout(boolean reselectWhenLayout) {
    this.reselectWhenLayout = reselectWhenLayout;
  }

  @Override
  public void onAttachToMagicIndicator() {
    init();
  }

  private void init() {
    removeAllViews();
    titleContainer = null;
    indicator = null;
    scrollView = null;
    if (adapter == null) return;
    Context context = getContext();
    FrameLayout content = new FrameLayout(context);
    if (adjustMode) {
      addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    } else {
      scrollView = new HorizontalScrollView(context);
      scrollView.setHorizontalScrollBarEnabled(false);
      scrollView.setFillViewport(true);
      addView(scrollView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
      scrollView.addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }
    titleContainer = new LinearLayout(context);
    titleContainer.setOrientation(LinearLayout.HORIZONTAL);
    content.addView(titleContainer, new LayoutParams(
        adjustMode ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    int count = adapter.getCount();
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = adapter.getTitleView(context, i);
      if (!(title instanceof View)) continue;
      LinearLayout.LayoutParams lp = adjustMode
          ? new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, adapter.getTitleWeight(context, i))
          : new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
      titleContainer.addView((View) title, lp);
    }
    indicator = adapter.getIndicator(context);
    if (indicator instanceof View) {
      content.addView((View) indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }
    if (currentIndex >= count) currentIndex = Math.max(0, count - 1);
    select(currentIndex);
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    if (titleContainer == null) return;
    // Only each title's box is recorded in this stub; the library's PositionData also carries
    // content bounds, taken from titles that measure their text.
    positions.clear();
    for (int i = 0; i < titleContainer.getChildCount(); i++) {
      View v = titleContainer.getChildAt(i);
      PositionData data = new PositionData();
      data.mLeft = v.getLeft();
      data.mTop = v.getTop();
      data.mRight = v.getRight();
      data.mBottom = v.getBottom();
      positions.add(data);
    }
    if (indicator != null) {
      indicator.onPositionDataProvide(positions);
      indicator.onPageScrolled(currentIndex, 0, 0);
    }
    // The reselect here runs on every layout, whatever the scroll state.
    if (reselectWhenLayout) select(currentIndex);
    scrollToCurrent();
  }

  @Override
  public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    if (titleContainer == null) return;
    int count = titleContainer.getChildCount();
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
      // leftToRight is always true in this stub, whereas the library passes the direction the
      // pager is actually scrolling.
      if (i == position && positionOffset > 0) title.onLeave(i, count, positionOffset, true);
      else if (i == position) title.onEnter(i, count, 1f, true);
      else if (i == position + 1) title.onEnter(i, count, positionOffset, true);
      else title.onLeave(i, count, 1f, true);
    }
    if (indicator != null) indicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
  }

  @Override
  public void onPageSelected(int position) {
    select(position);
    if (indicator != null) indicator.onPageSelected(position);
    scrollToCurrent();
  }

  @Override
  public void onPageScrollStateChanged(int state) {
    if (indicator != null) indicator.onPageScrollStateChanged(state);
  }

  private void select(int index) {
    currentIndex = index;
    if (titleContainer == null) return;
    int count = titleContainer.getChildCount();
    for (int i = 0; i < count; i++) {
      IPagerTitleView title = (IPagerTitleView) titleContainer.getChildAt(i);
      if (i == index) {
        title.onSelected(i, count);
        title.onEnter(i, count, 1f, true);
      } else {
        title.onDeselected(i, count);
        title.onLeave(i, count, 1f, true);
      }
    }
  }

  /** Keeps the selected title in the middle of a scrolling row. */
  private void scrollToCurrent() {
    if (scrollView == null || currentIndex >= positions.size()) return;
    PositionData data = positions.get(currentIndex);
    scrollView.smoothScrollTo(data.horizontalCenter() - scrollView.getWidth() / 2, 0);
  }
}
