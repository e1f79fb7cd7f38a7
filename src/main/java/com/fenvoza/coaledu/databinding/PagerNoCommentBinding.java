/*
 * Binds the pager_no_comment layout, exposing its root RelativeLayout through getRoot and one
 * TextView, txtEmptyText, found by ID. Both inflate overloads delegate to bind. bind throws with
 * the resource name if the text view is absent, and otherwise builds the object through the
 * private constructor.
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

public final class PagerNoCommentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtEmptyText;

  /**
   * Private, so every instance comes from bind after txtEmptyText was found.
   */
  private PagerNoCommentBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtEmptyText) {
    this.rootView = rootView;
    this.txtEmptyText = txtEmptyText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PagerNoCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerNoCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to create layout params; with attachToParent true it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.pager_no_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PagerNoCommentBinding bind(@NonNull View rootView) {
    // A missing child breaks out with its ID, which is reported in the exception.
    int id;
    missingId: {
      id = R.id.txtEmptyText;
      // Searches the root's descendants; a child of a class other than TextView throws
      // ClassCastException on this assignment rather than producing null.
      TextView txtEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (txtEmptyText == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a RelativeLayout.
      return new PagerNoCommentBinding((RelativeLayout) rootView, txtEmptyText);
    }
    // Reached only when txtEmptyText is absent; the int ID becomes its full resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
