/*
 * Callback that receives the clicked view when a share action is triggered.
 */
package com.bokecc.livemodule.live;

import android.view.View;

public interface DWLiveOnShareListener {
    void onShareClick(View view);
}
