/*
 * Gives typed, non-null access to the item_mine_survey_cb layout: a root LinearLayout with a
 * CheckBox and two TextViews. inflate and bind share one path: bind resolves cbSurvey,
 * tvDividingLine and tvSurvey in that order. It throws on the first one missing instead of
 * returning a partial binding.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemMineSurveyCbBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbSurvey;

  @NonNull
  public final TextView tvDividingLine;

  @NonNull
  public final TextView tvSurvey;

  private ItemMineSurveyCbBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbSurvey,
      @NonNull TextView tvDividingLine, @NonNull TextView tvSurvey) {
    this.rootView = rootView;
    this.cbSurvey = cbSurvey;
    this.tvDividingLine = tvDividingLine;
    this.tvSurvey = tvSurvey;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attach.
   */
  @NonNull
  public static ItemMineSurveyCbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSurveyCbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate hand back the layout root for bind; the optional addView after it needs
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_mine_survey_cb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSurveyCbBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A null from any lookup exits here, so the constructor below never receives a null view.
    missingId: {
      id = R.id.cbSurvey;
      CheckBox cbSurvey = ViewBindings.findChildViewById(rootView, id);
      if (cbSurvey == null) {
        break missingId;
      }

      id = R.id.tvDividingLine;
      TextView tvDividingLine = ViewBindings.findChildViewById(rootView, id);
      if (tvDividingLine == null) {
        break missingId;
      }

      id = R.id.tvSurvey;
      TextView tvSurvey = ViewBindings.findChildViewById(rootView, id);
      if (tvSurvey == null) {
        break missingId;
      }

      return new ItemMineSurveyCbBinding((LinearLayout) rootView, cbSurvey, tvDividingLine, tvSurvey);
    }
    // With cbSurvey present but tvDividingLine missing, id is R.id.tvDividingLine, and its
    // resource name completes the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
