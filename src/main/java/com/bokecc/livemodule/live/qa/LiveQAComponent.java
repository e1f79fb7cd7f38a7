/*
 * Inflates the Q&A layout and wires its comment button in initViews. setData shows the buy button
 * only when hasPermission is not "Y". A tap on the buy button reaches the buy listener only at
 * sync status 2 and otherwise shows the unlisted toast. The keyboard height pads the page's
 * bottom.
 */
package com.bokecc.livemodule.live.qa;

import android.content.Context;
import android.view.LayoutInflater;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveOnBuyListener;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.live.chat.KeyboardHeightObserver;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.hjq.toast.ToastUtils;
import com.fenvoza.datafactory.bean.LivingSimpleBean;

/**
 * 问答: the room's questions and answers as the SDK delivers them (the stand-in room has none), with
 * the comment button and, without permission, the buy button.
 */
public class LiveQAComponent extends BaseRelativeLayout implements KeyboardHeightObserver {

    private DWLiveOnCommentListener mCommentListener;
    private DWLiveOnBuyListener mBuyListener;

    public LiveQAComponent(Context context) {
        super(context);
    }

    public void setDwLiveCommentListener(DWLiveOnCommentListener listener) {
        this.mCommentListener = listener;
    }

    public void setBuyListener(DWLiveOnBuyListener buyListener) {
        this.mBuyListener = buyListener;
    }

    @Override
    public void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_qa_layout, this, true);
        findViewById(R.id.lComment).setOnClickListener(v -> {
            if (null != mCommentListener)
                mCommentListener.onBottomCommentClick(v);
        });
    }

    public void setData(LivingSimpleBean bean) {
        if (null == bean)
            return;
        // Only the permission decides here; unlike the chat page, a free live still shows the buy
        // button without "Y".
        findViewById(R.id.txtBuy).setVisibility("Y".equals(bean.getHasPermission()) ? GONE : VISIBLE);
        findViewById(R.id.txtBuy).setOnClickListener(v -> {
            if (2 == bean.getSyncShopStatus()) {
                if (null != mBuyListener)
                    mBuyListener.onBottomBuyClick(v);
            } else {
                ToastUtils.show("该直播已下架！");
            }
        });
    }

    /** The page's bottom bar stays above the soft keyboard. */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // A negative height is clamped to 0, so the padding never goes below zero.
        setPadding(0, 0, 0, Math.max(height, 0));
    }
}
