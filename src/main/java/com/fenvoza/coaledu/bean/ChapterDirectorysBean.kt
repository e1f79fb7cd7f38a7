/*
 * Holds a chapter's directory and video lists with its permission, lock, progress and sign-in
 * state, each flag kept as a string rather than a boolean.
 */
package com.fenvoza.coaledu.bean

data class ChapterDirectorysBean(
    var directorys: List<Directory>,
    var hasPermission: String,
    var isLock: String,
    var isPhoto: String,
    var lastWatchVideoID: String,
    var videos: List<Directory>,
    var finishPercent: String,
    var isSafetyTrainingClassCourse: String,//是否安全培训班课程
    var isTrainingClassCourse: String,//是否培训班课程
    var isClassCourse: String,//是否班级课程
    var isOldClassCourse: String,//是否班级课程(老)
    var isSignInNow: String,//是否签到中
    var isSigned: String,//是否已签到
    var frameInterval: Int = 0,
)
