package com.bokecc.livemodule.live.morefunction;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.bokecc.livemodule.live.chat.KeyboardHeightObserver;
import com.bokecc.livemodule.view.BaseRelativeLayout;

/**
 * The room's extra functions beside the pages: the teacher's announcement, hidden when there is
 * none; it moves up over the soft keyboard.
 */
public class MoreFunctionLayout extends BaseRelativeLayout implements KeyboardHeightObserver {

    private TextView mAnnounce;

    public MoreFunctionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        mAnnounce = new TextView(mContext);
        addView(mAnnounce);
        setAnnounce(null);
    }

    public void setAnnounce(String announce) {
        mAnnounce.setText(TextUtils.isEmpty(announce) ? "" : "公告：" + announce);
        mAnnounce.setVisibility(TextUtils.isEmpty(announce) ? GONE : VISIBLE);
    }

    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        setTranslationY(-Math.max(height, 0));
    }
}
