/*
 * Binds the skill duty problems layout, a LinearLayout root with nine required children. Two of
 * them are includes, the head and the empty-data layout, each wrapped in its own binding class.
 * The others are plain views, including a RecyclerView and a SmartRefreshLayout. Inflation and
 * attaching happen in the inflate overloads, and both end in bind. bind looks each id up under the
 * root in a fixed order and throws, naming the first missing id, so a binding is built only when
 * all nine are found.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class ActivitySkillDutyProblemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding for the include whose id is includeBlueHead; its type is IncludeSkillWhiteHeadBinding.
   */
  @NonNull
  public final IncludeSkillWhiteHeadBinding includeBlueHead;

  @NonNull
  public final LinearLayout lFilter;

  /**
   * Binding for the empty-data include, not its root view; the include's own children are reached
   * through it.
   */
  @NonNull
  public final LayoutSkillEmptyDataBinding layoutSkillEmptyData;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView txtALL;

  @NonNull
  public final TextView txtHad;

  @NonNull
  public final TextView txtWait;

  /**
   * Private, so instances come only from bind with views that are already non-null.
   */
  private ActivitySkillDutyProblemsBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeSkillWhiteHeadBinding includeBlueHead, @NonNull LinearLayout lFilter,
      @NonNull LayoutSkillEmptyDataBinding layoutSkillEmptyData,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull View statusBar, @NonNull TextView txtALL, @NonNull TextView txtHad,
      @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.lFilter = lFilter;
    this.layoutSkillEmptyData = layoutSkillEmptyData;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.statusBar = statusBar;
    this.txtALL = txtALL;
    this.txtHad = txtHad;
    this.txtWait = txtWait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySkillDutyProblemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the returned root is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySkillDutyProblemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root; attaching is left to
    // addView, so attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.activity_skill_duty_problems, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySkillDutyProblemsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The walk stops at the first null result: if layoutSkillEmptyData and txtWait are both
    // absent, only layoutSkillEmptyData is named.
    missingId: {
      id = R.id.includeBlueHead;
      // This include is found as a plain View and wrapped only if present; exceptions from
      // IncludeSkillWhiteHeadBinding.bind propagate directly and skip the missing-id message.
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      IncludeSkillWhiteHeadBinding binding_includeBlueHead = IncludeSkillWhiteHeadBinding.bind(includeBlueHead);

      id = R.id.lFilter;
      LinearLayout lFilter = ViewBindings.findChildViewById(rootView, id);
      if (lFilter == null) {
        break missingId;
      }

      id = R.id.layoutSkillEmptyData;
      // The second include follows the same pattern: the lookup returns its root View, which
      // LayoutSkillEmptyDataBinding.bind then wraps.
      View layoutSkillEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillEmptyData == null) {
        break missingId;
      }
      LayoutSkillEmptyDataBinding binding_layoutSkillEmptyData = LayoutSkillEmptyDataBinding.bind(layoutSkillEmptyData);

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      // Looked up from the root like every other view, so it is found wherever it sits among the
      // root's descendants, including around recyclerView.
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.txtALL;
      TextView txtALL = ViewBindings.findChildViewById(rootView, id);
      if (txtALL == null) {
        break missingId;
      }

      id = R.id.txtHad;
      TextView txtHad = ViewBindings.findChildViewById(rootView, id);
      if (txtHad == null) {
        break missingId;
      }

      id = R.id.txtWait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // The LinearLayout cast is the last check; a root of another type throws ClassCastException
      // after every id has been found.
      return new ActivitySkillDutyProblemsBinding((LinearLayout) rootView,
          binding_includeBlueHead, lFilter, binding_layoutSkillEmptyData, recyclerView,
          refreshLayout, statusBar, txtALL, txtHad, txtWait);
    }
    // id holds the id from the failed lookup, for example "…:id/txtHad" when txtHad was the first
    // view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
