/*
 * Binds the views of R.layout.activity_error_question_detail to typed public fields, among them an
 * ImageView, two LinearLayouts, a RecyclerView, a SurfaceView, a plain status bar View and five
 * TextViews. inflate creates the tree and passes its root to bind, which resolves eleven children
 * by id one after another. A complete set yields a binding whose fields are all non-null; any
 * missing child stops bind with an exception carrying that child's resource name.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

/**
 * The private constructor leaves bind as the only way to obtain an instance, so a binding exists
 * only for a fully resolved layout.
 */
public final class ActivityErrorQuestionDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout lNotice;

  @NonNull
  public final LinearLayout llCorrectAnswer;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Typed as plain View, so whatever view class carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View statusBar;

  /**
   * A SurfaceView draws on a separate surface, so this field gives callers direct access to that
   * view for any rendering they attach to it.
   */
  @NonNull
  public final SurfaceView surfaceView;

  @NonNull
  public final TextView tvAnalytic;

  @NonNull
  public final TextView tvCorrectAnswer;

  @NonNull
  public final TextView tvPTitle;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  /**
   * Stores the eleven views found by bind; it performs no checks of its own.
   */
  private ActivityErrorQuestionDetailBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivBack, @NonNull LinearLayout lNotice,
      @NonNull LinearLayout llCorrectAnswer, @NonNull RecyclerView recyclerView,
      @NonNull View statusBar, @NonNull SurfaceView surfaceView, @NonNull TextView tvAnalytic,
      @NonNull TextView tvCorrectAnswer, @NonNull TextView tvPTitle, @NonNull TextView tvTitle,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.lNotice = lNotice;
    this.llCorrectAnswer = llCorrectAnswer;
    this.recyclerView = recyclerView;
    this.statusBar = statusBar;
    this.surfaceView = surfaceView;
    this.tvAnalytic = tvAnalytic;
    this.tvCorrectAnswer = tvCorrectAnswer;
    this.tvPTitle = tvPTitle;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  /**
   * Returns the root as a LinearLayout rather than View.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with a null parent and attachToParent false.
   */
  @NonNull
  public static ActivityErrorQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Requires a non-null parent whenever attachToParent is true, since addView is called on it
   * without a check.
   */
  @NonNull
  public static ActivityErrorQuestionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view separately keeps inflate and attach as two
    // visible steps while still using the parent for layout parameters.
    View root = inflater.inflate(R.layout.activity_error_question_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityErrorQuestionDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path below when a required view is missing.
    int id;
    // Besides the null checks, a view found under the right id but of a different class than its
    // local variable fails with a ClassCastException at that assignment, before the null check
    // runs.
    missingId: {
      id = R.id.ivBack;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.lNotice;
      LinearLayout lNotice = ViewBindings.findChildViewById(rootView, id);
      if (lNotice == null) {
        break missingId;
      }

      id = R.id.llCorrectAnswer;
      LinearLayout llCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (llCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.statusBar;
      View statusBar = ViewBindings.findChildViewById(rootView, id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.surfaceView;
      SurfaceView surfaceView = ViewBindings.findChildViewById(rootView, id);
      if (surfaceView == null) {
        break missingId;
      }

      id = R.id.tvAnalytic;
      TextView tvAnalytic = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalytic == null) {
        break missingId;
      }

      id = R.id.tvCorrectAnswer;
      TextView tvCorrectAnswer = ViewBindings.findChildViewById(rootView, id);
      if (tvCorrectAnswer == null) {
        break missingId;
      }

      id = R.id.tvPTitle;
      TextView tvPTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPTitle == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvType;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast requires the root view to be a
      // LinearLayout.
      return new ActivityErrorQuestionDetailBinding((LinearLayout) rootView, ivBack, lNotice,
          llCorrectAnswer, recyclerView, statusBar, surfaceView, tvAnalytic, tvCorrectAnswer,
          tvPTitle, tvTitle, tvType);
    }
    // The id left in the variable is the one whose lookup broke out, and getResourceName turns it
    // into a readable name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
