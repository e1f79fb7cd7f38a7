/*
 * Binds R.layout.activity_brush_practise_list, rooted at a LinearLayout, to typed fields for its
 * required child views. inflate inflates the layout, optionally adds it to a parent, and then
 * calls bind. bind checks sixteen ids in order and throws a NullPointerException naming the first
 * one that is missing. Unlike the other fields, llEmptyData holds a nested LayoutEmptyDataBinding
 * built from an included view, so the included layout's children are reached through that object.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.fenvoza.coaledu.R;

public final class ActivityBrushPractiseListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnQue;

  @NonNull
  public final TextView btnRandom;

  /**
   * Typed as a plain View, so any view type under R.id.divider is accepted, and callers need a
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout fLastRecord;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lTotal;

  /**
   * Holds a binding object rather than a view; the view found under R.id.llEmptyData is what that
   * binding was built from.
   */
  @NonNull
  public final LayoutEmptyDataBinding llEmptyData;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtBrushCount;

  @NonNull
  public final TextView txtBrushlDes;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtRate;

  @NonNull
  public final TextView txtTotal;

  @NonNull
  public final TextView txtTotalDes;

  private ActivityBrushPractiseListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnQue, @NonNull TextView btnRandom, @NonNull View divider,
      @NonNull FrameLayout fLastRecord, @NonNull ImageView ivBack, @NonNull LinearLayout lTotal,
      @NonNull LayoutEmptyDataBinding llEmptyData, @NonNull RecyclerView recycle,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull TextView tvTitle,
      @NonNull TextView txtBrushCount, @NonNull TextView txtBrushlDes, @NonNull TextView txtCount,
      @NonNull TextView txtRate, @NonNull TextView txtTotal, @NonNull TextView txtTotalDes) {
    this.rootView = rootView;
    this.btnQue = btnQue;
    this.btnRandom = btnRandom;
    this.divider = divider;
    this.fLastRecord = fLastRecord;
    this.ivBack = ivBack;
    this.lTotal = lTotal;
    this.llEmptyData = llEmptyData;
    this.recycle = recycle;
    this.refreshLayout = refreshLayout;
    this.tvTitle = tvTitle;
    this.txtBrushCount = txtBrushCount;
    this.txtBrushlDes = txtBrushlDes;
    this.txtCount = txtCount;
    this.txtRate = txtRate;
    this.txtTotal = txtTotal;
    this.txtTotalDes = txtTotalDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBrushPractiseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates against the parent so the root's layout params can be resolved, but never attaches
   * during inflation, so the view handed to bind is always the layout's own root.
   */
  @NonNull
  public static ActivityBrushPractiseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_brush_practise_list, parent, false);
    // A true attachToParent with a null parent fails here with a NullPointerException from
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a LinearLayout, or the cast in the final return throws a ClassCastException
   * once all lookups have passed. When several ids are missing, the first one in field order is
   * reported, for example btnQue ahead of txtTotal.
   */
  @NonNull
  public static ActivityBrushPractiseListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported after the break.
    int id;
    missingId: {
      id = R.id.btnQue;
      TextView btnQue = ViewBindings.findChildViewById(rootView, id);
      if (btnQue == null) {
        break missingId;
      }

      id = R.id.btnRandom;
      TextView btnRandom = ViewBindings.findChildViewById(rootView, id);
      if (btnRandom == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.fLastRecord;
      FrameLayout fLastRecord = ViewBindings.findChildViewById(rootView, id);
      if (fLastRecord == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lTotal;
      LinearLayout lTotal = ViewBindings.findChildViewById(rootView, id);
      if (lTotal == null) {
        break missingId;
      }

      id = R.id.llEmptyData;
      // The included view is first found as a plain View, because its type is whatever the
      // included layout's root is; only after the null check is it wrapped.
      View llEmptyData = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyData == null) {
        break missingId;
      }
      // An exception thrown by LayoutEmptyDataBinding.bind leaves this method at once, before
      // recycle and the later ids are checked.
      LayoutEmptyDataBinding binding_llEmptyData = LayoutEmptyDataBinding.bind(llEmptyData);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtBrushCount;
      TextView txtBrushCount = ViewBindings.findChildViewById(rootView, id);
      if (txtBrushCount == null) {
        break missingId;
      }

      id = R.id.txtBrushlDes;
      TextView txtBrushlDes = ViewBindings.findChildViewById(rootView, id);
      if (txtBrushlDes == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtRate;
      TextView txtRate = ViewBindings.findChildViewById(rootView, id);
      if (txtRate == null) {
        break missingId;
      }

      id = R.id.txtTotal;
      TextView txtTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTotal == null) {
        break missingId;
      }

      id = R.id.txtTotalDes;
      TextView txtTotalDes = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalDes == null) {
        break missingId;
      }

      // The nested binding is passed in place of the raw included view.
      return new ActivityBrushPractiseListBinding((LinearLayout) rootView, btnQue, btnRandom,
          divider, fLastRecord, ivBack, lTotal, binding_llEmptyData, recycle, refreshLayout, tvTitle,
          txtBrushCount, txtBrushlDes, txtCount, txtRate, txtTotal, txtTotalDes);
    }
    // id holds the value of the failed lookup, so the message names exactly that resource in
    // package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
