/*
 * Lets the user rate a doctor on three star bars, add optional text, and submit the rating through
 * DoctorVModel. initView reads the doctor id from the intent and, if one is present, asks for any
 * earlier rating. The first observer in createObserver fills the form from that result and keeps
 * its ID in oldId, so the submit sends that ID back. Each rating change and each text edit runs
 * check, which sets the submit button's clickable state and background. The submit click checks
 * the stars and the text length, and uses isComment to allow one request at a time; the second
 * observer clears that flag and, on success, posts COMMENT_PUBLISH on EventBus and finishes.
 */
package com.fenvoza.coaledu.module.doctor.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CourseComment
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.request.DoctorRatingRequestBean
import com.fenvoza.coaledu.databinding.ActivityDoctorWriteCommentBinding
import com.fenvoza.coaledu.utils.CharUtil
import com.fenvoza.coaledu.viewmodel.DoctorVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus

class DoctorPublishCommentActivity : BaseVMActivity<DoctorVModel>() {
    private lateinit var binding: ActivityDoctorWriteCommentBinding
    /**
     * Set from the moment a submit request is sent until its result arrives as Success, Fail or
     * Error; while it is set, the submit click only shows a wait message.
     */
    private var isComment = false;
    private var doctorId = ""//关联标识
    /**
     * Stays "0" unless an earlier rating is loaded; it is sent as the last field of the request,
     * so a loaded rating's ID goes back with the update.
     */
    private var oldId = "0"//评论标识
    override fun initView() {
        binding = ActivityDoctorWriteCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
        // A missing extra leaves doctorId empty, which skips the earlier-rating fetch below; a
        // submit still sends the empty id.
        doctorId = intent.getStringExtra("id") ?: ""
        binding.etContentCourse.addWatch {
            onAfter {
                check()
            }
        }
        if (doctorId.isNotEmpty()) {
            mViewModel.skillDoctorGetRating(doctorId)
        }
        // The button starts disabled with the waiting background, since the bars have no rating
        // until the user picks one or an earlier rating is loaded.
        binding.txtRight.isClickable = false
        binding.txtRight.setBackgroundResource(R.drawable.shape_wait_btn_bg)
        addRatingListener()
    }

    /**
     * Enables the button only when all three bars are nonzero; ratings of 4, 0 and 5 keep it
     * disabled. The text content plays no part in this decision.
     */
    fun check() {
        if (binding.simpleRatingSkills.rating != 0f && binding.simpleRatingBarSpecial.rating != 0f && binding.simpleRatingBarHeart.rating != 0f) {
            binding.txtRight.isClickable = true
            binding.txtRight.setBackgroundResource(R.drawable.shape_corner_comment_publish_bg)
        } else {
            binding.txtRight.isClickable = false
            binding.txtRight.setBackgroundResource(R.drawable.shape_wait_btn_bg)
        }
    }

    private fun addRatingListener() {
        // Each bar shows its value in its own count label and rechecks the button; the ratingCount
        // and ratingPoint arguments are not used.
        binding.simpleRatingSkills.setOnRatingChangeListener { ratingCount, rating, ratingPoint ->
            binding.txtCountSkills.text = "${rating}"
            check()
        }
        binding.simpleRatingBarSpecial.setOnRatingChangeListener { ratingCount, rating, ratingPoint ->
            binding.txtCountSpecial.text = "${rating}"
            check()
        }
        binding.simpleRatingBarHeart.setOnRatingChangeListener { ratingCount, rating, ratingPoint ->
            binding.txtCountHeart.text = "${rating}"
            check()
        }
    }

    override fun createObserver() {
        mViewModel.let {
            it.skillDoctorRatingDetailResult.observe(this@DoctorPublishCommentActivity) { viewState ->
                // 根据请求结果更新UI
                when (viewState) {
                    is ViewState.Success -> {
                        // The payload is cast to BaseBean without a type check; status "1" marks a
                        // successful lookup, and a null data field leaves the form empty.
                        val data = viewState.data as BaseBean<*>
                        if ("1" == data.status) {
                            val bean = data.data as CourseComment?
                            if (bean != null) {
                                // A null ID falls back to "0", which loadOldComment treats as no
                                // earlier rating.
                                oldId = bean.ID ?: "0"
                                loadOldComment(bean)
                            }
                        }
                    }

                    is ViewState.Empty -> {
                    }

                    is ViewState.Fail -> {
                        toast(viewState.data.message)
                    }

                    is ViewState.Error -> {
                        toast(viewState.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        toast(viewState.message)
                        // A token error shows the message and sends the user to login through
                        // ActivityManager; the submit observer does the same.
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
        mViewModel.let {
            it.skillDoctorRatingResult.observe(this@DoctorPublishCommentActivity) { viewState ->
                // 根据请求结果更新UI
                when (viewState) {
                    is ViewState.Success -> {
                        val data = viewState.data as BaseBean<*>
                        // Cleared before the status check, so a rejected submit can be sent again.
                        isComment = false
                        if (data.status == "1") {
                            toast("提交成功 等待管理员审核")
                            EventBus.getDefault().post(BaseEvent(EventCode.COMMENT_PUBLISH))
                            finish()
                        } else toast(data.message)
                    }

                    is ViewState.Empty -> {
                    }

                    is ViewState.Fail -> {
                        isComment = false
                        toast(viewState.data.message)
                    }

                    is ViewState.Error -> {
                        isComment = false
                        toast(viewState.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        toast(viewState.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            }
        }
    }


    private fun loadOldComment(bean: CourseComment) {
        // A missing ID or an ID of "0" means there is no earlier rating, so the empty form is kept.
        if (bean.ID == null || bean.ID == "0") {
            return
        }
        // Each stored score is turned into a float for its bar, so a score of 4 gives 4.0, and the
        // count label shows the same float.
        val skillsRating = bean.teachingSkills.toFloat()
        binding.simpleRatingSkills.rating = skillsRating
        binding.txtCountSkills.text = "${bean.teachingSkills.toFloat()}"
        val expertiseRating = bean.expertise.toFloat()
        binding.simpleRatingBarSpecial.rating = expertiseRating
        binding.txtCountSpecial.text = "${bean.expertise.toFloat()}"
        val attitudeRating = bean.teachingAttitude.toFloat()
        binding.simpleRatingBarHeart.rating = attitudeRating
        binding.txtCountHeart.text = "${bean.teachingAttitude.toFloat()}"
        // check is called here only when the earlier rating has text.
        if (!bean.content.isNullOrEmpty()) {
            binding.etContentCourse.setText(bean.content)
            check()
        }
    }

    /**
     * toInt drops the fraction of each rating, so a half star of 3.5 is sent as "3"; the request
     * also carries the field's text and oldId, with an empty oldId sent as "0".
     */
    private fun submitComment() {
        mViewModel.skillDoctorAddRating(
            doctorId,
            DoctorRatingRequestBean(
                binding.simpleRatingSkills.rating.toInt().toString(),
                binding.simpleRatingBarSpecial.rating.toInt().toString(),
                binding.simpleRatingBarHeart.rating.toInt().toString(),
                "android",
                binding.etContentCourse.content(),
                oldId.ifEmpty { "0" }
            )
        )
    }

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
        binding.txtRight.click {
            // Checks the stars again at click time and rejects any bar at zero or below.
            if (binding.simpleRatingSkills.rating <= 0 || binding.simpleRatingBarSpecial.rating <= 0 || binding.simpleRatingBarHeart.rating <= 0) {
                toast("请选择星级！")
                return@click
            }
            // Empty text is allowed; text that fails CharUtil.checkCountName shows the
            // length-limit message and nothing is sent.
            if (!binding.etContentCourse.content().isNullOrEmpty())
                if (!CharUtil.checkCountName(binding.etContentCourse.content())) {
                    toast(UIUtils.getString(R.string.comment_content_limit))
                    return@click
                }
            // The flag is set before submitComment is called, so a second tap during the request
            // only shows a wait message.
            if (!isComment) {
                isComment = true
                submitComment()
            } else {
                toast("评论提交中！请稍候")
            }
        }
    }

    /**
     * Returns the same layout that initView inflates through the binding.
     */
    override fun getLayoutId(): Int {
        return R.layout.activity_doctor_write_comment
    }
}
