// Stands in for LoadSir (com.kingja.loadsir.core.LoadService): switches the wrapped view's states.
package com.kingja.loadsir.core;

import android.view.View;
import android.view.ViewGroup;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

public class LoadService<T> {
  private final LoadLayout loadLayout;

  /**
   * Only a View can be wrapped here. Real LoadSir also accepts an Activity in register and wraps
   * that activity's content view.
   */
  LoadService(View target, Callback.OnReloadListener listener, Class<? extends Callback> defaultCallback) {
    loadLayout = new LoadLayout(target.getContext(), target, listener);
    ViewGroup parent = (ViewGroup) target.getParent();
    if (parent != null) {
      int index = parent.indexOfChild(target);
      ViewGroup.LayoutParams params = target.getLayoutParams();
      parent.removeView(target);
      parent.addView(loadLayout, index, params);
    }
    loadLayout.addView(target, new ViewGroup.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
  }

  public void showCallback(Class<? extends Callback> callback) {
    loadLayout.showCallback(callback);
  }

  /** The layout that now stands where the wrapped view stood. */
  public LoadLayout getLoadLayout() {
    return loadLayout;
  }
}
