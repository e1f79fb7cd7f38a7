package com.fenvoza.coaledu.module.course.activity

import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseClassifyBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.Speaker
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {

    private lateinit var binding: ActivityCourseDetailBinding

    /**
     * Stays null until the course detail is set; the chapter handler depends on it.
     */
    var mCourseBean: CourseDetailBean? = null

    /**
     * Each id is assigned only when its slot is filled, so reading it while that slot is hidden
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mSpeakerFirstId: String
    private lateinit var mSpeakerSecondId: String
    private lateinit var mSpeakerThirdId: String

    //推荐课程列表
    private var mList: MutableList<Source> = mutableListOf()

    //推荐课程信息加载
    private fun handleCourseRecState(state: ViewState) {
        // Empty and any unlisted state leave the views as they are.
        when (state) {
            is ViewState.Success -> {
                val result = state.data
                // 账号在其他设备登录时跳转登录页
                if (result is UserBean && result.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                (result as CourseClassifyBean).let {
                    if (!it.course.isNullOrEmpty()) {
                        binding.tvRecCourse.visible()
                        //课程推荐列表
                        binding.rvCourseRec.visible()
                        // Clear before adding so a repeated load replaces the recommended list
                        // instead of appending to it.
                        mList.clear()
                        mList.addAll(it.course)
                        // Runs after the list is filled so the adapter starts with the new items.
                        initRecycler()
                    } else {
                        binding.tvRecCourse.gone()
                        binding.rvCourseRec.gone()
                    }
                    if (!it.speaker.isNullOrEmpty()) {
                        binding.tvTeacherRec.visible()
                        //老师推荐布局信息
                        binding.llTeacherRec.visible()
                        //预先将数据都include，然后通过控制可见性来实现数据填充
                        binding.llTeacherRecFirst.invisible()
                        binding.llTeacherRecSecond.invisible()
                        binding.llTeacherRecThird.invisible()
                        if (it.speaker.isNotEmpty()) {
                            binding.llTeacherRecFirst.visible()
                            // Slots fill in list order: one speaker shows only the first, two show
                            // the first and second, and any speakers past the third are not shown.
                            binding.ivAvatarFirst.loadWithHolder(it.speaker[0].logoFile, R.mipmap.default_avatar)
                            binding.tvNameFirst.text = it.speaker[0].name
                            binding.tvInfoFirst.text = it.speaker[0].specialtyName
                            mSpeakerFirstId = it.speaker[0].ID.toString()
                        }
                        if (it.speaker.size > 1) {
                            binding.llTeacherRecSecond.visible()
                            binding.ivAvatarSecond.loadWithHolder(it.speaker[1].logoFile, R.mipmap.default_avatar)
                            binding.tvNameSecond.text = it.speaker[1].name
                            binding.tvInfoSecond.text = it.speaker[1].specialtyName
                            mSpeakerSecondId = it.speaker[1].ID.toString()
                        }
                        if (it.speaker.size > 2) {
                            binding.llTeacherRecThird.visible()
                            binding.ivAvatarThird.loadWithHolder(it.speaker[2].logoFile, R.mipmap.default_avatar)
                            binding.tvNameThird.text = it.speaker[2].name
                            binding.tvInfoThird.text = it.speaker[2].specialtyName
                            mSpeakerThirdId = it.speaker[2].ID.toString()
                        }
                    } else {
                        binding.tvTeacherRec.gone()
                        binding.llTeacherRec.gone()
                    }
                }
            }
            is ViewState.Empty -> {
            }
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                // The message is toasted before the jump so the reason for returning to login is
                // shown.
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
            }
        }
    }

    //老师信息加载
    private fun handleTeacherState(state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                val result = state.data
                // 账号在其他设备登录时跳转登录页
                if (result is UserBean && result.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                (result as MutableList<Speaker>).let {
                    // initView runs before every setData, so each response redraws the teacher
                    // view.
                    binding.teacherView.initView()
                    binding.teacherView.setData(it)
                }
            }
            is ViewState.Empty -> {
            }
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
            }
        }
    }

    //章节目录信息加载
    private fun handleChapterState(state: ViewState) {
        when (state) {
            is ViewState.Success -> {
                val result = state.data
                // 账号在其他设备登录时跳转登录页
                if (result is UserBean && result.otherDeviceLogin == 1) {
                    ActivityManager.getInstance().toLogin()
                }
                (result as ChapterDirectorysBean).let {
                    // The chapter response is dropped while mCourseBean is still null, so the
                    // course detail must be set before the chapter data arrives.
                    mCourseBean?.let { bean ->
                        binding.chapterView.initView()
                        binding.chapterView.setChapterData(it, bean)
                        // The click handler gets the same bean that was used to render the
                        // chapters.
                        binding.chapterView.setOnClick(ChapterClickListener(this@CourseDetailActivity, bean, mViewModel))
                    }
                }
            }
            is ViewState.Empty -> {
            }
            is ViewState.Fail -> toast(state.data.message)
            is ViewState.Error -> toast(state.error.errorMsg)
            is ViewState.TokenError -> {
                toast(state.message)
                ActivityManager.getInstance().toLogin()
            }
            else -> {
            }
        }
    }

}
