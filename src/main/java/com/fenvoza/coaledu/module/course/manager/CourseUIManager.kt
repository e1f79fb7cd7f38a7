/*
 * Controls what the course play screen shows. It builds four custom tabs that each switch the
 * visible content panel, toggles the left panel between the directory and download lists, and
 * moves between portrait and landscape layouts. The tab listener records selectPosition, while
 * showViewByPosition records lastPosition, so restoreLastViewState can show the last displayed
 * panel again. Selecting any tab except index 2 while logged out pauses the video and opens login,
 * but the panel still switches. Each orientation change sets requestedOrientation and then updates
 * view visibility and the window's fullscreen flag together.
 */
package com.fenvoza.coaledu.module.course.manager

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import com.google.android.material.tabs.TabLayout
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityCoursePlayBinding
import com.fenvoza.coaledu.databinding.IncludeCoursePlayDirectoryListBinding
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.size
import com.fenvoza.module.ext.textColor
import com.fenvoza.module.ext.visible

/**
 * 课程UI管理器
 * 负责管理课程播放界面的UI逻辑，包括Tab切换、屏幕方向切换、视图显示/隐藏等
 */
class CourseUIManager(
    private val activity: Activity,
    private val binding: ActivityCoursePlayBinding,
    private val directoryBinding: IncludeCoursePlayDirectoryListBinding,
    private val onPauseVideo: () -> Unit
) {
    


    /**
     * The list order gives the tab positions 0–3 used by showViewByPosition, and position 2 is the
     * only tab that does not ask for login.
     */
    private val titleList = arrayListOf("答疑", "讲义", "练习", "笔记")
    /**
     * Set to false when a tab selection sends a logged-out user to login. It is only written here.
     */
    var isFirst = true

    fun initTabLayout() {
        for (i in titleList.indices) {
            val tab = binding.tabLayout.newTab()
            // Each tab gets its own inflated view. The tab at index 0 starts highlighted with dark
            // 14-size text and a visible indicator, and the rest start gray.
            val itemView = View.inflate(
                activity,
                R.layout.layout_course_play_tab_item,
                null
            )
            val tv = itemView.findViewById<TextView>(R.id.tv)
            val iv = itemView.findViewById<View>(R.id.iv)
            tv.text = titleList[i]
            tv.textColor(R.color.color_818181)
            if (i == 0) {
                tv.textColor(R.color.c_2C2D31)
                tv.size(R.dimen.txt_14)
                iv.visible()
            }
            tab.customView = itemView
            binding.tabLayout.addTab(tab)
        }
        // The listener is added after the tabs, so the first tab's automatic selection never
        // reaches onTabSelected. That is why tab 0 is styled by hand above.
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectPosition = tab.position
                // The login screen is opened on top, and the selection and panel switch below
                // still go ahead.
                if (!SPUtils.userLogined && tab.position != 2) {
                    isFirst = false
                    onPauseVideo()
                    activity.startActivity(
                        Intent(
                            activity,
                            LoginActivity::class.java
                        )
                    )
                }
                // Hiding every panel before showing one keeps exactly one panel visible.
                hideAllViews()
                showViewByPosition(tab.position)
                tab.customView?.findViewById<View>(R.id.iv)?.visible()
                tab.customView?.findViewById<TextView>(R.id.tv)?.textColor(R.color.c_2C2D31)
                tab.customView?.findViewById<TextView>(R.id.tv)?.size(R.dimen.txt_14)
            }

            // Returns the tab to gray 12-size text and hides its indicator without removing its
            // space.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<View>(R.id.iv)?.invisible()
                tab.customView?.findViewById<TextView>(R.id.tv)
                    ?.textColor(R.color.color_818181)
                tab.customView?.findViewById<TextView>(R.id.tv)?.size(R.dimen.txt_12)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
    }

    private var lastPosition = 0
    private var selectPosition = 0

    /**
     * Positions outside 0–3 show no panel and leave lastPosition unchanged.
     */
    fun showViewByPosition(position: Int) {
        when (position) {
            0 -> {
                binding.askQuestionView.visible()
                lastPosition = 0
            }
            1 -> {
                binding.playHandoutsView.visible()
                lastPosition = 1
            }
            2 -> {
                binding.playPracticeView.visible()
                lastPosition = 2
            }
            3 -> {
                binding.playNoteView.root.visible()
                lastPosition = 3
            }
        }
    }

    fun hideAllViews() {
        binding.askQuestionView.gone()
        binding.playHandoutsView.gone()
        binding.playPracticeView.gone()
        binding.playNoteView.root.gone()
    }

    /**
     * 设置左侧视图模式
     * mode: 1-目录, 2-下载
     */
    fun setLeftView(mode: Int) {
        // Any mode other than 1 or 2 changes nothing.
        when (mode) {
            1 -> showDirectoryView()
            2 -> showDownloadView()
        }
    }

    fun showDirectoryView() {
        directoryBinding.tvDirectory.setTextColor(activity.resources.getColor(R.color.c_FAC351))
        directoryBinding.tvDownLoad.setTextColor(activity.resources.getColor(R.color.c_989EA0))
        directoryBinding.rvDirectory.visible()
        directoryBinding.rvDownLoad.gone()
        // The progress row is shown only alongside the directory list.
        directoryBinding.llProgress.visible()
    }

    fun showDownloadView() {
        directoryBinding.tvDirectory.setTextColor(activity.resources.getColor(R.color.c_989EA0))
        directoryBinding.tvDownLoad.setTextColor(activity.resources.getColor(R.color.c_FAC351))
        directoryBinding.rvDirectory.gone()
        directoryBinding.rvDownLoad.visible()
        directoryBinding.llProgress.gone()
    }

    /**
     * 切换屏幕方向
     */
    fun toggleScreenOrientation() {
        // Any orientation that is not landscape counts as portrait, so the toggle then requests
        // landscape.
        val isCurrentlyPortrait = activity.resources.configuration.orientation != Configuration.ORIENTATION_LANDSCAPE
        
        if (isCurrentlyPortrait) {
            // 横屏
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            showLandscapeUI()
        } else {
            // 竖屏
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            showPortraitUI()
        }
    }
    
    /**
     * 退出全屏模式
     */
    fun changeToPortrait() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        showPortraitUI()
    }

    /**
     * Also returns to portrait when the player reports full-screen mode while the configuration is
     * not landscape.
     */
    fun restorePortraitIfFullscreen() {
        if (isLandscape() || binding.coursePlayView.isFullScreenMode()) {
            changeToPortrait()
        }
    }
    
    /**
     * 进入全屏模式
     */
    fun changeToLandscape() {
        activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        showLandscapeUI()
    }
    
    /**
     * 显示横屏UI
     */
    private fun showLandscapeUI() {
        binding.layoutTitle.root.gone()
        binding.centerLayout.gone()
        binding.ivAskQuestion.gone()
        binding.layoutBottomBar.root.gone()
        binding.ivShowDirectory.gone()
        // The player is switched to landscape after the surrounding chrome has been hidden.
        binding.coursePlayView.setLandScape()
        
        // 隐藏状态栏
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
    }
    
    /**
     * 显示竖屏UI
     */
    private fun showPortraitUI() {
        // Reverses showLandscapeUI: the player returns to portrait, the fullscreen flag is cleared
        // and the chrome is shown again.
        binding.coursePlayView.setPortrait()
        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        
        binding.layoutTitle.root.visible()
        binding.centerLayout.visible()
        // The ask-question icon stays hidden in both orientations.
        binding.ivAskQuestion.gone()
        binding.layoutBottomBar.root.visible()
        binding.ivShowDirectory.visible()
    }
    
    /**
     * 判断当前是否为横屏
     */
    fun isLandscape(): Boolean {
        // Reads the current configuration, so right after a requested change it may still report
        // the old orientation.
        return activity.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    }
    
    /**
     * 获取当前选中的Tab位置
     */
    fun getSelectedTabPosition(): Int {
        // This value is updated only when a user or selectTab selects a tab, not by direct calls
        // to showViewByPosition.
        return selectPosition
    }
    
    /**
     * 获取上次的位置
     */
    fun getLastTabPosition(): Int {
        return lastPosition
    }
    
    /**
     * 设置Tab选中
     */
    fun selectTab(position: Int) {
        // An out-of-range position gives null and does nothing. Selecting a different tab runs the
        // listener, including its login check.
        binding.tabLayout.getTabAt(position)?.select()
    }
    
    /**
     * 恢复Tab状态
     */
    fun restoreLastViewState() {
        // Shows the panel for lastPosition again without changing the selected tab.
        hideAllViews()
        showViewByPosition(lastPosition)
    }
}
