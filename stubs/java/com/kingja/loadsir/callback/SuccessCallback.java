// Stands in for LoadSir (com.kingja.loadsir.callback.SuccessCallback): the content state, whose
// page is the registered view itself.
package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.View;

public class SuccessCallback extends Callback {
  private final View content;

  public SuccessCallback(View content) {
    this.content = content;
  }

  @Override
  protected int onCreateView() {
    return 0;
  }

  @Override
  View buildView(Context context) {
    return content;
  }
}
