package com.fenvoza.coaledu.module.living.popup;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.bokecc.livemodule.utils.DensityUtil;

/**
 * The small floating window of a live or replay room: holds the one view (video or document)
 * that is not in the main area. Its listener hears when it is closed.
 */
public class FloatingPopupWindow {

    public interface FloatDismissListener {
        void dismiss();
    }

    private final Context mContext;
    private final FrameLayout mContainer;
    private final PopupWindow mPopupWindow;
    private FloatDismissListener mDismissListener;

    public FloatingPopupWindow(Context context) {
        mContext = context;
        mContainer = new FrameLayout(context);
        mPopupWindow = new PopupWindow(mContainer, DensityUtil.dp2px(context, 160),
                DensityUtil.dp2px(context, 90));
        mPopupWindow.setOnDismissListener(() -> {
            if (mDismissListener != null) {
                mDismissListener.dismiss();
            }
        });
    }

    public void setFloatDismissListener(FloatDismissListener listener) {
        mDismissListener = listener;
    }

    public void addView(View view) {
        mContainer.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Takes out the view now shown, so another one can go in. */
    public void removeNowView() {
        mContainer.removeAllViews();
    }

    public void show(View root) {
        if (!mPopupWindow.isShowing()) {
            mPopupWindow.showAtLocation(root, Gravity.END | Gravity.TOP, 0,
                    DensityUtil.dp2px(mContext, 200));
        }
    }

    public boolean isShowing() {
        return mPopupWindow.isShowing();
    }

    /** Keeps the window at the right edge, below the player in portrait, at the top in landscape. */
    public void onConfigurationChanged(int orientation) {
        if (mPopupWindow.isShowing()) {
            int y = orientation == Configuration.ORIENTATION_LANDSCAPE ? 0 : DensityUtil.dp2px(mContext, 200);
            mPopupWindow.update(0, y, -1, -1);
        }
    }

    public void dismiss() {
        removeNowView();
        if (mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
}
