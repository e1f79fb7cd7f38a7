package com.fenvoza.module.base

/** Keys of the third-party services. */
object ThirdConstant {
    const val WX_APPID = "YOUR_WX_APP_ID"

    /** The video SDK's verification mode: 0 ordinary, 1 by sid. */
    var verificationVersion = 0
}
