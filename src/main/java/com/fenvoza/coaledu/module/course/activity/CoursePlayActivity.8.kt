package com.fenvoza.coaledu.module.course.activity

import android.content.Intent
import android.view.Gravity
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.databinding.IncludeCoursePlayDirectoryListBinding
import com.fenvoza.coaledu.databinding.IncludeWhiteHeadBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayNoteBinding
import com.fenvoza.coaledu.module.course.manager.CourseDataManager
import com.fenvoza.coaledu.module.course.manager.CoursePlayProgressManager
import com.fenvoza.coaledu.module.course.manager.CourseUIManager
import com.fenvoza.coaledu.module.course.view.CoursePlayView
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.CommentBottomPopup
import com.fenvoza.coaledu.widget.pop.StudyPathChooserPopup
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.netobserver.NetStateChangeObserver
import com.fenvoza.module.util.LogUtils

class CoursePlayActivity : BaseVMActivity<CourseVModel>(), CoursePlayView.CourseVideoListener,NetStateChangeObserver {
    private lateinit var binding: ActivityCoursePlayBinding
    private lateinit var titleBinding: IncludeWhiteHeadBinding//顶部title
    private lateinit var noteBinding: LayoutCoursePlayNoteBinding//笔记
    private lateinit var directoryBinding: IncludeCoursePlayDirectoryListBinding//目录

    private lateinit var uiManager: CourseUIManager // UI管理器
    private lateinit var dataManager: CourseDataManager // 数据管理器
    private lateinit var progressManager: CoursePlayProgressManager // 进度管理器
    private var courseId: String? = null
    private var courseName: String? = null
    private var videoId: String? = null
    private var classId: String? = null
    private var specialId: String? = null
    private var videoName: String? = null



    private var hasPermission :  String? = null // 权限标识
    private var mPractices : String? = null //  列表每道题目
    private var hasClassOptions = false
    private var hasSpecialOptions = false

    override fun onClick() {
        //顶部title
        titleBinding.llLeftBack.click { backBtnOption() }
        //添加笔记
        noteBinding.tvSubmit.click {
            executeAddNoteFlow()

        }

        //显示目录列表
        binding.ivShowDirectory.click { binding.drawerLayout.openDrawer(Gravity.LEFT) }
        //关闭目录列表
        directoryBinding.ivCloseDirectory.click { binding.drawerLayout.closeDrawers() }
        //跳转提问页面
        binding.ivAskQuestion.click {
            // Pausing comes before the login check, so playback stops on both the login and
            // question paths.
            binding.coursePlayView.pauseVideo()
            // 检查用户是否已登录
            val userToken = SPUtils.getUserToken()
            if (userToken.isNullOrEmpty()) {
                // 用户未登录，跳转到登录页面
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
                // 用户已登录，跳转到提问页面
                val intent = Intent(this, AskQuestionActivity::class.java)
                intent.putExtras(arrayOf(
                    "courseId" to courseId,
                    "courseName" to courseName,
                    "unitId" to videoId,
                    "unitName" to videoName,
                ).toBundle()!!)
                startActivity(intent)
            }
        }

        //目录
        directoryBinding.tvDirectory.click { uiManager.setLeftView(1) }
        //讲义
        directoryBinding.tvDownLoad.click { uiManager.setLeftView(2) }

        //点击课后提问跳转到提问页面
        binding.layoutBottomBar.llAskInput.click {
            // Same flow as the question icon: pause, then go to login or to the question page.
            binding.coursePlayView.pauseVideo()
            // 检查用户是否已登录
            val userToken = SPUtils.getUserToken()
            if (userToken.isNullOrEmpty()) {
                // 用户未登录，跳转到登录页面
                startActivity(Intent(this, LoginActivity::class.java))
            } else {
               // 用户已登录，跳转到提问页面
                val intent = Intent(this, AskQuestionActivity::class.java)
                intent.putExtras(arrayOf(
                    "courseId" to courseId,
                    "courseName" to courseName,
                    "unitId" to videoId,
                    "unitName" to videoName,
                ).toBundle()!!)
                startActivity(intent)
            }
        }


        //点击了笔记
        binding.layoutBottomBar.llNote.click {
            // 将Tab选中状态切换至笔记模块
            uiManager.selectTab(3)
            executeAddNoteFlow()

        }

        //学习方式
        binding.layoutBottomBar.llStudyWay.click {
            // 添加点击时间戳，用于分析问题
            LogUtils.d("[PATH] llStudyWay click ts=${System.currentTimeMillis()} videoId=$videoId classId=$classId specialId=$specialId pos=${binding.coursePlayView.getCurrentPosition()} size=${progressManager.getPositionData().size}")
            
            // Only the exact value "Y" unlocks the study-path chooser; null or any other value is
            // treated as trial mode.
            if (hasPermission != "Y") {
                toast("当前为试看模式，仅支持播放")
                return@click
            }
            try {
                XPopup.Builder(this).dismissOnTouchOutside(true)
                    .asCustom(StudyPathChooserPopup(this,hasClassOptions,hasSpecialOptions) {
                        // The popup reports "1", "2" or "-1"; any other value falls through to the
                        // special-study branch.
                        if (it == "1") {
                            //系统采样
                            binding.layoutBottomBar.rbSampling.isChecked = true
                            // Sampling and seamless modes differ only in the rbSampling state;
                            // both then call startScheduler.
                            startScheduler()
                        } else if (it == "2") {
                            //无缝衔接
                            binding.layoutBottomBar.rbSampling.isChecked = false
                            startScheduler()
                        } else if (it == "-1") {
                            //班类必修
                            val intent = Intent(this, ClassCompulsoryActivity::class.java)
                            // specialId is passed along with classId, so the class page also
                            // receives the current special.
                            intent.putExtras(arrayOf("classId" to classId, "specialId" to specialId, "courseId" to courseId, "courseName" to courseName).toBundle()!!)
                            startActivity(intent)
                        } else {
                            //专题学习
                            val intent = Intent(this, SpecialCompulsoryActivity::class.java)
                            intent.putExtras(arrayOf("specialId" to specialId, "courseId" to courseId, "courseName" to courseName).toBundle()!!)
                            startActivity(intent)

                        }
                    }).show()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }


    }
    /**
     * 笔记添加总入口
     */
    private fun executeAddNoteFlow() {

        // 检查用户登录状态，未登录则跳转登录页

        val userToken = SPUtils.getUserToken()
        // An empty token counts as logged out, the same as a missing one.
        if (userToken.isNullOrEmpty()) {
            // The video is paused only on the login path; the note editor opens while playback
            // continues.
            binding.coursePlayView.pauseVideo()
            startActivity(Intent(this, LoginActivity::class.java))
        }else{
            // 弹出笔记编辑器
            val commentPopup = CommentBottomPopup(this)
            commentPopup.setHintText("写笔记……")
            commentPopup.setOnConfirmListener {
                onConfirm { content ->
                    postCourseNote(content)
                }
            }
            // The soft keyboard opens together with the popup so typing can start at once.
            val popupView = XPopup.Builder(this).autoOpenSoftInput(true).asCustom(commentPopup)
            popupView.show()

        }
    }
    //添加浏览记录
    private fun getBrowseLog() {
        // Each dataManager request is preceded by updateVideoInfo, so it receives the current
        // videoId and mPractices.
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.addBrowseLog()
    }
    //获取剩余时间
    private fun getRemainingTime() {
        mViewModel.remainingTime()
    }
    //获取提问数据
    private fun getAskQuestionData() {
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getAskQuestionData()
    }
    //获取讲义数据
    private fun getHandOutsData() {
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getHandoutsData()
    }
    //获取随堂练习数据
    private fun getPracticeData() {
        dataManager.updateVideoInfo(videoId, mPractices)
        dataManager.getPracticeData()
    }
    // ===================== 工具: 解析百分比字符串为(0~1) =====================
    private fun parsePercentToRatio(p: String?): Float {
        if (p.isNullOrEmpty()) return 0f
        // Surrounding spaces and one trailing "%" are stripped; "%" elsewhere makes the parse fail
        // and returns 0.
        val value = p.trim().removeSuffix("%").toFloatOrNull() ?: return 0f
        return (value / 100f).coerceIn(0f, 1f)
    }

}
