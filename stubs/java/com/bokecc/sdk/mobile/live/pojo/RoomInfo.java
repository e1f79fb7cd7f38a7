// Stand-in for the CC live SDK's RoomInfo: the room a viewer entered.
package com.bokecc.sdk.mobile.live.pojo;

public class RoomInfo {
    private final String id, name;

    public RoomInfo(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
