/*
 * Binds the activity_rec_course layout to typed fields, one of which is an included header exposed
 * through its own binding. inflate creates the tree and passes the root to bind, which resolves
 * seven ids in order. bind wraps the include as soon as it is found and throws on the first absent
 * id. On success, the private constructor assigns every field once, so none is ever null on a
 * returned instance.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.MutilPointerViewPager;

public final class ActivityRecCourseBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout editLayout;

  /**
   * Reached as a nested binding, so the header's inner views come through this object rather than
   * a lookup on rootView.
   */
  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSelectAll;

  @NonNull
  public final MutilPointerViewPager viewPager;

  private ActivityRecCourseBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout editLayout, @NonNull IncludeBlueHeadBinding includeBlueHead,
      @NonNull View statusBar, @NonNull TabLayout tabLayout, @NonNull TextView tvCancel,
      @NonNull TextView tvSelectAll, @NonNull MutilPointerViewPager viewPager) {
    this.rootView = rootView;
    this.editLayout = editLayout;
    this.includeBlueHead = includeBlueHead;
    this.statusBar = statusBar;
    this.tabLayout = tabLayout;
    this.tvCancel = tvCancel;
    this.tvSelectAll = tvSelectAll;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecCourseBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecCourseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params; attaching is done by the addView below, and it
    // needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_rec_course, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRecCourseBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      id = R.id.editLayout;
      LinearLayout editLayout = ViewBindings.findChildViewById(rootView, id);
      if (editLayout == null) {
        break missingId;
      }

      id = R.id.includeBlueHead;
      // The include is found as a plain View and checked for null before
      // IncludeBlueHeadBinding.bind receives it.
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // Because wrapping runs here, any exception thrown by IncludeBlueHeadBinding.bind appears
      // before the checks for statusBar and the later ids.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectAll;
      TextView tvSelectAll = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectAll == null) {
        break missingId;
      }

      id = R.id.viewPager;
      MutilPointerViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException
      // instead of the missing-view message.
      return new ActivityRecCourseBinding((LinearLayout) rootView, editLayout, binding_includeBlueHead, statusBar, tabLayout,
          tvCancel, tvSelectAll, viewPager);
    }
    // Example: with editLayout and the include found but statusBar absent, id is R.id.statusBar,
    // and the message gives that entry's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
