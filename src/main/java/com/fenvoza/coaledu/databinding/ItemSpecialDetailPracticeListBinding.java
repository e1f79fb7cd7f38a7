/*
 * Binds the item_special_detail_practice_list row, a card whose root is a CardView. It holds a
 * button frame, a LinearLayout container and eight text fields, including name, test number, time,
 * limit time and total score. inflate builds the tree from the layout resource and hands its root
 * to bind. bind resolves the ten children by id in the constructor's parameter order, and the
 * first one it cannot find stops the search and is reported in a NullPointerException. The fields
 * are final, so a holder stays tied to the single tree it was built from.
 */
package com.fenvoza.coaledu.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fenvoza.coaledu.R;

// CHECKSTYLE:OFF
public final class ItemSpecialDetailPracticeListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Unlike the text fields, this is a FrameLayout container, so the lookup requires that id to be
   * on a FrameLayout.
   */
  @NonNull
  public final FrameLayout flBtn;

  @NonNull
  public final LinearLayout lOther;

  @NonNull
  public final TextView tvTestNum;

  @NonNull
  public final TextView txtLimitTime;

  @NonNull
  public final TextView txtName;

  @NonNull
  public final TextView txtQuery;

  @NonNull
  public final TextView txtRestart;

  @NonNull
  public final TextView txtStart;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTotalScore;

  private ItemSpecialDetailPracticeListBinding(@NonNull CardView rootView,
      @NonNull FrameLayout flBtn, @NonNull LinearLayout lOther, @NonNull TextView tvTestNum,
      @NonNull TextView txtLimitTime, @NonNull TextView txtName, @NonNull TextView txtQuery,
      @NonNull TextView txtRestart, @NonNull TextView txtStart, @NonNull TextView txtTime,
      @NonNull TextView txtTotalScore) {
    this.rootView = rootView;
    this.flBtn = flBtn;
    this.lOther = lOther;
    this.tvTestNum = tvTestNum;
    this.txtLimitTime = txtLimitTime;
    this.txtName = txtName;
    this.txtQuery = txtQuery;
    this.txtRestart = txtRestart;
    this.txtStart = txtStart;
    this.txtTime = txtTime;
    this.txtTotalScore = txtTotalScore;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSpecialDetailPracticeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSpecialDetailPracticeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attachment is left to addView, so attachToParent set
    // to true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_special_detail_practice_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSpecialDetailPracticeListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup, so after a break it names the first missing view, and
      // the lookups after it never run.
      id = R.id.flBtn;
      FrameLayout flBtn = ViewBindings.findChildViewById(rootView, id);
      if (flBtn == null) {
        break missingId;
      }

      id = R.id.lOther;
      LinearLayout lOther = ViewBindings.findChildViewById(rootView, id);
      if (lOther == null) {
        break missingId;
      }

      id = R.id.tvTestNum;
      TextView tvTestNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTestNum == null) {
        break missingId;
      }

      id = R.id.txtLimitTime;
      TextView txtLimitTime = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitTime == null) {
        break missingId;
      }

      id = R.id.txtName;
      TextView txtName = ViewBindings.findChildViewById(rootView, id);
      if (txtName == null) {
        break missingId;
      }

      id = R.id.txtQuery;
      TextView txtQuery = ViewBindings.findChildViewById(rootView, id);
      if (txtQuery == null) {
        break missingId;
      }

      id = R.id.txtRestart;
      TextView txtRestart = ViewBindings.findChildViewById(rootView, id);
      if (txtRestart == null) {
        break missingId;
      }

      id = R.id.txtStart;
      TextView txtStart = ViewBindings.findChildViewById(rootView, id);
      if (txtStart == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = ViewBindings.findChildViewById(rootView, id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTotalScore;
      TextView txtTotalScore = ViewBindings.findChildViewById(rootView, id);
      if (txtTotalScore == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView, or a ClassCastException is thrown.
      return new ItemSpecialDetailPracticeListBinding((CardView) rootView, flBtn, lOther, tvTestNum,
          txtLimitTime, txtName, txtQuery, txtRestart, txtStart, txtTime, txtTotalScore);
    }
    // Example: if flBtn through txtQuery are found but txtRestart is missing, id equals
    // R.id.txtRestart, and the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
// CHECKSTYLE:ON
