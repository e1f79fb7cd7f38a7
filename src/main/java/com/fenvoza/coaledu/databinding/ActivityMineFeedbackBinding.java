/*
 * Binds the activity_mine_feedback layout: a LinearLayout root with an included blue header and a
 * submit control. inflate builds the tree and bind resolves the header, wrapping it in its own
 * IncludeBlueHeadBinding, before it looks up the submit view. The first absent view stops binding
 * with an exception.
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

import com.fenvoza.coaledu.R;

@SuppressWarnings("ALL")
public final class ActivityMineFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final IncludeBlueHeadBinding includeBlueHead;

  @NonNull
  public final TextView ivSubmit;

  private ActivityMineFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull IncludeBlueHeadBinding includeBlueHead, @NonNull TextView ivSubmit) {
    this.rootView = rootView;
    this.includeBlueHead = includeBlueHead;
    this.ivSubmit = ivSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params during inflation. Attaching is done afterwards and
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_mine_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineFeedbackBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.includeBlueHead;
      View includeBlueHead = ViewBindings.findChildViewById(rootView, id);
      if (includeBlueHead == null) {
        break missingId;
      }
      // The included root is passed to IncludeBlueHeadBinding.bind, so header children are reached
      // through that nested holder.
      IncludeBlueHeadBinding binding_includeBlueHead = IncludeBlueHeadBinding.bind(includeBlueHead);

      id = R.id.ivSubmit;
      // Assigned to TextView, so the view with this id must be a TextView or a subclass, or the
      // assignment throws ClassCastException.
      TextView ivSubmit = ViewBindings.findChildViewById(rootView, id);
      if (ivSubmit == null) {
        break missingId;
      }

      return new ActivityMineFeedbackBinding((LinearLayout) rootView, binding_includeBlueHead,
          ivSubmit);
    }
    // Converts id to its resource name. When the header is missing, the name ends in
    // id/includeBlueHead, because that lookup runs first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
