/*
 * Inflates the chat layout in initViews, sends the trimmed input as a public chat message through
 * the SDK, and registers itself with DWLiveCoreHandler as the chat listener, so each public
 * message arrives in addChat. addChat appends a line to the list, scrolls to the bottom and, while
 * the barrage layout given by the room is visible, adds the text there as well, keeping the newest
 * lines. setData chooses between the input and the buy button, and the keyboard height pads the
 * view's bottom. initViews must run before setData, addChat or onBackPressed, since these use the
 * views it finds.
 */
package com.bokecc.livemodule.live.chat;

import android.content.Context;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.bokecc.livemodule.R;
import com.bokecc.livemodule.live.DWLiveCoreHandler;
import com.bokecc.livemodule.live.DWLiveOnBuyListener;
import com.bokecc.livemodule.live.DWLiveOnCommentListener;
import com.bokecc.livemodule.view.BaseRelativeLayout;
import com.bokecc.sdk.mobile.live.DWLive;
import com.bokecc.sdk.mobile.live.DWLiveListener;
import com.bokecc.sdk.mobile.live.pojo.ChatMessage;
import com.hjq.toast.ToastUtils;
import com.fenvoza.datafactory.bean.LivingSimpleBean;

/**
 * 互动: the room's public chat. Lines the room sends show in the list (and on the barrage over the
 * video while it is open); a viewer who may watch sends lines, others get the buy button.
 */
public class LiveChatComponent extends BaseRelativeLayout implements KeyboardHeightObserver {

    /**
     * With 3, a fourth barrage line removes the oldest child, so the barrage shows the newest
     * three.
     */
    private static final int BARRAGE_LINES = 3;
    private DWLiveOnCommentListener mCommentListener;
    private DWLiveOnBuyListener mBuyListener;
    private OnChatComponentClickListener mChatClickListener;
    private LinearLayout mChatList, mBarrageLayout;
    private EditText mInput;

    public LiveChatComponent(Context context) {
        super(context);
    }

    public void setDwLiveCommentListener(DWLiveOnCommentListener listener) {
        this.mCommentListener = listener;
    }

    public void setBuyListener(DWLiveOnBuyListener buyListener) {
        this.mBuyListener = buyListener;
    }

    public void setOnChatComponentClickListener(OnChatComponentClickListener listener) {
        this.mChatClickListener = listener;
    }

    /** The anchor of the emoji panel; this chat sends plain text and has none. */
    public void setPopView(View popView) {
    }

    public void setBarrageLayout(LinearLayout barrageLayout) {
        this.mBarrageLayout = barrageLayout;
    }

    @Override
    public void initViews() {
        // Attaches the layout to this view, so the findViewById calls below and in the other
        // methods find its children.
        LayoutInflater.from(mContext).inflate(R.layout.live_portrait_chat_layout, this, true);
        mChatList = findViewById(R.id.ll_chat_list);
        mInput = findViewById(R.id.id_push_chat_input);
        findViewById(R.id.id_push_chat_send).setOnClickListener(v -> {
            String msg = mInput.getText().toString().trim();
            // Input that is empty or only whitespace shows a toast and sends nothing; a sent
            // message clears the input and hides the keyboard.
            if (msg.isEmpty()) {
                ToastUtils.show("聊天内容不能为空");
                return;
            }
            DWLive.getInstance().sendPublicChatMsg(msg);
            mInput.setText("");
            hideKeyboard();
        });
        findViewById(R.id.lComment).setOnClickListener(v -> {
            if (null != mCommentListener)
                mCommentListener.onBottomCommentClick(v);
        });
        // The handler keeps a single chat listener, so this registration replaces the one set by
        // any earlier chat component.
        DWLiveCoreHandler.getInstance().setDwLiveChatListener(new DWLiveListener() {
            @Override
            public void onPublicChatMessage(ChatMessage message) {
                addChat(message);
            }
        });
    }

    /** Who may watch (free or permitted) may chat; the others see the buy button instead. */
    public void setData(LivingSimpleBean bean) {
        if (null == bean)
            return;
        // For example, isFree "1" allows chat without permission; isFree "0" with hasPermission
        // "N" hides the input and shows the buy button.
        boolean canChat = "1".equals(bean.isFree()) || "Y".equals(bean.getHasPermission());
        findViewById(R.id.ll_chat_input).setVisibility(canChat ? VISIBLE : GONE);
        findViewById(R.id.txtBuy).setVisibility(canChat ? GONE : VISIBLE);
        findViewById(R.id.txtBuy).setOnClickListener(v -> {
            // Sync status 2 hands the tap to the buy listener, and nothing happens if none is set;
            // any other status shows the unlisted toast.
            if (2 == bean.getSyncShopStatus()) {
                if (null != mBuyListener)
                    mBuyListener.onBottomBuyClick(v);
            } else {
                ToastUtils.show("该直播已下架！");
            }
        });
    }

    private void addChat(ChatMessage message) {
        TextView line = new TextView(mContext);
        // A list line is the sender's name, a full-width colon and the message.
        line.setText(message.getUserName() + "：" + message.getMessage());
        // A line that is a web address opens it.
        if (Patterns.WEB_URL.matcher(message.getMessage()).matches()) {
            line.setOnClickListener(v -> {
                if (mChatClickListener == null) return;
                Bundle bundle = new Bundle();
                bundle.putString("type", "content_url");
                bundle.putString("url", message.getMessage());
                mChatClickListener.onClickChatComponent(bundle);
            });
        }
        mChatList.addView(line);
        ((ScrollView) findViewById(R.id.sv_chat)).post(() -> ((ScrollView) findViewById(R.id.sv_chat)).fullScroll(FOCUS_DOWN));
        // Lines reach the barrage only while it is visible; LiveRoomLayout.closeLiveBarrage hides
        // it and removes its lines.
        if (mBarrageLayout != null && mBarrageLayout.getVisibility() == VISIBLE) {
            TextView barrage = new TextView(mContext);
            barrage.setText(message.getMessage());
            mBarrageLayout.addView(barrage);
            if (mBarrageLayout.getChildCount() > BARRAGE_LINES) mBarrageLayout.removeViewAt(0);
        }
    }

    /** Back first closes the keyboard of a chat being typed. */
    public boolean onBackPressed() {
        // Returns true when the back press was used to close the keyboard, and false to let the
        // caller handle back.
        if (mInput.hasFocus()) {
            hideKeyboard();
            return true;
        }
        return false;
    }

    private void hideKeyboard() {
        mInput.clearFocus();
        InputMethodManager imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The input method service may be null, and then the keyboard is left as it is.
        if (imm != null) imm.hideSoftInputFromWindow(mInput.getWindowToken(), 0);
    }

    /** The input stays above the soft keyboard. */
    @Override
    public void onKeyboardHeightChanged(int height, int orientation) {
        // Bottom padding lifts the input above the keyboard, and a height of 0 removes the
        // padding.
        setPadding(0, 0, 0, Math.max(height, 0));
    }
}
