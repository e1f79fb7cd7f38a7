/*
 * Holds the four TextViews of the item_point_list layout under a LinearLayout root. inflate passes
 * the inflated root to bind, which finds line, txtDes, txtScore and txtTime in that order and
 * stops at the first that is missing. No field holds the root under a second name; it is reached
 * only through getRoot.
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

public final class ItemPointListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView line;

  @NonNull
  public final TextView txtDes;

  @NonNull
  public final TextView txtScore;

  @NonNull
  public final TextView txtTime;

  private ItemPointListBinding(@NonNull LinearLayout rootView, @NonNull TextView line,
      @NonNull TextView txtDes, @NonNull TextView txtScore, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.line = line;
    this.txtDes = txtDes;
    this.txtScore = txtScore;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_point_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointListBinding bind(@NonNull View rootView) {
    // Any missing child view breaks out with its id for the error below.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches below the root, not the root itself, so each id
      // must belong to a descendant.
      id = R.id.line;
      TextView line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txtDes;
      TextView txtDes = ViewBindings.findChildViewById(rootView, id);
      if (txtDes == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is cast only after all four lookups succeed, so a missing child is reported
      // before a wrong root type would raise ClassCastException.
      return new ItemPointListBinding((LinearLayout) rootView, line, txtDes, txtScore, txtTime);
    }
    // Example: if txtScore is absent, id is R.id.txtScore here and the message ends with
    // id/txtScore; txtTime is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
