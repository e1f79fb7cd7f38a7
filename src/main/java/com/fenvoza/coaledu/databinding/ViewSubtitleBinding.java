/*
 * Holds typed references to the two subtitle text views in R.layout.view_subtitle, whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind finds both text views and
 * throws with the resource name of the first one missing, so a returned binding always has both
 * set.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ViewSubtitleBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView tvFirstSubtitle;

  @NonNull
  public final TextView tvSecondSubtitle;

  private ViewSubtitleBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView tvFirstSubtitle, @NonNull TextView tvSecondSubtitle) {
    this.rootView = rootView;
    this.tvFirstSubtitle = tvFirstSubtitle;
    this.tvSecondSubtitle = tvSecondSubtitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewSubtitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, and attachToRoot stays false. addView below
    // does the attaching, so parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_subtitle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewSubtitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      // If tv_first_subtitle is missing, the break skips the lookup of tv_second_subtitle. The
      // message then names only the first id, even when both are absent.
      id = R.id.tv_first_subtitle;
      TextView tvFirstSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFirstSubtitle == null) {
        break missingId;
      }

      id = R.id.tv_second_subtitle;
      TextView tvSecondSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSecondSubtitle == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after both children are found. A wrong root type
      // therefore surfaces as ClassCastException rather than the missing-view error.
      return new ViewSubtitleBinding((RelativeLayout) rootView, tvFirstSubtitle,
          tvSecondSubtitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
