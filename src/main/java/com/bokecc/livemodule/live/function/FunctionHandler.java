package com.bokecc.livemodule.live.function;

import android.content.Context;
import android.view.View;

/**
 * Runs the room's function pop-ups (vote, practice) over the room's root view and reports to the
 * room's callback. The live stand-in starts no vote or practice, so there is nothing to reopen
 * until one arrives.
 */
public class FunctionHandler {

    private FunctionCallBack callBack;
    private View rootView;

    public void initFunctionHandler(Context context, FunctionCallBack callBack) {
        this.callBack = callBack;
    }

    public void setRootView(View rootView) {
        this.rootView = rootView;
    }

    public void removeRootView() {
        rootView = null;
    }

    /** Reopens a minimized vote. */
    public void onVoteStart() {
    }

    /** Reopens a minimized practice. */
    public void onPractice() {
    }

    /** Closes the functions and tells the room. */
    public void onDestroy(Context context) {
        if (callBack != null) callBack.onClose();
        rootView = null;
        callBack = null;
    }
}
