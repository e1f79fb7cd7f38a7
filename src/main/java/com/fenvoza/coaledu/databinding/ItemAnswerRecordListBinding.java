/*
 * Binds item_answer_record_list: a LinearLayout root, a nested LinearLayout lRoot and six required
 * TextViews. inflate creates the tree and calls bind, which resolves the seven children in a fixed
 * order. bind either passes them all to the private constructor or throws a NullPointerException
 * naming the first one not found. Since bind is the only way to construct the class, every public
 * field is non-null; this class only locates the views and sets no text on them.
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

public final class ItemAnswerRecordListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Distinct from the private rootView: bind finds lRoot by id among the root's descendants, so it
   * is a nested LinearLayout rather than the root itself.
   */
  @NonNull
  public final LinearLayout lRoot;

  @NonNull
  public final TextView tvLastPoint;

  @NonNull
  public final TextView tvTestTime;

  @NonNull
  public final TextView tvTimes;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTotalPoint;

  @NonNull
  public final TextView tvTotalTime;

  private ItemAnswerRecordListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout lRoot,
      @NonNull TextView tvLastPoint, @NonNull TextView tvTestTime, @NonNull TextView tvTimes,
      @NonNull TextView tvTitle, @NonNull TextView tvTotalPoint, @NonNull TextView tvTotalTime) {
    this.rootView = rootView;
    this.lRoot = lRoot;
    this.tvLastPoint = tvLastPoint;
    this.tvTestTime = tvTestTime;
    this.tvTimes = tvTimes;
    this.tvTitle = tvTitle;
    this.tvTotalPoint = tvTotalPoint;
    this.tvTotalTime = tvTotalTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAnswerRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies only layout params; the root is added by hand afterwards, which requires
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_answer_record_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAnswerRecordListBinding bind(@NonNull View rootView) {
    // On the first missing view, break out and report its id.
    int id;
    // Lookup order is lRoot, tvLastPoint, tvTestTime, tvTimes, tvTitle, tvTotalPoint, tvTotalTime;
    // when both tvTimes and tvTotalTime are missing, the message names tvTimes.
    missingId: {
      id = R.id.lRoot;
      LinearLayout lRoot = ViewBindings.findChildViewById(rootView, id);
      if (lRoot == null) {
        break missingId;
      }

      id = R.id.tvLastPoint;
      TextView tvLastPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPoint == null) {
        break missingId;
      }

      id = R.id.tvTestTime;
      TextView tvTestTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTestTime == null) {
        break missingId;
      }

      id = R.id.tvTimes;
      TextView tvTimes = ViewBindings.findChildViewById(rootView, id);
      if (tvTimes == null) {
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

      id = R.id.tvTotalTime;
      TextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      // The root must be a LinearLayout; another root class throws ClassCastException here after
      // all seven lookups succeed.
      return new ItemAnswerRecordListBinding((LinearLayout) rootView, lRoot, tvLastPoint, tvTestTime,
          tvTimes, tvTitle, tvTotalPoint, tvTotalTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
