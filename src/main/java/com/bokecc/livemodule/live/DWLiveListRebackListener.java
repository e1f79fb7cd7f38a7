/*
 * Callback that receives the position and view of a reback click.
 */
package com.bokecc.livemodule.live;

import android.view.View;

public interface DWLiveListRebackListener {
    void rebackClick(int pos,View v);
}
