/*
 * Lets the user rate a course, with three ratings always and three more plus a second text box
 * when the intent's hasPaper extra is "Y", and then submit a comment. initView reads the intent
 * extras, shapes the screen and asks the view model for the user's earlier comment. createObserver
 * fills the form from that comment and handles the submit result. Every rating change and text
 * edit calls check, which enables the submit button only when all required ratings are non-zero.
 * onClick length-checks the texts, then sends one request at a time, using isComment as a guard.
 */
package com.fenvoza.coaledu.module.course.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CourseComment
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.databinding.ActivityCourseWriteCommentBinding
import com.fenvoza.coaledu.utils.CharUtil
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus

class CoursePublishCommentActivity : BaseVMActivity<CourseVModel>() {
    /**
     * Set to true just before a submit request is sent and back to false on Success, Fail or
     * Error; while true, further taps only show a toast.
     */
    private var isComment = false
    private var isMasterCourse = false
    private var courseId = ""
    /**
     * Compared only against "Y"; any other value, including a missing extra, hides the second set
     * of ratings and text.
     */
    private var hasPaper = "N"
    /**
     * Holds the ID of an earlier comment loaded from the server and is sent back as "ID" on
     * submit; stays "0" when no earlier comment arrives.
     */
    private var oldId = "0"
    private var name = ""

    private lateinit var binding: ActivityCourseWriteCommentBinding


    override fun getLayoutId(): Int {
        return R.layout.activity_course_write_comment
    }

    override fun initView() {
        binding = ActivityCourseWriteCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()

        // Missing extras fall back to defaults, so an empty courseId skips the load request below
        // but is still passed to postComment.
        courseId = intent.getStringExtra("courseId") ?: ""
        hasPaper = intent.getStringExtra("hasPaper") ?: "N"
        name = intent.getStringExtra("name") ?: ""
        isMasterCourse = intent.getBooleanExtra("isMasterCourse", false)
        if (isMasterCourse) {
            binding.txtTeacherDes.text = "大师"
            binding.etContentCourse.hint = "请输入您的评价内容"
        } else {
            binding.txtTeacherDes.text = "教师"
            binding.etContentCourse.hint = "大家都在问：课程有没有必要买，老师授课质量如何，内容是否丰富，有无课件？"

        }
        binding.txtName.text = name
        // Typing re-runs check, but check looks only at ratings, so text never affects whether the
        // button is enabled.
        binding.etContentCourse.addWatch {
            onAfter {
                check()
            }
        }

        if (courseId.isNotEmpty()) {
            mViewModel.getAddComment(courseId)
        }

        // The second text box gets its watcher only in the "Y" case, matching the extra ratings
        // check requires.
        if (hasPaper == "Y") {
            binding.lPaper.visible()
            binding.etContentPaper.addWatch {
                onAfter {
                    check()
                }
            }
        } else {
            binding.lPaper.gone()
        }
        // The button starts disabled; check turns it on once every required rating is above zero.
        binding.txtRight.isClickable = false
        binding.txtRight.setBackgroundResource(R.drawable.shape_wait_btn_bg)
        addRatingListener()
    }

    /**
     * Enables the button and swaps its background in one branch and reverses both in the other, so
     * the look always matches clickability. With hasPaper "Y", five ratings set and the sixth at
     * 0, the button stays disabled.
     */
    fun check() {
        if (hasPaper == "Y") {
            if (binding.simpleRatingBarTeacher.rating != 0f && binding.simpleRatingBarContent.rating != 0f && binding.simpleRatingBarShow.rating != 0f
                && binding.simpleRatingBarNY.rating != 0f &&binding.simpleRatingBarXJ.rating != 0f &&binding.simpleRatingBarZD.rating != 0f){
                binding.txtRight.isClickable = true
                binding.txtRight.setBackgroundResource(R.drawable.shape_corner_comment_publish_bg)
            }else{
                binding.txtRight.isClickable = false
                binding.txtRight.setBackgroundResource(R.drawable.shape_wait_btn_bg)
            }
        }else{
            if (binding.simpleRatingBarTeacher.rating != 0f && binding.simpleRatingBarContent.rating != 0f && binding.simpleRatingBarShow.rating != 0f){
                binding.txtRight.isClickable = true
                binding.txtRight.setBackgroundResource(R.drawable.shape_corner_comment_publish_bg)
            }else{
                binding.txtRight.isClickable = false
                binding.txtRight.setBackgroundResource(R.drawable.shape_wait_btn_bg)
            }
        }
    }

    /**
     * Each listener writes the rating into its label (3.5f shows as "3.5") and then re-runs check.
     */
    private fun addRatingListener() {
        binding.simpleRatingBarContent.setOnRatingChangeListener { _, rating, _ ->
            binding.txtCountContent.text = rating.toString() + ""
            check()
        }
        binding.simpleRatingBarShow.setOnRatingChangeListener { _, rating, _ ->
            binding.txtCountShow.text = rating.toString() + ""
            check()
        }
        binding.simpleRatingBarTeacher.setOnRatingChangeListener { _, rating, _ ->
            binding.txtCountTeacher.text = rating.toString() + ""
            check()
        }
        binding.simpleRatingBarZD.setOnRatingChangeListener { _, rating, _ ->
            binding.txtCountZD.text = rating.toString() + ""
            check()
        }
        binding.simpleRatingBarXJ.setOnRatingChangeListener { _, rating, _ ->
            binding.txtCountXJ.text = rating.toString() + ""
            check()
        }
        binding.simpleRatingBarNY.setOnRatingChangeListener { _, rating, _ ->
            binding.txtCountNY.text = rating.toString() + ""
            check()
        }
    }

    override fun createObserver() {
        // A status of "1" with non-null data restores the earlier comment; any other status or a
        // null body leaves the form empty and oldId unchanged.
        mViewModel.courseComment.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val baseBean: BaseBean<CourseComment> = it.data
                    if (baseBean.status == "1") {
                        val bean: CourseComment? = baseBean.data
                        bean?.let { data ->
                            oldId = data.ID ?: "0"
                            loadOldComment(data)
                        }

                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    // A token error sends the user to login and leaves isComment unchanged.
                    ActivityManager.getInstance()
                        .toLogin()
                }
            }
        }
        mViewModel.mCourseDetailAttention.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val baseBean: BaseBean<Any> = it.data
                    // Cleared before the status check, so a non-"1" reply still allows another
                    // tap.
                    isComment = false
                    if (baseBean.status == "1") {
                        toast("提交成功 等待管理员审核")
                        EventBus.getDefault().post(BaseEvent(EventCode.COMMENT_PUBLISH))
                        // The COMMENT_PUBLISH event is posted before finishing, so subscribers
                        // learn about the new comment.
                        finish()
                    } else {
                        toast(baseBean.message)
                    }
                }
                is ViewState.Empty -> {
                }
                is ViewState.Fail -> {
                    isComment = false
                    toast(it.data.message)
                }
                is ViewState.Error -> {
                    isComment = false
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance()
                        .toLogin()
                }
            }
        }
    }

    private fun loadOldComment(bean: CourseComment) {
        // Returns early when there is no earlier comment, so a fresh form keeps all ratings at
        // zero.
        if (bean.ID == null || bean.ID == "0") return
        // The server sends ratings as strings; "4" becomes 4.0f on the bar and "4.0" on the label.
        binding.simpleRatingBarContent.rating = bean.content!!.toFloat()
        binding.txtCountContent.text = bean.content.toFloat().toString() + ""

        binding.simpleRatingBarShow.rating = bean.shown!!.toFloat()
        binding.txtCountShow.text = bean.shown.toFloat().toString() + ""

        binding.simpleRatingBarTeacher.rating = bean.teacher!!.toFloat()
        binding.txtCountTeacher.text = bean.teacher.toFloat().toString() + ""

        // check runs again after the saved text is restored so the button reflects the restored
        // ratings.
        if (!bean.courseOther.isNullOrEmpty()) {
            binding.etContentCourse.setText(bean.courseOther)
            check()
        }

        // The paper ratings and text are restored only when this screen shows them.
        if (hasPaper == "Y") {
            //试卷
            binding.simpleRatingBarZD.rating = bean.pertinence!!.toFloat()
            binding.txtCountZD.text = bean.pertinence.toFloat().toString() + ""

            binding.simpleRatingBarXJ.rating = bean.newOld!!.toFloat()
            binding.txtCountXJ.text = bean.newOld.toFloat().toString() + ""

            binding.simpleRatingBarNY.rating = bean.precipitability!!.toFloat()
            binding.txtCountNY.text = bean.precipitability.toFloat().toString() + ""

            if (!bean.questionOther.isNullOrEmpty()) {
                binding.etContentPaper.setText(bean.questionOther)
                check()
            }
        }
    }

    /**
     * Sends every rating as a Float string (4.0f becomes "4.0") together with the text, so an
     * unrated bar is sent as "0.0".
     */
    private fun submitComment() {
        val content = binding.simpleRatingBarContent.rating
        val shown = binding.simpleRatingBarShow.rating
        val teacher = binding.simpleRatingBarTeacher.rating
        val courseOther = binding.etContentCourse.text.toString()
        val map = hashMapOf<String, String>()
        map["content"] = content.toString()
        map["courseOther"] = courseOther
        map["shown"] = shown.toString()
        map["teacher"] = teacher.toString()
        // oldId starts as "0" and is replaced only by a server ID or "0", so in the usual case the
        // ID key is present.
        if (oldId.isNotEmpty()) {
            map["ID"] = oldId
        }
        // The paper fields are added only in the "Y" case, matching what check required.
        if (hasPaper == "Y") {
            map["newOld"] = binding.simpleRatingBarXJ.rating.toString()
            map["precipitability"] = binding.simpleRatingBarNY.rating.toString()
            map["questionOther"] = binding.etContentPaper.text.toString()
            map["pertinence"] = binding.simpleRatingBarZD.rating.toString()
        }
        mViewModel.postComment(courseId, map)
    }

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
        binding.txtRight.click {
            // Each non-empty text must pass CharUtil.checkCountName; the first failure shows the
            // limit toast and stops before any request is sent.
            if (hasPaper == "Y") {
                var content = binding.etContentCourse.content()
                if (!content.isNullOrEmpty()) {
                    if (!CharUtil.checkCountName(content)) {
                        toast(UIUtils.getString(R.string.comment_content_limit))
                        return@click
                    }
                }
                content = binding.etContentPaper.content()
                if (!content.isNullOrEmpty()) {
                    if (!CharUtil.checkCountName(content)) {
                        toast(UIUtils.getString(R.string.comment_content_limit))
                        return@click
                    }
                }
            } else {
                val content = binding.etContentCourse.content()
                if (!content.isNullOrEmpty()) {
                    if (!CharUtil.checkCountName(content)) {
                        toast(UIUtils.getString(R.string.comment_content_limit))
                        return@click
                    }
                }
            }

            // Only one request runs at a time; a repeat tap while one is in flight shows a waiting
            // toast instead.
            if (!isComment) {
                isComment = true
                submitComment()
            } else {
                toast("评论提交中！请稍候")
            }
        }
        // Runs after the click handler is attached so the button's clickable state and background
        // follow the current ratings.
        check()
    }
}
