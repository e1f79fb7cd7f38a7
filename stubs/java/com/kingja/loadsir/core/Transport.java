// Stands in for LoadSir (com.kingja.loadsir.core.Transport): lets the owner change a state's page.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
  void order(Context context, View view);
}
