/*
 * Gives typed access to the views of the pop_module_bottom_filter layout: a FlexboxLayout that
 * holds the options, a cancel image, a module container and two action texts. inflate creates the
 * layout and passes its LinearLayout root to bind. bind finds the five children by id and passes
 * them to the private constructor. bind throws a NullPointerException naming the first id it
 * cannot find, so no binding is created with a missing view.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;

/**
 * 模块底部筛选弹窗
 */
public final class PopModuleBottomFilterBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout after all children are found.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 选项集合父布局
   */
  @NonNull
  public final FlexboxLayout flexbox;

  /**
   * ImageView found under R.id.ivCancel. It has no behavior of its own here; any click handling is
   * set by whoever uses the binding.
   */
  @NonNull
  public final ImageView ivCancel;

  /**
   * A LinearLayout that is distinct from the root; bind finds it separately by R.id.lModule.
   */
  @NonNull
  public final LinearLayout lModule;

  /**
   * 确定
   */
  @NonNull
  public final TextView txtEnter;

  /**
   * 重置
   */
  @NonNull
  public final TextView txtReset;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private PopModuleBottomFilterBinding(@NonNull LinearLayout rootView,
      @NonNull FlexboxLayout flexbox, @NonNull ImageView ivCancel, @NonNull LinearLayout lModule,
      @NonNull TextView txtEnter, @NonNull TextView txtReset) {
    this.rootView = rootView;
    this.flexbox = flexbox;
    this.ivCancel = ivCancel;
    this.lModule = lModule;
    this.txtEnter = txtEnter;
    this.txtReset = txtReset;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopModuleBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent false so the call returns the layout root instead of parent,
   * while parent still provides layout params. The root is added manually afterwards. parent must
   * be non-null if attachToParent is true.
   */
  @NonNull
  public static PopModuleBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_module_bottom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves flexbox, ivCancel, lModule, txtEnter and txtReset in that order and stops at the
   * first null. The findChildViewById result is assigned straight to the declared field type, so a
   * view of an unexpected class under one of these ids would fail with ClassCastException.
   */
  @NonNull
  public static PopModuleBottomFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.flexbox;
      FlexboxLayout flexbox = ViewBindings.findChildViewById(rootView, id);
      if (flexbox == null) {
        break missingId;
      }

      id = R.id.ivCancel;
      ImageView ivCancel = ViewBindings.findChildViewById(rootView, id);
      if (ivCancel == null) {
        break missingId;
      }

      // Example: with flexbox and ivCancel present but lModule absent, the break leaves id as
      // R.id.lModule. txtEnter and txtReset are never searched.
      id = R.id.lModule;
      LinearLayout lModule = ViewBindings.findChildViewById(rootView, id);
      if (lModule == null) {
        break missingId;
      }

      id = R.id.txtEnter;
      TextView txtEnter = ViewBindings.findChildViewById(rootView, id);
      if (txtEnter == null) {
        break missingId;
      }

      id = R.id.txtReset;
      TextView txtReset = ViewBindings.findChildViewById(rootView, id);
      if (txtReset == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded.
      return new PopModuleBottomFilterBinding((LinearLayout) rootView, flexbox, ivCancel, lModule,
          txtEnter, txtReset);
    }
    // id names the first missing view. Its resource name is put in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
