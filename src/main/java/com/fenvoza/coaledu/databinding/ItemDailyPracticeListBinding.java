/*
 * Inflates or wraps the item_daily_practice_list layout and holds references to one image view and
 * five text views inside it. Both inflate overloads end in bind, which looks the six views up
 * below a LinearLayout root in a fixed order and builds the holder only when all are present. A
 * missing view stops the search and becomes a NullPointerException naming that view's id.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

public final class ItemDailyPracticeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTest;

  @NonNull
  public final TextView tvLastPoint;

  @NonNull
  public final TextView tvTestNum;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPoint;

  /**
   * Private, so holders exist only through bind, and all six view fields are non-null.
   */
  private ItemDailyPracticeListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTest,
      @NonNull TextView tvLastPoint, @NonNull TextView tvTestNum, @NonNull TextView tvTestTime,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPoint) {
    this.rootView = rootView;
    this.ivTest = ivTest;
    this.tvLastPoint = tvLastPoint;
    this.tvTestNum = tvTestNum;
    this.tvTestTime = tvTestTime;
    this.tvTitle = tvTitle;
    this.tvTotalPoint = tvTotalPoint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDailyPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so the root is left unattached and without parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDailyPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_daily_practice_list, parent, false);
    // attachToParent true with a null parent throws a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDailyPracticeListBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in field order. For example, if tvTestNum and tvTitle are both missing, the
    // search stops at tvTestNum and reports <package>:id/tvTestNum, and tvTitle is never looked
    // up.
    missingId: {
      id = R.id.ivTest;
      ImageView ivTest = ViewBindings.findChildViewById(rootView, id);
      if (ivTest == null) {
        break missingId;
      }

      id = R.id.tvLastPoint;
      TextView tvLastPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPoint == null) {
        break missingId;
      }

      id = R.id.tvTestNum;
      TextView tvTestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNum == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalPoint;
      TextView tvTotalPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoint == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout. A different root type throws
      // ClassCastException after all lookups succeed.
      return new ItemDailyPracticeListBinding((LinearLayout) rootView, ivTest, tvLastPoint,
          tvTestNum, tvTestTime, tvTitle, tvTotalPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
