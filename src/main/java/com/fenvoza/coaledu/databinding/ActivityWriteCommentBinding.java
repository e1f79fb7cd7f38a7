/*
 * Holds typed references to the views of the activity_write_comment layout under a LinearLayout
 * root: an EditText, a LinearLayout, a ScaleRatingBar from a rating-bar library, a plain status
 * bar View and four TextViews. Callers inflate the layout through either inflate overload or pass
 * an existing root to bind. bind looks up all eight children in a fixed order and builds the
 * binding only when each is present. Otherwise it throws a NullPointerException naming the first
 * missing id. The private constructor only stores the references it is given.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.willy.ratingbar.ScaleRatingBar;
import com.fenvoza.coaledu.R;

public final class ActivityWriteCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final LinearLayout llLeftBack;

  /**
   * Declared as ScaleRatingBar, so the view with this id must be that class for the assignment in
   * bind to succeed.
   */
  @NonNull
  public final ScaleRatingBar simpleRatingBar;

  /**
   * Plain View; bind checks that it exists but not its class.
   */
  @NonNull
  public final View statusBar;

  @NonNull
  public final TextView tvHeadTitle;

  @NonNull
  public final TextView txtCount;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtRight;

  /**
   * Private so that every instance holds eight non-null views found by bind.
   */
  private ActivityWriteCommentBinding(@NonNull LinearLayout rootView, @NonNull EditText etContent,
      @NonNull LinearLayout llLeftBack, @NonNull ScaleRatingBar simpleRatingBar,
      @NonNull View statusBar, @NonNull TextView tvHeadTitle, @NonNull TextView txtCount,
      @NonNull TextView txtName, @NonNull TextView txtRight) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.llLeftBack = llLeftBack;
    this.simpleRatingBar = simpleRatingBar;
    this.statusBar = statusBar;
    this.tvHeadTitle = tvHeadTitle;
    this.txtCount = txtCount;
    this.txtName = txtName;
    this.txtRight = txtRight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWriteCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root rather than the parent; when
    // attachToParent is true, parent must be non-null for the addView that follows.
    View root = inflater.inflate(R.layout.activity_write_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWriteCommentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The lookups run in field order, so with etContent present and simpleRatingBar absent the
    // method stops there, id holds R.id.simpleRatingBar, and the views after it are never
    // searched.
    missingId: {
      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.llLeftBack;
      LinearLayout llLeftBack = ViewBindings.findChildViewById(rootView, id);
      if (llLeftBack == null) {
        break missingId;
      }

      id = R.id.simpleRatingBar;
      // A widget of a different class under this id causes a ClassCastException on assignment, not
      // the missing-view message.
      ScaleRatingBar simpleRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (simpleRatingBar == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.tvHeadTitle;
      TextView tvHeadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadTitle == null) {
        break missingId;
      }

      id = R.id.txtCount;
      TextView txtCount = ViewBindings.findChildViewById(rootView, id);
      if (txtCount == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtRight;
      TextView txtRight = ViewBindings.findChildViewById(rootView, id);
      if (txtRight == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a LinearLayout.
      return new ActivityWriteCommentBinding((LinearLayout) rootView, etContent, llLeftBack,
          simpleRatingBar, statusBar, tvHeadTitle, txtCount, txtName, txtRight);
    }
    // Reached only by a break; converts the id of the first missing view into its resource name
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
