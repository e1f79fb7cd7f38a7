/*
 * Single-method callback that LivePracticeComponent calls only for a buy click when sync shop
 * status is 2.
 */
package com.bokecc.livemodule.live;

import android.view.View;

/**
 * 底部购买按钮点击监听
 */
public interface DWLiveOnBuyListener
{
    void onBottomBuyClick(View view);
}
