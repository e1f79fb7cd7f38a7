// Stand-in for the CC live SDK's ChatMessage: one public chat line of a live room.
package com.bokecc.sdk.mobile.live.pojo;

public class ChatMessage {
    private final String userId, userName, message, time;

    public ChatMessage(String userId, String userName, String message, String time) {
        this.userId = userId;
        this.userName = userName;
        this.message = message;
        this.time = time;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getMessage() {
        return message;
    }

    public String getTime() {
        return time;
    }
}
