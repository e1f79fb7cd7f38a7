// Stands in for XPopup (com.lxj.xpopup.impl.LoadingPopupView): a spinner with a line of text.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.util.XPopupUtils;

public class LoadingPopupView extends CenterPopupView {
  /**
   * The title is fixed once the popup is built, whereas the library's LoadingPopupView also offers
   * setTitle to change the text while it is showing.
   */
  private final CharSequence title;

  public LoadingPopupView(Context context, CharSequence title) {
    super(context);
    this.title = title;
  }

  @Override
  protected View createImplView() {
    Context context = getContext();
    int pad = XPopupUtils.dp2px(context, 20);
    LinearLayout box = new LinearLayout(context);
    box.setOrientation(LinearLayout.VERTICAL);
    box.setGravity(Gravity.CENTER);
    box.setPadding(pad, pad, pad, pad);
    GradientDrawable bg = new GradientDrawable();
    bg.setColor(0xCC000000);
    bg.setCornerRadius(XPopupUtils.dp2px(context, 10));
    box.setBackground(bg);
    box.addView(new ProgressBar(context));
    if (title != null && title.length() > 0) {
      TextView text = new TextView(context);
      text.setTextColor(Color.WHITE);
      text.setText(title);
      text.setPadding(0, pad / 2, 0, 0);
      box.addView(text);
    }
    box.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    return box;
  }
}
