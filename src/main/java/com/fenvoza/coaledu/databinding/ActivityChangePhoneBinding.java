/*
 * Binds the views of the activity_change_phone layout to typed fields. The inflate methods build
 * the view tree and pass its root to bind. bind finds each required child by id and either builds
 * the binding or throws for the first id it cannot find. The included blue header is found as a
 * plain view and wrapped in its own IncludeBlueHeadBinding. Each field is final and set once in
 * the private constructor, so a binding exists only when all seven views were found.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ActivityChangePhoneBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the given view to LinearLayout, so any
   * other root type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etPicCode;

  /**
   * Nested binding that gives typed access to the views inside the included header.
   */
  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  /**
   * Holds a TextView, as the lookup in bind shows, not an ImageView.
   */
  @NonNull
  public final TextView ivComplete;

  @NonNull
  public final ImageView ivPicCode;

  @NonNull
  public final TextView tvGetCode;

  private ActivityChangePhoneBinding(@NonNull LinearLayout rootView, @NonNull EditText etCode,
      @NonNull EditText etPhone, @NonNull EditText etPicCode,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull TextView ivComplete,
      @NonNull ImageView ivPicCode, @NonNull TextView tvGetCode) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.etPicCode = etPicCode;
    this.includeBlueHead = includeBlueHead;
    this.ivComplete = ivComplete;
    this.ivPicCode = ivPicCode;
    this.tvGetCode = tvGetCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChangePhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false lets the parent supply layout params while attaching stays under
    // attachToParent; if attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_change_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChangePhoneBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.etCode;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.etPicCode;
      EditText etPicCode = ViewBindings.findChildViewById(rootView, id);
      if (etPicCode == null) {
        break missingId;
      }

      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // This nested bind runs its own lookups and can throw for a view missing inside the header,
      // before any of the lookups below run.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.ivComplete;
      TextView ivComplete = ViewBindings.findChildViewById(rootView, id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.ivPicCode;
      ImageView ivPicCode = ViewBindings.findChildViewById(rootView, id);
      if (ivPicCode == null) {
        break missingId;
      }

      id = R.id.tvGetCode;
      TextView tvGetCode = ViewBindings.findChildViewById(rootView, id);
      if (tvGetCode == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null; a break from any of them skips this
      // return and falls through to the error below.
      return new ActivityChangePhoneBinding((LinearLayout) rootView, etCode, etPhone, etPicCode,
          binding_includeBlueHead, ivComplete, ivPicCode, tvGetCode);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported, because the block is left at the
    // first null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
