// Stands in for XPopup (com.lxj.xpopup.core.BasePopupView): a popup whose layout (getImplLayoutId)
// is inflated on the first show, shown full-window in a translucent Dialog over a shadow, and
// dismissed by its buttons, a tap outside it or the back key as the builder allows.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;

public abstract class BasePopupView extends FrameLayout {
  /** The builder's settings. */
  public PopupInfo popupInfo = new PopupInfo();

  private View implView;
  private Dialog dialog;
  private boolean created;
  private boolean showing;

  public BasePopupView(Context context) {
    super(context);
  }

  protected int getImplLayoutId() {
    return 0;
  }

  /** Builds the popup's view when it has no layout id; the stand-in's own popups use this. */
  protected View createImplView() {
    return LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, false);
  }

  /** 0 means no limit. */
  protected int getMaxWidth() {
    return 0;
  }

  protected int getMaxHeight() {
    return 0;
  }

  /** Where the popup sits in the window when it is not attached to a view. */
  protected int getPopupGravity() {
    return Gravity.CENTER;
  }

  protected void onCreate() {}

  protected void onShow() {}

  protected void onDismiss() {}

  /** Called once, when the host activity is destroyed. */
  protected void onDestroy() {}

  /** The root of the popup's own layout. */
  public View getPopupContentView() {
    return implView;
  }

  public View getPopupImplView() {
    return implView;
  }

  public boolean isShow() {
    return showing;
  }

  public BasePopupView show() {
    Activity activity = findActivity(getContext());
    if (showing || activity != null && (activity.isFinishing() || activity.isDestroyed())) return this;
    if (!created) {
      created = true;
      implView = createImplView();
      addView(implView);
      onCreate();
      if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onCreated(this);
      if (activity instanceof LifecycleOwner) {
        ((LifecycleOwner) activity).getLifecycle().addObserver((LifecycleEventObserver) (owner, event) -> {
          if (event == Lifecycle.Event.ON_DESTROY) {
            dismiss();
            onDestroy();
          }
        });
      }
    }
    if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeShow(this);
    place();
    if (dialog == null) dialog = createDialog();
    showing = true;
    dialog.show();
    if (popupInfo.autoOpenSoftInput) focusFirstInput(this);
    onShow();
    if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onShow(this);
    return this;
  }

  public void dismiss() {
    // The dialog closes at once, and onDismiss runs straight away. Real XPopup first plays the
    // popup's dismiss animation and calls onDismiss when that animation ends.
    if (!showing) return;
    if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.beforeDismiss(this);
    showing = false;
    dialog.dismiss();
    onDismiss();
    if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onDismiss(this);
  }

  public void smartDismiss() {
    // Here this only calls dismiss. Real XPopup first hides an open soft keyboard and dismisses
    // once the keyboard is gone.
    dismiss();
  }

  public void delayDismiss(long delay) {
    postDelayed(this::dismiss, delay);
  }

  private Dialog createDialog() {
    Dialog d = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
    d.setContentView(this, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    d.setCancelable(false);
    d.setOnKeyListener((dlg, keyCode, event) -> {
      if (keyCode != KeyEvent.KEYCODE_BACK) return false;
      if (event.getAction() == KeyEvent.ACTION_UP) {
        boolean consumed = popupInfo.xPopupCallback != null && popupInfo.xPopupCallback.onBackPressed(this);
        if (!consumed && popupInfo.dismissOnBackPressed) dismiss();
      }
      return true;
    });
    Window window = d.getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
      window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
          | (popupInfo.autoOpenSoftInput ? WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE : 0));
    }
    return d;
  }

  /** Places the popup's view: below (or above) the anchor view, else by getPopupGravity. */
  private void place() {
    setBackgroundColor(popupInfo.hasShadowBg ? popupInfo.shadowBgColor : Color.TRANSPARENT);
    LayoutParams lp = (LayoutParams) implView.getLayoutParams();
    lp.topMargin = 0;
    lp.bottomMargin = 0;
    // Here any popup with an atView is placed above or below it. In real XPopup only attach-type
    // popups, such as AttachPopupView, position themselves against atView, while centre and bottom
    // popups ignore it.
    if (popupInfo.atView != null) {
      int[] at = new int[2];
      popupInfo.atView.getLocationInWindow(at);
      if (popupInfo.popupPosition == PopupPosition.Top) {
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        lp.bottomMargin = popupInfo.atView.getRootView().getHeight() - at[1] - popupInfo.offsetY;
      } else {
        lp.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
        lp.topMargin = at[1] + popupInfo.atView.getHeight() + popupInfo.offsetY;
      }
    } else {
      lp.gravity = getPopupGravity();
    }
    implView.setLayoutParams(lp);
  }

  @Override
  protected void measureChildWithMargins(View child, int widthSpec, int widthUsed, int heightSpec,
      int heightUsed) {
    super.measureChildWithMargins(child, limit(widthSpec, getMaxWidth()), widthUsed,
        limit(heightSpec, getMaxHeight()), heightUsed);
  }

  private static int limit(int spec, int max) {
    if (max <= 0) return spec;
    int mode = MeasureSpec.getMode(spec);
    if (mode != MeasureSpec.UNSPECIFIED && MeasureSpec.getSize(spec) <= max) return spec;
    return MeasureSpec.makeMeasureSpec(max, mode == MeasureSpec.EXACTLY ? mode : MeasureSpec.AT_MOST);
  }

  /** A tap that lands outside the popup's view. */
  @Override
  public boolean onTouchEvent(MotionEvent event) {
    if (event.getAction() == MotionEvent.ACTION_UP) {
      float x = event.getX();
      float y = event.getY();
      boolean inside = x >= implView.getLeft() && x < implView.getRight()
          && y >= implView.getTop() && y < implView.getBottom();
      if (!inside) {
        if (popupInfo.xPopupCallback != null) popupInfo.xPopupCallback.onClickOutside(this);
        if (popupInfo.dismissOnTouchOutside) dismiss();
      }
    }
    return true;
  }

  private static boolean focusFirstInput(View view) {
    if (view instanceof EditText) return view.requestFocus();
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) {
        if (focusFirstInput(group.getChildAt(i))) return true;
      }
    }
    return false;
  }

  private static Activity findActivity(Context context) {
    while (context instanceof ContextWrapper) {
      if (context instanceof Activity) return (Activity) context;
      context = ((ContextWrapper) context).getBaseContext();
    }
    return null;
  }
}
