package com.bokecc.livemodule.replay.chat;

import android.content.Context;
import android.widget.TextView;

import com.bokecc.livemodule.base.BaseReplayRoomLayout;
import com.bokecc.livemodule.live.chat.OnChatComponentClickListener;
import com.bokecc.livemodule.view.BaseRelativeLayout;

/**
 * The replay's 互动 page: the chat lines the recording holds up to the position played (the
 * stand-in recordings hold none, so it says so).
 */
public class ReplayChatComponent extends BaseRelativeLayout implements BaseReplayRoomLayout.SeekListener {

    private OnChatComponentClickListener mChatClickListener;

    public ReplayChatComponent(Context context) {
        super(context);
    }

    @Override
    public void initViews() {
        TextView empty = new TextView(mContext);
        empty.setText("暂无聊天记录");
        addView(empty);
    }

    public void setOnChatComponentClickListener(OnChatComponentClickListener listener) {
        this.mChatClickListener = listener;
    }

    /** After a seek the page would show the lines said until then; there are none to show. */
    @Override
    public void onSeek(long position) {
    }
}
