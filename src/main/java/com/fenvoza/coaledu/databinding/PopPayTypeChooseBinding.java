/*
 * Gives typed access to the three text options of the pop_pay_type_choose layout, whose root is a
 * LinearLayout. inflate creates the layout and sends the root to bind. bind finds txtCancel,
 * txtScore and txtWX by id and builds the binding through the private constructor. A missing
 * option makes bind throw a NullPointerException naming that id, so every constructed binding
 * holds three non-null views.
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

public final class PopPayTypeChooseBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout after the three lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 取消
   */
  @NonNull
  public final TextView txtCancel;

  /**
   * TextView found under R.id.txtScore. Like the other fields, it is final and set once in the
   * constructor.
   */
  @NonNull
  public final TextView txtScore;

  /**
   * 微信支付
   */
  @NonNull
  public final TextView txtWX;

  /**
   * Only bind calls this, after each argument has passed its null check.
   */
  private PopPayTypeChooseBinding(@NonNull LinearLayout rootView, @NonNull TextView txtCancel,
      @NonNull TextView txtScore, @NonNull TextView txtWX) {
    this.rootView = rootView;
    this.txtCancel = txtCancel;
    this.txtScore = txtScore;
    this.txtWX = txtWX;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPayTypeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the layout root, not parent, is returned to bind. The root is
   * added manually if attachToParent is true, which then requires a non-null parent.
   */
  @NonNull
  public static PopPayTypeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_pay_type_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up txtCancel, txtScore and txtWX in that order. For example, if txtCancel is found but
   * txtScore is missing, the break leaves id as R.id.txtScore and txtWX is not searched.
   */
  @NonNull
  public static PopPayTypeChooseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.txtCancel;
      TextView txtCancel = ViewBindings.findChildViewById(rootView, id);
      if (txtCancel == null) {
        break missingId;
      }

      id = R.id.txtScore;
      TextView txtScore = ViewBindings.findChildViewById(rootView, id);
      if (txtScore == null) {
        break missingId;
      }

      id = R.id.txtWX;
      TextView txtWX = ViewBindings.findChildViewById(rootView, id);
      if (txtWX == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new PopPayTypeChooseBinding((LinearLayout) rootView, txtCancel, txtScore, txtWX);
    }
    // Converts the first missing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
