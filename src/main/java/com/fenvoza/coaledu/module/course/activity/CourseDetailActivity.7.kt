package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailBottomBinding
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.home.activity.TeacherDetailActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.pop.BottomCourseCommentListPop
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.share.Share
import com.fenvoza.module.util.UIUtils

/**
 * Course detail screen. Each tap handler decides what to do from the login token and the string
 * flags on mCourseBean. Until mCourseBean is set, every flag reads as null.
 */
class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {
    private var attentionMenuStr: String = ""
    private lateinit var binding: ActivityCourseDetailBinding
    private lateinit var includeBottomBinding: IncludeCourseDetailBottomBinding
    var mCourseBean: CourseDetailBean? = null
    var courseId = ""
    private var isAttention = ""
    private var shouldShowStudyPathPopupOnClick = false

    override fun onClick() {
        binding.llLeftBack.click {
            finish()
        }
        binding.ivAttention.click {
            if (SPUtils.getUserToken().isNullOrEmpty()) {
                startActivity(Intent(this, LoginActivity::class.java))
            } else if (isAttention == "N") {
                mViewModel.getCourseDetailAttention(
                    courseId,
                    hashMapOf("attentionStatus" to "Y", "courseid" to courseId)
                )
            } else {
                mViewModel.getCancelAttention(courseId)
            }
        }
        includeBottomBinding.txtBuy.click {
            if (SPUtils.getUserToken().isNullOrEmpty()) {
                // A free course without permission asks for login in a dialog
                if (mCourseBean?.isFree == "1" && mCourseBean?.hasPermission == "N") {
                    showLoginDialog()
                    return@click
                }
                startActivity(Intent(this, LoginActivity::class.java))
                return@click
            }
            // A null bean or type is treated as "0", so it takes the general course branch below.
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                // Permission is checked before video, so a user without permission sees the
                // no-permission hint even when the course has no video.
                if (mCourseBean?.hasPermission == "N") {
                    toast(mCourseBean?.noPermissionHint ?: UIUtils.getString(R.string.course_un_play))
                    return@click
                }
                // The video check comes before the permission check, so a permitted user with no
                // video gets this toast and never reaches the player.
                if (mCourseBean?.hasVideo != "Y") {
                    toast("该课程暂无视频!")
                    return@click
                }
                // A hasPermission value other than "Y" or "N", including null, falls through to
                // the purchase check.
                if (mCourseBean?.hasPermission == "Y") {
                    startCoursePlayActivity()
                    return@click
                }
                // A null isSynchronize defaults to 3, so the order screen opens only when the
                // value is exactly 2.
                if ((mCourseBean?.isSynchronize ?: 3) == 2) {
                    val intent = Intent(this, OrderEnterActivity::class.java)
                    // toBundle() is force-unwrapped, so a null bundle throws here rather than
                    // starting the activity.
                    intent.putExtras(arrayOf("type" to "Course", "id" to courseId).toBundle()!!)
                    startActivity(intent)
                } else {
                    toast(UIUtils.getString(R.string.course_un_play))
                }
            } else {
                if (mCourseBean?.isFree == "0") {
                    // This compares the price as text, so only the exact string "0.0" matches. "0"
                    // or "0.00" skips this block.
                    if (mCourseBean?.sellPrice == "0.0") {
                        if (mCourseBean?.hasPermission == "N") {
                            // For a zero-price course the user cannot access, the message depends
                            // on isSynchronize: 2 shows the no-resource text, anything else shows
                            // the unplayable text.
                            if ((mCourseBean?.isSynchronize ?: 3) == 2) {
                                toast(UIUtils.getString(R.string.skill_no_res_permission))
                            } else {
                                toast(UIUtils.getString(R.string.course_un_play))
                            }
                            return@click
                        }
                    }
                }

                // From here on, the order is the same as for type "1": video, then permission,
                // then purchase.
                if (mCourseBean?.hasVideo != "Y") {
                    toast("该课程暂无视频!")
                    return@click
                }
                if (mCourseBean?.hasPermission == "Y") {
                    startCoursePlayActivity()
                    return@click
                }

                if ((mCourseBean?.isSynchronize ?: 3) == 2) {
                    val intent = Intent(this, OrderEnterActivity::class.java)
                    intent.putExtras(arrayOf("type" to "Course", "id" to courseId).toBundle()!!)
                    startActivity(intent)
                } else {
                    toast(UIUtils.getString(R.string.course_un_play))
                }
            }

        }
        includeBottomBinding.rlTryWatch.click {
            if (mCourseBean?.hasVideo == "Y") {
                // Trial viewing checks getUserLogined() rather than the token that the buy button
                // checks.
                if (SPUtils.getUserLogined()) {
                    startCoursePlayActivity()
                } else {
                    showLoginDialog()
                }
            } else {
                toast("该课程暂无视频!")
            }
        }
        includeBottomBinding.rlStudyWay.click {
            if (mCourseBean?.hasPermission == "Y") {
                // The flag is set before the request goes out, so it is already true when the
                // result of this tap arrives.
                shouldShowStudyPathPopupOnClick = true
                mViewModel.getCourseStudyWay(courseId)
            } else {
                toast("无权限，无法切换学习路径")
            }

        }
        binding.ivShare.click {
            mCourseBean?.let {
                Share.shareWithUI(
                    this,
                    it.logoFile,
                    CommonUtil.delHTMLTag(it.description ?: "") ?: "",
                    it.pcShareUrl,
                    it.name,
                    object : Share.ShareCallback {
                    override fun onShareResult(platform: Int, result: String?) {

                    }

                    override fun onShareResultError(platform: Int, throwable: Throwable?) {

                    }
                })
            }
        }

        includeBottomBinding.llComment.click {
            XPopup.Builder(this)
                .asCustom(
                    BottomCourseCommentListPop(
                        this,
                        courseId,
                        "Y" == (mCourseBean?.hasPaper ?: "N")
                    ).apply {
                        addListener(object : BottomCourseCommentListPop.OnWriteClickListener {
                            override fun writeCommentClick() {
                                if (SPUtils.getUserToken().isNullOrEmpty()) {
                                    showLoginDialog()
                                } else {
                                    var type = "Course"
                                    var spType = mCourseBean?.type ?: "0"
                                    // Courses of type "1" are reviewed under the "Doctor" type.
                                    // Every other type is reviewed as "Course".
                                    if (spType == "1") {
                                        type = "Doctor"
                                    }
                                    val intent = Intent(this@CourseDetailActivity, EvaluateActivity::class.java)
                                    intent.putExtras(arrayOf("type" to type, "id" to courseId).toBundle()!!)
                                    startActivity(intent)
                                }
                            }
                        })
                    }
                ).show()
        }

        binding.llSpeaker.click {
            // Type "1" speakers open the doctor page and all others open the teacher page. The
            // three recommendation rows below follow the same rule.
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerId).toBundle()!!)
                startActivity(intent)
            }
        }

        binding.llTeacherRecFirst.click {
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerFirstId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerFirstId).toBundle()!!)
                startActivity(intent)
            }
        }
        binding.llTeacherRecSecond.click {
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerSecondId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerSecondId).toBundle()!!)
                startActivity(intent)
            }
        }
        binding.llTeacherRecThird.click {
            var type = mCourseBean?.type ?: "0"
            if (type == "1") {
                val intent = Intent(this, DoctorDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerThirdId).toBundle()!!)
                startActivity(intent)
            } else {
                val intent = Intent(this, TeacherDetailActivity::class.java)
                intent.putExtras(arrayOf("id" to mSpeakerThirdId).toBundle()!!)
                startActivity(intent)
            }
        }
    }
}
