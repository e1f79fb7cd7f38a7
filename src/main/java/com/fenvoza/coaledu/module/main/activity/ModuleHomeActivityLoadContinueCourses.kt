/*
 * Fetches up to five courses and fills either the major section or the all-courses section of
 * ModuleHomeActivity with them. The first course becomes a hero card showing its cover, title,
 * speaker and price. The rest replace the backing list of that section's adapter, which is then
 * refreshed. The isMajor flag picks which binding, list and adapter are touched, and the other
 * section is left unchanged. Because it edits views, callers need to run it on the main thread.
 */
package com.fenvoza.coaledu.module.main.activity

import android.graphics.Paint
import androidx.core.view.updateLayoutParams
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.util.UIUtils

internal suspend fun loadContinueCourses(activity: ModuleHomeActivity, deviceInfo: String, innerCode: String, isMajor: Boolean) {
    // runCatching swallows network or parsing failures, and since there is no onFailure handler, a
    // failed request leaves both sections as they were.
    runCatching {
        val API = RetrofitClient.getInstance().service
        // pageSize 5 caps the result, so a section shows one hero course plus at most four list
        // entries.
        API.moduleCourses("4", deviceInfo, hashMapOf(
            "pageIndex" to "0", "pageSize" to "5",
            "innerCode" to innerCode
        ))
    }.onSuccess { m: BaseBean<List<RecCourseBean>> ->
        val hot = m.data ?: arrayListOf()
        if (hot.isNotEmpty()) {
            val courseHot = hot[0]
            // Hero width is the screen width minus 32dp of margins; for example, 1080px at density
            // 3 gives 1080 - 96 = 984px.
            val imageW = UIUtils.getScreenWidth() - UIUtils.dp2px(32)
            //根据找到列表的类型将热门课程和列表课程设置到不同的内容中
            if (isMajor) {
                //专业学习课程
                val majorHotItem = activity.binding.layoutCoalMajorHot
                majorHotItem.hotImage.updateLayoutParams {
                    width = imageW
                    // Height keeps the logo aspect ratio; with width 984 and a ratio of 2 it would
                    // be 492, and toInt drops any fraction.
                    height = (width / Constant.LOGO_RATIO).toInt()
                }
                majorHotItem.hotImage.loadSetRoundWithHolder(courseHot.logoFile ?: "", UIUtils.dp2px(6), R.mipmap.ic_course_detail_cover)
                majorHotItem.hotTitle.text = courseHot.name ?: ""
                //讲师
                if (!courseHot.speakers.isNullOrEmpty()) {
                    // Prefers the first speaker with a non-blank name and falls back to the first
                    // entry, whose name may then be blank.
                    val speaker =
                        courseHot.speakers.firstOrNull { it.name.isNotBlank() } ?: courseHot.speakers[0]
                    majorHotItem.hotMaster.visible()
                    majorHotItem.hotMaster.text = speaker.name
                    majorHotItem.hotAvatar.visible()
                    majorHotItem.hotAvatar.loadCircleWithHolder(speaker.logoFile.ifBlank { "" },R.mipmap.default_avatar)
                } else {
                    majorHotItem.hotMaster.gone()
                    majorHotItem.hotAvatar.gone()
                }
                //价格
                if (courseHot.hasPermission == "Y") {
                    // Only the exact string "Y" hides the price block; any other value, including
                    // null, shows the fixed and sell prices.
                    majorHotItem.lPrice.gone()
                } else {
                    majorHotItem.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(courseHot.fixedPrice)
                    majorHotItem.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(courseHot.sellPrice)
                    // Assigning paintFlags replaces all existing flags with just strike-through
                    // and anti-aliasing, so the fixed price reads as the old price.
                    majorHotItem.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    majorHotItem.lPrice.visible()
                }
                //点击事件
                majorHotItem.lHotRoot.click(ContinueCourseClickListener(activity, courseHot))
                // Clearing first keeps repeated loads from appending duplicates; subList(1, size)
                // skips the hero course and is empty when only one course came back.
                activity.majorCourseList.clear()
                activity.majorCourseList.addAll(hot.subList(1, hot.size))
                activity.majorCourseAdapter.notifyDataSetChanged()
                activity.binding.lMajor.visible()
            } else {
                //全部课程课程
                val courseHotItem = activity.binding.layoutCoalOpenCourseHot
                // Repeats the major branch's layout steps on the open-course hero binding.
                courseHotItem.hotImage.updateLayoutParams {
                    width = imageW
                    height = (width / Constant.LOGO_RATIO).toInt()
                }
                courseHotItem.hotImage.loadSetRoundWithHolder(courseHot.logoFile ?: "", UIUtils.dp2px(6), R.mipmap.ic_course_detail_cover)
                courseHotItem.hotTitle.text = courseHot.name ?: ""
                //讲师
                if (!courseHot.speakers.isNullOrEmpty()) {
                    val speaker =
                        courseHot.speakers.firstOrNull { it.name.isNotBlank() } ?: courseHot.speakers[0]
                    courseHotItem.hotMaster.visible()
                    courseHotItem.hotMaster.text = speaker.name
                    courseHotItem.hotAvatar.visible()
                    courseHotItem.hotAvatar.loadCircleWithHolder(speaker.logoFile.ifBlank { "" },R.mipmap.default_avatar)
                } else {
                    courseHotItem.hotMaster.gone()
                    courseHotItem.hotAvatar.gone()
                }
                //价格
                if (courseHot.hasPermission == "Y") {
                    courseHotItem.lPrice.gone()
                } else {
                    courseHotItem.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(courseHot.fixedPrice)
                    courseHotItem.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(courseHot.sellPrice)
                    courseHotItem.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
                    courseHotItem.lPrice.visible()
                }
                //点击事件
                courseHotItem.lHotRoot.click(ContinueCourseClickListener(activity, courseHot))

                // Uses the same replace-then-notify pattern for recCourseList and courseAdapter.
                activity.recCourseList.clear()
                activity.recCourseList.addAll(hot.subList(1, hot.size))
                activity.courseAdapter.notifyDataSetChanged()
                activity.binding.lCourse.visible()
            }
        } else {
            //列表为空,隐藏
            if (isMajor) {
                activity.binding.lMajor.gone()
            } else {
                activity.binding.lCourse.gone()
            }
        }
    }
}
