/*
 * Builds the parameter maps for a course's question, handout, practice, note, note-saving and
 * browse-log loads, and hands each map to the matching callback given at construction, so the
 * caller runs the actual requests. Course id and play type are fixed per instance, while the video
 * id and practice ids come from updateVideoInfo. That call should come first, or the maps carry
 * empty strings. Notes page with their own counter.
 */
package com.fenvoza.coaledu.module.course.manager

/**
 * 课程数据管理类
 * 负责提问、笔记、练习题等数据的加载和管理
 */
class CourseDataManager(
    private val courseId: String,
    private val playType: String,
    private val onLoadAskQuestion: (HashMap<String, String>) -> Unit,
    private val onLoadHandouts: (HashMap<String, String>) -> Unit,
    private val onLoadPractice: (HashMap<String, String>) -> Unit,
    private val onLoadNote: (HashMap<String, String>) -> Unit,
    private val onSaveNote: (HashMap<String, String>) -> Unit,
    private val onLoadBrowseLog: (HashMap<String, String>) -> Unit
) {

    // 分页参数
    private var pageIndex = 0
    /**
     * Kept apart from pageIndex, so paging notes does not move the question or practice page; it
     * starts at zero.
     */
    private var notePageIndex = 0
    private val pageSize = 20

    // 当前视频信息
    private var currentVideoId = ""
    private var currentPractices = ""

    /**
     * 更新视频信息
     */
    fun updateVideoInfo(videoId: String, practices: String?) {
        currentVideoId = videoId
        // A null practices value becomes an empty string, which is sent unchanged as the ids
        // parameter.
        currentPractices = practices ?: ""
    }

    /**
     * 获取提问数据
     */
    fun getAskQuestionData() {
        val map = hashMapOf(
            "courseid" to courseId,
            "videoID" to currentVideoId,
            "pageIndex" to pageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        onLoadAskQuestion(map)
    }

    /**
     * 获取讲义资料
     */
    fun getHandoutsData() {
        val map = hashMapOf(
            "courseid" to courseId,
            "videoID" to currentVideoId
        )
        onLoadHandouts(map)
    }

    /**
     * 获取练习题数据
     */
    fun getPracticeData() {
        // Only online playback builds a practice request; any other playType makes this a no-op
        // with no callback.
        if (playType == "online") {
            // Asks for up to 99 items on one page instead of using pageSize.
            val map = hashMapOf(
                "pageIndex" to pageIndex.toString(),
                "pageSize" to "99",
                "ids" to currentPractices
            )
            onLoadPractice(map)
        }
    }

    /**
     * 获取笔记数据
     */
    fun getNoteData() {
        // The course id key is courseID here, while the question, handout and save-note maps use
        // courseid.
        val map = hashMapOf(
            "courseID" to courseId,
            "videoID" to currentVideoId,
            "pageIndex" to notePageIndex.toString(),
            "pageSize" to pageSize.toString()
        )
        onLoadNote(map)
    }

    /**
     * 刷新笔记数据
     */
    fun refreshNoteData() {
        notePageIndex = 0
        getNoteData()
    }

    /**
     * 获取更多笔记数据
     */
    fun loadMoreNoteData() {
        // For example, after refreshNoteData sends page 0, two calls here send pages 1 and 2.
        notePageIndex++
        getNoteData()
    }

    /**
     * 保存课程笔记
     */
    fun saveCourseNote(noteContent: String, noteID: String = "") {
        val map = hashMapOf(
            "courseid" to courseId,
            "note" to noteContent,
            "videoID" to currentVideoId,
            "noteID" to noteID
        )
        onSaveNote(map)
    }

    /**
     * 添加浏览记录
     */
    fun addBrowseLog() {
        // The course id goes under the key resourceID.
        val map = hashMapOf(
            "resourceID" to courseId,
            "videoID" to currentVideoId
        )
        onLoadBrowseLog(map)
    }

    /**
     * 重置页码
     */
    fun resetPageIndex() {
        pageIndex = 0
        notePageIndex = 0
    }

    /**
     * 获取当前笔记页码
     */
    fun getNotePageIndex(): Int = notePageIndex

    /**
     * 获取页大小
     */
    fun getPageSize(): Int = pageSize

    /**
     * 获取当前视频ID
     */
    fun getCurrentVideoId(): String = currentVideoId
}
