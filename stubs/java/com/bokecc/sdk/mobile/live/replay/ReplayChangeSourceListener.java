// Stand-in for the CC live SDK's ReplayChangeSourceListener: the answer to a quality switch (0 = done).
package com.bokecc.sdk.mobile.live.replay;

public interface ReplayChangeSourceListener {
    void onChange(int code);
}
