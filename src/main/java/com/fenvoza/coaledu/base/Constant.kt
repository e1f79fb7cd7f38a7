/*
 * Shared app-wide values: ids, keys, event tags, type codes, sort fields, numeric limits and
 * notification texts, all read directly by other code.
 */
package com.fenvoza.coaledu.base

object Constant {

    @JvmField
    val USERID = "YOUR_USER_ID"
    @JvmField
    val API_KEY = "YOUR_API_KEY"
    @JvmField
    val JNDS_USERID = "YOUR_JNDS_USER_ID"
    /**
     * Kept as a String, not a number, so it is passed and compared as text.
     */
    const val SITE_ID = "122"
    const val SPACE_TIME = 30 //学习记录每步相隔秒数
    const val CONTINUE_WATCH_MAX_TIME = 60 //续看记录播放进度提交
    const val HOT_SPECIAL_TOPIC = "hot_special_topic"//热门专题跳转标识
    const val AutoPlay = true //播放控件自动播放标识
    const val BOOK_RATIO = 0.7
    const val LOGO_RATIO = 1.82
    const val DOWNLOAD_RECONNECT_LIMIT = 60
    const val DOWNLOADING_MAX = 2
    const val DOWNLOAD_PATH = "download"
    const val TRAIN_REPORT_STATUS = "已投票"
    const val TRAIN_TEACHER = "Teacher"
    const val TRAIN_CULTIVATE = "Cultivate"
    const val TRAIN_CLASSES = "Classes"
    const val LEARN_CENTER = "learn_center"
    const val SELECT_ALL = "select_all" // 全选 Activity 界面交互 Event
    const val DELETE = "cancel_attention" // 取消关注 Activity 界面交互 Event
    const val UPDATE_REALNAME = "realname"
    const val UPDATE_IDCARD = "idcard"
    const val UPDATE_PHONE = "phone"
    const val UPDATE_EMAIL = "email"
    const val UPDATE_ADDRESS = "address"
    const val UPDATE_GRADE = "grade"
    const val UPDATE_POSITION = "position"
    const val UPDATE_SKILL = "skill"
    const val UPDATE_CERTIFICATION_NAME = "cName"
    const val UPDATE_DIPLOMA_SCHOOL = "diplomaScholl"
    const val UPDATE_DIPLOMA_SKILL = "diplomaSkill"
    const val UPDATE_DIPLOMA_POSITION = "diplomaPositon"
    val WX_APPID = "YOUR_WX_APP_ID"//分享

    /**
     * These module codes are Ints 3 to 6, unlike most type codes here, which are Strings.
     */
    const val MODULE_TYPE_SAFE = 3 //模块类型-安全生产
    const val MODULE_TYPE_CONTINUE = 4 //模块类型-职业提升
    const val MODULE_TYPE_CADRE = 5//模块类型-干部脱产
    const val MODULE_TYPE_EXAM = 6//模块类型-岗位培训

    const val LOCAL_WATCH_NOTES_COUNT = 20 //最多展示最近20条记录在ui上
    const val AI_HISTORY_RETENTION_DAYS = 30//历史记录最多保留天数
    /**
     * Several names share a value: TEACHER and TRAIN_TEACHER are both "Teacher", and COURSE and
     * RESOURCE_TYPE are both "Course". A comparison against either name in a pair matches the same
     * string.
     */
    const val CLASS = "Class"
    const val DOCTOR = "Master"
    const val TEACHER = "Teacher"
    const val COURSE = "Course"
    const val BOOK = "Book"
    const val LIVING = "Live"
    const val FACETRAIN = "FaceTrain"
    const val NEWS = "News"
    const val QA = "Problem"
    const val EXAMQUESTION = "ExamQuestion"
    const val SPECIAL = "Special"
    const val LIBRARY = "Library"
    const val RESOURCE_TYPE = "Course"
    const val BIND_REPORT = "Report"

    /**
     * The two platform strings differ only in case, and String equality is case-sensitive, so
     * "Android" == "android" is false.
     */
    const val APPVERSION_PLATFORM = "Android"
    const val APPVERSION_PLATFORM1 = "android"
    const val PIC_SIMPLE = "http://gips0.baidu.com/it/u=3602773692,1512483864&fm=3028&app=3028&f=JPEG&fmt=auto?w=960&h=1280"
    const val COURSE_SORT = "course_sort"
    const val SOURCE_TYPE_COAL = "0" //公共资源库type参数 煤炭
     const val ALL_TEXT = "全部" //分享 全部
    /**
     * Same value as REC_COURSE_RAISE ("praiseCount"), so either constant produces the same sort
     * parameter.
     */
    const val SORT_TYPE_RAISE = "praiseCount" //课程筛选 最高好评
    const val SORT_TYPE_POPULAR = "viewCount" //课程筛选 最高人气
    const val SORT_TYPE_LATEST = "publishDate" //课程筛选 最新课程
    const val SORT_TYPE_HOT = "hot" //课程筛选 最热课程
    const val SORT_TYPE_REC = "isRecommend" //课程筛选 官方推荐
    //用户标签项
    const val TEACHER_TYPE_0 = "0"  //老师
    const val TEACHER_TYPE_1 = "1"  //学生
    const val TEACHER_TYPE_2 = "2"  //学员
    const val TEACHER_TYPE_3 = "3" //管理员
    //题库的判断值
    const val VALUE_0 = "0"
    const val VALUE_1 = "1"
    const val VALUE_2 = "2"
    const val VALUE_Y = "Y"
    const val VALUE_N = "N"
    const val QUESTION_TYPE_COMPLETION = "Completion" //完形填空
    const val BRUSH_TYPE_QUE = "0"//按题型刷题
    const val BRUSH_TYPE_RANDOM = "1"//百里挑一
    //智能推荐课程
    const val REC_COURSE_REC = "recommended"//官方推荐
    const val REC_COURSE_RAISE = "praiseCount" //最高好评的类型
    const val REC_COURSE_ALL = "all"//推荐课程
    const val REC_COURSE_LATEST = "latest"//最新课程
    /**
     * Each array holds four messages. The val fixes only the reference; elements can still be
     * reassigned at runtime.
     */
    val NOTIFY_TEXT_DAY = arrayOf("看看窗外，放松一下眼睛", "休息休息，去喝杯水吧", "休息一下，出去走走吧","休息一下，活动下身体")
    val NOTIFY_TEXT_NIGHT = arrayOf("放下今日疲惫，快去睡吧", "你还在呀，月亮都睡了","抓到你了，快去休息一下", "该睡觉了，祝你好梦")
}
