// Stand-in for the CC video SDK's DRMServer: the local proxy that decrypts course videos for the
// player. The stand-in player decodes nothing, so it only hands out a port and keeps no streams.
package com.bokecc.sdk.mobile.drm;

public class DRMServer {
    private int port;

    public void start() {
        port = 0;
    }

    public int getPort() {
        return port;
    }

    public void stop() {
    }

    public void resetLocalPlay() {
    }

    public void disconnectCurrentStream() {
    }
}
