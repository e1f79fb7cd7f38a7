// Stands in for XPopup (com.lxj.xpopup.impl.PartShadowPopupView): a popup opened under (or over)
// the builder's atView; BasePopupView does the placing.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.view.Gravity;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
  public PartShadowPopupView(Context context) {
    super(context);
  }

  @Override
  protected int getPopupGravity() {
    return Gravity.TOP;
  }
}
