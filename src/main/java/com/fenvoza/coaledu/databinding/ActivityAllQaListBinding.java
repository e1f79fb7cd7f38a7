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

import com.fenvoza.coaledu.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding for R.layout.activity_all_qa_list, the page of all questions: a title bar with back and
 * ask buttons, the sort/filter bar, the refreshable list and the skill empty view.
 */
public final class ActivityAllQaListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout lAsk;

  @NonNull
  public final LinearLayout lRight;

  @NonNull
  public final LayoutSkillEmptyDataBinding layoutSkillEmptyData;

  @NonNull
  public final LayoutSkillFilterQaBinding layoutSkillFilterQa;

  @NonNull
  public final LinearLayout llLeftBack;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView txtBarTitle;

  private ActivityAllQaListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lAsk,
      @NonNull LinearLayout lRight, @NonNull LayoutSkillEmptyDataBinding layoutSkillEmptyData,
      @NonNull LayoutSkillFilterQaBinding layoutSkillFilterQa, @NonNull LinearLayout llLeftBack,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView txtBarTitle) {
    this.rootView = rootView;
    this.lAsk = lAsk;
    this.lRight = lRight;
    this.layoutSkillEmptyData = layoutSkillEmptyData;
    this.layoutSkillFilterQa = layoutSkillFilterQa;
    this.llLeftBack = llLeftBack;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.txtBarTitle = txtBarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAllQaListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAllQaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching, so that bind() gets the layout's own root; parent only lends its
    // layout params. attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_all_qa_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAllQaListBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, for the message when a view is missing.
    int id;
    // The first view not found leaves this block; the views after it are not checked.
    missingId: {
      id = R.id.lAsk;
      LinearLayout lAsk = ViewBindings.findChildViewById(rootView, id);
      if (lAsk == null) {
        break missingId;
      }

      id = R.id.lRight;
      LinearLayout lRight = ViewBindings.findChildViewById(rootView, id);
      if (lRight == null) {
        break missingId;
      }

      id = R.id.layoutSkillEmptyData;
      // The included layout is found as a plain View and bound by its own binding, which
      // throws for a view missing inside it.
      View layoutSkillEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillEmptyData == null) {
        break missingId;
      }
      LayoutSkillEmptyDataBinding binding_layoutSkillEmptyData =
          LayoutSkillEmptyDataBinding.bind(layoutSkillEmptyData);

      id = R.id.layoutSkillFilterQa;
      // The included layout is found as a plain View and bound by its own binding, which
      // throws for a view missing inside it.
      View layoutSkillFilterQa = ViewBindings.findChildViewById(rootView, id);
      if (layoutSkillFilterQa == null) {
        break missingId;
      }
      LayoutSkillFilterQaBinding binding_layoutSkillFilterQa =
          LayoutSkillFilterQaBinding.bind(layoutSkillFilterQa);

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.txtBarTitle;
      TextView txtBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtBarTitle == null) {
        break missingId;
      }

      return new ActivityAllQaListBinding((LinearLayout) rootView, lAsk, lRight,
          binding_layoutSkillEmptyData, binding_layoutSkillFilterQa, llLeftBack, recyclerView,
          refreshLayout, txtBarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
