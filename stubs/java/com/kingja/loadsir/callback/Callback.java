// Stands in for LoadSir (com.kingja.loadsir.callback.Callback): one state page (loading, empty,
// error...) made from a layout; a tap on it asks the owner to reload unless onReloadEvent eats it.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class Callback {
  public interface OnReloadListener {
    void onReload(View v);
  }

  private View rootView;

  /** The layout id of this state's page. */
  protected abstract int onCreateView();

  /** Whether the content stays visible under this state's page. */
  public boolean getSuccessVisible() {
    return false;
  }

  /** True consumes the tap, so no reload is asked for. */
  protected boolean onReloadEvent(Context context, View view) {
    return false;
  }

  /** This state's page, made on first use. */
  public View getRootView(Context context, OnReloadListener listener) {
    if (rootView == null) {
      rootView = buildView(context);
      rootView.setOnClickListener(v -> {
        if (!onReloadEvent(context, rootView) && listener != null) listener.onReload(v);
      });
    }
    return rootView;
  }

  View buildView(Context context) {
    return LayoutInflater.from(context).inflate(onCreateView(), null);
  }
}
