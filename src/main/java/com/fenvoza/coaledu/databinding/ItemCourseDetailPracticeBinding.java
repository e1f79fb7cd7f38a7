/*
 * Gives typed access to the views of R.layout.item_course_detail_practice: a CardView root holding
 * four TextViews. The inflate overloads build the tree and hand it to bind, which looks the four
 * up by id in a fixed order, then either wraps them with the root or throws naming the first id
 * not found.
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

public final class ItemCourseDetailPracticeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView txtQuery;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtState;

  /**
   * All four arguments after the root are TextViews, so their order in the call from bind is the
   * only thing tying each field to its id; swapping two would still compile.
   */
  private ItemCourseDetailPracticeBinding(@NonNull CardView rootView, @NonNull TextView tvTitle,
      @NonNull TextView txtQuery, @NonNull TextView txtStart, @NonNull TextView txtState) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
    this.txtQuery = txtQuery;
    this.txtStart = txtStart;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCourseDetailPracticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCourseDetailPracticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; attaching is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_course_detail_practice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCourseDetailPracticeBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a failed lookup can name it.
    int id;
    // Each lookup sets id before searching, so a break reports the first missing view; e.g. with
    // txtStart absent, the message names txtStart and txtState is never searched.
    missingId: {
      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.txtQuery;
      TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = ViewBindings.findChildViewById(rootView, id);
      if (txtState == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view given to bind is not a CardView.
      return new ItemCourseDetailPracticeBinding((CardView) rootView, tvTitle, txtQuery, txtStart,
          txtState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
