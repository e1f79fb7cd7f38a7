/*
 * Requests the camera permission through the activity, passing UserInfoCaptureGranted for this
 * activity as the callback.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.Manifest

class UserInfoCaptureAction(val activity: UserInfoActivity):()->Unit {
    override fun invoke() {
        activity.checkPermission(arrayOf(Manifest.permission.CAMERA),UserInfoCaptureGranted(activity))
    }
}
