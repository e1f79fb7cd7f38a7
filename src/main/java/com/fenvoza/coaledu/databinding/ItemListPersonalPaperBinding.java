/*
 * Gives typed access to the nine views of the item_list_personal_paper row layout. Both inflate
 * overloads inflate that layout and hand the root to bind; callers that already hold a root can
 * call bind directly. bind resolves each view by id in declaration order and returns an instance
 * only if none is missing. If one is missing, it reports the first failed id by its resource name.
 * Instances cannot be built any other way, so all fields are non-null and fixed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemListPersonalPaperBinding implements ViewBinding {
  /**
   * The inflated root as a LinearLayout, returned unchanged by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChoose;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final LinearLayout lChoose;

  @NonNull
  public final FrameLayout lRoot;

  @NonNull
  public final TextView txtDel;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtLimitTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtTime;

  /**
   * Private, so only bind can construct an instance, and only with views it has already checked
   * for null.
   */
  private ItemListPersonalPaperBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChoose,
      @NonNull ImageView ivLogo, @NonNull LinearLayout lChoose, @NonNull FrameLayout lRoot,
      @NonNull TextView txtDel, @NonNull TextView txtDes, @NonNull TextView txtLimitTime,
      @NonNull TextView txtName, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.ivChoose = ivChoose;
    this.ivLogo = ivLogo;
    this.lChoose = lChoose;
    this.lRoot = lRoot;
    this.txtDel = txtDel;
    this.txtDes = txtDes;
    this.txtLimitTime = txtLimitTime;
    this.txtName = txtName;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListPersonalPaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListPersonalPaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so parent is used only for layout params. attachToParent
    // is honoured by the explicit addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_list_personal_paper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListPersonalPaperBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup stores its id before searching, so a break from this block leaves id pointing at
    // the view that was not found.
    missingId: {
      id = R.id.ivChoose;
      ImageView ivChoose = ViewBindings.findChildViewById(rootView, id);
      if (ivChoose == null) {
        break missingId;
      }

      id = R.id.ivLogo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.lChoose;
      LinearLayout lChoose = ViewBindings.findChildViewById(rootView, id);
      if (lChoose == null) {
        break missingId;
      }

      id = R.id.lRoot;
      FrameLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.txtDel;
      TextView txtDel = ViewBindings.findChildViewById(rootView, id);
      if (txtDel == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      // For example, if every view up to txtDes exists but txtLimitTime does not, the break
      // happens here, and txtName and txtTime are never searched.
      id = R.id.txtLimitTime;
      TextView txtLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitTime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only once all nine views are found, and throws
      // ClassCastException if the root is some other type.
      return new ItemListPersonalPaperBinding((LinearLayout) rootView, ivChoose, ivLogo, lChoose,
          lRoot, txtDel, txtDes, txtLimitTime, txtName, txtTime);
    }
    // Builds the message from the resource name of the failed id, for example one ending in
    // id/txtLimitTime in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
