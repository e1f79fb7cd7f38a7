// Stand-in for lifecycle-extensions' ViewModelProviders (not served): of(activity) is the activity's
// ViewModelProvider with the application's factory.
package androidx.lifecycle;

import androidx.fragment.app.FragmentActivity;

public class ViewModelProviders {
    public static ViewModelProvider of(FragmentActivity activity) {
        return new ViewModelProvider(activity, ViewModelProvider.AndroidViewModelFactory.getInstance(activity.getApplication()));
    }
}
