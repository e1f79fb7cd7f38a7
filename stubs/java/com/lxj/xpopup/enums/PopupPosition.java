// Stands in for XPopup (com.lxj.xpopup.enums.PopupPosition): which side of the anchor a popup opens on.
package com.lxj.xpopup.enums;

public enum PopupPosition {
  Top,
  Bottom
}
