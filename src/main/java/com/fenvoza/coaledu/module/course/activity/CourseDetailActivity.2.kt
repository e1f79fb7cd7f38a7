package com.fenvoza.coaledu.module.course.activity

import android.graphics.Paint
import android.view.ViewGroup
import android.widget.TextView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailBottomBinding
import com.fenvoza.coaledu.databinding.IncludeCourseDetailTopBinding
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.richtext.CoalRichTextView
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {

    private lateinit var binding: ActivityCourseDetailBinding
    private var canAutoShowStudyPath = false
    private lateinit var includeBottomBinding: IncludeCourseDetailBottomBinding
    private lateinit var includeTopBinding: IncludeCourseDetailTopBinding
    var mCourseBean: CourseDetailBean? = null
    /**
     * True only for a guest viewing a free course without permission; it is written in
     * handleViewState.
     */
    private var shouldSuppressAutoLogin = false
    /**
     * Empty until set; it is passed to every course request made in handleViewState.
     */
    var courseId: String = ""
    private var courseName: String? = null
    private var courseSpeaker: String = ""
    private var courseLogo: String? = null
    private var isAttention: String? = null

    companion object {

        // 根据课程详情的请求状态刷新页面
        private fun handleViewState(icd: CourseDetailActivity, it: ViewState<*>) {
            // Every state goes through parseState with loadService first, before any branch below
            // runs, including Empty and TokenError.
            icd.parseState(it, icd.loadService)

            if (it is ViewState.Success<*>) {

                val data = it.data as CourseDetailBean

                // shouldSuppressAutoLogin is updated only for a guest. A logged-in user keeps
                // whatever value it had before. Success sets it true only for a free course the
                // guest has no permission for, Fail and Error reset it to false, and Empty and
                // TokenError leave it unchanged.
                if (!SPUtils.userLogined) {
                    icd.shouldSuppressAutoLogin = data.isFree == "1" && data.hasPermission == "N"
                }
            } else if (it is ViewState.Fail<*> || it is ViewState.Error<*>) {
                if (!SPUtils.userLogined) {
                    icd.shouldSuppressAutoLogin = false
                }
            }

            if (it is ViewState.Success<*>) {

                // 其他设备登录了，需要跳转登录
                if (it.data is UserBean) {
                    val userBean = it.data as UserBean
                    if (userBean.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                }

                val data = it.data as CourseDetailBean
                icd.showContentOnce()

                // The bottom bar is shown only after a successful load.
                icd.binding.layoutBottom.root.visible()

                // The browse log is recorded only for a logged-in user.
                if (SPUtils.userLogined) {
                    icd.getBorwserLog()
                }

                // A null type is treated as "0", so every value other than "1" takes the teacher
                // branch.
                if ("1" == (data.type ?: "0")) {
                    // 大师
                    // 第三个标签改为大师
                    if (icd.binding.tabLayout.getTabAt(2) != null) {
                        // Index 2 is the third tab. Safe calls leave the label unchanged if the
                        // tab has no custom view or no view with id tv.
                        val tabText = icd.binding.tabLayout.getTabAt(2)?.customView
                            ?.findViewById<TextView>(R.id.tv)
                        tabText?.text = "大师"
                    }
                    icd.binding.tvTeacherRec.text = "优秀大师"

                    // 课程权限
                    if (data.hasPermission == "Y") {
                        // 有观看权限
                        icd.includeBottomBinding.rlStudyWay.gone()

                        // 按钮/价格 -> 开始学习
                        icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                        icd.includeBottomBinding.txtBuy.text = "开始学习"

                        // 试听
                        icd.includeBottomBinding.rlTryWatch.gone()

                        // 原价+现价
                        icd.binding.includeCourseDetailTop.lPrice.gone()

                        // The row was hidden a few lines earlier; this last call decides that it
                        // ends up visible.
                        icd.includeBottomBinding.rlStudyWay.visible()
                    } else {
                        // 无权限
                        // 学习方式
                        icd.includeBottomBinding.rlStudyWay.gone()
                        // 未登录
                        if (!SPUtils.userLogined) {
                            // 按钮 -> 试看
                            icd.includeBottomBinding.txtBuy.text = "试看"

                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                            icd.includeBottomBinding.txtBuy.textColor(R.color.white)

                            // 试听
                            icd.includeBottomBinding.rlTryWatch.gone()

                            // 原价+现价
                            icd.binding.includeCourseDetailTop.lPrice.gone()
                            // 学习方式
                            icd.includeBottomBinding.rlStudyWay.gone()
                        } else if (2 != data.isSynchronize) {
                            // 未上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                            icd.includeBottomBinding.txtBuy.text = "未上架"
                            icd.includeBottomBinding.rlTryWatch.gone()
                            icd.includeBottomBinding.rlStudyWay.gone()
                            icd.includeBottomBinding.llComment.gone()

                            icd.binding.includeCourseDetailTop.lPrice.gone()
                        } else {
                            // 已上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                            // 先判断企业，再判断是否免费
                            if (data.isSynchronize == 2) {
                                if (data.enterpriseID == "0") {
                                    // 判断是否免费
                                    if (data.isFree == "1") {
                                        icd.binding.includeCourseDetailTop.txtSellPrice.text = "免费"
                                        icd.includeBottomBinding.txtBuy.text = "开始学习"
                                    }
                                } else {
                                    // 无权限
                                    icd.includeBottomBinding.txtBuy.text = "无权限"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                                }
                            }

                            // 试听
                            icd.includeBottomBinding.rlTryWatch.gone()
                            // 原价+现价
                            icd.binding.includeCourseDetailTop.lPrice.gone()
                        }
                    }
                } else {
                    // 教师
                    // 课程权限 ---> 教师
                    icd.binding.tvTeacherRec.text = "优秀教师"
                    // Only an exact "N" enters this branch; null or any other value falls to the
                    // else branch. The button is made unclickable first and is re-enabled only by
                    // the free and buy paths below, so "未上架" and "无权限" stay unclickable.
                    if (data.hasPermission == "N") {
                        // 学习方式
                        icd.includeBottomBinding.rlStudyWay.gone()
                        // 试听
                        icd.includeBottomBinding.rlTryWatch.gone()
                        // 不可点击
                        icd.includeBottomBinding.txtBuy.isClickable = false
                        // 原价+现价
                        icd.binding.includeCourseDetailTop.lPrice.gone()
                        // 非上架课程，没有价格、试听、评论
                        if (2 != data.isSynchronize) {
                            // 未上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                            icd.includeBottomBinding.txtBuy.text = "未上架"
                            icd.includeBottomBinding.rlTryWatch.gone()
                            icd.includeBottomBinding.llComment.gone()

                            icd.binding.includeCourseDetailTop.lPrice.gone()
                        } else {
                            // 已上架
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                            // 分两种情况，一是本企业内，二是企业外
                            if (data.enterpriseID == "0") {
                                // 判断是否免费
                                if (data.isFree == "1") {
                                    icd.binding.includeCourseDetailTop.lPrice.visible()
                                    icd.binding.includeCourseDetailTop.txtSellPrice.text = "免费"
                                    icd.binding.includeCourseDetailTop.txtSellPrice.textColor(R.color.color_4FC7AC)
                                    icd.binding.includeCourseDetailTop.lOldPrice.gone()
                                    // 免费课程可试看
                                    icd.includeBottomBinding.txtBuy.text = "试看"
                                    icd.includeBottomBinding.txtBuy.isClickable = true
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                } else {
                                    // 立即购买
                                    icd.includeBottomBinding.txtBuy.text = "立即购买"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_buy_btn_bg)
                                    icd.includeBottomBinding.txtBuy.isClickable = true

                                    icd.binding.includeCourseDetailTop.lPrice.visible()
                                    // 试看
                                    icd.includeBottomBinding.rlTryWatch.visible()
                                }
                            } else {
                                // 无权限
                                icd.includeBottomBinding.txtBuy.text = "无权限"
                            }
                        }
                    } else {
                        if ("Y" == data.hasVideo) {
                            if (data.isFree == "1") {
                                // 免费
                                // 试看
                                icd.includeBottomBinding.rlTryWatch.gone()
                                // 开始学习
                                icd.includeBottomBinding.txtBuy.text = "开始学习"
                                icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                // 有学习权限才展示学习方式
                                if (SPUtils.userLogined && data.hasPermission == "Y") {
                                    icd.includeBottomBinding.rlStudyWay.visible()
                                } else {
                                    icd.includeBottomBinding.rlStudyWay.gone()
                                }
                                // 未登录：免费，试看，学习路径不展示
                                if (!SPUtils.userLogined) {
                                    icd.binding.includeCourseDetailTop.lOldPrice.gone()
                                    icd.binding.includeCourseDetailTop.lPrice.visible()
                                    icd.binding.includeCourseDetailTop.txtSellPrice.text = "免费"
                                    icd.binding.includeCourseDetailTop.txtSellPrice.textColor(R.color.color_4FC7AC)
                                    // 试看
                                    icd.includeBottomBinding.txtBuy.text = "试看"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                } else {
                                    icd.binding.includeCourseDetailTop.lPrice.gone()
                                }
                            } else {
                                if (data.hasPermission == "Y") {
                                    // 课程有权限
                                    icd.includeBottomBinding.txtBuy.text = "开始学习"
                                    icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                                    // 原价信息+试听
                                    icd.binding.includeCourseDetailTop.lPrice.gone()
                                    // 试看
                                    icd.includeBottomBinding.rlTryWatch.gone()

                                    icd.includeBottomBinding.rlStudyWay.visible()
                                } else {
                                    // 课程无权限
                                    // 课程没有上架的情况
                                    if (2 != data.isSynchronize) {
                                        // 未上架
                                        icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_living_buy_btn_over_bg)
                                        icd.includeBottomBinding.txtBuy.text = "未上架"
                                        icd.includeBottomBinding.rlTryWatch.gone()
                                        icd.includeBottomBinding.rlStudyWay.gone()
                                        icd.includeBottomBinding.llComment.gone()
                                        // 原价+现价
                                        icd.binding.includeCourseDetailTop.lPrice.gone()
                                    } else {
                                        // 已上架
                                        icd.includeBottomBinding.txtBuy.text = "立即购买"
                                        icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_buy_btn_bg)
                                        // 学习路径
                                        icd.includeBottomBinding.rlStudyWay.gone()
                                        // 原价信息+试听
                                        icd.binding.includeCourseDetailTop.lPrice.visible()
                                        icd.includeBottomBinding.rlTryWatch.visible()
                                    }
                                }
                            }
                        } else {
                            // 没有视频
                            // 原价+现价
                            icd.binding.includeCourseDetailTop.lPrice.gone()
                            icd.includeBottomBinding.txtBuy.text = "开始学习"
                            // 开始学习
                            icd.includeBottomBinding.txtBuy.setBackgroundResource(R.drawable.shape_study_btn_bg)
                            // 试听方式
                            icd.includeBottomBinding.rlTryWatch.gone()
                            // 学习路径
                            icd.includeBottomBinding.rlStudyWay.gone()
                        }
                    }
                }

                // Zero or negative counts use invisible(), so the badge keeps its space. Counts
                // above 99 are capped, so 150 shows "99+", 42 shows "42", and 0 shows nothing.
                if (data.assessTotal < 1) {
                    icd.includeBottomBinding.tvBottomCommentNum.invisible()
                } else {
                    icd.includeBottomBinding.tvBottomCommentNum.visible()
                    if (data.assessTotal > 99) {
                        icd.includeBottomBinding.tvBottomCommentNum.text = "99+"
                    } else {
                        icd.includeBottomBinding.tvBottomCommentNum.text = data.assessTotal.toString()
                    }
                }

                // mCourseBean and canAutoShowStudyPath are both assigned before
                // showStudyPathChooserIfDefault runs at the end of this group.
                icd.mCourseBean = data

                // 有权限或免费的课程可自动弹出学习路径选择
                icd.canAutoShowStudyPath = (data.hasPermission == "Y" || data.isFree == "1")

                if (data.hasPermission == "Y") {
                    icd.mViewModel.getCourseStudyWay(icd.courseId)
                }
                icd.showStudyPathChooserIfDefault()

                //课程目录
                icd.mViewModel.getCourseDetailChapter(icd.courseId)

                icd.isAttention = data.isCollected
                // Only "Y" shows the red icon; null and every other value show the black one.
                if (icd.isAttention == "Y") {
                    icd.binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_red)
                } else {
                    icd.binding.ivAttention.setImageResource(R.mipmap.ico_top_attention_black)
                }

                // The cover fills the screen width at a 1.82 width-to-height ratio. For example, a
                // 1080 px width gives 1080 / 1.82 = 593.4, which is truncated to 593 px.
                val params: ViewGroup.LayoutParams = icd.includeTopBinding.ivVideoCover.layoutParams
                params.width = UIUtils.screenWidth
                params.height = (params.width / 1.82).toInt()
                icd.includeTopBinding.ivVideoCover.layoutParams = params
                icd.includeTopBinding.ivVideoCover.loadWithHolder(
                    data.logoFile,
                    R.mipmap.ic_course_detail_cover
                )
                icd.includeTopBinding.tvTitle.text = data.name
                icd.courseName = data.name
                icd.courseLogo = data.logoFile
                // A null or empty speaker becomes an empty string, so the label never shows
                // "null".
                icd.courseSpeaker = if (data.speaker.isNullOrEmpty()) "" else data.speaker.toString()
                icd.includeTopBinding.tvSpeaker.text = icd.courseSpeaker.toString()
                // When lastTime is null or empty, the publish time is not written and keeps its
                // previous text.
                if (!data.lastTime.isNullOrEmpty()) {
                    icd.includeTopBinding.tvPublishTime.text =
                        TimeUtils.subStr(data.lastTime).toString()
                }
                icd.includeTopBinding.tvWork.text = data.workType.toString()
                icd.includeTopBinding.tvLevel.text = data.level.toString()
                icd.includeTopBinding.txtViewCount.text = data.viewCount.toString() + " 次"
                icd.includeTopBinding.txtPeople.text = data.studyCount.toString() + " 人"

                if ("Y" == data.isIntegral) {
                    icd.includeTopBinding.txtIntegral.visible()
                    icd.includeTopBinding.txtIntegral.text =
                        data.integralPrice.toString() + " 积分"
                } else {
                    icd.includeTopBinding.txtIntegral.gone()
                }

                // This runs after the permission branches above, so it overwrites any txtSellPrice
                // text set there. For a free course it also hides txtIntegral, undoing the
                // visible() call just above. The order of these two blocks decides what is shown.
                icd.includeTopBinding.txtSellPrice.text = if (data.isFree == "1") {
                    "免费"
                } else {
                    PriceUtils.formatPriceWithSymbol(data.sellPrice)
                }

                if (data.isFree == "1") {
                    icd.includeTopBinding.txtSellPrice.textColor(R.color.color_4FC7AC)
                    icd.includeTopBinding.txtOldPrice.gone()
                    icd.includeTopBinding.txtIntegral.gone()
                } else {
                    icd.includeTopBinding.txtSellPrice.textColor(R.color.c_EE3621)
                }

                // The old price is always formatted, even when it was hidden for a free course.
                // Assigning paintFlags replaces every existing flag, leaving only strike-through
                // and anti-alias.
                icd.includeTopBinding.txtOldPrice.text =
                    PriceUtils.formatPriceWithSymbol(data.fixedPrice)
                icd.includeTopBinding.txtOldPrice.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                // initView is called before setDetail. A null or empty description is replaced by
                // "暂无简介". The listener callbacks do nothing.
                icd.binding.tvCourseInfo.initView()
                icd.binding.tvCourseInfo.setDetail(
                    data.description.let { if (it.isNullOrEmpty()) "暂无简介" else it },
                    object : CoalRichTextView.LoadWebListener {
                        override fun onHeight(height: Int) {
                        }

                        override fun onLoadFinished() {
                        }
                    }, "#676767", "14px"
                )

                // Only the first page is requested, with a page size of 99, so at most 99 practice
                // items are fetched.
                icd.mViewModel.getCourseDetailPractice(
                    icd.courseId,
                    hashMapOf(Pair("pageIndex", "0"), Pair("pageSize", "99"))
                )
            } else if (it is ViewState.Empty<*>) {
                // 空数据

            } else if (it is ViewState.Fail<*>) {
                toast(it.data.message)
            } else if (it is ViewState.Error<*>) {
                toast(it.error.errorMsg)
            } else if (it is ViewState.TokenError<*>) {
                // 登录失效，跳转登录
                toast(it.message)
                ActivityManager.getInstance().toLogin()
            }
        }
    }

}
