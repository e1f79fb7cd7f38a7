/*
 * Wraps a full-screen PopupWindow that asks whether to leave the room. Cancel dismisses it here.
 * Confirm only calls the listener set by setConfirmExitRoomListener, so that listener must dismiss
 * the pop-up itself.
 */
package com.fenvoza.coaledu.module.living.popup;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvoza.coaledu.R;

/**
 * Asks before leaving a live or replay room: cancel closes the pop-up, confirm hands over to the
 * listener the room set (which dismisses and leaves).
 */
public class ExitPopupWindow {

    public interface ConfirmExitRoomListener {
        void onConfirmExitRoom();
    }

    private final PopupWindow mPopupWindow;
    private ConfirmExitRoomListener mListener;

    public ExitPopupWindow(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.popup_window_exit, null);
        // The last argument makes the window focusable, so it takes touches and the back key while
        // shown.
        mPopupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        // A half-transparent black background dims the room behind the question.
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(0x80000000));
        mPopupWindow.setOutsideTouchable(true);
        view.findViewById(R.id.cancel_exit).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.confirm_exit).setOnClickListener(v -> {
            // With no listener set, confirm does nothing and the pop-up stays open.
            if (mListener != null) {
                mListener.onConfirmExitRoom();
            }
        });
    }

    public void setConfirmExitRoomListener(ConfirmExitRoomListener listener) {
        mListener = listener;
    }

    public void show(View root) {
        mPopupWindow.showAtLocation(root, Gravity.CENTER, 0, 0);
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    public void dismiss() {
        // Checking isShowing first makes a repeated dismiss harmless.
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
