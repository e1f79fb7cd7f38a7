package com.bokecc.livemodule.replay.intro;

import android.content.Context;

import com.bokecc.livemodule.live.intro.LiveIntroComponent;

/** The replay's 简介 page: the live's. */
public class ReplayIntroComponent extends LiveIntroComponent {
    public ReplayIntroComponent(Context context) {
        super(context);
    }
}
