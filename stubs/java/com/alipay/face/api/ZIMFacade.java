// Stand-in for the Alipay face check SDK's ZIMFacade. The face check is a camera and a service that
// are not here: verify answers its callback on the main looper with "not verified" (code 2006),
// never a pass. The meta info describes this device for the server's certify request.
package com.alipay.face.api;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class ZIMFacade {
    public static final int CODE_NOT_VERIFIED = 2006;

    ZIMFacade() {
    }

    public static void install(Context context) {
    }

    public static String getMetaInfos(Context context) {
        return "{\"apdidToken\":\"\",\"appName\":\"" + context.getPackageName() + "\",\"appVersion\":\"1\",\"bioMetaInfo\":\"none\","
                + "\"deviceType\":\"android\",\"osVersion\":\"" + Build.VERSION.RELEASE + "\",\"zimVer\":\"stand-in\"}";
    }

    public void verify(String certifyId, boolean useMsgBox, Map<String, String> params, ZIMCallback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.response(new ZIMResponse(CODE_NOT_VERIFIED, "face check service not available")));
    }
}
