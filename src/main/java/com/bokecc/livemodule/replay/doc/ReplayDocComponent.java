package com.bokecc.livemodule.replay.doc;

import android.content.Context;

import com.bokecc.livemodule.live.doc.LiveDocComponent;

/** The replay's document area: the live one's, fed by the recording. */
public class ReplayDocComponent extends LiveDocComponent {
    public ReplayDocComponent(Context context) {
        super(context);
    }
}
