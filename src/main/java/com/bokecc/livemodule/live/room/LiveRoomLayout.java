package com.bokecc.livemodule.live.room;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.chat.KeyboardHeightObserver;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.RoomInfo;

/**
 * The bar over the live video: the room's name, the stream state, the chat barrage, and the
 * close, share, full-screen and video/document switch buttons. The room's stream events reach the
 * activity through LiveRoomStatusListener.
 */
public class LiveRoomLayout extends BaseRelativeLayout implements KeyboardHeightObserver {

    public interface LiveRoomStatusListener {
        void switchVideoDoc(boolean isVideoMain);

        void openVideoDoc();

        void closeRoom();

        void fullScreen();

        void kickOut();

        void onClickDocScaleType(int scaleType);

        void onStreamEnd(String reason);

        void onStreamStart();
    }

    private LiveRoomStatusListener liveRoomStatusListener;
    private View.OnClickListener mShareListener;
    private TextView mTitle, mStatus, mSwitch;
    private LinearLayout mBarrageLayout;
    private boolean isVideoMain;
    // True while the floating window (the second of video and document) is closed.
    private boolean floatClosed;

    public LiveRoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initViews() {
        LayoutInflater.from(mContext).inflate(R.layout.live_room_top_layout, this, true);
        mTitle = findViewById(R.id.tv_portrait_live_title);
        mStatus = findViewById(R.id.tv_live_status);
        mSwitch = findViewById(R.id.tv_video_doc_switch);
        mBarrageLayout = findViewById(R.id.ll_barrage);
        findViewById(R.id.iv_portrait_live_close).setOnClickListener(v -> {
            if (liveRoomStatusListener != null) liveRoomStatusListener.closeRoom();
        });
        findViewById(R.id.iv_portrait_live_full).setOnClickListener(v -> {
            if (liveRoomStatusListener != null) liveRoomStatusListener.fullScreen();
        });
        findViewById(R.id.iv_live_share).setOnClickListener(v -> {
            if (mShareListener != null) mShareListener.onClick(v);
        });
        // With the floating window closed the switch opens it again; otherwise video and document
        // change places.
        mSwitch.setOnClickListener(v -> {
            if (liveRoomStatusListener == null) return;
            if (floatClosed) {
                setSwitchText(false);
                liveRoomStatusListener.openVideoDoc();
            } else {
                isVideoMain = !isVideoMain;
                liveRoomStatusListener.switchVideoDoc(isVideoMain);
            }
        });
        setSwitchText(false);
        DWLiveCoreHandler.getInstance().setDwLiveRoomListener(new DWLiveListener() {
            @Override
            public void onLiveStatus(DWLive.PlayStatus status) {
                if (status != DWLive.PlayStatus.PLAYING) return;
                mStatus.setText("直播中");
                if (liveRoomStatusListener != null) liveRoomStatusListener.onStreamStart();
            }

            @Override
            public void onStreamEnd(boolean isNormal) {
                if (liveRoomStatusListener != null)
                    liveRoomStatusListener.onStreamEnd(isNormal ? "直播已结束" : "直播中断");
            }
        });
    }

    /** After the room login: the room's name, and which of video and document is in the main area. */
    public void init(boolean isVideoMain) {
        this.isVideoMain = isVideoMain;
        RoomInfo roomInfo = DWLive.getInstance().getRoomInfo();
        if (roomInfo != null) mTitle.setText(roomInfo.getName());
    }

    public boolean isVideoMain() {
        return isVideoMain;
    }

    public void setLiveRoomStatusListener(LiveRoomStatusListener listener) {
        this.liveRoomStatusListener = listener;
    }

    public void setmShareListener(View.OnClickListener listener) {
        this.mShareListener = listener;
    }

    /** floatClosed: the floating window was closed, so the switch offers to open it again. */
    public void setSwitchText(boolean floatClosed) {
        this.floatClosed = floatClosed;
        mSwitch.setText(floatClosed ? "打开小窗" : "切换");
    }

    public void updateSteamText(String reason) {
        mStatus.setText(reason);
    }

    public LinearLayout getLiveBarrageLayout() {
        return mBarrageLayout;
    }

    public void openLiveBarrage() {
        mBarrageLayout.setVisibility(VISIBLE);
    }

    public void closeLiveBarrage() {
        mBarrageLayout.setVisibility(GONE);
        mBarrageLayout.removeAllViews();
    }

    /** The bar opens nothing of its own that back would close. */
    public boolean onBackPressed() {
        return false;
    }

    /** The bar has no input of its own. */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
    }
}
