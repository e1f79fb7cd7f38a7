package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import android.view.LayoutInflater
import com.google.android.material.tabs.TabLayout
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.LoadingVMActivity
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.StudyWayOptionItem
import com.fenvoza.coaledu.bean.StudyWayOptionType
import com.fenvoza.coaledu.databinding.ActivityCourseDetailBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayTabItemBinding
import com.fenvoza.coaledu.module.course.adapter.RecCoursePopularAdapter
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

// This file shows part 8 of 9 of the CourseDetailActivity class. It covers starting the course
// play screen, the study-path lock check, the tab strip with its selection listener, the
// recycler setup, the visibility switching of the course sections and the resume handling.
// Members used here but declared elsewhere in the class:
//   private fun showStudyPathChooserIfDefault()
class CourseDetailActivity : LoadingVMActivity<CourseVModel>() {

    private lateinit var binding: ActivityCourseDetailBinding
    private val titleList: List<String>
    var courseId: String? = null
    var sourceClassId: String? = null
    var sourceSpecialId: String? = null
    var selectedStudyPathOption: StudyWayOptionItem? = null
    private var courseName: String? = null
    private var courseSpeaker: String? = null
    private var courseLogo: String? = null
    var mCourseBean: CourseDetailBean? = null
    private var mList: List<Source>? = null
    private lateinit var mAdapter: RecCoursePopularAdapter

    private fun startCoursePlayActivity() {
        // Logged-in users go through the lock check first. Only logged-out users open the play
        // screen directly from here.
        if (SPUtils.getUserLogined()) {
            checkLock()
        } else {
            // A null or empty practices value is sent as "".
            val practices =
                if (mCourseBean?.practices.isNullOrEmpty()) "" else mCourseBean!!.practices
            // A chosen study path that is not of the matching type sends "0"
            val classID = selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.CLASS) it.id else "0" }
                ?: sourceClassId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"
            val specialID = selectedStudyPathOption?.let { if (it.type == StudyWayOptionType.SPECIAL) it.id else "0" }
                ?: sourceSpecialId?.takeIf { it.isNotBlank() && it != "0" } ?: "0"
            startActivity(
                Intent(this, CoursePlayActivity::class.java).putExtras(
                    arrayOf<Pair<String, Any?>>(
                        "courseId" to courseId,
                        "courseName" to courseName,
                        "courseSpeaker" to courseSpeaker,
                        "courseLogo" to courseLogo,
                        "playType" to "online",
                        "videoId" to "",
                        "practices" to practices,
                        "bean" to mCourseBean,
                        "classID" to classID,
                        "specialID" to specialID,
                        "hasPermession" to mCourseBean?.hasPermission,
                    ).toBundle()!!
                )
            )
        }
    }

    /**
     * Unlike the play-screen extras, absent ids are sent as null here, not "0".
     */
    private fun checkLock(chapterId: String? = courseId, chapterFlag: Boolean = false) {
        val option = selectedStudyPathOption
        // A chosen path of another type clears the class id; the source class id is used only when
        // no path is chosen.
        val classId = when {
            option?.type == StudyWayOptionType.CLASS -> option.id
            option == null -> sourceClassId?.takeIf { it.isNotBlank() && it != "0" }
            else -> null
        }
        // The source special id is used only when there is no chosen path and no class id. So with
        // sourceClassId "5" and sourceSpecialId "7", only "5" is sent.
        val specialId = selectedStudyPathOption?.takeIf { it.type == StudyWayOptionType.SPECIAL }?.id
            ?: if (selectedStudyPathOption == null && classId == null) {
                sourceSpecialId?.takeIf { it.isNotBlank() && it != "0" }
            } else {
                null
            }
        mViewModel.checkLock(chapterId, chapterFlag, classId, specialId)
    }

    private fun initTabLayout() {
        // Tab positions must follow the section order in setViewShowOrHide (0 to 4), so titleList
        // has to be in that order.
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            val view = LayoutInflater.from(this)
                .inflate(R.layout.layout_course_play_tab_item, null)
            val viewBinding = LayoutCoursePlayTabItemBinding.bind(view)
            viewBinding.tv.text = titleList[i]
            viewBinding.tv.textColor(R.color.color_818181)
            viewBinding.tv.size(R.dimen.txt_14)
            // TabLayout selects the first added tab by itself. The listener is attached
            // afterwards, so that selection does not reach it, and the selected look is set here
            // by hand.
            if (i == 0) {
                viewBinding.tv.textColor(R.color.c_2C2D31)
                viewBinding.tv.size(R.dimen.txt_16)
                viewBinding.iv.visible()
            }
            tab.customView = view
            binding.tabLayout.addTab(tab)
        }
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Hiding every section first leaves only the section of the selected tab visible.
                setViewShowOrHide(5)
                setViewShowOrHide(tab.position)
                tab.customView?.also {
                    val viewBinding = LayoutCoursePlayTabItemBinding.bind(it)
                    viewBinding.iv.visible()
                    viewBinding.tv.textColor(R.color.c_2C2D31)
                    viewBinding.tv.size(R.dimen.txt_16)
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.also {
                    val viewBinding = LayoutCoursePlayTabItemBinding.bind(it)
                    viewBinding.iv.invisible()
                    viewBinding.tv.textColor(R.color.color_818181)
                    viewBinding.tv.size(R.dimen.txt_14)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    private fun initRecycler() {
        binding.rvCourseRec.vertical()
        mAdapter = RecCoursePopularAdapter(this, mList)
        binding.rvCourseRec.adapter = mAdapter
    }

    /**
     * Positions 0 to 4 show one section without hiding the others, 5 hides all of them, and any
     * other value does nothing.
     */
    fun setViewShowOrHide(position: Int) {
        when (position) {
            0 -> {
                binding.tvCourseInfo.visible()
            }
            1 -> {
                binding.chapterView.visible()
            }
            2 -> {
                binding.teacherView.visible()
            }
            3 -> {
                binding.practiceView.visible()
            }
            4 -> {
                binding.handoutsView.visible()
            }
            5 -> {
                binding.tvCourseInfo.gone()
                binding.chapterView.gone()
                binding.teacherView.gone()
                binding.handoutsView.gone()
                binding.practiceView.gone()
            }
        }
    }

    private fun getBorwserLog() {
        mViewModel.getBorwseLog(
            hashMapOf(
                "resourceID" to courseId,
                "videoID" to "",
            )
        )
    }

    override fun onResume() {
        // Practices are reloaded on every resume, but only once the course detail has loaded. The
        // request asks for up to 99 items from page index 0.
        mCourseBean?.also {
            mViewModel.getCourseDetailPractice(
                courseId, hashMapOf(
                    "pageIndex" to "0",
                    "pageSize" to "99",
                )
            )
        }
        super.onResume()
        showStudyPathChooserIfDefault()
    }
}
