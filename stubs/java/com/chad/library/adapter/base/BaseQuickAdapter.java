// Stands in for BaseRecyclerViewAdapterHelper 2.x (com.chad.library.adapter.base.BaseQuickAdapter):
// a RecyclerView adapter over a caller-owned list, with a header row, an empty view, item clicks
// and a load-more row that asks for the next page when it comes into view.
package com.chad.library.adapter.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
  public static final int HEADER_VIEW = 0x00000111;
  public static final int LOADING_VIEW = 0x00000222;
  public static final int EMPTY_VIEW = 0x00000555;

  private static final int STATUS_DEFAULT = 1;
  private static final int STATUS_LOADING = 2;
  private static final int STATUS_FAIL = 3;
  private static final int STATUS_END = 4;

  public interface OnItemClickListener {
    void onItemClick(BaseQuickAdapter adapter, View view, int position);
  }

  public interface RequestLoadMoreListener {
    void onLoadMoreRequested();
  }

  protected Context mContext;
  private final int layoutResId;
  private List<T> data;
  private LinearLayout headerLayout;
  private FrameLayout emptyLayout;
  private RecyclerView boundRecyclerView;
  private OnItemClickListener onItemClickListener;
  private RequestLoadMoreListener loadMoreListener;
  private boolean loadMoreEnable;
  private boolean loading;
  private int loadMoreStatus = STATUS_DEFAULT;
  private int preLoadNumber = 1;

  public BaseQuickAdapter(int layoutResId, List<T> data) {
    this.layoutResId = layoutResId;
    // The caller's list is kept, not copied: callers change it and then notify.
    this.data = data == null ? new ArrayList<T>() : data;
  }

  public BaseQuickAdapter(List<T> data) {
    this(0, data);
  }

  public BaseQuickAdapter(int layoutResId) {
    this(layoutResId, null);
  }

  protected abstract void convert(K helper, T item);

  public List<T> getData() {
    return data;
  }

  public void setNewData(List<T> newData) {
    data = newData == null ? new ArrayList<T>() : newData;
    // Unlike BRVAH 2.x, this stub's setNewData does not turn load more back on. The library
    // re-enables it when a load-more listener is set, but here a list that called
    // setEnableLoadMore(false) keeps no load-more row after new data.
    loading = false;
    loadMoreStatus = STATUS_DEFAULT;
    notifyDataSetChanged();
  }

  public int getHeaderLayoutCount() {
    return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
  }

  private int getEmptyViewCount() {
    return emptyLayout != null && emptyLayout.getChildCount() > 0 && data.isEmpty() ? 1 : 0;
  }

  private int getLoadMoreViewCount() {
    return loadMoreListener == null || !loadMoreEnable || data.isEmpty() ? 0 : 1;
  }

  @Override
  public int getItemCount() {
    // The header row is counted here even while the empty view shows. BRVAH 2.x drops the header
    // in that state unless setHeaderAndEmpty(true) was called, so this stub can show a header
    // above the empty view where the library would not.
    int body = getEmptyViewCount() == 1 ? 1 : data.size();
    return getHeaderLayoutCount() + body + getLoadMoreViewCount();
  }

  @Override
  public int getItemViewType(int position) {
    int headers = getHeaderLayoutCount();
    if (position < headers) return HEADER_VIEW;
    if (getEmptyViewCount() == 1) return EMPTY_VIEW;
    int index = position - headers;
    if (index < data.size()) return getDefItemViewType(index);
    return LOADING_VIEW;
  }

  protected int getDefItemViewType(int position) {
    return 0;
  }

  @Override
  public K onCreateViewHolder(ViewGroup parent, int viewType) {
    mContext = parent.getContext();
    switch (viewType) {
      case HEADER_VIEW:
        return wrap(detach(headerLayout));
      case EMPTY_VIEW:
        return wrap(detach(emptyLayout));
      case LOADING_VIEW: {
        TextView view = new TextView(mContext);
        view.setGravity(Gravity.CENTER);
        int pad = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(0, pad, 0, pad);
        view.setLayoutParams(new RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // A failed page is asked for again when its row is tapped.
        view.setOnClickListener(v -> {
          if (loadMoreStatus != STATUS_FAIL) return;
          loadMoreStatus = STATUS_DEFAULT;
          notifyItemChanged(getItemCount() - 1);
        });
        return wrap(view);
      }
      default: {
        K holder = onCreateDefViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(v -> {
          int position = holder.getLayoutPosition() - getHeaderLayoutCount();
          if (onItemClickListener != null && position >= 0) {
            onItemClickListener.onItemClick(this, v, position);
          }
        });
        return holder;
      }
    }
  }

  protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
    return createBaseViewHolder(parent, layoutResId);
  }

  @SuppressWarnings("unchecked")
  protected K createBaseViewHolder(ViewGroup parent, int layoutResId) {
    View view = LayoutInflater.from(parent.getContext()).inflate(layoutResId, parent, false);
    return (K) new BaseViewHolder(view);
  }

  // Header, empty and load-more rows are plain holders; convert never sees them.
  @SuppressWarnings("unchecked")
  private K wrap(View view) {
    return (K) new BaseViewHolder(view);
  }

  private static View detach(View view) {
    ViewParent parent = view.getParent();
    if (parent instanceof ViewGroup) ((ViewGroup) parent).removeView(view);
    return view;
  }

  @Override
  public void onBindViewHolder(K holder, int position) {
    autoLoadMore(position);
    switch (holder.getItemViewType()) {
      case HEADER_VIEW:
      case EMPTY_VIEW:
        break;
      case LOADING_VIEW:
        bindLoadMore((TextView) holder.itemView);
        break;
      default:
        convert(holder, data.get(position - getHeaderLayoutCount()));
    }
  }

  public void setOnItemClickListener(OnItemClickListener listener) {
    onItemClickListener = listener;
  }

  /** Replaces the header row's only view, or adds it when there is none yet. */
  public void setHeaderView(View header) {
    boolean had = getHeaderLayoutCount() == 1;
    if (headerLayout == null) {
      headerLayout = new LinearLayout(header.getContext());
      headerLayout.setOrientation(LinearLayout.VERTICAL);
      headerLayout.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
    headerLayout.removeAllViews();
    headerLayout.addView(detach(header));
    // A header row already shown updates in place (its holder's view is the header layout).
    if (!had) notifyItemInserted(0);
  }

  public void setEmptyView(View emptyView) {
    if (emptyLayout == null) {
      emptyLayout = new FrameLayout(emptyView.getContext());
      emptyLayout.setLayoutParams(new RecyclerView.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    emptyLayout.removeAllViews();
    emptyLayout.addView(detach(emptyView));
    notifyDataSetChanged();
  }

  // ---- load more ----

  public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
    loadMoreListener = listener;
    loadMoreEnable = true;
    loading = false;
    loadMoreStatus = STATUS_DEFAULT;
    if (boundRecyclerView == null) boundRecyclerView = recyclerView;
  }

  /** How many rows before the end binding must reach to ask for the next page. */
  public void setPreLoadNumber(int preLoadNumber) {
    if (preLoadNumber > 1) this.preLoadNumber = preLoadNumber;
  }

  public void setEnableLoadMore(boolean enable) {
    int before = getLoadMoreViewCount();
    loadMoreEnable = enable;
    int after = getLoadMoreViewCount();
    if (before == 1 && after == 0) notifyItemRemoved(getItemCount());
    else if (before == 0 && after == 1) {
      loadMoreStatus = STATUS_DEFAULT;
      loading = false;
      notifyItemInserted(getItemCount() - 1);
    }
  }

  public void loadMoreComplete() {
    if (getLoadMoreViewCount() == 0) return;
    loading = false;
    loadMoreStatus = STATUS_DEFAULT;
    notifyItemChanged(getItemCount() - 1);
  }

  /** No more pages: the row stays and says so. */
  public void loadMoreEnd() {
    if (getLoadMoreViewCount() == 0) return;
    loading = false;
    loadMoreStatus = STATUS_END;
    notifyItemChanged(getItemCount() - 1);
  }

  /** The page failed to load: the row says so until it is tapped. */
  public void loadMoreFail() {
    if (getLoadMoreViewCount() == 0) return;
    loading = false;
    loadMoreStatus = STATUS_FAIL;
    notifyItemChanged(getItemCount() - 1);
  }

  private void autoLoadMore(int position) {
    if (getLoadMoreViewCount() == 0) return;
    if (position < getItemCount() - preLoadNumber) return;
    if (loadMoreStatus != STATUS_DEFAULT) return;
    loadMoreStatus = STATUS_LOADING;
    if (!loading) {
      loading = true;
      RequestLoadMoreListener listener = loadMoreListener;
      if (boundRecyclerView != null) boundRecyclerView.post(listener::onLoadMoreRequested);
      else listener.onLoadMoreRequested();
    }
  }

  private void bindLoadMore(TextView view) {
    switch (loadMoreStatus) {
      case STATUS_LOADING:
        view.setText("正在加载中...");
        break;
      case STATUS_FAIL:
        view.setText("加载失败，点击重试");
        break;
      case STATUS_END:
        view.setText("没有更多数据");
        break;
      default:
        view.setText("");
    }
  }
}
