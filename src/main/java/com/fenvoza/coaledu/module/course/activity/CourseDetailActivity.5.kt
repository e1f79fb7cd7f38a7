package com.fenvoza.coaledu.module.course.activity

import android.app.Activity
import android.content.Intent
import com.hjq.toast.ToastUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CourseCommentBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.bean.StudyWayOptionType
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.EventBus

/**
 * Course detail screen. Each handler maps a ViewState from CourseVModel to the UI, and every
 * TokenError shows its message and then goes to login.
 */
class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {


    private lateinit var binding: ActivityCourseDetailBinding

    private var courseId: String = "" //课程id
    private var courseName: String = ""//课程名称
    private var courseSpeaker: String = ""//课程讲师
    private var courseLogo: String = ""//课程LoGO

    /**
     * Holds "Y" or "N" once known, null before that.
     */
    private var isAttention : String ?= null//是否关注
    private var isShareComplete = false//是否分享完成
    /**
     * Used as a fallback when no study path option is selected; blank or "0" means none.
     */
    private var sourceClassId: String? = null
    private var sourceSpecialId: String? = null
    /**
     * When set, this decides classID and specialID for playback ahead of the source ids.
     */
    private var selectedStudyPathOption: StudyWayOptionItem? = null
    private var mCourseBean: CourseDetailBean? = null


    /**
     * 处理:获取讲义状态
     */
    private fun handleHandoutsState(self: Activity, state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    // toLogin() does not return from this branch, so the data below is still read
                    // after the redirect.
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                // Success data for this request is expected to be a CourseListDataBean.
                val bean: CourseListDataBean = state.data as CourseListDataBean
                binding.handoutsView.initView()
                binding.handoutsView.setHandoutsData(bean)
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:获取试卷状态
     */
    private fun handlePracticeState(self: Activity, state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean: CourseListDataBean = state.data as CourseListDataBean
                // Practice data is shown only after the course detail has loaded; until then the
                // result is dropped.
                mCourseBean?.let {
                    binding.practiceView.initView()
                    binding.practiceView.setPracticeData(bean, it)
                }
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:关注取消关注状态
     */
    private fun handleAttentionState(self: Activity, state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean: BaseBean = state.data as BaseBean
                // Only status "1" flips the follow state; any other status leaves the icon and
                // flag as they were.
                if (bean.status == "1") {
                    // Any value other than "N", including null, counts as followed, so a success
                    // switches it to "N".
                    if (isAttention == "N") {
                        isAttention = "Y"
                        binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_red)
                        ToastUtils.show("关注成功")
                    } else {
                        isAttention = "N"
                        binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_black)
                        ToastUtils.show("取消关注")
                    }
                }
                // Event 15 is posted after every Success, whether or not the status was "1" and
                // the icon changed.
                EventBus.getDefault().post(BaseEvent(15))
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:评论状态
     */
    private fun handleCommentState(self: Activity, state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                if (state.data is UserBean) {
                    val userBean = state.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }
                val bean: CourseCommentBean = state.data as CourseCommentBean
            }
            is ViewState.Empty -> {

            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:仅错误状态
     */
    private fun handleErrorOnlyState(self: Activity, state: ViewState) {
        // Only Error and TokenError reach the user; Fail and Empty are silent.
        when (state) {
            is ViewState.Success -> {
                // 不处理
            }
            is ViewState.Empty -> {
                // 不处理
            }
            is ViewState.Fail -> {
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

    /**
     * 处理:分享状态
     */
    private fun handleShareState(self: Activity, state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                val userBean = state.data as UserBean
                // Any status other than 1 counts as a failed share and clears the completion flag.
                if (1 != userBean.status) { //分享失败
                    isShareComplete = false
                }
            }

            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> {
                toast(state.error.errorMsg)
                state.error.errorMsg!!
                // A request error also clears the completion flag, after the message is shown.
                isShareComplete = false
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {}
        }
    }

    //跳转播放界面
    private fun handlePlayState(self: Activity, state: ViewState) {
        when (state) {
            is ViewState.Success -> {
            }
            is ViewState.Empty -> {
                // The play screen is opened on Empty, not on Success; Success does nothing here.
                var intent = Intent(self, CoursePlayActivity::class.java)
                // Extras for the play screen. A selected study path option wins over the source
                // ids: a CLASS option with id "12" gives classID "12" and specialID "0". With no
                // selection, a blank or "0" source id also becomes "0". A null or empty practices
                // value is sent as "", and hasPermession defaults to "N".
                intent.putExtras(
                    toBundle(
                        "courseId" to courseId,
                        "courseName" to courseName,
                        "courseSpeaker" to courseSpeaker,
                        "courseLogo" to courseLogo,
                        "playType" to "online",
                        "videoId" to "",
                        "practices" to (if ((mCourseBean?.practices ?: "").isEmpty()) "" else mCourseBean?.practices),
                        "bean" to mCourseBean,
                        "classID" to (selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.CLASS) it.id else "0" }
                            ?: sourceClassId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"),
                        "specialID" to (selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.SPECIAL) it.id else "0" }
                            ?: sourceSpecialId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"),
                        "hasPermession" to (mCourseBean?.hasPermission ?: "N")
                    )!!
                )
                self.startActivity(intent)
            }
            is ViewState.Fail -> {
                toast(state.data.message)
            }
            is ViewState.Error -> {
                toast(state.error.errorMsg)
            }
            is ViewState.TokenError ->{
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }
}
