/*
 * Shows an evaluation that was already submitted, looked up by id. initView reads the id, type and
 * name extras, shows the layout block for that type and asks MineVModel for the detail, using a
 * separate request for MASTER. createObserver watches mMineCommentDetailResult, and on success
 * loadOldComment fills that block's rating bars, score labels and text boxes from
 * CourseCommentData. initView and loadOldComment each branch on the same type string, so a new
 * type has to be handled in both places to keep the shown block and the filled block the same.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.CourseCommentData
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCommentDetailBinding
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class CommentDetailActivity : BaseVMActivity<MineVModel>() {
    private lateinit var binding: ActivityCommentDetailBinding
    /**
     * The type picks which layout block is visible, which request is made and which bean fields
     * are read. It falls back to COURSE when the extra is absent.
     */
    private var type = "COURSE"
    private var id = ""
    private var name = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_comment_detail
    }

    override fun initView() {
        binding = ActivityCommentDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).statusBarDarkFont(false, 0.2f).statusBarView(binding.statusBar)
                .navigationBarColor(R.color.white)
                .init()
        // Missing extras become empty strings. An empty id skips the request, so the bars keep
        // their layout defaults.
        id = intent.getStringExtra("id") ?: ""
        type = intent.getStringExtra("type") ?: "COURSE"
        name = intent.getStringExtra("name") ?: ""
        if(name.length>0) {
            binding.txtName.text = name
        }
        if (id.length > 0) {
            // MASTER calls getSkillCommentDetail without the type. Every other type, unknown ones
            // included, calls getMineCommentDetail and passes the type along.
            if ("MASTER" == type) {
                mViewModel.getSkillCommentDetail(id)
            } else {
                mViewModel.getMineCommentDetail(id, type)
            }
        }
        // COURSE shows the course and paper blocks. LIVE and SPECIAL share the generic block and
        // differ only in its header text. Any other type, MASTER included, shows the doctor block.
        if ("COURSE" == type) {
            binding.lCourse.visible()
            binding.lPaper.visible()
            binding.lDoctor.gone()
            binding.lOther.gone()
        } else {
            binding.lPaper.gone()
            binding.lCourse.gone()
            if ("LIVE" == type) {
                binding.lOther.visible()
                binding.lDoctor.gone()
                binding.txtOtherComment.text = "直播评价"
            } else if ("SPECIAL" == type) {
                binding.lOther.visible()
                binding.lDoctor.gone()
                binding.txtOtherComment.text = "专题评价"
            } else {
                binding.lOther.gone()
                binding.lDoctor.visible()
            }
        }

    }

    override fun createObserver() {
        mViewModel.mMineCommentDetailResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    //判断是否在其他设备登录
                    if (it.data is UserBean) {
                        // A flag value of 1 means the account is logged in on another device, so
                        // the user is sent to the login flow.
                        if ((it.data as UserBean).otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    loadOldComment(it.data as CourseCommentData)

                }
                is ViewState.Empty -> {//数据为空
                }
                is ViewState.Fail -> {//数据异常
                    toast(it.data.message)
                }
                is ViewState.Error -> {//接口调用失败
                    toast(it.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(it.message)
                    // A token error shows the server message first and then sends the user to the
                    // login flow.
                    ActivityManager.getInstance().toLogin()
                }
            }

        }
    }

    private fun loadOldComment(bean: CourseCommentData) {
        if ("COURSE" == type) {
            // Each score is shown twice, on its bar and as the text of its float value. For
            // example, a content score of 4 gives a rating of 4.0 and the label "4.0".
            binding.simpleRatingBarContent.rating = bean.content.toFloat()
            binding.txtCountContent.text = "" + bean.content.toFloat()
            binding.simpleRatingBarShow.rating = bean.shown.toFloat()
            binding.txtCountShow.text = "" + bean.shown.toFloat()
            binding.simpleRatingBarTeacher.rating = bean.teacher.toFloat()
            binding.txtCountTeacher.text = "" + bean.teacher.toFloat()
            // The text box appears only for a non-empty string. Null and empty values both hide
            // it.
            if (bean.courseOther?.isNotEmpty() == true) {
                binding.lCourseInput.visible()
                binding.etContentCourse.setText(bean.courseOther ?: "")
            } else {
                binding.lCourseInput.gone()
            }

            binding.simpleRatingBarZD.rating = bean.pertinence.toFloat()
            binding.txtCountZD.text = "" + bean.pertinence.toFloat()
            binding.simpleRatingBarXJ.rating = bean.newOld.toFloat()
            binding.txtCountXJ.text = "" + bean.newOld.toFloat()
            binding.simpleRatingBarNY.rating = bean.precipitability.toFloat()
            binding.txtCountNY.text = "" + bean.precipitability.toFloat()
            if (bean.questionOther?.isNotEmpty() == true) {
                binding.lPaperInput.visible()
                binding.etContentPaper.setText(bean.questionOther ?: "")
            } else {
                binding.lPaperInput.gone()
            }
        } else if ("MASTER" == type) {
            binding.simpleRatingBarDoctorTD.rating = bean.teachingAttitude.toFloat()
            binding.txtCountDoctorTD.text = "" + bean.teachingAttitude.toFloat()
            binding.simpleRatingBarDoctorZS.rating = bean.expertise.toFloat()
            binding.txtCountDoctorZS.text = "" + bean.expertise.toFloat()
            binding.simpleRatingBarDoctorJQ.rating = bean.teachingSkills.toFloat()
            binding.txtCountDoctorJQ.text = "" + bean.teachingSkills.toFloat()
            if (bean.other?.isNotEmpty() == true) {
                binding.lDoctorInput.visible()
                binding.etContentDoctor.setText(bean.other ?: "")
            } else {
                binding.lDoctorInput.gone()
            }
        } else {
            binding.simpleRatingBarComment.rating = bean.general.toFloat()
            binding.txtCountComment.text = "" + bean.general.toFloat()
            if (bean.other?.isNotEmpty() == true) {
                binding.lOtherInput.visible()
                binding.etContentComment.setText(bean.other ?: "")
            } else {
                binding.lOtherInput.gone()
            }
        }
    }

    override fun onClick() {
        // The back icon only closes this screen.
        binding.ivBack.click {
            finish()
        }


    }

}
