/*
 * Called by LivePracticeComponent with the clicked view whenever its comment area is clicked.
 */
package com.bokecc.livemodule.live;

import android.view.View;

/**
 * 底部聊天组件点击监听
 */
public interface DWLiveOnCommentListener
{
    void onBottomCommentClick(View view);
}
