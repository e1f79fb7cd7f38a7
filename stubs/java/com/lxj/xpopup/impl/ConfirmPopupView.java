// Stands in for XPopup (com.lxj.xpopup.impl.ConfirmPopupView and InputConfirmPopupView): the
// caller's layout, whose views are found by the id names XPopup gives them (tv_title, tv_content,
// tv_cancel, tv_confirm, et_input, xpopup_divider_h), filled in and wired to the listeners.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;

import java.util.HashMap;
import java.util.Map;

public class ConfirmPopupView extends CenterPopupView {
  private final int layoutId;
  private final CharSequence title;
  private final CharSequence content;
  private final CharSequence cancelText;
  private final CharSequence confirmText;
  private final boolean hideCancel;
  // Set for the input form only.
  private CharSequence inputContent;
  private CharSequence hint;
  private OnInputConfirmListener inputConfirmListener;
  private OnConfirmListener confirmListener;
  private OnCancelListener cancelListener;

  public ConfirmPopupView(Context context, int layoutId, CharSequence title, CharSequence content,
      CharSequence cancelText, CharSequence confirmText, OnConfirmListener confirmListener,
      OnCancelListener cancelListener, boolean hideCancel) {
    super(context);
    this.layoutId = layoutId;
    this.title = title;
    this.content = content;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.confirmListener = confirmListener;
    this.cancelListener = cancelListener;
    this.hideCancel = hideCancel;
  }

  /** Turns this into the input form: et_input shows and its text goes to the listener. */
  public void setInput(CharSequence inputContent, CharSequence hint, OnInputConfirmListener listener) {
    this.inputContent = inputContent;
    this.hint = hint;
    this.inputConfirmListener = listener;
  }

  @Override
  protected int getImplLayoutId() {
    // A layoutId of 0 is passed on as it is in this stub, whereas XPopup falls back to its own
    // built-in confirm layout when no layout is bound.
    return layoutId;
  }

  @Override
  protected void onCreate() {
    super.onCreate();
    Map<String, View> views = new HashMap<>();
    collect(getPopupImplView(), views);
    TextView tvTitle = (TextView) views.get("tv_title");
    TextView tvContent = (TextView) views.get("tv_content");
    TextView tvCancel = (TextView) views.get("tv_cancel");
    TextView tvConfirm = (TextView) views.get("tv_confirm");
    EditText etInput = (EditText) views.get("et_input");
    View divider = views.get("xpopup_divider_h");
    fill(tvTitle, title);
    fill(tvContent, content);
    if (tvCancel != null && !TextUtils.isEmpty(cancelText)) tvCancel.setText(cancelText);
    if (tvConfirm != null && !TextUtils.isEmpty(confirmText)) tvConfirm.setText(confirmText);
    if (hideCancel) {
      if (tvCancel != null) tvCancel.setVisibility(GONE);
      if (divider != null) divider.setVisibility(GONE);
    }
    if (etInput != null) {
      etInput.setVisibility(inputConfirmListener != null ? VISIBLE : GONE);
      if (inputContent != null) etInput.setText(inputContent);
      if (hint != null) etInput.setHint(hint);
    }
    if (tvCancel != null) {
      tvCancel.setOnClickListener(v -> {
        if (cancelListener != null) cancelListener.onCancel();
        if (popupInfo.autoDismiss) dismiss();
      });
    }
    if (tvConfirm != null) {
      tvConfirm.setOnClickListener(v -> {
        if (inputConfirmListener != null) {
          inputConfirmListener.onConfirm(etInput == null ? "" : etInput.getText().toString().trim());
        } else if (confirmListener != null) {
          confirmListener.onConfirm();
        }
        if (popupInfo.autoDismiss) dismiss();
      });
    }
  }

  private static void fill(TextView view, CharSequence text) {
    if (view == null) return;
    if (TextUtils.isEmpty(text)) view.setVisibility(GONE);
    else view.setText(text);
  }

  private static void collect(View view, Map<String, View> out) {
    if (view.getId() != View.NO_ID) {
      try {
        out.put(view.getResources().getResourceEntryName(view.getId()), view);
      } catch (Resources.NotFoundException ignored) {
        // an id made in code has no name
      }
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
    }
  }
}
