// Stands in for LoadSir (com.kingja.loadsir.core.LoadLayout): holds the wrapped content and at
// most one state page over it.
package com.kingja.loadsir.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.Map;

public class LoadLayout extends FrameLayout {
  private final Map<Class<? extends Callback>, Callback> callbacks = new HashMap<>();
  private final View content;
  private final Callback.OnReloadListener listener;
  private View shown;

  LoadLayout(Context context, View content, Callback.OnReloadListener listener) {
    super(context);
    this.content = content;
    this.listener = listener;
    callbacks.put(SuccessCallback.class, new SuccessCallback(content));
  }

  private View pageOf(Class<? extends Callback> type) {
    Callback callback = callbacks.get(type);
    if (callback == null) {
      try {
        // A state class never passed to addCallback is built here by its no-argument constructor
        // the first time it is shown. Real LoadSir instead throws IllegalArgumentException for a
        // callback it was not given.
        callback = type.getDeclaredConstructor().newInstance();
      } catch (ReflectiveOperationException e) {
        throw new IllegalArgumentException("cannot make callback " + type.getName(), e);
      }
      callbacks.put(type, callback);
    }
    return callback.getRootView(getContext(), listener);
  }

  void showCallback(Class<? extends Callback> type) {
    if (Looper.myLooper() != Looper.getMainLooper()) {
      new Handler(Looper.getMainLooper()).post(() -> showCallback(type));
      return;
    }
    View page = pageOf(type);
    if (shown != null && shown != page) removeView(shown);
    shown = null;
    if (page == content) {
      content.setVisibility(VISIBLE);
      return;
    }
    if (page.getParent() == null) {
      addView(page, new ViewGroup.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }
    shown = page;
    content.setVisibility(callbacks.get(type).getSuccessVisible() ? VISIBLE : INVISIBLE);
  }
}
