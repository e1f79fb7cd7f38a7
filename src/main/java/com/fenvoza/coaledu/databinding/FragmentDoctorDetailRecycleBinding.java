/*
 * Binds the fragment_doctor_detail_recycle layout: a NestedScrollView root holding a RecyclerView
 * and an included layout for the empty state. inflate creates the root, optionally attaches it to
 * a parent, then calls bind. bind resolves lEmpty, wraps it in its own nested binding, then
 * resolves recycle. It throws a NullPointerException naming the first id that is absent.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class FragmentDoctorDetailRecycleBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Nested binding over the included view with id lEmpty. Its child views are reached through this
   * object.
   */
  @NonNull
  public final PagerNoCommentBinding lEmpty;

  @NonNull
  public final RecyclerView recycle;

  private FragmentDoctorDetailRecycleBinding(@NonNull NestedScrollView rootView,
      @NonNull PagerNoCommentBinding lEmpty, @NonNull RecyclerView recycle) {
    this.rootView = rootView;
    this.lEmpty = lEmpty;
    this.recycle = recycle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDoctorDetailRecycleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDoctorDetailRecycleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root. When attachToParent is
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.fragment_doctor_detail_recycle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDoctorDetailRecycleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    missingId: {
      id = R.id.lEmpty;
      // Kept as a plain View because only PagerNoCommentBinding needs its concrete type.
      View lEmpty = ViewBindings.findChildViewById(rootView, id);
      if (lEmpty == null) {
        break missingId;
      }
      // The nested bind runs before recycle is checked, so an exception from it propagates before
      // any report of a missing recycle.
      PagerNoCommentBinding binding_lEmpty = PagerNoCommentBinding.bind(lEmpty);

      id = R.id.recycle;
      RecyclerView recycle = ViewBindings.findChildViewById(rootView, id);
      if (recycle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a NestedScrollView.
      return new FragmentDoctorDetailRecycleBinding((NestedScrollView) rootView, binding_lEmpty,
          recycle);
    }
    // id still holds whichever lookup failed, lEmpty or recycle, and it is converted to its
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
