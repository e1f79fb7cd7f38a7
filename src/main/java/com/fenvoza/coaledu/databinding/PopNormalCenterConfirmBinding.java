/*
 * Gives typed access to the views of the pop_normal_center_confirm layout: an input, cancel and
 * confirm texts, content and title texts, and two divider views. inflate creates the layout and
 * hands the root to bind. bind maps each snake_case layout id, such as R.id.et_input, to a
 * camelCase field, such as etInput, and builds the binding through the private constructor. The
 * first id it cannot find causes a NullPointerException naming that id, so a binding always has
 * all seven views.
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

import com.fenvoza.coaledu.R;

/**
 * 通用中心普通提示
 */
public final class PopNormalCenterConfirmBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to LinearLayout, so a layout whose root has
   * another type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * 输入框
   */
  @NonNull
  public final EditText etInput;

  /**
   * 取消
   */
  @NonNull
  public final TextView tvCancel;

  /**
   * 确定
   */
  @NonNull
  public final TextView tvConfirm;

  /**
   * 说明内容
   */
  @NonNull
  public final TextView tvContent;

  /**
   * 标题
   */
  @NonNull
  public final TextView tvTitle;

  /**
   * 分割线 竖
   */
  @NonNull
  public final View xpopupDivider;

  /**
   * 分割线 横
   */
  @NonNull
  public final View xpopupDividerH;

  /**
   * Only bind calls this, after checking each of the seven views for null. The fields are final,
   * so the references do not change after construction.
   */
  private PopNormalCenterConfirmBinding(@NonNull LinearLayout rootView, @NonNull EditText etInput,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle, @NonNull View xpopupDivider, @NonNull View xpopupDividerH) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.xpopupDivider = xpopupDivider;
    this.xpopupDividerH = xpopupDividerH;
  }

  /**
   * Returns the root stored at bind time. The narrowed LinearLayout return type spares callers a
   * cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopNormalCenterConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the result is the layout root and not parent, then attaches
   * the root with addView when requested. This lets parent supply layout params while bind still
   * gets the root. A true attachToParent with a null parent fails at addView.
   */
  @NonNull
  public static PopNormalCenterConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.pop_normal_center_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches et_input, tv_cancel, tv_confirm, tv_content, tv_title, xpopup_divider and
   * xpopup_divider_h in that order. id always holds the id being searched, so it is the one
   * reported if that search fails.
   */
  @NonNull
  public static PopNormalCenterConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.et_input;
      EditText etInput = ViewBindings.findChildViewById(rootView, id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The two divider views are plain Views, so only their presence is checked, not their class.
      // For example, if tv_title is found but xpopup_divider is missing, the message names
      // xpopup_divider.
      id = R.id.xpopup_divider;
      View xpopupDivider = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDivider == null) {
        break missingId;
      }

      id = R.id.xpopup_divider_h;
      View xpopupDividerH = ViewBindings.findChildViewById(rootView, id);
      if (xpopupDividerH == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed.
      return new PopNormalCenterConfirmBinding((LinearLayout) rootView, etInput, tvCancel,
          tvConfirm, tvContent, tvTitle, xpopupDivider, xpopupDividerH);
    }
    // Converts the first missing id into its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
