// Stand-in for the Alipay face check SDK's ZIMCallback: receives the face check's response.
package com.alipay.face.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}
