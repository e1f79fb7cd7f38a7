// Stands in for androidx.viewbinding:viewbinding (ViewBinding): the interface every generated binding implements.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
  View getRoot();
}
