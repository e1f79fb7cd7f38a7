/*
 * Callback that receives the clicked practice item and its list position; LivePracticeComponent
 * relays its adapter's clicks through it.
 */
package com.bokecc.livemodule.live;

import com.fenvoza.datafactory.bean.LivePracticeBean;

public interface DWLivePracticeListener {
    void practiceClick(LivePracticeBean livePracticeBean, int position);
}
