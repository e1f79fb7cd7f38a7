/*
 * Binds the item_list_error_question layout, whose root is a CardView holding four text views. The
 * inflate overloads create the view tree and pass its root to bind. bind checks each text view by
 * ID, in a fixed order, before building the instance. The first missing view stops bind with an
 * exception naming its ID.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemListErrorQuestionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Refers to the same CardView object as rootView, since bind fills it by casting the root.
   */
  @NonNull
  public final CardView rlRoot;

  @NonNull
  public final TextView txtCaseType;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtDate;

  @NonNull
  public final TextView txtName;

  private ItemListErrorQuestionBinding(@NonNull CardView rootView, @NonNull CardView rlRoot,
      @NonNull TextView txtCaseType, @NonNull TextView txtCount, @NonNull TextView txtDate,
      @NonNull TextView txtName) {
    this.rootView = rootView;
    this.rlRoot = rlRoot;
    this.txtCaseType = txtCaseType;
    this.txtCount = txtCount;
    this.txtDate = txtDate;
    this.txtName = txtName;
  }

  @NonNull
  @Override
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemListErrorQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so root layout attributes that need a parent are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemListErrorQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and then attaches manually; a true attachToParent needs a
    // non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_list_error_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemListErrorQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so no ID is set for it and it can never trigger a
      // break; a root that is not a CardView throws ClassCastException instead.
      CardView rlRoot = (CardView) rootView;

      // From here on, id is set before each lookup so a break leaves it naming the missing view.
      id = R.id.txtCaseType;
      TextView txtCaseType = ViewBindings.findChildViewById(rootView, id);
      if (txtCaseType == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtDate;
      TextView txtDate = ViewBindings.findChildViewById(rootView, id);
      if (txtDate == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      return new ItemListErrorQuestionBinding((CardView) rootView, rlRoot, txtCaseType, txtCount,
          txtDate, txtName);
    }
    // Reached only by a break, when id is always set; the name has the form package:id/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
