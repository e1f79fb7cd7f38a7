// Stands in for XPopup (com.lxj.xpopup.core.PopupInfo): the settings XPopup.Builder hands a popup.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

/**
 * XPopup's own PopupInfo holds many more settings than these.
 */
public class PopupInfo {
  public boolean dismissOnTouchOutside = true;
  public boolean dismissOnBackPressed = true;
  public boolean hasShadowBg = true;
  public int shadowBgColor = 0x7F000000;
  public boolean autoOpenSoftInput;
  public boolean autoDismiss = true;
  public View atView;
  public PopupPosition popupPosition;
  public int offsetY;
  public XPopupCallback xPopupCallback;
}
