/*
 * Handles a tap on a chapter video on the course detail screen. It records the chapter id on the
 * activity and requires a login token. It then picks a lock check, a try dialog or a toast, based
 * on the course's video, permission, synchronize and type flags.
 */
package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

internal class CourseDetailChapterVideoAction(
  private val activity: CourseDetailActivity,
  private val courseBean: CourseDetailBean,
  private val model: CourseVModel
) {

  operator fun invoke(
    bean: CourseDetailBean,
    id: String
  ) {
    // The id is stored before the login check, so it is set even when the login dialog is shown
    // instead.
    activity.chapterVideoId = id
    if (SPUtils.userToken.isNullOrEmpty()) {
      activity.showLoginDialog()
      return
    }
    if (courseBean.hasVideo == "Y") {
      if (courseBean.hasPermission == "Y") {
        // The permission flags come from courseBean, but the id sent for the lock check comes from
        // the bean argument.
        model.checkLock(bean.ID.toString(), true)
      } else {
        // Without permission, only isSynchronize 2 leads on, either to the try dialog or, for type
        // "1", to a toast.
        if (2 == courseBean.isSynchronize) {
          val ztype = courseBean.type ?: "0"
          if ("1" == ztype) {
            toast(UIUtils.getString(R.string.skill_no_res_permission))
          } else {
            activity.showTryDialog()
          }
        } else {
          toast(UIUtils.getString(R.string.course_un_play))
        }
      }
    } else {
      toast("该课程暂无视频!")
    }
  }
}
