/*
 * Contract for handling a tap on a replay share control.
 */
package com.bokecc.livemodule.replay;

import android.view.View;

public interface DWReplayOnShareListener {

    /**
     * 点击分享的回调
     */
    void onShareClick(View view);
}
