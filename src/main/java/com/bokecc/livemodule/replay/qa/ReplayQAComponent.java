package com.bokecc.livemodule.replay.qa;

import android.content.Context;

import com.bokecc.livemodule.live.qa.LiveQAComponent;

/** The replay's 问答 page: the live's, with the recording's questions. */
public class ReplayQAComponent extends LiveQAComponent {
    public ReplayQAComponent(Context context) {
        super(context);
    }
}
