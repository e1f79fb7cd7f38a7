// Stands in for XPopup (com.lxj.xpopup.impl.BottomListPopupView, and AttachListPopupView when the
// builder names an atView): a titled list of texts; a tap reports the row and closes the popup.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.util.XPopupUtils;

public class BottomListPopupView extends BottomPopupView {
  private final CharSequence title;
  private final String[] data;
  private final OnSelectListener listener;

  public BottomListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener) {
    super(context);
    this.title = title;
    this.data = data;
    this.listener = listener;
  }

  @Override
  protected View createImplView() {
    Context context = getContext();
    // Rows are plain TextViews stacked in a LinearLayout with no scrolling, whereas the library
    // lists them in a RecyclerView, so a long list does not scroll here.
    LinearLayout list = new LinearLayout(context);
    list.setOrientation(LinearLayout.VERTICAL);
    list.setBackgroundColor(Color.WHITE);
    list.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    if (title != null && title.length() > 0) list.addView(row(context, title, Color.GRAY));
    for (int i = 0; i < data.length; i++) {
      final int position = i;
      TextView row = row(context, data[i], Color.BLACK);
      row.setOnClickListener(v -> {
        if (listener != null) listener.onSelect(position, data[position]);
        if (popupInfo.autoDismiss) dismiss();
      });
      list.addView(row);
    }
    return list;
  }

  private static TextView row(Context context, CharSequence text, int color) {
    TextView view = new TextView(context);
    int pad = XPopupUtils.dp2px(context, 14);
    view.setPadding(pad, pad, pad, pad);
    view.setGravity(Gravity.CENTER);
    view.setTextColor(color);
    view.setText(text);
    return view;
  }
}
