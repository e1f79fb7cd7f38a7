// Stands in for LoadSir (com.kingja.loadsir.core.LoadSir): the app-wide set of state pages and the
// entry that wraps a view in a LoadLayout.
package com.kingja.loadsir.core;

import android.view.View;

import com.kingja.loadsir.callback.Callback;

public class LoadSir {
  private static volatile LoadSir defaultInstance;
  private Class<? extends Callback> defaultCallback;

  public static LoadSir getDefault() {
    if (defaultInstance == null) {
      synchronized (LoadSir.class) {
        if (defaultInstance == null) defaultInstance = new LoadSir();
      }
    }
    return defaultInstance;
  }

  public static Builder beginBuilder() {
    return new Builder();
  }

  /** Wraps the target view (which must be a View) and shows the default state, or the content. */
  @SuppressWarnings("rawtypes")
  public LoadService register(Object target, Callback.OnReloadListener onReloadListener) {
    return new LoadService<>((View) target, onReloadListener, defaultCallback);
  }

  public static class Builder {
    private Class<? extends Callback> defaultCallback;

    /** State pages are made on demand from their class, so nothing needs keeping here. */
    public Builder addCallback(Callback callback) {
      return this;
    }

    public Builder setDefaultCallback(Class<? extends Callback> callback) {
      defaultCallback = callback;
      return this;
    }

    public void commit() {
      getDefault().defaultCallback = defaultCallback;
    }
  }
}
