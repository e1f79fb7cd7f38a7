/*
 * Exposes the app's course, account, study-progress and teacher network calls as suspend
 * functions. Each one builds a single call on the inherited api object and hands it, as a lambda,
 * to one of two inherited wrappers, request or specialRequest. Every call adds the inherited
 * deviceInfo value, and most forward a caller-built HashMap<String, String> unchanged, so keys and
 * values are set by the caller and not checked here. The class keeps no state of its own, and what
 * each wrapper does with the result is defined in ZRepository. Callers must invoke these from a
 * coroutine.
 */
package com.fenvoza.coaledu.repository

import com.google.gson.JsonElement
import com.fenvoza.coaledu.base.ZRepository
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CourseCenterBean
import com.fenvoza.coaledu.bean.CourseClassifyBean
import com.fenvoza.coaledu.bean.CourseClassifyV2Item
import com.fenvoza.coaledu.bean.CourseComment
import com.fenvoza.coaledu.bean.CourseCommentBean
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.FaceCheckResultBean
import com.fenvoza.coaledu.bean.HottestCourseBean
import com.fenvoza.coaledu.bean.KeyValueBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.StudyWayBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.module.net.base.BaseBean

/**
 * Extends ZRepository, which supplies api, deviceInfo, request and specialRequest; none of these
 * four is declared in this class.
 */
class CourseRepository : ZRepository() {
    /**
     * Sends deviceInfo first and the caller's map second, exactly as built, and types the response
     * body as FaceCheckResultBean.
     */
    suspend fun faceVerifyCheck(map: HashMap<String, String>): BaseBean<FaceCheckResultBean> {
        return request {
            api.faceVerifyCheck(deviceInfo, map)
        }
    }

    /**
     * The body is typed as Any, so this gives the caller the BaseBean envelope with no typed
     * payload.
     */
    suspend fun faceVerifyResult(map: HashMap<String, String>): BaseBean<Any> {
        return request {
            api.faceVerifyResult(deviceInfo, map)
        }
    }

    /**
     * Takes nothing but deviceInfo and, unlike the two face calls above it, goes through
     * specialRequest.
     */
    suspend fun getAuthPic(): BaseBean<AuthPicBean> {
        return specialRequest {
            api.getAuthPic( deviceInfo)
        }
    }


    /**
     * With the defaults, getUpdateVersion(vName = name) sends deviceInfo, "Android", an empty
     * vCode, name and "N", in that order; only vName is required.
     */
    suspend fun getUpdateVersion(
        vCode: String = "",
        vName: String,
        foredown: String = "N"
    ): UserBean {
        return specialRequest {
            // All five arguments are plain strings, so their order here must match the api
            // declaration; the compiler cannot catch a swap.
            api.getUpdateVersion(
                deviceInfo,
                "Android",
                vCode,
                vName,
                foredown
            )
        }
    }

    /**
     * Passes the caller's page address through unchanged and appends
     * TimeUtils.getCurrentTimeInString() as a third argument, read at the moment of each call.
     */
    suspend fun getTopicMore(appNextPageUrl: String): CourseListDataBean {
        return specialRequest {
            api.getTopicMore(appNextPageUrl, deviceInfo, TimeUtils.getCurrentTimeInString())
        }
    }

    suspend fun getHomeExcellentCourse(): BaseBean<List<RecCourseBean>> {
        return request {
            api.getHomeExcellentCourse(deviceInfo)
        }
    }

    /**
     * This no-argument overload calls api.getHomeRecCourse, while the overload taking a map calls
     * api.getRecCourse and returns a ToutiaoBean; Kotlin picks between them by whether a map is
     * passed.
     */
    suspend fun getRecCourse(): BaseBean<List<RecCourseBean>> {
        return request {
            api.getHomeRecCourse(deviceInfo)
        }
    }

    /**
     * Returns UserBean directly rather than a BaseBean, like the login and SMS methods below, so
     * specialRequest is used here with a non-BaseBean result type.
     */
    suspend fun getCourseShareIntegral(id: String): UserBean {
        return specialRequest {
            api.getCourseShareIntegral(id, deviceInfo)
        }

    }

    /**
     * getLogin, getLoginV2 and getTeachLogin have the same shape and differ only in which api
     * method receives deviceInfo and the credential map.
     */
    suspend fun getLogin(map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getLogin(deviceInfo, map)
        }
    }

    suspend fun getLoginV2(map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getLoginV2(deviceInfo, map)
        }
    }

    suspend fun getTeachLogin(map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getTeachLogin(deviceInfo, map)
        }
    }

    suspend fun getSmsSend(map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getSmsSend(deviceInfo, map)
        }
    }

    /**
     * Unlike getSmsSend, which returns UserBean, this returns its payload as BaseBean<String>.
     */
    suspend fun verifyResetPasswordSmsCode(map: HashMap<String, String>): BaseBean<String> {
        return specialRequest {
            api.verifyResetPasswordSmsCode(deviceInfo, map)
        }
    }

    suspend fun getRegister(map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getRegister(deviceInfo, map)
        }
    }

    suspend fun resetPassword(map: HashMap<String, String>): BaseBean<Any> {
        return specialRequest {
            api.resetPassword(deviceInfo, map)
        }
    }

    /**
     * The payload is kept as a raw Gson JsonElement, so callers parse whatever shape comes back
     * themselves.
     */
    suspend fun resetPasswordBySafeTicket(map: HashMap<String, String>): BaseBean<JsonElement> {
        return specialRequest {
            api.resetPasswordBySafeTicket(deviceInfo, map)
        }
    }

    //课程中心  首页
    suspend fun getCourseCenter(): BaseBean<List<CourseCenterBean>> {
        return request {
            api.getCourseCenter(deviceInfo)
        }
    }

    suspend fun getCourseCatalogTree(map: HashMap<String, String>): BaseBean<List<RecCourseBean>> {
        return request {
            api.getCourseCatalogTree(deviceInfo, map)
        }
    }


    suspend fun getRecCourse(map: HashMap<String, String>): BaseBean<ToutiaoBean> {
        return request {
            api.getRecCourse(deviceInfo, map)
        }
    }


    /**
     * Delegates to api.getRecCoursePupular, whose spelling differs from this method's name;
     * searches for the api method need that spelling.
     */
    suspend fun getRecCoursePopular(map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            api.getRecCoursePupular(deviceInfo, map)
        }
    }

    suspend fun getCourseHot(): BaseBean<List<Source>> {
        return request {
            api.getCourseHot(deviceInfo)
        }
    }

    suspend fun getCourseClassify(map: HashMap<String, String>): BaseBean<List<CourseClassifyV2Item>> {
        return request {
            api.getCourseClassify(deviceInfo, map)
        }
    }

    /**
     * This method and the five after it pass the course id as the first api argument, ahead of
     * deviceInfo, while most methods here put deviceInfo first.
     */
    suspend fun getCourseDetail(id: String): BaseBean<CourseDetailBean> {
        return request {
            api.getCourseDetail(id, deviceInfo)
        }
    }

    suspend fun getCourseDetailRec(id: String): BaseBean<CourseClassifyBean> {
        return request {
            api.getCourseDetailRec(id, deviceInfo)
        }
    }

    suspend fun getCourseDetailChapter(id: String): BaseBean<ChapterDirectorysBean> {
        return request {
            api.getCourseDetailChapter(id, deviceInfo)
        }
    }

    suspend fun getCourseDetailSpeakers(id: String): BaseBean<List<LivingTeacherBean>> {
        return request {
            api.getCourseDetailSpeakers(id, deviceInfo)
        }
    }

    suspend fun getCourseDetailHandouts(id: String, map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            api.getCourseDetailHandouts(id, deviceInfo, map)
        }
    }

    suspend fun getCourseDetailPractice(id: String, map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            api.getCourseDetailPractice(id, deviceInfo, map)
        }
    }

    /**
     * Attention is set with a map but cancelled through getCancelAttention with only the id; both
     * go through specialRequest and return an untyped body.
     */
    suspend fun getCourseDetailAttention(id: String, map: HashMap<String, String>): BaseBean<Any> {
        return specialRequest {
            api.getCourseDetailAttention(id, deviceInfo, map)
        }
    }

    suspend fun getCancelAttention(id: String): BaseBean<Any> {
        return specialRequest {
            api.getCancelAttention(id, deviceInfo)
        }
    }

    /**
     * Returns a single CourseComment, while getCommentList below takes a map of query options and
     * returns CourseCommentBean.
     */
    suspend fun getComment(id: String): BaseBean<CourseComment> {
        return request {
            api.getComment(id, deviceInfo)
        }
    }

    suspend fun postComment(id: String, map: HashMap<String, String>): BaseBean<Any> {
        return specialRequest {
            api.postComment(id, deviceInfo, map)
        }
    }

    suspend fun getCommentList(id: String, map: HashMap<String, String>): BaseBean<CourseCommentBean> {
        return request {
            api.getCommentList(id, deviceInfo, map)
        }
    }

    /**
     * Although it reads a list, this method uses specialRequest rather than request, so it follows
     * the other wrapper's handling than getCommentList does.
     */
    suspend fun getQuestionList(id: String, map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return specialRequest {
            api.getQuestionList(id, deviceInfo, map)
        }
    }

    /**
     * The method name is spelled getBorwseLog, but it forwards to api.addBrowseLog and returns an
     * untyped body.
     */
    suspend fun getBorwseLog(map: HashMap<String, String>): BaseBean<Any> {
        return specialRequest {
            api.addBrowseLog(deviceInfo, map)
        }
    }

    /**
     * 课程讲义接口
     * @param id courseId 课程ID
     * @param map
     * acode  :    教师外部代码
     * areaCode : 地区码
     * keyword : 关键字
     * sort : 排序 最新=upload 最热=hot
     * 没权限的 1，isBuy  是否购买课程 购买：Y  未购买：N
     * 以游客的身份查看 2，isVisitor Y：游客   N：非游客
     *
     * @return CourseListDataBean
     */
    suspend fun getHandoutImg(id: String, map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            api.getHandoutImg(id, deviceInfo, map)
        }
    }

    /**
     * 笔记列表查询
     * @param map
     * courseId         课程ID
     * classId          班级ID
     * specialId        专题ID
     * videoId          视频ID
     * startTime        开始时间
     * endTime          结束时间
     * sort             排序：按上传时间最新=upload 按热度排序=hot
     * @return CourseListDataBean
     */
    suspend fun getNoteList(map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            api.getNoteList(deviceInfo, map)
        }
    }

    /**
     * Takes no course id, unlike getCourseDetailPractice; any identifiers must travel inside the
     * map.
     */
    suspend fun getCoursePlayPractice(map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            api.getCoursePlayPractice(deviceInfo, map)
        }
    }

    /**
     * 查询课程的目录章节
     * @param id courseId 课程ID
     * @param classId 班级ID
     * @param specialId 专题ID
     */
    suspend fun getCourseDirectory(id: String, classId: String? = null, specialId: String? = null): BaseBean<ChapterDirectorysBean> {
        // classId and specialId default to null and are passed on as null, so callers without a
        // class or topic can omit them; how a null is sent depends on the api declaration.
        return request {
            api.getCourseDirectory(id, deviceInfo, classId, specialId)
        }
    }

    /**
     * 查询课程的进度
     * @param id courseId 课程ID
     * @param classId 班级ID
     * @param specialId 专题ID
     * @return CourseScheduleBean
     */
    suspend fun getCourseSchedule(id: String, classId: String? = null, specialId: String? = null): BaseBean<CourseScheduleBean> {
        // Uses the same nullable classId and specialId pair as getCourseDirectory, in the same
        // order after deviceInfo.
        return request {
            api.getCourseSchedule(id, deviceInfo, classId, specialId)
        }
    }

    /**
     * 查询课程的学习方式
     * @param id courseId 课程ID
     * @return StudyWayBean
     */
    suspend fun getCourseStudyWay(id: String): BaseBean<StudyWayBean> {
        return request {
            api.getCourseStudyWay(id, deviceInfo)
        }
    }

    /**
     * 发布笔记
     * @param id courseId 课程ID
     * @param map
     * content          点播 讲义 测试
     * openInfo         只限自已查看
     * stage            笔记在课程中的阶段：自评=assess 视频=video
     * videoId          视频ID
     * type             笔记类型 讲义=handout 测试=test 点播=listen
     * pageNumber       页码
     * seconds          视频播放时间（秒）
     * bodyText         笔记上的文字
     * upload           笔记上传多图(json字符串)多个图片用","分割
     * courseId         课程ID
     * @return Any
     */
    suspend fun getCourseNote(id: String, map: HashMap<String, String>): BaseBean<Any> {
        // Despite the get prefix, this publishes through specialRequest; id is passed as its own
        // argument even though the documented map also lists courseId.
        return specialRequest {
            api.getCourseNote(id, deviceInfo, map)
        }
    }

    /**
     * 发布提问
     * @param id
     * @param map
     * bodyText         笔记上的文字
     * upload           笔记上传多图(json字符串)多个图片用","分割
     * @return Any
     */
    suspend fun getAskQuestion(id: String, map: HashMap<String, String>): BaseBean<Any> {
        // Has the same shape as getCourseNote: the id comes first, then deviceInfo and the map,
        // through specialRequest with an untyped body.
        return specialRequest {
            api.getAskQuestion(id, deviceInfo, map)
        }
    }

    // userCard 身份证号码
    suspend fun getVerificationCode(map: HashMap<String, String>): BaseBean<UserInfoBean> {
        // Uses request and returns UserInfoBean, while the phone-change and binding calls further
        // down use specialRequest and return UserBean.
        return request {
            api.getVerificationCode(deviceInfo, map)
        }

    }

    /**
     * 获取名师列表数据
     * @param map
     * key : 关键字
     * type : 分类id
     * userId : 用户id
     */
    suspend fun getTeacherList(map: HashMap<String, String>): BaseBean<CourseListDataBean> {
        return request {
            api.getTeacherList(deviceInfo, map)
        }
    }

    /**
     * 获取名师分类列表数据
     */
    suspend fun getSpeakerTypes(): BaseBean<List<KeyValueBean>> {
        return request {
            api.getSpeakerTypes(deviceInfo)
        }
    }

    /**
     * 获取名师详情数据
     * @param id userId
     */
    suspend fun getTeacherDetail(id: String): BaseBean<CourseDetailBean> {
        // Reuses CourseDetailBean as the teacher payload type, the same type getCourseDetail
        // returns.
        return request {
            api.getTeacherDetail(id, deviceInfo)
        }
    }

    /**
     * Both video-schedule uploads return UserBean directly; the V2 form adds classId and
     * specialId.
     */
    suspend fun getUploadVideoSchedule(courseid: String, map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getUploadVideoSchedule(
                courseid,
                deviceInfo,
                map
            )
        }

    }

    suspend fun getUploadVideoScheduleV2(courseid: String, classId: String, specialId: String, map: HashMap<String, String>): UserBean {
        return specialRequest {
            // specialId is passed before classId here, the reverse of this method's parameter
            // order; keep it matched to the api declaration, since both are Strings and a swap
            // would still compile.
            api.getUploadVideoScheduleV2(
                courseid,
                deviceInfo,specialId,classId,
                map
            )
        }
    }

    suspend fun getChangePhone(map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getChangePhone(deviceInfo, map)
        }
    }

    suspend fun getSocialBind(map: HashMap<String, String>): UserBean {
        return specialRequest {
            api.getSocialBind(deviceInfo, map)
        }
    }

    suspend fun getUnReadMessage(): UserBean {
        return specialRequest {
            api.getUnReadMessage(deviceInfo)
        }
    }

    /**
     * 验证任务密度
     * @param id					课程ID
     * @param classId				班级ID
     * @param specialId				专题ID
     */
    suspend fun checkLock(id: String,
                          classId: String? = null,
                          specialId: String? = null,): BaseBean<Any> {
        // Passes id, deviceInfo, then the nullable classId and specialId, the same order the lock
        // calls below use; the null defaults let callers omit class and topic.
        return specialRequest {
            api.checkLock(id,deviceInfo,classId,specialId)
        }
    }

    /**
     * Sends only deviceInfo and returns an untyped body, so any value must be read from the
     * BaseBean by the caller.
     */
    suspend fun remainingTime(): BaseBean<Any> {
        return specialRequest {
            api.remainingTime(deviceInfo)
        }
    }

    /**
     * 锁定专题视频
     * @param id			课程ID
     * @param videoId		视频ID
     * @param isReleaseLock	是否释放锁
     * @param classId		班级ID
     * @param specialId		专题ID
     */
    suspend fun lockVideo(id: String, videoId: String,isReleaseLock:String="N",classId: String?=null,specialId: String?=null): BaseBean<Any> {
        // isReleaseLock is a string flag defaulting to "N", so lockVideo(id, videoId) sends id,
        // deviceInfo, videoId, "N", null, null.
        return specialRequest {
            api.lockVideo(id,deviceInfo,videoId,isReleaseLock,classId,specialId)
        }
    }

    /**
     * 解锁视频
     * @param id			课程ID
     * @param videoID		视频ID
     * @param classId		班级ID
     * @param specialId	专题ID
     */
    suspend fun releaseLock(id: String, videoID: String,classId: String?=null,specialId: String?=null): BaseBean<Any> {
        // Has no flag argument and sends id, deviceInfo, videoID, classId and specialId, matching
        // lockVideo minus isReleaseLock.
        return specialRequest {
            api.releaseLock(id,deviceInfo,videoID,classId,specialId)
        }
    }

    /**
     * Forwards only deviceInfo and the caller's map through specialRequest; any photo data must
     * already be encoded in the map's string values.
     */
    suspend fun uploadCoursePhoto(map: HashMap<String, String>): BaseBean<Any> {
        return specialRequest {
            api.uploadCoursePhoto(deviceInfo, map)
        }

    }

    /**
     * 获取热门课程
     * @return HottestCourseBean
     */
    suspend fun getHottestCourses(): BaseBean<List<HottestCourseBean>> {
        // Separate from getCourseHot, which returns a list of Source from api.getCourseHot; this
        // one returns HottestCourseBean items from api.getHottestCourses.
        return request {
            api.getHottestCourses(deviceInfo)
        }
    }

}
