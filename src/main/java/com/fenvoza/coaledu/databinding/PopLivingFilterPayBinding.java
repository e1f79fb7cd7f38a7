/*
 * Gives typed access to the three text options of the pop_living_filter_pay layout, whose root is
 * a NestedScrollView. inflate builds the layout and passes the root to bind, which finds each
 * option by id before calling the private constructor. A missing option makes bind throw a
 * NullPointerException naming that id, so a constructed binding always holds three non-null views.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * 直播筛选 - 价格类型
 */
public final class PopLivingFilterPayBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to NestedScrollView, so binding a different
   * root type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final TextView txtAll;

  @NonNull
  public final TextView txtFree;

  @NonNull
  public final TextView txtPay;

  /**
   * Reachable only through bind, after every argument has passed its null check.
   */
  private PopLivingFilterPayBinding(@NonNull NestedScrollView rootView, @NonNull TextView txtAll,
      @NonNull TextView txtFree, @NonNull TextView txtPay) {
    this.rootView = rootView;
    this.txtAll = txtAll;
    this.txtFree = txtFree;
    this.txtPay = txtPay;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLivingFilterPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so the call returns the layout root rather than parent, then adds
   * it manually when asked. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static PopLivingFilterPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_living_filter_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up txtAll, txtFree and txtPay in that order. For example, if txtFree is absent, id
   * equals R.id.txtFree at the break and txtPay is never searched.
   */
  @NonNull
  public static PopLivingFilterPayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txtAll;
      TextView txtAll = ViewBindings.findChildViewById(rootView, id);
      if (txtAll == null) {
        break missingId;
      }

      id = R.id.txtFree;
      TextView txtFree = ViewBindings.findChildViewById(rootView, id);
      if (txtFree == null) {
        break missingId;
      }

      id = R.id.txtPay;
      TextView txtPay = ViewBindings.findChildViewById(rootView, id);
      if (txtPay == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new PopLivingFilterPayBinding((NestedScrollView) rootView, txtAll, txtFree, txtPay);
    }
    // id is the first id that was not found. Its resource name makes the exception message
    // identify the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
