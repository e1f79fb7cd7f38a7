// Stands in for XPopup (com.lxj.xpopup.interfaces.XPopupCallback): lifecycle calls of a popup.
package com.lxj.xpopup.interfaces;

import com.lxj.xpopup.core.BasePopupView;

public interface XPopupCallback {
  void onCreated(BasePopupView popupView);

  void beforeShow(BasePopupView popupView);

  void onShow(BasePopupView popupView);

  void beforeDismiss(BasePopupView popupView);

  void onDismiss(BasePopupView popupView);

  /** True consumes the back key. */
  boolean onBackPressed(BasePopupView popupView);

  /** Never called here: this stand-in does not watch the keyboard. */
  void onKeyBoardStateChanged(BasePopupView popupView, int height);

  /** Never called here: popups are not draggable. */
  void onDrag(BasePopupView popupView, int value, float percent, boolean upOrLeft);

  void onClickOutside(BasePopupView popupView);
}
