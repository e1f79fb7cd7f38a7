// Stand-in for the Alipay face check SDK's ZIMFacadeBuilder: makes the face check facade.
package com.alipay.face.api;

import android.content.Context;

public class ZIMFacadeBuilder {
    public static ZIMFacade create(Context context) {
        return new ZIMFacade();
    }
}
