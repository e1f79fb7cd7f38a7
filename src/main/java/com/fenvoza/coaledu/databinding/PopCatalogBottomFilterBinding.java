/*
 * Maps the pop_catalog_bottom_filter layout to typed fields: an included empty-data layout wrapped
 * in its own binding, a FlexboxLayout, an ImageView, a container, a RecyclerView, a
 * NestedScrollView and three TextViews. The inflate methods create the view tree and pass its root
 * to bind. bind checks the nine ids in declaration order, wraps the included one on the spot, and
 * throws a NullPointerException naming the first absent id; only after all are found does it call
 * the constructor.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvoza.coaledu.R;

public final class PopCatalogBottomFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds a binding object, not a view; the included layout's own views are reached through it.
   */
  @NonNull
  public final LayoutEmptyDataBinding emptyView;

  @NonNull
  public final FlexboxLayout flexbox;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final LinearLayout lQa;

  @NonNull
  public final RecyclerView recycleType;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView txtEnter;

  @NonNull
  public final TextView txtReset;

  @NonNull
  public final TextView txtTypeDes;

  private PopCatalogBottomFilterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmptyDataBinding emptyView, @NonNull FlexboxLayout flexbox,
      @NonNull ImageView ivCancel, @NonNull LinearLayout lQa, @NonNull RecyclerView recycleType,
      @NonNull NestedScrollView scrollView, @NonNull TextView txtEnter, @NonNull TextView txtReset,
      @NonNull TextView txtTypeDes) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.flexbox = flexbox;
    this.ivCancel = ivCancel;
    this.lQa = lQa;
    this.recycleType = recycleType;
    this.scrollView = scrollView;
    this.txtEnter = txtEnter;
    this.txtReset = txtReset;
    this.txtTypeDes = txtTypeDes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopCatalogBottomFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attach, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopCatalogBottomFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root even when parent is passed;
    // parent still supplies layout params, and attachToParent true then adds the root and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.pop_catalog_bottom_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopCatalogBottomFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.emptyView;
      // Fetched as a plain View since LayoutEmptyDataBinding.bind turns it into the nested binding
      // right after; a failure inside that call leaves this method before flexbox is checked.
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      LayoutEmptyDataBinding binding_emptyView = LayoutEmptyDataBinding.bind(emptyView);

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

      id = R.id.lQa;
      LinearLayout lQa = ViewBindings.findChildViewById(rootView, id);
      if (lQa == null) {
        break missingId;
      }

      id = R.id.recycleType;
      RecyclerView recycleType = ViewBindings.findChildViewById(rootView, id);
      if (recycleType == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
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

      // Last lookup; with every earlier view present but txtTypeDes missing, id still holds
      // R.id.txtTypeDes when the error message is built.
      id = R.id.txtTypeDes;
      TextView txtTypeDes = ViewBindings.findChildViewById(rootView, id);
      if (txtTypeDes == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout.
      return new PopCatalogBottomFilterBinding((LinearLayout) rootView, binding_emptyView, flexbox,
          ivCancel, lQa, recycleType, scrollView, txtEnter, txtReset, txtTypeDes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
