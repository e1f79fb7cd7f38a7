/*
 * Screen for submitting a question about one course unit. initView inflates the layout, styles the
 * white header and calls initData, which reads the course and unit from intent extras and shows
 * their names. The submit button trims the typed text and, if it is not empty, passes the ids and
 * text to getAskQuestion. The observer on mCourseDetailAttention shows a toast for each result
 * state, and goes to login on a token error or a login from another device.
 */
package com.fenvoza.coaledu.module.course.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityAskQuestionBinding
import com.fenvoza.coaledu.databinding.IncludeWhiteHeadBinding
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.EventBus

class AskQuestionActivity : BaseVMActivity<CourseVModel>() {

    private lateinit var binding: ActivityAskQuestionBinding
    private lateinit var headBinding: IncludeWhiteHeadBinding
    private val layoutId = R.layout.activity_ask_question
    /**
     * The id and name fields are filled by initData. A missing extra becomes an empty string, so
     * the request is still sent, with an empty id.
     */
    var courseId = ""
    var courseName = ""
    var unitId = ""
    var unitName = ""
    /**
     * Holds the trimmed text of the latest submit attempt.
     */
    var content = ""

    var title = ""

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        binding = ActivityAskQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        headBinding = binding.layoutTitle
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.white)
            .statusBarDarkFont(true, 0.2f).navigationBarColor(R.color.white).init()
        headBinding.tvHeadTitle.text = "我要提问"
        headBinding.tvHeadTitle.textColor(R.color.c_333333)
        headBinding.llRightShare.invisible()
        // Must run after binding is assigned, because initData writes the names into its views.
        initData()
    }

    private fun initData() {
        courseId = intent.getStringExtra("courseId") ?: ""
        courseName = intent.getStringExtra("courseName") ?: ""
        unitId = intent.getStringExtra("unitId") ?: ""
        unitName = intent.getStringExtra("unitName") ?: ""

        binding.tvCourseName.text = courseName
        binding.tvUnitName.text = unitName
    }

    override fun createObserver() {
        mViewModel.mCourseDetailAttention.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // A UserBean with otherDeviceLogin == 1 opens login, but the code still falls
                    // through to the toast and status check below.
                    if (it.data is UserBean) {
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    // Both this line and the status check cast the success data to BaseBean.
                    toast((it.data as BaseBean).message)
                    // Only status "1" closes the screen and posts UPDATE_QUESTION_LIST. Any other
                    // status keeps the typed question so it can be sent again.
                    if ((it.data as BaseBean).status == "1") {
                        // The screen finishes before the event is posted. The event carries only
                        // the code, no question data.
                        finish()
                        // UPDATE_QUESTION_LIST: a question was submitted
                        EventBus.getDefault()
                            .post(BaseEvent(EventCode.UPDATE_QUESTION_LIST))
                    }
                }

                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    toast(it.data.message)
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    override fun onClick() {
        headBinding.llLeftBack.click {
            finish()
        }
        binding.tvSubmit.click {
            // Trimming means whitespace-only input counts as empty: "   " becomes "", which shows
            // the toast and sends no request.
            content = binding.etContent.text.toString().trim()
            if (content.isEmpty()) {
                toast("提问内容不能为空")
            } else {
                // The unit id is sent under the key "videoID". The course id goes both in the map
                // and as the first argument.
                val map = hashMapOf<String, String>().apply {
                    this["courseid"] = courseId
                    this["videoID"] = unitId
                    this["content"] = content
                }
                mViewModel.getAskQuestion(courseId, map)
            }
        }
    }
}
