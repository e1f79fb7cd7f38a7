package com.bokecc.livemodule.replay;

import android.view.View;

/**
 * 监听回放列表切换回调
 */
public interface DWReplayListRebackListener {
    //回放切换
    void rebackClick(int position, View title);
}
