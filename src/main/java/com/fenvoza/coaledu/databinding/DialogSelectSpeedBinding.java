/*
 * Binds the dialog_select_speed layout to four TextView fields under a LinearLayout root. The
 * inflate overloads pass the inflated root to bind. bind looks up each TextView by id and
 * constructs the binding only after all four are found. Otherwise it throws a NullPointerException
 * with the resource name of the first absent id.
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

public final class DialogSelectSpeedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Field names are camel-case forms of the snake_case ids in the layout; for example,
   * tvOnePointFive holds the view with R.id.tv_one_point_five.
   */
  @NonNull
  public final TextView tvOnePointFive;

  @NonNull
  public final TextView tvOnePointZero;

  @NonNull
  public final TextView tvTwoPointZero;

  @NonNull
  public final TextView tvZeroPointFive;

  private DialogSelectSpeedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvOnePointFive, @NonNull TextView tvOnePointZero,
      @NonNull TextView tvTwoPointZero, @NonNull TextView tvZeroPointFive) {
    this.rootView = rootView;
    this.tvOnePointFive = tvOnePointFive;
    this.tvOnePointZero = tvOnePointZero;
    this.tvTwoPointZero = tvTwoPointZero;
    this.tvZeroPointFive = tvZeroPointFive;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectSpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectSpeedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the attach below, when requested, needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_select_speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectSpeedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups stop at the first null, so with both tv_one_point_five and tv_zero_point_five
      // missing, only tv_one_point_five is reported.
      id = R.id.tv_one_point_five;
      TextView tvOnePointFive = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePointFive == null) {
        break missingId;
      }

      id = R.id.tv_one_point_zero;
      TextView tvOnePointZero = ViewBindings.findChildViewById(rootView, id);
      if (tvOnePointZero == null) {
        break missingId;
      }

      id = R.id.tv_two_point_zero;
      TextView tvTwoPointZero = ViewBindings.findChildViewById(rootView, id);
      if (tvTwoPointZero == null) {
        break missingId;
      }

      id = R.id.tv_zero_point_five;
      TextView tvZeroPointFive = ViewBindings.findChildViewById(rootView, id);
      if (tvZeroPointFive == null) {
        break missingId;
      }

      // The cast requires the root element of dialog_select_speed to be a LinearLayout.
      return new DialogSelectSpeedBinding((LinearLayout) rootView, tvOnePointFive, tvOnePointZero,
          tvTwoPointZero, tvZeroPointFive);
    }
    // Builds the message from the resource name of id, which at this point is the id whose lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
