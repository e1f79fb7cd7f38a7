/*
 * Holds one record shape that mixes training-program, exam, course-class, vote and handout fields.
 * Only isExpand has a default, so every other value must be passed at construction. The class adds
 * no behavior of its own beyond what a data class generates.
 */
package com.fenvoza.coaledu.bean

/**
 * equals, hashCode and copy cover every constructor property, including the isExpand and
 * isSelected flags. Toggling either flag therefore changes equality, and changing any var while
 * the object sits in a hash-based set or map breaks lookups.
 */
data class TrainDataBean(
    var ID: Int,
    var courses: MutableList<Course>,
    var name: String,
    var trainingEndDate: String,
    var trainingStartDate: String,
    var trainingStatusName: String,
    var finishTime: String,
    var hasCoursesHourRecord: String,
    var hasCertificateRecord: String,
    var hasDownloadCoursesHourProof: String,
    var hasDownloadCertificate: String,
    var trainingTime: String,
    var isExpand: Boolean = false,//列表是否展开


    var addTime: String,//添加时间
    var modifyTime: String,//修改时间
    var publish: String,
    var title: String,//标题
    var addUser: String,//添加人

    var modifyUser: String,//修改人

    var previewPath: String,
    var actuallyScore: Int,
    var beginTime: String,
    var endTime: String,
    var examStatus: String,
    var examType: String,
    var paperID: Int,
    var paperName: String,
    var totalScore: Int,
    var attendTime: String,
    var courseName: String,
    var employeeID: String,
    var enterPriseName: String,
    var realName: String,
    var userName: String,
    var classID: Int,
    var publishDate: String,
    var startTime: String,
    var status: Int,
    var statusName: String,
    var voteID: Int,
    var imgPath: String,
    var attachmentName: String,
    var purpose: String,
    var teacher: String,
    var trainingClassID: Int,
    var trainingClassName: String,
    var trainingNeeds: String,
    var trainingPlace: String,
    var isSelected: Boolean,
    var isDownloadHandout: String


) {

}
