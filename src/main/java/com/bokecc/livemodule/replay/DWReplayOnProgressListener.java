package com.bokecc.livemodule.replay;

public interface DWReplayOnProgressListener {

    /**
     * 当前进度监听
     * @param curPosition 当前进度
     * @param totalPosition 总进度
     */
    void replayProgress(long curPosition,long totalPosition);
    /**
     * Reports seek bar progress out of total, with the fromUser flag.
     */
    void replaySeekChangeListener(int progress, int total, boolean fromUser);
}
