/*
 * Binds the search screen layout: a LinearLayout root with six required children, one of them an
 * included header wrapped in its own binding class. Callers either inflate the layout, optionally
 * attaching it to a parent, or pass an already inflated root to bind. Both paths end in bind,
 * which resolves each id in a fixed order and either builds the binding or throws, naming the
 * first id it could not find. All fields are final, so a binding keeps the views found at bind
 * time.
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

import com.fenvoza.coaledu.R;
import com.fenvoza.coaledu.widget.FlowLayout;

public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FlowLayout flowLayout;

  /**
   * Holds the include's own binding rather than the raw view, so the header's children are reached
   * through this object.
   */
  @NonNull
  public final IncludeSearchHeadWhiteBinding includeSearchHead;

  @NonNull
  public final RecyclerView rvHotCourse;

  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvDeleteMode;

  @NonNull
  public final TextView tvHotCourseTitle;

  /**
   * Private, so instances come only from bind, after every view has been checked for null.
   */
  private ActivitySearchBinding(@NonNull LinearLayout rootView, @NonNull FlowLayout flowLayout,
      @NonNull IncludeSearchHeadWhiteBinding includeSearchHead,
      @NonNull RecyclerView rvHotCourse, @NonNull View statusBar,
      @NonNull TextView tvDeleteMode, @NonNull TextView tvHotCourseTitle) {
    this.rootView = rootView;
    this.flowLayout = flowLayout;
    this.includeSearchHead = includeSearchHead;
    this.rvHotCourse = rvHotCourse;
    this.statusBar = statusBar;
    this.tvDeleteMode = tvDeleteMode;
    this.tvHotCourseTitle = tvHotCourseTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater cannot build layout params for the root, so its layout
    // attributes have no effect until the caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order decides the message: if flowLayout and tvDeleteMode are both absent, only
    // flowLayout is named, because the first null breaks out at once.
    missingId: {
      id = R.id.flowLayout;
      FlowLayout flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R.id.includeSearchHead;
      // The include is found as a plain View and wrapped afterwards; an exception thrown inside
      // IncludeSearchHeadWhiteBinding.bind propagates directly and does not reach the missing-id
      // message below.
      View includeSearchHead = ViewBindings.findChildViewById(rootView, id);
      if (includeSearchHead == null) {
        break missingId;
      }
      IncludeSearchHeadWhiteBinding binding_includeSearchHead = IncludeSearchHeadWhiteBinding.bind(includeSearchHead);

      id = R.id.rvHotCourse;
      RecyclerView rvHotCourse = ViewBindings.findChildViewById(rootView, id);
      if (rvHotCourse == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvDeleteMode;
      TextView tvDeleteMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteMode == null) {
        break missingId;
      }

      id = R.id.tvHotCourseTitle;
      TextView tvHotCourseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotCourseTitle == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; any other root type throws ClassCastException even
      // when all six ids were found.
      return new ActivitySearchBinding((LinearLayout) rootView, flowLayout,
          binding_includeSearchHead, rvHotCourse, statusBar, tvDeleteMode, tvHotCourseTitle);
    }
    // id still holds the value from the failed lookup, so the name matches the view that broke out
    // of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
