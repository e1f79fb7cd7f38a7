/*
 * Holds one course's detail data as a plain value whose fields are all set through the
 * constructor, and marks it Serializable so an instance can be written out whole.
 */
package com.fenvoza.coaledu.bean

import java.io.Serializable

/**
 * The price fields are read-only after construction while the others stay mutable. isSynchronize
 * defaults to 3, but because required parameters follow it, a call that omits it must pass the
 * later arguments by name.
 */
class CourseDetailBean(
    var ID: Int,
    var description: String,

    var finishPercent: String,
    var hasPermission: String,
    var hasVideo: String,
    var isCollected: String,
    var isDownloadHandout: String,
    var isLock: Boolean,
    var lastTime: String,
    var level: String,
    var logoFile: String,
    var name: String,
    var practices: String,
    var speaker: String,
    var workType: String,

    var courses: List<RecCourseBean>,
    var detailURL: String,
    var position: String,
    var specialtyName: String,
    var assessTotal: Int,
    var viewCount: String,
    var studyCount: String,
    val isIntegral: String,
    val integralPrice: String,
    val sellPrice: String,
    val memberPrice: String,
    val fixedPrice: String,
    var isFree: String,
    var isSynchronize: Int = 3,
    var enterpriseID: String,
    var attachmentName: String,
    var content: String,
    var publishTime: String,
    var title: String,
    var hasPaper: String,
    var buyLink: String,
    var pcShareUrl: String,
    var type: String,
    var noPermissionHint: String

) : Serializable {

}
