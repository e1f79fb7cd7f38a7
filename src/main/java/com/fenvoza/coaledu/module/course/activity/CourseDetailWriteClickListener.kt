/*
 * Decides what the write button in the course comment popup does. Behind a login gate, it opens
 * the comment publish screen, offers a purchase confirm dialog, or shows a toast. Courses of type
 * "1" must be synchronized (2) and not denied permission. Other courses are blocked only in the
 * free-price, no-permission case, and then need permission "Y" to comment.
 */
package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import android.view.View
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.toNextPageNeedLogin
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.widget.pop.BottomCourseCommentListPop
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.UIUtils

internal class CourseDetailWriteClickListener(
  private val activity: CourseDetailActivity
) : BottomCourseCommentListPop.OnWriteClickListener {

  override fun onWrite(
    view: View
  ) {
    activity.toNextPageNeedLogin {
      // A missing bean or type counts as "0" and takes the else branch.
      val ztype = activity.mCourseBean?.type ?: "0"
      if ("1" == ztype) {
        // A missing isSynchronize defaults to 3, which fails the check against 2 and shows the
        // unplayable toast.
        val isSynchronize = activity.mCourseBean?.isSynchronize ?: 3
        if (2 != isSynchronize) {
          toast(UIUtils.getString(R.string.course_un_play))
          return@toNextPageNeedLogin
        }
        // Only an explicit "N" blocks here, so a null permission still reaches the comment screen.
        if ("N" == activity.mCourseBean?.hasPermission) {
          toast("无权限!不允许评论")
          return@toNextPageNeedLogin
        }
        val intent = Intent(activity, CoursePublishCommentActivity::class.java)
        // isMasterCourse is recomputed from type, which was just checked to be "1", so it is true
        // in this branch.
        intent.putExtras(
          arrayOf<Pair<String, Any?>>(
            "courseId" to activity.courseId,
            "hasPaper" to (activity.mCourseBean?.hasPaper ?: "N"),
            "name" to activity.mCourseBean?.name,
            "isMasterCourse" to ("1" == (activity.mCourseBean?.type ?: "0"))
          ).toBundle()!!
        )
        activity.startActivity(intent)
      } else {
        // This block applies only when isFree is "0", sellPrice is exactly the string "0.0" and
        // permission is "N". A price of "0" does not match and falls through.
        if ("0" == activity.mCourseBean?.isFree) {
          if ("0.0" == activity.mCourseBean?.sellPrice) {
            if ("N" == activity.mCourseBean?.hasPermission) {
              toast("无权限!不允许评论")
              return@toNextPageNeedLogin
            }
          }
        }
        // Only "Y" opens the comment screen, while "N" or null goes on to the buy-or-toast branch.
        if ("Y" == activity.mCourseBean?.hasPermission) {
          val intent = Intent(activity, CoursePublishCommentActivity::class.java)
          intent.putExtras(
            arrayOf<Pair<String, Any?>>(
              "courseId" to activity.courseId,
              "hasPaper" to (activity.mCourseBean?.hasPaper ?: "N"),
              "name" to activity.mCourseBean?.name,
              "isMasterCourse" to ("1" == (activity.mCourseBean?.type ?: "0"))
            ).toBundle()!!
          )
          activity.startActivity(intent)
        } else {
          val isSynchronize = activity.mCourseBean?.isSynchronize ?: 3
          if (2 == isSynchronize) {
            // A synchronized course without permission gets a confirm dialog, whose confirm button
            // opens the order screen with type "Course" and this course id.
            XPopup.Builder(activity)
              .asConfirm(
                "提示",
                UIUtils.getString(R.string.no_using_permission),
                "取消",
                "购买",
                {
                  val intent = Intent(activity, OrderEnterActivity::class.java)
                  intent.putExtras(
                    arrayOf<Pair<String, Any?>>(
                      "type" to "Course",
                      "id" to activity.courseId
                    ).toBundle()!!
                  )
                  activity.startActivity(intent)
                },
                null,
                false,
                R.layout.pop_normal_center_confirm
              )
              .show()
          } else {
            toast(UIUtils.getString(R.string.course_un_play))
          }
        }
      }
    }
  }
}
