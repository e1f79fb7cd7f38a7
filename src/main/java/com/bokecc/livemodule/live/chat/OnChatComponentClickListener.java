package com.bokecc.livemodule.live.chat;

import android.os.Bundle;

/**
 * Hears a tap on a chat line's image or link: "type" is content_image or content_url, "url" the
 * address.
 */
public interface OnChatComponentClickListener {
    void onClickChatComponent(Bundle bundle);
}
