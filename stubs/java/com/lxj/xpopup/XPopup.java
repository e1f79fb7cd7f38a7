// Stands in for XPopup (com.lxj.xpopup.XPopup): the builder that sets a popup's behaviour and
// makes the built-in popups (confirm, input confirm, bottom/attach list, loading).
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.impl.BottomListPopupView;
import com.lxj.xpopup.impl.ConfirmPopupView;
import com.lxj.xpopup.impl.LoadingPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.lxj.xpopup.interfaces.OnInputConfirmListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.XPopupCallback;

public final class XPopup {
  private XPopup() {}

  public static class Builder {
    private final Context context;
    private final PopupInfo info = new PopupInfo();

    public Builder(Context context) {
      this.context = context;
    }

    public Builder dismissOnTouchOutside(Boolean value) {
      info.dismissOnTouchOutside = value;
      return this;
    }

    public Builder dismissOnBackPressed(Boolean value) {
      info.dismissOnBackPressed = value;
      return this;
    }

    public Builder hasShadowBg(Boolean value) {
      info.hasShadowBg = value;
      return this;
    }

    public Builder shadowBgColor(int color) {
      info.shadowBgColor = color;
      return this;
    }

    /** Blur is not drawn here; the shadow stays. */
    public Builder hasBlurBg(boolean value) {
      return this;
    }

    /** Popups are not draggable here. */
    public Builder enableDrag(boolean value) {
      return this;
    }

    public Builder autoOpenSoftInput(Boolean value) {
      info.autoOpenSoftInput = value;
      return this;
    }

    /** Whether the built-in popups close themselves after a button or row is tapped. */
    public Builder autoDismiss(Boolean value) {
      info.autoDismiss = value;
      return this;
    }

    public Builder atView(View view) {
      info.atView = view;
      return this;
    }

    public Builder popupPosition(PopupPosition position) {
      info.popupPosition = position;
      return this;
    }

    public Builder offsetY(int offsetY) {
      info.offsetY = offsetY;
      return this;
    }

    public Builder setPopupCallback(XPopupCallback callback) {
      info.xPopupCallback = callback;
      return this;
    }

    public BasePopupView asCustom(BasePopupView popupView) {
      popupView.popupInfo = info;
      return popupView;
    }

    public ConfirmPopupView asConfirm(CharSequence title, CharSequence content, CharSequence cancelBtnText,
        CharSequence confirmBtnText, OnConfirmListener confirmListener, OnCancelListener cancelListener,
        boolean isHideCancel, int bindLayoutId) {
      ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId, title, content, cancelBtnText,
          confirmBtnText, confirmListener, cancelListener, isHideCancel);
      asCustom(popup);
      return popup;
    }

    public ConfirmPopupView asInputConfirm(CharSequence title, CharSequence content, CharSequence inputContent,
        CharSequence hint, OnInputConfirmListener confirmListener, OnCancelListener cancelListener,
        int bindLayoutId) {
      // Real XPopup builds an InputConfirmPopupView here. This code builds a plain
      // ConfirmPopupView and attaches the input to it through setInput.
      ConfirmPopupView popup = new ConfirmPopupView(context, bindLayoutId, title, content, null, null,
          null, cancelListener, false);
      popup.setInput(inputContent, hint, confirmListener);
      asCustom(popup);
      return popup;
    }

    public BottomListPopupView asBottomList(CharSequence title, String[] data, OnSelectListener listener) {
      BottomListPopupView popup = new BottomListPopupView(context, title, data, listener);
      asCustom(popup);
      return popup;
    }

    public BottomListPopupView asAttachList(String[] data, int[] iconIds, OnSelectListener listener) {
      // iconIds is ignored here, and a bottom list with no title is built. Real XPopup returns an
      // AttachListPopupView that draws each icon beside its text and opens next to atView.
      BottomListPopupView popup = new BottomListPopupView(context, null, data, listener);
      asCustom(popup);
      return popup;
    }

    public LoadingPopupView asLoading(CharSequence title) {
      LoadingPopupView popup = new LoadingPopupView(context, title);
      asCustom(popup);
      return popup;
    }
  }
}
