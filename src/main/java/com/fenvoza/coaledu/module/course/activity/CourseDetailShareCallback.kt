/*
 * Requests course share points at most once per detail activity, and only after a share completes
 * while the user is logged in.
 */
package com.fenvoza.coaledu.module.course.activity

import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.share.LoginData
import com.fenvoza.module.share.Share

internal class CourseDetailShareCallback(
  private val activity: CourseDetailActivity
) : Share.ShareCallback {

  override fun onComplete(
    platform: SHARE_MEDIA,
    loginData: LoginData?
  ) {
    if (!activity.isShareComplete && SPUtils.userLogined) {
      // The flag is set before the request, so later completions on the same activity skip it.
      activity.isShareComplete = true
      activity.mViewModel.getCourseShareIntegral(activity.courseId)
    }
  }
}
