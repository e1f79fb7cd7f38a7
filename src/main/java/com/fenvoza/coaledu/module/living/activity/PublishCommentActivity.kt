/*
 * Screen for rating and commenting on a live session or on another source type, picked by the
 * "type" extra. When an id is passed, it fetches the existing comment through the view model,
 * pre-fills the stars and text from it, and keeps its ID. The publish button is enabled only while
 * the star rating is above zero. Submitting goes to the living or special endpoint depending on
 * the type. On success it posts a COMMENT_PUBLISH event and closes.
 */
package com.fenvoza.coaledu.module.living.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.CourseCommentData
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityWriteCommentBinding
import com.fenvoza.coaledu.utils.CharUtil
import com.fenvoza.coaledu.viewmodel.LivingVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.addWatch
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus

/**
 * 直播评论发布页面
 */
class PublishCommentActivity : BaseVMActivity<LivingVModel>() {

    private val layoutId = R.layout.activity_write_comment

    override fun getLayoutId(): Int = layoutId

    private lateinit var binding: ActivityWriteCommentBinding

    /**
     * Stays empty until the existing comment has loaded, and while it is empty a submit tap does
     * nothing.
     */
    private var commentId = ""
    private var sourceId = ""
    private var sourceName = ""
    /**
     * Any type value other than "living" routes both loading and submitting to the special-comment
     * calls.
     */
    private var sourceType = "living"

    override fun initView() {
        initBinding()
        ImmersionBar.with(this).statusBarView(binding.statusBar).statusBarDarkFont(true,0.2f)
            .navigationBarColor(R.color.white).init()
        sourceId = intent.getStringExtra("id") ?: ""
        sourceName = intent.getStringExtra("name") ?: ""
        sourceType = intent.getStringExtra("type") ?: "living"
        // With no id extra nothing is fetched, so commentId stays empty and submission can never
        // fire.
        if (sourceId.isNotEmpty()) {
            if ("living" == sourceType) {
                mViewModel.getLivingComment(sourceId)
            } else {
                mViewModel.getSpecialComment(sourceId)
            }
        }
        binding.txtName.text = sourceName
        binding.simpleRatingBar.setOnRatingChangeListener { _, rating, _ ->
            binding.txtCount.text = rating.toString()
            check()
        }
        // The button starts disabled and grey until check sees a non-zero rating.
        binding.txtRight.isClickable = false
        binding.txtRight.setBackgroundResource(R.drawable.shape_wait_btn_bg)
        // Text edits re-run check too, though check looks only at the rating.
        binding.etContent.addWatch {
            onAfter { check() }
        }
    }

    override fun createObserver() {
        mViewModel.apply {
            mLivingCommentContentResult.observe(this@PublishCommentActivity){
               when(it){
                   is ViewState.Success -> {
                       (it.data as? UserBean)?.apply {
                           if (otherDeviceLogin == 1) {
                               ActivityManager.getInstance().toLogin()
                           }
                       }
                       val commentDetailBean = it.data as CourseCommentData
                       loadCommentContent(commentDetailBean)
                       // Storing the ID here is what unblocks the submit path in onClick.
                       commentId=commentDetailBean.ID.toString()
                   }
                   is ViewState.Empty -> {

                   }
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
            mLivingSubmitCommentResult.observe(this@PublishCommentActivity){
                // The loading shown at submit time is dismissed before branching, so every outcome
                // clears it.
                dismissLoading()
                when(it){
                    is ViewState.Success -> {
                        // Only status "1" counts as success. Any other status shows the server
                        // message and keeps the screen open.
                        if (it.data.status == "1") {
                            toast(it.data.message)
                            // Broadcast so that any EventBus subscriber for COMMENT_PUBLISH can
                            // react before this screen finishes.
                            EventBus.getDefault().post(BaseEvent(EventCode.COMMENT_PUBLISH))
                            finish()
                        }else{
                           toast(it.data.message)
                        }
                    }
                    is ViewState.Empty -> {

                    }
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
    }

    private fun initBinding() {
        binding = ActivityWriteCommentBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * The button state depends only on the rating. For example, 0f gives unclickable with the wait
     * background, and 3.5f gives clickable with the publish background.
     */
    private fun check() {
        if (binding.simpleRatingBar.rating == 0f) {
            binding.txtRight.isClickable = false
            binding.txtRight.setBackgroundResource(R.drawable.shape_wait_btn_bg)
        } else {
            binding.txtRight.isClickable = true
            binding.txtRight.setBackgroundResource(R.drawable.shape_corner_comment_publish_bg)
        }
    }

    private fun loadCommentContent(detailComment: CourseCommentData) {
        binding.simpleRatingBar.rating = detailComment.general.toFloat()
        binding.txtCount.text = "${detailComment.general}"
        binding.etContent.setText(detailComment.other)
        // Re-evaluates the button after the loaded rating is applied, so a prior non-zero score
        // enables publishing.
        check()
    }

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
        binding.txtRight.click {
            // Rejects a zero rating with a prompt, in addition to check making the button
            // unclickable.
            if (binding.simpleRatingBar.rating <= 0) {
                toast("请选择星级！")
                return@click
            }
            val content = binding.etContent.content()
            // Empty content is allowed. Only non-empty text goes through CharUtil.checkCountName,
            // and a rejection shows the comment limit string.
            if (!content.isNullOrEmpty()) {
                if (!CharUtil.checkCountName(binding.etContent.content())) {
                    toast(UIUtils.getString(R.string.comment_content_limit))
                    return@click
                }
            }
            // No loaded comment ID means the tap is dropped silently, with no loading shown.
            if (commentId.isEmpty()) {
                return@click
            }
            showLoading()
            if ("living" == sourceType) {
                 // The float rating is sent as its string form, so 4f is sent as "4.0".
                 mViewModel.submitComment(sourceId,commentId,"${binding.simpleRatingBar.rating}",binding.etContent.content())
            } else {
                mViewModel.submitSpecialComment(sourceId,commentId,"${binding.simpleRatingBar.rating}",binding.etContent.content())
            }
        }
    }
}
