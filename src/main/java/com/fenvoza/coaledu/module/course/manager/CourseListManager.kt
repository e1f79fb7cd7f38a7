/*
 * Keeps the course player's directory tree and note list in step with their RecyclerViews. The two
 * ArrayLists are given to the adapters once in the init methods and afterwards only changed in
 * place, so every update clears or appends and then calls notify. The current directory is held in
 * selectedDirectory, set either by a row tap or by setPlayInfo's lookup. updateNoteData reports
 * paging state back to the refresh layout after the host answers the refresh or load-more
 * callbacks.
 */
package com.fenvoza.coaledu.module.course.manager

import android.app.Activity
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Directory
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.IncludeCoursePlayDirectoryListBinding
import com.fenvoza.coaledu.databinding.LayoutCoursePlayNoteBinding
import com.fenvoza.coaledu.module.course.adapter.CourseDirectoryAdapter
import com.fenvoza.coaledu.module.course.adapter.PlayNoteAdapter
import com.fenvoza.module.ext.vertical

/**
 * 课程列表管理类，负责目录和笔记列表相关功能：
 * 1. 目录列表初始化和数据管理
 * 2. 笔记列表初始化和数据管理
 * 3. 处理目录和笔记的数据更新
 */
class CourseListManager(
    private val activity: Activity,
    private val directoryBinding: IncludeCoursePlayDirectoryListBinding,
    private val noteBinding: LayoutCoursePlayNoteBinding,
    private val onDirectoryItemClick: (Directory) -> Unit,
    private val onRefreshNote: () -> Unit,
    private val onLoadMoreNote: () -> Unit
) {
    // 目录适配器
    private var directoryAdapter: CourseDirectoryAdapter? = null

    // 笔记适配器
    private var noteAdapter: PlayNoteAdapter? = null

    // 当前选中的目录
    private var selectedDirectory: Directory? = null

    // 目录数据列表
    private val directoryList = ArrayList<Directory>()

    // 笔记数据列表
    private val noteList = ArrayList<RecCourseBean>()

    /**
     * 初始化目录列表
     */
    fun initDirectoryRecycler() {
        directoryBinding.rvDirectory.vertical()
        directoryAdapter = CourseDirectoryAdapter(activity, directoryList, false)
        directoryBinding.rvDirectory.adapter = directoryAdapter
        // The old item's flag is cleared before the new one is marked, so only one row shows as
        // selected. The list is then redrawn and the host is told.
        directoryAdapter?.fVideosClick = { datas, position ->
            val clickDir = datas[position]
            selectedDirectory?.isSelected = false
            selectedDirectory = clickDir
            clickDir.isSelected = true
            notifyDirectoryDataChanged()
            onDirectoryItemClick(clickDir)
        }
    }

    /**
     * 初始化笔记列表
     */
    fun initNoteRecycler() {
        noteBinding.noteRecyclerView.vertical()
        noteAdapter = PlayNoteAdapter(activity, noteList)
        noteBinding.noteRecyclerView.adapter = noteAdapter
        // 为 RecyclerView 绑定空视图
        noteAdapter?.setEmptyView(TextView(activity).apply {
            text = "暂无笔记"
            gravity = Gravity.CENTER
            setTextColor(ContextCompat.getColor(activity, R.color.c_888888))
            setTextSize(TypedValue.COMPLEX_UNIT_PX, activity.resources.getDimension(R.dimen.txt_14))
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        })
    }

    /**
     * 设置笔记列表刷新和加载更多监听器
     */
    fun setNoteRefreshListener() {
        noteBinding.refreshLayout.setOnRefreshListener {
            onRefreshNote()
        }
        noteBinding.refreshLayout.setOnLoadMoreListener {
            onLoadMoreNote()
        }
    }

    /**
     * 更新目录数据
     */
    fun updateDirectoryData(newDirectoryList: List<Directory>,isSafetyTrainingClassCourse:String = "",isTrainingClassCourse :String = "") {
        // This is the same list instance the adapter holds, so it is cleared and refilled rather
        // than replaced.
        this.directoryList.clear()
        this.directoryList.addAll(newDirectoryList)
        // Both flags are copied onto every entry only when at least one of them is non-empty. When
        // both are empty, each entry keeps the values it came with.
        if (isSafetyTrainingClassCourse.isNotEmpty() || isTrainingClassCourse.isNotEmpty()){
            this.directoryList.forEach {
                it.isSafetyTrainingClassCourse = isSafetyTrainingClassCourse
                it.isTrainingClassCourse = isTrainingClassCourse
            }
        }
        notifyDirectoryDataChanged()
    }

    /**
     * 查找要播放的目录项
     * @param videoId 视频ID，为空时播放第一个视频
     * @return 找到的目录项
     */
    fun setPlayInfo(directoryList: List<Directory>, videoId: String): Directory? {
        // An empty videoId picks the first playable entry. Any other value searches the whole tree
        // and also marks the match as selected.
        return if (videoId.isEmpty()) {
            findFirstPlayableDirectory(directoryList)
        } else {
            findDirectoryByVideoId(directoryList, videoId)
        }
    }

    // 递归查找第一个可播放视频
    private fun findFirstPlayableDirectory(directoryList: List<Directory>): Directory? {
        // Only the first entry at each level is followed, and children win over videos. An entry
        // with neither is returned itself. For example, [A(children=[B(videos=[v1,v2])])] gives
        // v1.
        if (directoryList.isNotEmpty()) {
            var directory: Directory? = directoryList[0]
            if (!directoryList[0].children.isNullOrEmpty()) {
                directory = findFirstPlayableDirectory(directoryList[0].children)
            } else if (!directoryList[0].videos.isNullOrEmpty()) {
                directory= directoryList[0].videos[0]
            }
            return directory
        }
        // Reached only for an empty list.
        return null
    }

    // 递归查找指定视频ID的目录
    private fun findDirectoryByVideoId(directoryList: List<Directory>, videoId: String): Directory? {
        // The search is depth-first: a directory's own videos are checked first, then its
        // children, then the directory's own ID. The returns inside forEach leave the whole
        // function, because forEach is inline.
        directoryList.forEach { directory ->
            // 检查当前目录的视频
            if (!directory.videos.isNullOrEmpty()) {
                directory.videos.forEach { video ->
                    if (videoId == video.ID.toString()) {
                        selectedDirectory = video
                        video.isSelected = true
                        return video
                    }
                }
            }
            // 递归检查子目录
            if (!directory.children.isNullOrEmpty()) {
                val childDirectory = findDirectoryByVideoId(directory.children, videoId)
                if (childDirectory != null) {
                    return childDirectory
                }
            }
            // 检查当前目录是否匹配
            if (videoId == directory.ID.toString()) {
                selectedDirectory = directory
                directory.isSelected = true
                return directory
            }
        }
        return null
    }

    /**
     * 更新笔记数据
     */
    fun updateNoteData(noteData: List<RecCourseBean>?, isRefresh: Boolean, hasMore: Boolean) {
        // A null or empty page always marks the footer as having no more data. On a refresh it
        // also empties the list and ends the refresh animation.
        if (noteData.isNullOrEmpty()) {
            if (isRefresh) {
                noteList.clear()
                noteAdapter?.notifyDataSetChanged()
                noteBinding.refreshLayout.finishRefresh()
            }
            noteBinding.refreshLayout.finishLoadMoreWithNoMoreData()
            return
        }

        // A refresh replaces the contents while load-more appends to them, and each path ends its
        // own loading state.
        if (isRefresh) {
            noteList.clear()
            noteList.addAll(noteData)
            noteAdapter?.notifyDataSetChanged()
            noteBinding.refreshLayout.finishRefresh()
        } else {
            noteList.addAll(noteData)
            noteAdapter?.notifyDataSetChanged()
            noteBinding.refreshLayout.finishLoadMore()
        }

        // setNoMoreData(false) reopens load-more after an earlier no-more-data state, for example
        // when a refresh follows the last page.
        if (hasMore) {
            noteBinding.refreshLayout.setNoMoreData(false)
        } else {
            noteBinding.refreshLayout.finishLoadMoreWithNoMoreData()
        }
    }

    /**
     * 通知目录数据已更改
     */
    fun notifyDirectoryDataChanged() {
        directoryAdapter?.notifyDataSetChanged()
    }

    /**
     * 获取目录数据
     */
    fun getDirectoryList(): ArrayList<Directory> {
        // This returns the live list, not a copy, so a caller's changes only show after
        // notifyDirectoryDataChanged.
        return directoryList
    }

    /**
     * 获取当前选中的目录
     */
    fun getSelectedDirectory(): Directory? {
        return selectedDirectory
    }

    /**
     * 设置当前的学习百分比
     * @param finishPercent 完成百分比
     */
    fun setProgressData(finishPercent: String) {
        if (finishPercent.isNotEmpty()) {
            // The text before the first '%' is parsed and multiplied by 10, so "45.5%" gives 45.5
            // and a progress of 455. A non-numeric prefix throws NumberFormatException.
            val progress = finishPercent.split("%")[0].toDouble()
            directoryBinding.pbLearnProgress.progress = (progress * 10).toInt()
            directoryBinding.tvLearnPercent.text = finishPercent
        } else {
            directoryBinding.pbLearnProgress.progress = 0
            directoryBinding.tvLearnPercent.text = "0%"
        }
    }

    /**
     * 清空笔记列表
     */
    fun clearNoteList() {
        // This leaves the refresh layout's loading and no-more-data state as it is.
        noteList.clear()
        noteAdapter?.notifyDataSetChanged()
    }
}
