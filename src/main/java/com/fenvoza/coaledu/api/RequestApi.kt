/*
 * Declares the app's HTTP endpoints as a Retrofit service. Retrofit generates an implementation at
 * runtime, and each suspend method becomes one request against the configured base URL. The path
 * comes from @Path values, the query string from @Query and @QueryMap, and the body from form
 * fields, multipart parts or a converter-serialized @Body. Nearly every method carries a
 * deviceinfo string, usually as a query parameter but in some methods as a form field or header.
 * Replies mostly decode into BaseBean with a typed payload, a few into a bare bean, a String or a
 * streamed ResponseBody. Because each method returns the body type, a non-2xx status is thrown as
 * HttpException and a transport failure as IOException.
 */
package com.fenvoza.coaledu.api

import com.google.gson.JsonElement
import com.fenvoza.coaledu.bean.AddressBean
import com.fenvoza.coaledu.bean.AliIdCardBean
import com.fenvoza.coaledu.bean.AllExamListBean
import com.fenvoza.coaledu.bean.AnswerRecordsBean
import com.fenvoza.coaledu.bean.ArticleBean
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.bean.BrushCategoryBean
import com.fenvoza.coaledu.bean.BrushRuleBean
import com.fenvoza.coaledu.bean.CertificationListBean
import com.fenvoza.coaledu.bean.ChapterDirectorysBean
import com.fenvoza.coaledu.bean.CommentListBean
import com.fenvoza.coaledu.bean.CommentNumBean
import com.fenvoza.coaledu.bean.CompanyInfoBean
import com.fenvoza.coaledu.bean.CourseCenterBean
import com.fenvoza.coaledu.bean.CourseClassifyBean
import com.fenvoza.coaledu.bean.CourseClassifyV2Item
import com.fenvoza.coaledu.bean.CourseComment
import com.fenvoza.coaledu.bean.CourseCommentBean
import com.fenvoza.coaledu.bean.CourseCommentData
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.CourseScheduleBean
import com.fenvoza.coaledu.bean.DailyPracticeListBean
import com.fenvoza.coaledu.bean.DiplomaBean
import com.fenvoza.coaledu.bean.DiplomaListBean
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.ErrorQAListBean
import com.fenvoza.coaledu.bean.ExamCenterCategoriesBean
import com.fenvoza.coaledu.bean.ExamHandPaperConfigBean
import com.fenvoza.coaledu.bean.ExamList
import com.fenvoza.coaledu.bean.ExamQuestionListBean
import com.fenvoza.coaledu.bean.FaceCheckResultBean
import com.fenvoza.coaledu.bean.FileNameBean
import com.fenvoza.coaledu.bean.FormalExamBean
import com.fenvoza.coaledu.bean.HandPaperBean
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.HottestCourseBean
import com.fenvoza.coaledu.bean.KeyValueBean
import com.fenvoza.coaledu.bean.LivingCommentListBean
import com.fenvoza.coaledu.bean.LivingCommentTotalBean
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineCourseListBean
import com.fenvoza.coaledu.bean.MineSpecialListBean
import com.fenvoza.coaledu.bean.ModuleBean
import com.fenvoza.coaledu.bean.ModuleListResponse
import com.fenvoza.coaledu.bean.MyExamBean
import com.fenvoza.coaledu.bean.NewsCollectionInitBean
import com.fenvoza.coaledu.bean.NewsHomeBannerBean
import com.fenvoza.coaledu.bean.NewsHomeBean
import com.fenvoza.coaledu.bean.NewsSearchResultBean
import com.fenvoza.coaledu.bean.OrderListBean
import com.fenvoza.coaledu.bean.OwnerExamQuestionListBean
import com.fenvoza.coaledu.bean.PaperBean
import com.fenvoza.coaledu.bean.PersonDataBean
import com.fenvoza.coaledu.bean.PointListBean
import com.fenvoza.coaledu.bean.PreviewOrderBean
import com.fenvoza.coaledu.bean.QaReplyBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.QuestionBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.ScoreBean
import com.fenvoza.coaledu.bean.SimpleDutyListBean
import com.fenvoza.coaledu.bean.SimpleStatisticBean
import com.fenvoza.coaledu.bean.SkillCatalogBean
import com.fenvoza.coaledu.bean.SkillDoctorDetailBean
import com.fenvoza.coaledu.bean.SkillDutyBean
import com.fenvoza.coaledu.bean.SkillLeaveMessageListBean
import com.fenvoza.coaledu.bean.SkillMasterListBean
import com.fenvoza.coaledu.bean.SkillTypeBean
import com.fenvoza.coaledu.bean.Source
import com.fenvoza.coaledu.bean.SpecialBean
import com.fenvoza.coaledu.bean.SpecialCourseBean
import com.fenvoza.coaledu.bean.SpecialDetailBean
import com.fenvoza.coaledu.bean.SpecialExamListBean
import com.fenvoza.coaledu.bean.SpecialListBean
import com.fenvoza.coaledu.bean.SpecialListStatisticBean
import com.fenvoza.coaledu.bean.SpecialPracticeListBean
import com.fenvoza.coaledu.bean.SpecialRuleListBean
import com.fenvoza.coaledu.bean.StatisticBean
import com.fenvoza.coaledu.bean.StatisticCaseListBean
import com.fenvoza.coaledu.bean.StudyPractiseListBean
import com.fenvoza.coaledu.bean.StudyWayBean
import com.fenvoza.coaledu.bean.SubmitOrderBean
import com.fenvoza.coaledu.bean.SurveyDataBean
import com.fenvoza.coaledu.bean.ToutiaoBean
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.bean.ViolationListBean
import com.fenvoza.coaledu.bean.ai.AiAgentEnableBean
import com.fenvoza.coaledu.bean.ai.AiChatRequest
import com.fenvoza.coaledu.bean.ai.AiSessionBean
import com.fenvoza.coaledu.bean.ai.AiSessionMessageDto
import com.fenvoza.coaledu.bean.brush.BrushCheckAnswerRequestBean
import com.fenvoza.coaledu.bean.brush.BrushCompletionResultBean
import com.fenvoza.coaledu.bean.brush.BrushDetailRequestBean
import com.fenvoza.coaledu.bean.brush.BrushPaperBean
import com.fenvoza.coaledu.bean.brush.BrushPrevRequestBean
import com.fenvoza.coaledu.bean.brush.BrushQuestionBean
import com.fenvoza.coaledu.bean.brush.BrushRecordListBean
import com.fenvoza.coaledu.bean.brush.BrushStatBean
import com.fenvoza.coaledu.bean.brush.BrushSubmitResultBean
import com.fenvoza.coaledu.bean.brush.QuestionRequestBean
import com.fenvoza.coaledu.bean.brush.SubmitPaperRequestBean
import com.fenvoza.coaledu.bean.request.DoctorRatingRequestBean
import com.fenvoza.coaledu.bean.request.FormalExamPasswordRequestBean
import com.fenvoza.coaledu.bean.request.LeaveMessageRequestBean
import com.fenvoza.coaledu.bean.request.QaReplyRequestBean
import com.fenvoza.datafactory.bean.LivePracticeListBean
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.datafactory.bean.PlayBackBean
import com.fenvoza.module.net.base.BaseBean

import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.PartMap
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Streaming
import retrofit2.http.Url

interface RequestApi {

    /**
     * All five values are required non-null strings. Retrofit converts each one into its own query
     * parameter, for example versionCode=12&versionName=1.2.0. The reply decodes straight into
     * UserBean without the BaseBean wrapper, so the caller reads status fields from UserBean
     * itself.
     */
    @GET("course/front/permit/appversion")
    suspend fun getUpdateVersion(@Query("deviceinfo") deviceinfo: String,@Query("platform") platform: String,
                                 @Query("versionCode") vCode: String,@Query("versionName") vName: String,
                                 @Query("isForceDownload") forceDownLoad: String,): UserBean

    /**
     * This is the only district call that needs no code. getCityData and getAreaData each
     * substitute a code into their path, so a caller needs a code from an earlier reply before it
     * can move down a level.
     */
    @GET("course/front/district/province")
    suspend fun getProvinceData(@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<AddressBean>>

    /**
     * Retrofit URL-encodes the code into a single path segment. An empty string leaves an empty
     * segment, giving district//city, and a null code makes Retrofit throw before any request is
     * sent.
     */
    @GET("course/front/district/{code}/city")
    suspend fun getCityData(@Path("code") code: String,@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<AddressBean>>

    /**
     * Same request shape as getCityData one level down. Both decode into the same AddressBean
     * list, so the caller can render every level with one list type.
     */
    @GET("course/front/district/{code}/area")
    suspend fun getAreaData(@Path("code") code: String,@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<AddressBean>>

    /**
     * Retrofit appends each map entry as its own query parameter after deviceinfo. An empty map
     * adds nothing, and a null key or value makes Retrofit throw IllegalArgumentException while
     * building the request.
     */
    @GET("course/front/permit/course/classify/v2")
    suspend fun getCourseClassify(@Query("deviceinfo") deviceinfo: String,
                                  @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<CourseClassifyV2Item>>

    /**
     * The reply decodes into CourseListDataBean, which many list endpoints here share, among them
     * the teacher list, handouts, practices, questions and notes. A change to that bean's fields
     * affects every one of them.
     */
    @GET("course/front/permit/course")
    suspend fun skillCourses(@Query("deviceinfo") deviceinfo: String,
                                  @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Reads a static JSON path outside the course and exam API trees. The reply is wrapped in
     * BaseBean like the dynamic endpoints, so the caller's error handling stays the same.
     */
    @GET("json/wzxx/fwxy")
    suspend fun getFwxy(@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<UserInfoBean>>

    /**
     * Request shape and decoded type are identical to getFwxy; only the fixed path differs.
     */
    @GET("json/wzxx/yszc")
    suspend fun getYszc(@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<UserInfoBean>>

    /**
     * The options map is the only thing that narrows the tree query. Passing an empty map sends
     * just deviceinfo.
     */
    @GET("course/front/catalogtree/skilltree")
    suspend fun getSkillType(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SkillTypeBean>

    /**
     * getModuleListNoExam and getModuleList request this same path. This variant decodes the body
     * into ModuleListResponse rather than BaseBean, so the caller gets whatever top-level shape
     * that class maps.
     */
    @GET("course/front/permit/module/course")
    suspend fun getModuleListNoExamDirect(@Query("deviceinfo") deviceinfo: String): ModuleListResponse

    /**
     * The path and decoded type match getModuleList exactly. Changing the path here leaves the
     * other method pointing at the old one.
     */
    @GET("course/front/permit/module/course")
    suspend fun getModuleListNoExam(@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<ModuleBean>>

    /**
     * Shares its endpoint with the two methods above. Callers that need the BaseBean envelope use
     * this one or getModuleListNoExam.
     */
    @GET("course/front/permit/module/course")
    suspend fun getModuleList(@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<ModuleBean>>

    /**
     * The module type fills the last path segment. moduleCourses requests the same
     * latest/{moduletype} path and adds an options map, so that variant is the one that accepts
     * filters.
     */
    @GET("course/front/permit/course/latest/{moduletype}")
    suspend fun getModuleLatestCourses(
        @Path("moduletype") moduleType: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * The permit/catalogtree path is also used by getCourseCatalogTree, getBrushCategoryTree and
     * skillCatalogParent, each decoding a different element type. Only the options map
     * distinguishes these requests on the wire.
     */
    @GET("course/front/permit/catalogtree")
    suspend fun getExamCatalogTree(@Query("deviceinfo") deviceinfo: String,
                                   @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<SkillCatalogBean>>

    /**
     * Sits under the member exam-center path, unlike the permit catalog above, and decodes into
     * ExamList. checkExamList produces that same type from a caller-supplied URL.
     */
    @GET("tk/front/member/examcenter/specialties")
    suspend fun getExamCategoriesList(@Query("deviceinfo") deviceinfo: String,
                                      @QueryMap options: Map<String, String>
    ): BaseBean<ExamList>

    /**
     * Takes no filters. Every call with the same deviceinfo asks for the same category list.
     */
    @GET("course/front/permit/catalogtree/examcentercategories")
    suspend fun getExamCenterCategories(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<ExamCenterCategoriesBean>>

    /**
     * The permit/course/hottest path is requested by three methods: this one, getHotRecCourse and
     * getCourseHot. Each decodes the same JSON array into a different element type
     * (HottestCourseBean, RecCourseBean, Source), so a field missing from one bean is simply
     * absent in that decoding.
     */
    @GET("course/front/permit/course/hottest")
    suspend fun getHottestCourses(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<HottestCourseBean>>

    /**
     * Returns key/value pairs. These can populate the filter used by getTeacherList, whose options
     * map carries the chosen criteria.
     */
    @GET("course/front/permit/course/speaker/types")
    suspend fun getSpeakerTypes(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<KeyValueBean>>

    /**
     * The reply is paged through CourseListDataBean like other lists, so paging keys travel inside
     * the options map rather than as named parameters.
     */
    @GET("course/front/permit/course/speaker/classifylist")
    suspend fun getTeacherList(@Query("deviceinfo") deviceinfo: String,
                               @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Although the request triggers a message send, it is a GET. The phone number and any other
     * inputs travel in the query string via options, so they appear in the request URL.
     */
    @GET("course/front/member/login/smssend")
    suspend fun getSmsSend(@Query("deviceinfo") deviceinfo: String,
                           @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * Registration details go in the query string of a GET, just as with getSmsSend. The reply is
     * an unwrapped UserBean.
     */
    @GET("course/front/member/login/mobileregeist")
    suspend fun getRegister(@Query("deviceinfo") deviceinfo: String,
                            @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * The reply is BaseBean of UserInfoBean, while the login and registration calls nearby decode
     * into UserBean. Callers read the two result types differently.
     */
    @GET("course/front/permit/course/verificationcode")
    suspend fun getVerificationCode(@Query("deviceinfo") deviceinfo: String,
                                    @QueryMap options: Map<String, String>
    ): BaseBean<UserInfoBean>

    @POST("course/front/gmgft/socialbind")
    suspend fun getSocialBind(@Header("deviceinfo") deviceinfo: String,
                              @QueryMap options: Map<String, String>): UserBean

    /**
     * getLogin below uses this same v3 path with identical parameters. Credentials in options
     * become query parameters of the POST, and the body is sent empty.
     */
    @POST("course/front/member/login/v3/app")
    suspend fun getLoginV2(@Query("deviceinfo") deviceinfo: String,
                                  @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * Request and reply match getLoginV2 exactly. Only the Kotlin name differs.
     */
    @POST("course/front/member/login/v3/app")
    suspend fun getLogin(@Query("deviceinfo") deviceinfo: String,
                         @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * Same parameter layout as the v3 login but on a separate path. The reply decodes into the
     * same UserBean.
     */
    @POST("course/front/member/login/app/test")
    suspend fun getTeachLogin(@Query("deviceinfo") deviceinfo: String,
                              @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * The same userbasic path serves reads here and updates in getChangeUserInfo. The HTTP method
     * alone selects the operation.
     */
    @GET("course/front/member/personalcenter/userbasic")
    suspend fun getUserInfo(@Query("deviceinfo") deviceinfo: String): UserBean

    /**
     * Form-encoded PUT. Every map entry goes into the body as name=value, percent-encoded, while
     * deviceinfo stays in the URL. For example, a map of name to "Li" yields the body name=Li.
     */
    @FormUrlEncoded
    @PUT("course/front/member/personalcenter/userbasic")
    suspend fun getChangeUserInfo(
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap map: Map<String, String>
    ): UserBean

    /**
     * Although this call changes data, it is a GET with every input in the query string. It
     * returns an unwrapped UserBean like the other profile calls.
     */
    @GET("course/front/member/personalcenter/modifymobile")
    suspend fun getChangePhone(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * Reads the stored identity-card data. updateIdCardInfo writes it through a separate
     * idcardinfo path.
     */
    @GET("course/front/member/personalcenter/idcard")
    suspend fun getIdCard(@Query("deviceinfo") deviceinfo: String): UserBean

    @FormUrlEncoded
    @PUT("course/front/member/personalcenter/idcardinfo")
    suspend fun updateIdCardInfo(
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap map: Map<String, String>
    ): UserBean

    /**
     * Lookup list for a profile form field. It decodes into the same UserInfoBean list as the
     * education-type and work-type lists.
     */
    @GET("course/front/member/personalcenter/politicalstatus")
    suspend fun getPoliticalStatus(@Query("deviceinfo") deviceinfo: String): BaseBean<MutableList<UserInfoBean>>

    /**
     * traineesType fills the path segment before gradetype, so the work-type list depends on the
     * trainee type chosen first.
     */
    @GET("course/front/member/personalcenter/{traineesType}/gradetype")
    suspend fun getWorkType(
        @Path("traineesType") traineesType: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<UserInfoBean>>

    /**
     * The payload is a bare string. The caller reads it from the BaseBean and decides how to use
     * it; this interface does not pass it anywhere.
     */
    @POST("course/front/member/login/verifyresetpwdsmscode")
    suspend fun verifyResetPasswordSmsCode(@Query("deviceinfo") deviceinfo: String,
                                           @QueryMap options: Map<String, String>
    ): BaseBean<String>

    /**
     * The payload is decoded as Any. Gson then yields maps, lists, strings, Double or Boolean, so
     * a JSON number 1 arrives as 1.0.
     */
    @POST("course/front/member/login/restpwd")
    suspend fun resetPassword(@Query("deviceinfo") deviceinfo: String,
                                           @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Decoding into JsonElement keeps the payload as an untyped Gson tree. The caller must test
     * whether it is an object, array or primitive before reading it.
     */
    @POST("course/front/member/login/resetpwdbysafeticket")
    suspend fun resetPasswordBySafeTicket(@Query("deviceinfo") deviceinfo: String,
                                           @QueryMap options: Map<String, String>
    ): BaseBean<JsonElement>

    /**
     * Form-encoded POST. Image or card data in options goes in the request body, not the URL, so a
     * large value lengthens the body instead of hitting URL limits.
     */
    @FormUrlEncoded
    @POST("course/front/member/personalcenter/upload/idcard")
    suspend fun getUpLoadCard(
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<AliIdCardBean>

    /**
     * The same form-body pattern as getUpLoadCard. The reply carries an untyped payload.
     */
    @FormUrlEncoded
    @POST("course/front/course/videophoto/upload")
    suspend fun uploadCoursePhoto(
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * BaseBean of Any leaves the payload untyped. A JSON object such as {"count":5} becomes a Gson
     * map whose count value is the Double 5.0, so callers must convert before comparing it with
     * integers.
     */
    @GET("course/front/member/personalcenter/cardid/checkedstatus")
    suspend fun userInfoCheck(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Returns the raw body as a String instead of a parsed bean, leaving parsing to the caller.
     * Both query values are required non-null strings.
     */
    @GET("json")
    suspend fun getHomeBanner(@Query("deviceinfo") deviceinfo: String,
                              @Query("time") time:String): String

    @GET
    suspend fun getCoalNews(@Url url: String,
                            @Query("deviceinfo") deviceinfo: String,@Query("time") time:String
    ): BaseBean<MutableList<BannerBean>>

    /**
     * Same dynamic-URL pattern as getCoalNews but without the time parameter. The reply decodes
     * into a list of Source.
     */
    @GET
    suspend fun getFaceTeachNews(@Url url: String,
                                 @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<Source>>

    /**
     * The dynamic URL resolves as in getCoalNews. The reply decodes directly into NewsHomeBean
     * with no BaseBean wrapper.
     */
    @GET
    suspend fun getCatalogNews(@Url url: String,
                            @Query("deviceinfo") deviceinfo: String,@Query("time") time:String

    ): NewsHomeBean

    /**
     * Like getCatalogNews, this method decodes the body directly, here into CourseListDataBean,
     * rather than through BaseBean.
     */
    @GET
    suspend fun getTopicMore(@Url url: String,
            @Query("deviceinfo") deviceinfo: String,@Query("time") time:String
    ): CourseListDataBean

    /**
     * The caller supplies the whole article URL. Only deviceinfo is added as a query parameter.
     */
    @GET
    suspend fun getArticleDetail(@Url url: String,
                           @Query("deviceinfo") deviceinfo: String
    ): BaseBean<ArticleBean>

    /**
     * The annotation holds an absolute URL, so Retrofit ignores the base URL for this method. Int
     * and Boolean arguments become strings; for example, pageIndex 2, pageSize 20 and aggs true
     * give pageIndex=2&pageSize=20&aggs=true.
     */
    @GET("https://search.example/course/front/permit/search")
    suspend fun searchNews(
        @Query("query") query: String,
        @Query("type") type: String,
        @Query("sort") sort: String,
        @Query("sortOrder") sortOrder: String,
        @Query("pageIndex") pageIndex: Int,
        @Query("pageSize") pageSize: Int,
        @Query("catalogID") catalogID: String,
        @Query("aggs") aggs: Boolean,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<NewsSearchResultBean>

    /**
     * The trailing slash is part of the relative path and is sent as written.
     */
    @GET("json/zxzx/")
    suspend fun getNewsHomeBanner(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<NewsHomeBannerBean>

    /**
     * One of several home-page course lists that decode into RecCourseBean. Each differs from the
     * others only in its path.
     */
    @GET("course/front/permit/course/excellent")
    suspend fun getHomeExcellentCourse(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Requests latest without a module segment. getModuleLatestCourses appends a module type to
     * this same path.
     */
    @GET("course/front/permit/course/latest")
    suspend fun getHomeRecCourse(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Shares the hottest path with getHottestCourses and getCourseHot but decodes the elements as
     * RecCourseBean.
     */
    @GET("course/front/permit/course/hottest")
    suspend fun getHotRecCourse(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Takes only deviceinfo, so the server picks the whole course-center list.
     */
    @GET("course/front/permit/course/homejngz")
    suspend fun getCourseCenter(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<CourseCenterBean>>

    /**
     * Filters go in options. The reply is the shared paged CourseListDataBean.
     */
    @GET("course/front/permit/course/mostpopular")
    suspend fun getRecCoursePupular(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * getRecCourse sends the same search path with the same reply type. Only the options the
     * caller supplies make the two requests differ.
     */
    @GET("course/front/permit/search")
    suspend fun getSearchResult(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<ToutiaoBean>

    /**
     * Same endpoint and reply as getSearchResult.
     */
    @GET("course/front/permit/search")
    suspend fun getRecCourse(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<ToutiaoBean>

    /**
     * Version 1 of the speaker list. getRecommendTeachers targets the v2 path with an identical
     * signature and reply type.
     */
    @GET("course/front/permit/course/speaker")
    suspend fun getRecommendTeachersV1(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Identical in shape to getRecommendTeachersV1 apart from the v2 segment in the path.
     */
    @GET("course/front/permit/course/speaker/v2")
    suspend fun getRecommendTeachers(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * The fixed q, type and sort parameters in the relative URL go with every call, and options
     * entries are appended after them. Passing a key already fixed there, such as sort, sends that
     * parameter twice rather than replacing it.
     */
    @GET("course/front/permit/query?q=&type=News&sort=publishDate")
    suspend fun getHomeToutiao(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<ToutiaoBean>

    /**
     * Shares the catalogtree path with getExamCatalogTree, getBrushCategoryTree and
     * skillCatalogParent. Here the tree is decoded as RecCourseBean items.
     */
    @GET("course/front/permit/catalogtree")
    suspend fun getCourseCatalogTree(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Same catalog endpoint decoded as BrushCategoryBean. Which tree comes back depends on the
     * options sent.
     */
    @GET("course/front/permit/catalogtree")
    suspend fun getBrushCategoryTree(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<BrushCategoryBean>>

    /**
     * Same catalog endpoint decoded as SkillCatalogBean, the type getExamCatalogTree also uses.
     */
    @GET("course/front/permit/catalogtree")
    suspend fun skillCatalogParent(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<SkillCatalogBean>>

    @POST("schedule/front/course/{courseid}/checklock")
    suspend fun checkLock(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @Query("classID") classId: String? = null,
        @Query("specialID") specialId: String? = null,
    ): BaseBean<Any>

    /**
     * Live lock check with only the live id and deviceinfo; there are no optional class or special
     * parameters.
     */
    @POST("schedule/front/live/{id}/checklock")
    suspend fun checkLiveLock(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<Any>

    /**
     * Unlike the course and live checks, this has no path id. The paper and anything else
     * identifying it must be in options.
     */
    @POST("tk/front/paper/checkanswerlock")
    suspend fun checkPaperLock(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * The replay id is in the path, and any extra identifiers go through options.
     */
    @POST("schedule/front/livereplay/{id}/checklock")
    suspend fun checkReplayLock(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Uses the same course path and optional classID and specialID as checkLock and releaseLock,
     * so all three address the same course resource. videoID and isReleaseLock are required, and a
     * null passed from Java would make Retrofit throw.
     */
    @POST("schedule/front/course/{courseid}/lockvideo")
    suspend fun lockVideo(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @Query("videoID") videoID: String,
        @Query("isReleaseLock") isReleaseLock: String,
        @Query("classID") classId: String? = null,
        @Query("specialID") specialId: String? = null,
    ): BaseBean<Any>

    /**
     * Live counterpart of lockVideo, taking only the live id. releaseLiveLock pairs with it on the
     * same live path.
     */
    @POST("schedule/front/live/{id}/locklive")
    suspend fun lockLive(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<Any>

    /**
     * A PUT with no body, so Retrofit sends an empty body. The video and optional class or special
     * ids mirror lockVideo's parameters for the same course.
     */
    @PUT("schedule/front/course/{courseid}/releaselock")
    suspend fun releaseLock(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @Query("videoID") videoID: String,
        @Query("classID") classId: String? = null,
        @Query("specialID") specialId: String? = null,
    ): BaseBean<Any>

    /**
     * Releases by live id alone, matching lockLive's parameters.
     */
    @PUT("schedule/front/live/{id}/releaselock")
    suspend fun releaseLiveLock(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<Any>

    /**
     * Paper locks are keyed entirely through options, as in checkPaperLock and releasePaperLock.
     */
    @POST("tk/front/paper/lockanswer")
    suspend fun lockPaper(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * PUT with an empty body. The paper identity travels in the options query.
     */
    @PUT("tk/front/paper/releaseanswerlock")
    suspend fun releasePaperLock(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Replay counterpart of lockVideo. The replay id is in the path and the remaining identifiers
     * are in options.
     */
    @POST("schedule/front/livereplay/{id}/lockreplay")
    suspend fun lockReplay(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Releases through the same livereplay/{id} path that lockReplay uses.
     */
    @PUT("schedule/front/livereplay/{id}/releaselock")
    suspend fun releaseReplayLock(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Public (permit) comment listing for a course. getComment below reads the member-side assess
     * path for the same course and decodes a single CourseComment.
     */
    @GET("course/front/permit/course/{courseid}/assess")
    suspend fun getCommentList(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseCommentBean>

    /**
     * cid fills the appcomment path, and paging or filters go in options.
     */
    @GET("course/front/permit/appcomment/{cid}")
    suspend fun getNewsCommentList(
        @Path("cid") cid: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CommentListBean>

    /**
     * The path variable is named ids but receives one string, encoded as a single segment. The
     * reply is a list of counts, one CommentNumBean per entry the server returns.
     */
    @GET("course/front/permit/appcomment/{ids}/commentcount")
    suspend fun getCommentNum(
        @Path("ids") cid: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<CommentNumBean>>

    /**
     * The comment content travels in the query string through options, not in a body. It is
     * URL-encoded and bounded by URL length limits.
     */
    @POST("course/front/permit/appcomment")
    suspend fun addComment(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * The comment, read and share integration calls below share this shape: a content id in the
     * path and an unwrapped UserBean reply. Only the action segment differs.
     */
    @GET("course/front/integration/comment/news/{contentid}")
    suspend fun getNewsCommentIntegral(
        @Path("contentid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): UserBean

    /**
     * Same shape as getNewsCommentIntegral, with read in place of comment.
     */
    @GET("course/front/integration/read/news/{contentid}")
    suspend fun getNewsReadIntegral(
        @Path("contentid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): UserBean

    /**
     * Same shape again, for the share action.
     */
    @GET("course/front/integration/share/news/{contentid}")
    suspend fun getNewsShareIntegral(
        @Path("contentid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): UserBean

    /**
     * A GET used to record a view count. The payload is untyped, so callers typically check only
     * the status in BaseBean.
     */
    @GET("course/front/permit/content/stat/{contentId}/hit/count")
    suspend fun newsViewCount(
        @Path("contentId") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * The course id goes in the path, and paging goes in options. The reply is the shared
     * CourseListDataBean.
     */
    @GET("course/front/permit/course/{courseid}/handouts")
    suspend fun getCourseDetailHandouts(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Same layout as the handouts call, on the practices path.
     */
    @GET("course/front/permit/course/{courseid}/practices")
    suspend fun getCourseDetailPractice(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Returns LivingTeacherBean items from the datafactory module, the same element type the live
     * and special speaker lists use.
     */
    @GET("course/front/permit/course/{courseid}/speakers")
    suspend fun getCourseDetailSpeakers(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<LivingTeacherBean>>

    /**
     * Unlike the other course-detail calls, the course id goes in the courseID query parameter,
     * not the path.
     */
    @GET("course/front/permit/course/recommend")
    suspend fun getCourseDetailRec(
        @Query("courseID") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseClassifyBean>

    /**
     * Reads the v2 chapter tree. getCourseDirectory returns the same ChapterDirectorysBean type
     * from the directory path.
     */
    @GET("course/front/permit/course/{courseid}/chapter/v2")
    suspend fun getCourseDetailChapter(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<ChapterDirectorysBean>

    /**
     * Optional classID and specialID behave as in checkLock: a null value leaves the parameter out
     * of the query.
     */
    @GET("course/front/permit/course/{courseid}/directory")
    suspend fun getCourseDirectory(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @Query("classID") classId: String? = null,
        @Query("specialID") specialId: String? = null,
    ): BaseBean<ChapterDirectorysBean>

    /**
     * Follow-state changes are expressed through options on a PUT with an empty body.
     */
    @PUT("course/front/course/{courseid}/attention")
    suspend fun getCourseDetailAttention(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * The path variable is named courseids. The argument is placed into one encoded segment,
     * whatever list format the caller uses.
     */
    @PUT("course/front/course/{courseids}/uncollection")
    suspend fun getCancelAttention(
        @Path("courseids") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * The question text goes in the query map of a POST with an empty body, so it is URL-encoded
     * into the request line.
     */
    @POST("course/front/course/{courseid}/askquestion")
    suspend fun getAskQuestion(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Member-side listing under course/front/course, not the permit path, decoded as the shared
     * paged list bean.
     */
    @GET("course/front/course/{courseid}/question")
    suspend fun getQuestionList(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Note content travels in options as query parameters of a POST.
     */
    @POST("course/front/course/{courseid}/note")
    suspend fun getCourseNote(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Member-side read of the caller's assessment for one course, decoded as a single
     * CourseComment. Submitting uses postComment on the same path with POST.
     */
    @GET("course/front/course/{courseid}/assess")
    suspend fun getComment(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseComment>

    /**
     * Same share-integration shape as the news and live variants, keyed by course id.
     */
    @GET("course/front/integration/share/course/{courseid}")
    suspend fun getCourseShareIntegral(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): UserBean

    /**
     * Any access code travels in options. The reply is untyped, so success is read from the
     * BaseBean status.
     */
    @POST("course/front/course/{courseid}/code")
    suspend fun courseAuthCheck(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * classID and specialID are optional and left out when null, matching getCourseDirectory and
     * the lock calls for the same course.
     */
    @GET("course/front/course/{courseid}/schedule")
    suspend fun getCourseSchedule(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @Query("classID") classId: String? = null,
        @Query("specialID") specialId: String? = null,
    ): BaseBean<CourseScheduleBean>

    /**
     * Here classId is a required non-null String, unlike the optional classID elsewhere, so a
     * sign-in always sends classID.
     */
    @PUT("course/front/course/{courseid}/sign/v2")
    suspend fun courseSign(
        @Path("courseid") id: String,
        @Query("classID") classId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Reads the v2 detail. getTeacherDetail and getMessageDetail also decode into
     * CourseDetailBean, so that bean's fields serve all three.
     */
    @GET("course/front/permit/course/{courseid}/v2")
    suspend fun getCourseDetail(
        @Path("courseid") courseid: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseDetailBean>

    /**
     * Reads the caller's current collection state for one content item before newsCollection or
     * cancelNewsCollection changes it.
     */
    @GET("course/front/member/newscollection/{contentid}")
    suspend fun newsCollectionInit(
        @Path("contentid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<NewsCollectionInitBean>

    /**
     * Collection details go in options, and the POST body is empty.
     */
    @POST("course/front/member/newscollection")
    suspend fun newsCollection(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * PUT with an empty body and a String payload. getCancelAttentionNews hits the same path.
     */
    @PUT("course/front/member/newscollection/{ids}")
    suspend fun cancelNewsCollection(
        @Path("ids") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<String>

    /**
     * Same PUT path as cancelNewsCollection, but it adds options to the query and decodes into
     * UserBean instead of BaseBean of String.
     */
    @PUT("course/front/member/newscollection/{ids}")
    suspend fun getCancelAttentionNews(
        @Path("ids") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * Paged notices through options, decoded into the shared CourseListDataBean.
     */
    @GET("course/front/member/notice")
    suspend fun getMessage(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * A notice id in the path. Detail is decoded into CourseDetailBean, the type used for course
     * and speaker detail too.
     */
    @GET("course/front/member/notice/{id}")
    suspend fun getMessageDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseDetailBean>

    /**
     * Monthly statistics. getStatisticByDay reads a detail path under the same dashboard statistic
     * tree and decodes SimpleStatisticBean.
     */
    @GET("dashboard/front/member/app/mystudystatistic")
    suspend fun getStatisticByMonth(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<StatisticBean>

    /**
     * Lists decode into TrainBean, shared with the training-record and special-archive lists
     * below.
     */
    @GET("course/front/member/classsurvey")
    suspend fun getClassSurvey(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * getSurveyOption returns the same SurveyDataBean type from a preview path, so one renderer
     * can serve both.
     */
    @GET("course/front/member/classsurvey/user/detail")
    suspend fun getSurveyDetail(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SurveyDataBean>

    /**
     * The path variable vid takes the survey id, the answers go in options as query parameters,
     * and the reply is an unwrapped UserBean.
     */
    @POST("course/front/member/survey/{vid}/submit")
    suspend fun getSurveySubmit(
        @Path("vid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * Same reply type as getSurveyDetail, from the preview option path.
     */
    @GET("course/front/member/classsurvey/preview/option")
    suspend fun getSurveyOption(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SurveyDataBean>

    /**
     * The training-class record calls below all put the class id into the first path segment and
     * pass paging through options.
     */
    @GET("course/front/member/{trainingclassid}/record/courseimagedatalist")
    suspend fun getCourseImage(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Same training-record layout as getCourseImage, on the attendance report path.
     */
    @GET("course/front/member/{trainingclassid}/record/attendancereportlist")
    suspend fun getReportList(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Lives under the tk tree, not course, but takes the same class-id path and options.
     */
    @GET("tk/front/member/{trainingclassid}/record/examlist")
    suspend fun getExamList(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>


    /**
     * The paper image list follows the same pattern as getExamList under the tk tree.
     */
    @GET("tk/front/member/{trainingclassid}/record/paperimagedatalist")
    suspend fun getPaperImage(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Lesson list for a training class, decoded into TrainBean like its siblings.
     */
    @GET("course/front/member/{trainingclassid}/record/lessonlist")
    suspend fun getLessonList(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Two path ids: the class id fills trainingclassid and detailId fills handoutid. Swapping the
     * arguments would address a different resource.
     */
    @GET("course/front/member/{trainingclassid}/record/handout/{handoutid}")
    suspend fun getLessonDetail(
        @Path("trainingclassid") id: String,
        @Path("handoutid") detailId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Notice list for a class. Single notices come from getTrainNoticeDetail.
     */
    @GET("course/front/member/{trainingclassid}/record/notice")
    suspend fun getTrainNotice(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * memberlist is a fixed segment after the notice path, so this request needs no notice id.
     */
    @GET("course/front/member/{trainingclassid}/record/notice/memberlist")
    suspend fun getTrainNoticeDetailPeople(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<UserInfoBean>>

    /**
     * Two path ids, as in getLessonDetail: the class id first, then the notice id.
     */
    @GET("course/front/member/{trainingclassid}/record/notice/{noticeid}")
    suspend fun getTrainNoticeDetail(
        @Path("trainingclassid") id: String,
        @Path("noticeid") noticeId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainDataBean>

    /**
     * The four file-name calls below each return a FileNameBean. The first two take a record id,
     * and the s-prefixed pair take a special id.
     */
    @GET("course/front/member/learningcenter/{id}/certificate")
    suspend fun getPaperFileName(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<FileNameBean>

    /**
     * Same shape as getPaperFileName on the hoursproof path.
     */
    @GET("course/front/member/learningcenter/{id}/hoursproof")
    suspend fun getVerifyFileName(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<FileNameBean>

    /**
     * Special-scoped counterpart of getPaperFileName, using the scertificate segment.
     */
    @GET("course/front/member/learningcenter/{specialid}/scertificate")
    suspend fun getsSpecialPaperFileName(
        @Path("specialid") specialId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<FileNameBean>

    /**
     * Special-scoped counterpart of getVerifyFileName, using the shoursproof segment.
     */
    @GET("course/front/member/learningcenter/{specialid}/shoursproof")
    suspend fun getsSpecialVerifyFileName(
        @Path("specialid") specialId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<FileNameBean>

    /**
     * Lookup list decoded into UserInfoBean, like the political-status and work-type lists.
     */
    @GET("course/front/member/personalcenter/educationtype")
    suspend fun getEducationType(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<UserInfoBean>>

    /**
     * Reads the v2 personal-center summary into PersonDataBean.
     */
    @GET("course/front/member/personalcenter/app/v2")
    suspend fun getStatis(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<PersonDataBean>

    /**
     * Day-level detail that pairs with getStatisticByMonth. The day or range is selected through
     * options.
     */
    @GET("dashboard/front/member/app/mystudystatistic/detail")
    suspend fun getStatisticByDay(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SimpleStatisticBean>

    /**
     * Both learning-center lists here decode into MineCourseListBean. getMineCourses reuses that
     * type too.
     */
    @GET("course/front/member/learningcenter/freecourse")
    suspend fun getMineFreeCourses(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineCourseListBean>

    /**
     * v2 history path. Paging keys go in options.
     */
    @GET("course/front/member/learningcenter/courseschedule/v2")
    suspend fun getMineCourseHistory(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineCourseListBean>

    /**
     * deviceinfo is a form field here, not a query parameter, so it sits in the body with the
     * options entries. With deviceinfo "a" and a single entry k to "v", the body is
     * deviceinfo=a&k=v.
     */
    @FormUrlEncoded
    @POST("schedule/front/course/{courseid}/batchuploadvideoschedule")
    suspend fun getUploadVideoSchedule(
        @Path("courseid") courseid: String,
        @Field("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): UserBean

    /**
     * Mixes a form body with query parameters. specialID and classID are required non-null strings
     * in the URL, while deviceinfo and options go in the form body.
     */
    @FormUrlEncoded
    @POST("schedule/front/course/{courseid}/batchuploadvideoschedule/v2")
    suspend fun getUploadVideoScheduleV2(
        @Path("courseid") courseid: String,
        @Field("deviceinfo") deviceinfo: String,
        @Query("specialID") specialId: String,
        @Query("classID") classId: String,
        @FieldMap options: Map<String, String>
    ): UserBean

    /**
     * Member note lists decode into MineBean, which the personal-center lists below share.
     */
    @GET("course/front/member/note/course")
    suspend fun getMineCourseNote(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * Course-scoped note list under course/front/course, decoded into the paged CourseListDataBean
     * rather than MineBean.
     */
    @GET("course/front/course/notelist")
    suspend fun getNoteList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Same member/note path family as getDeleteNote. Which note is returned depends on options.
     */
    @GET("course/front/member/note")
    suspend fun getCourseNoteDetail(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * A DELETE with ids in the path and extra options in the query. The reply is an unwrapped
     * UserBean.
     */
    @DELETE("course/front/member/note/{ids}")
    suspend fun getDeleteNote(
        @Path("ids") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * getMineCourse targets the same courselist path and decodes into MineBean instead of
     * MineCourseListBean.
     */
    @GET("course/front/member/learningcenter/courselist")
    suspend fun getMineCourses(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineCourseListBean>

    /**
     * Same endpoint as getMineCourses but decoded as MineBean. Fields absent from MineBean are
     * dropped in this decoding.
     */
    @GET("course/front/member/learningcenter/courselist")
    suspend fun getMineCourse(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * Interested-course list, decoded into the shared MineBean.
     */
    @GET("course/front/member/learningcenter/interestedlist")
    suspend fun getMineAttentionCourse(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * Same uncollection path as getCancelAttention but with options in the query and an unwrapped
     * UserBean reply.
     */
    @PUT("course/front/course/{courseids}/uncollection")
    suspend fun getCancelAttentionCourse(
        @Path("courseids") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * Log data goes in the query map of a POST with an empty body.
     */
    @POST("course/front/member/browselog")
    suspend fun addBrowseLog(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Course browsing history. The special and live histories use sibling paths with different
     * beans.
     */
    @GET("course/front/member/browselog/course")
    suspend fun getHistoryCourses(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * Collected news through the same newscollection path whose id-suffixed forms read and cancel
     * single items.
     */
    @GET("course/front/member/newscollection")
    suspend fun getMineAttentionNews(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * One of several personal-center lists decoded into MineBean, so they can be rendered the same
     * way.
     */
    @GET("course/front/member/survey")
    suspend fun getMineSurvey(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * The caller's assessments. getMineCommentDetail reads one of them by id.
     */
    @GET("course/front/member/assess")
    suspend fun getMineComments(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * Member questions, decoded into MineBean like the other member lists.
     */
    @GET("course/front/member/memberquestion")
    suspend fun getMineQuestion(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * Detail for one assessment, decoded into CourseCommentData, the type also used by the live
     * and special comment reads.
     */
    @GET("course/front/member/assess/{id}")
    suspend fun getMineCommentDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseCommentData>

    /**
     * Handout images for a course. Paging goes in options and the reply is the shared list bean.
     */
    @GET("course/front/course/{courseid}/handout")
    suspend fun getHandoutImg(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * Point detail paging goes through options. getPoints reads the total separately.
     */
    @GET("course/front/member/mypoints/detail")
    suspend fun getPointsDetails(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<PointListBean>

    /**
     * The payload is untyped. Gson maps any JSON number in it to Double.
     */
    @GET("course/front/member/personalcenter/integration")
    suspend fun getPersonalIntegration(
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<Any>

    /**
     * The total points come back inside UserInfoBean, not a dedicated bean.
     */
    @GET("course/front/member/mypoints/totalpoints")
    suspend fun getPoints(
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<UserInfoBean>

    /**
     * Static JSON path with a trailing slash, decoded as a list of ScoreBean.
     */
    @GET("json/jfgz/")
    suspend fun getScoreDetail(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<ScoreBean>>

    /**
     * Enterprise configuration. The later exam-config calls sit under the same config/enterprise
     * prefix.
     */
    @GET("course/front/member/config/enterprise")
    suspend fun getCompanyInfo(
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<CompanyInfoBean>

    /**
     * Special browsing history, decoded into SpecialListBean like the special lists.
     */
    @GET("course/front/member/browselog/special")
    suspend fun getHistorySpecials(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SpecialListBean>

    /**
     * Live browsing history, decoded into the datafactory LivingSimpleListBean shared by the live
     * lists.
     */
    @GET("course/front/member/browselog/live")
    suspend fun getHistoryLives(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingSimpleListBean>

    /**
     * Followed lives, same reply type as getHistoryLives.
     */
    @GET("course/front/member/attention/live")
    suspend fun getMineAttentionLives(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingSimpleListBean>

    /**
     * The follow state travels in options on a bodiless PUT.
     */
    @PUT("course/front/permit/courselive/{id}/attention")
    suspend fun livingAttention(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Caller's own live assessment, decoded into CourseCommentData. livingSubmitComment posts to
     * the same path.
     */
    @GET("course/front/live/{id}/assess")
    suspend fun livingComment(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<CourseCommentData>

    /**
     * The comment content goes in options as query parameters of the POST.
     */
    @POST("course/front/live/{id}/assess")
    suspend fun livingSubmitComment(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * The live, course and special comment-total calls all decode into LivingCommentTotalBean, so
     * one summary view can serve them all.
     */
    @GET("course/front/permit/courselive/{id}/getassesstotal")
    suspend fun livingCommentTotal(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<LivingCommentTotalBean>

    /**
     * Course counterpart of livingCommentTotal, on the course path.
     */
    @GET("course/front/permit/course/{id}/getassesstotal")
    suspend fun courseCommentTotal(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<LivingCommentTotalBean>

    /**
     * Paged through options. specialCommentList and skillDoctorDetailComments return the same
     * LivingCommentListBean.
     */
    @GET("course/front/permit/courselive/{id}/getassesslist")
    suspend fun livingCommentList(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingCommentListBean>

    /**---------------------------------------------------直播相关接口----------------------------------------------- */
    @GET("course/front/permit/app/courselive")
    suspend fun livingList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingSimpleListBean>

    /**
     * The live lists below decode into LivingSimpleListBean. Only the path and options select
     * which lives are returned.
     */
    @GET("course/front/live/freelive")
    suspend fun freeLives(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingSimpleListBean>

    /**
     * Member-side live list at the bare live path.
     */
    @GET("course/front/live")
    suspend fun mineLives(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingSimpleListBean>

    /**
     * Single live detail, as LivingSimpleBean. The list calls wrap this same type.
     */
    @GET("course/front/permit/app/courselive/{id}")
    suspend fun livingIntro(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<LivingSimpleBean>

    /**
     * Speakers for a live, in the same LivingTeacherBean type as course and special speakers.
     */
    @GET("course/front/permit/courselive/{id}/speakerlist")
    suspend fun livingTeacherlist(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<LivingTeacherBean>>

    /**
     * Same share-integration shape as the news and course variants, keyed by live id.
     */
    @GET("course/front/integration/share/live/{contentid}")
    suspend fun getLivesShareIntegral(
        @Path("contentid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): UserBean


    /**
     * Takes no input beyond deviceinfo. The reply carries the picture data in AuthPicBean.
     */
    @GET("course/front/authcode")
    suspend fun getAuthPic(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<AuthPicBean>

    /**
     * The live id and password both travel in options as query parameters. They are therefore part
     * of the request URL, not a body.
     */
    @POST("course/front/permit/app/courselive/confirm")
    suspend fun livingVerifyPassword(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Playback entries come as a list of the datafactory PlayBackBean.
     */
    @GET("course/front/permit/app/courselive/{id}/playbacklist")
    suspend fun livingPlaybacklist(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<PlayBackBean>>

    /**
     * Paged through options and decoded into LivePracticeListBean.
     */
    @GET("course/front/permit/courselive/{id}/practices")
    suspend fun livingPracticeList(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivePracticeListBean>

    /**
     * Replay log data goes in the query map of a POST with an empty body.
     */
    @POST("course/front/permit/courselive/replaylog")
    suspend fun livingReplayLog(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**---------------------------------------------------刷题相关接口----------------------------------------------- */
    @GET("tk/front/permit/examquestion/latest/{moduletype}")
    suspend fun moduleBrushRules(
        @Path("moduletype") moduleType: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<BrushRuleBean>>

    /**
     * Same BrushRuleBean list type as moduleBrushRules, from the public path.
     */
    @GET("tk/front/permit/examquestion/public")
    suspend fun openPublicBrushRules(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<BrushRuleBean>>

    /**
     * A single rule by id, decoded as one BrushRuleBean.
     */
    @GET("tk/front/permit/examquestion/{id}")
    suspend fun getBrushRuleDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<BrushRuleBean>

    /**
     * getRuleinit returns the same PaperBean from a rule id, so a paper screen can start from
     * either a paper or a rule.
     */
    @GET("tk/front/papermobileterminal/{paperid}/paperinit")
    suspend fun getPaperinit(
        @Path("paperid") paperId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<PaperBean>

    /**
     * Rule-based counterpart of getPaperinit. The id goes in the ruleid segment.
     */
    @GET("tk/front/papermobileterminal/{ruleid}/ruleinit")
    suspend fun getRuleinit(
        @Path("ruleid") ruleId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<PaperBean>

    /**
     * brushExamRecord decodes the same AnswerRecordsBean type from a member exam-center path.
     */
    @GET("tk/front/papermobileterminal/answerrecords")
    suspend fun getAnswerRecords(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<AnswerRecordsBean>

    //获取考试题
    @GET("tk/front/permit/examquestion")
    suspend fun getExamQuestionList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<ExamQuestionListBean>

    //获取考试题
    @GET("tk/front/permit/examquestion")
    suspend fun getExamQuestionList(
        @QueryMap options: Map<String, String>
    ): BaseBean<ExamQuestionListBean>

    //获取考试题
    @GET("tk/front/examquestion/owner")
    suspend fun getOwnerExamQuestionList(
        @QueryMap options: Map<String, String>
    ): BaseBean<OwnerExamQuestionListBean>

    /**
     * Formal exam list, filtered and paged through options.
     */
    @GET("tk/front/member/examcenter/exams")
    suspend fun getFormalExamList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<FormalExamBean>

    /**
     * All specialties under the member exam-center path, decoded into AllExamListBean.
     */
    @GET("tk/front/member/examcenter/allspecialties")
    suspend fun getAllExamList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<AllExamListBean>

    /**
     * The payload is a bare String. The caller interprets its content.
     */
    @GET("course/front/member/config/enterprise/out/exam/page")
    suspend fun getAllowFloatWindows(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<String>

    /**
     * Reads the enterprise auto-commit settings for exams into ExamHandPaperConfigBean.
     */
    @GET("course/front/member/config/enterprise/exam/auto/commit/config")
    suspend fun getExamHandPaperConfig(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<ExamHandPaperConfigBean>

    /**
     * Answer records from the exam-center path, in the same bean type as getAnswerRecords.
     */
    @GET("tk/front/member/examcenter/fcbk/answerrecords")
    suspend fun brushExamRecord(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<AnswerRecordsBean>

    /**
     * Takes only deviceinfo, so the statistics are for the caller's own session.
     */
    @GET("tk/front/member/brush/question/stat")
    suspend fun tyBrushStat(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<BrushStatBean>

    /**
     * The POST body is empty, and inputs go in options. The payload is a String that the caller
     * reads.
     */
    @POST("course/front/member/face/verify/init")
    suspend fun faceVerify(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<String>

    /**
     * The result payload is untyped. faceVerifyCheck returns a typed FaceCheckResultBean from a
     * sibling path.
     */
    @GET("course/front/member/face/verify/detail")
    suspend fun faceVerifyResult(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Typed counterpart of faceVerifyResult under the same face/verify prefix.
     */
    @GET("course/front/member/face/verify/check")
    suspend fun faceVerifyCheck(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<FaceCheckResultBean>

    /**
     * Exam info for the caller, with no filters.
     */
    @GET("tk/front/papermobileterminal/myexaminfo")
    suspend fun myExamInfo(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MyExamBean>

    /**
     * Duty list from the personal center, paged through options.
     */
    @GET("course/front/member/personalcenter/dutyroom")
    suspend fun skillMyDutyList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SimpleDutyListBean>

    /**
     * Static JSON with a trailing slash, decoded as a UserInfoBean list like the other static text
     * pages.
     */
    @GET("json/appgywm/")
    suspend fun getAboutUs(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<UserInfoBean>>

    /**
     * A form-encoded body carries the photo data from options, while deviceinfo stays in the URL.
     */
    @FormUrlEncoded
    @POST("tk/front/papermobileterminal/upload")
    suspend fun uploadPhoto(
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * deviceinfo is a form field here, so it travels in the body with the answers. The reply
     * decodes into HandPaperBean.
     */
    @FormUrlEncoded
    @POST("tk/front/papermobileterminal/handinpaper")
    suspend fun handPaper(
        @Field("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<HandPaperBean>

    /**
     * Same form layout as handPaper on the saving path. The reply payload is a String.
     */
    @FormUrlEncoded
    @POST("tk/front/papermobileterminal/savinngexit")
    suspend fun saveAnswer(
        @Field("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<String>

    /**
     * POST with no body and only deviceinfo. The payload is untyped.
     */
    @POST("tk/front/paper/dailypractice")
    suspend fun checkDailyPractices(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /*------------------------模拟考试------------------*/
    @GET
    suspend fun checkExamList(
        @Url url: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<ExamList>

    /**
     * The payload is untyped, so a numeric remaining time arrives as a Double.
     */
    @GET("course/front/member/course/remaining/time")
    suspend fun remainingTime(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>


    /**
     * The request bean is serialized into the body by the configured converter. brushNext sends
     * the same QuestionRequestBean type, and both return BrushPaperBean.
     */
    @POST("tk/front/member/brush/question/init")
    suspend fun brushInit(
        @Query("deviceinfo") deviceinfo: String,
        @Body bean: QuestionRequestBean
    ): BaseBean<BrushPaperBean>

    /**
     * Same request and reply types as brushInit, on the next path.
     */
    @POST("tk/front/member/brush/question/next")
    suspend fun brushNext(
        @Query("deviceinfo") deviceinfo: String,
        @Body bean: QuestionRequestBean
    ): BaseBean<BrushPaperBean>

    /**
     * Takes its own BrushPrevRequestBean body and returns a bare list of questions, not a paper.
     */
    @POST("tk/front/member/brush/question/prev")
    suspend fun brushPreQuestions(
        @Query("deviceinfo") deviceinfo: String,
        @Body request: BrushPrevRequestBean
    ): BaseBean<MutableList<BrushQuestionBean>>


    /**
     * A detail request body, with a question list back in the same BrushQuestionBean type as
     * brushPreQuestions.
     */
    @POST("tk/front/member/brush/question/answer/detail")
    suspend fun brushDetail(
        @Query("deviceinfo") deviceinfo: String,
        @Body bean: BrushDetailRequestBean
    ): BaseBean<MutableList<BrushQuestionBean>>

    /**
     * History is paged through options and decoded into BrushRecordListBean.
     */
    @GET("tk/front/member/brush/question/history")
    suspend fun brushHistory(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<BrushRecordListBean>

    /** 获取历史答题记录 */
    @GET("tk/front/examquestion/{brushId}/history")
    suspend fun brushHistoryNew(
        @Path("brushId") brushId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<BrushRecordListBean>

    /**
     * Error-question list paged through options, decoded into ErrorQAListBean.
     */
    @GET("tk/front/member/learningcenter/errorquestionlist")
    suspend fun getErrorQuestion(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<ErrorQAListBean>

    //错题解析
    @GET("tk/front/member/learningcenter/{id}/errorquestiondetail")
    suspend fun errorQuestionDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<out QuestionBean>

    /**
     * The completion check is posted as a JSON-converted body. The reply is
     * BrushCompletionResultBean.
     */
    @POST("tk/front/member/brush/question/completion")
    suspend fun brushTextAnswerCheck(
        @Query("deviceinfo") deviceinfo: String,
        @Body request: BrushCheckAnswerRequestBean
    ): BaseBean<BrushCompletionResultBean>

    /**
     * Submission body goes in through SubmitPaperRequestBean. brushResult later reads the same
     * BrushSubmitResultBean type by id.
     */
    @POST("tk/front/member/brush/question/commit")
    suspend fun brushSubmit(
        @Query("deviceinfo") deviceinfo: String,
        @Body request: SubmitPaperRequestBean
    ): BaseBean<BrushSubmitResultBean>

    /**
     * Reads a stored result by brush id, in the same type brushSubmit returns.
     */
    @GET("tk/front/member/brush/question/{id}/detail")
    suspend fun brushResult(
        @Path("id") brushId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<BrushSubmitResultBean>

    /**
     * 模拟/正式考试密码验证
     */
    @POST("tk/front/exam/check/password")
    suspend fun formalPasswordVerify(
        @Query("deviceinfo") deviceinfo: String,
        @Body bean: FormalExamPasswordRequestBean
    ): BaseBean<Any>

    /**
     * 检查正式考试是否需要验证码
     */
    @GET("tk/front/exam/check/{id}")
    suspend fun formalPasswordCheck(
        @Path("id") brushId: String,
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<Any>

    /**---------------------------------------------------专题相关接口----------------------------------------------- */
    @GET("course/front/special/getmyspecials")
    suspend fun getMineSpecials(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineSpecialListBean>

    /**
     * Followed specials, in SpecialListBean like specialList.
     */
    @GET("course/front/member/attention/special")
    suspend fun getMineAttentionSpecials(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SpecialListBean>

    /**
     * The path variable is named courseids but sits under the attention path for specials. The
     * reply is an unwrapped UserBean.
     */
    @PUT("course/front/member/attention/{courseids}/unattention")
    suspend fun getCancelAttentionSpecial(
        @Path("courseids") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): UserBean

    /**
     * The training-class list. Its ids feed the {trainingclassid} record calls above.
     */
    @GET("course/front/member/learningcenter/traningclasslist")
    suspend fun getTrainList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Public special list, paged through options.
     */
    @GET("course/front/permit/special")
    suspend fun specialList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SpecialListBean>

    /**
     * The follow state goes in options on a bodiless PUT, as in the course and live attention
     * calls.
     */
    @PUT("course/front/permit/special/{id}/attention")
    suspend fun specialAttention(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Courses inside one special, as SpecialCourseBean items.
     */
    @GET("course/front/permit/special/{id}/courselist")
    suspend fun specialCourses(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<SpecialCourseBean>>

    /**
     * Lives inside one special, in the same LivingSimpleBean type the live lists use.
     */
    @GET("course/front/permit/special/{id}/livelist")
    suspend fun specialLiving(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<LivingSimpleBean>>

    /**
     * Single special detail, as SpecialDetailBean.
     */
    @GET("course/front/permit/special/{id}")
    suspend fun specialDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<SpecialDetailBean>

    /**
     * Special speakers, in the LivingTeacherBean type shared with courses and lives.
     */
    @GET("course/front/permit/special/{id}/speakerlist")
    suspend fun specialTeacherlist(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<LivingTeacherBean>>

    /**
     * Caller's own special assessment. specialSubmitComment posts to the same path.
     */
    @GET("course/front/special/{id}/assess")
    suspend fun specialComment(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseCommentData>

    /**
     * Comment content travels in options as query parameters of the POST.
     */
    @POST("course/front/special/{id}/assess")
    suspend fun specialSubmitComment(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Same total bean as the live and course comment totals.
     */
    @GET("course/front/permit/special/{id}/getassesstotal")
    suspend fun specialCommentTotal(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<LivingCommentTotalBean>

    /**
     * Paged special comments, sharing LivingCommentListBean with the live comment list.
     */
    @GET("course/front/permit/special/{id}/getassesslist")
    suspend fun specialCommentList(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingCommentListBean>

    /**
     * Same share-integration shape as the other content types, keyed by special id.
     */
    @GET("course/front/integration/share/special/{contentid}")
    suspend fun getSpecialsShareIntegral(
        @Path("contentid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): UserBean

    /**
     * Practice rules for specials, paged through options.
     */
    @GET("tk/front/permit/practice/specialrule")
    suspend fun specialPractices(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SpecialPracticeListBean>

    /**
     * Practice list for course play, decoded into the shared paged list bean.
     */
    @GET("tk/front/permit/practice")
    suspend fun getCoursePlayPractice(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CourseListDataBean>

    /**
     * The archive notice calls below mirror the training-record notice calls on the
     * special/archives path and use the same bean types.
     */
    @GET("course/front/special/archives/{specialid}/notice")
    suspend fun getSpecialNotice(
        @Path("specialid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Two path ids in the same order as getTrainNoticeDetail: the archive id first, then the
     * notice id.
     */
    @GET("course/front/special/archives/{trainingclassid}/notice/{noticeid}")
    suspend fun getSpecialNoticeDetail(
        @Path("trainingclassid") id: String,
        @Path("noticeid") noticeId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainDataBean>

    /**
     * memberlist is a fixed segment, so no notice id is required, as in
     * getTrainNoticeDetailPeople.
     */
    @GET("course/front/special/archives/{trainingclassid}/notice/memberlist")
    suspend fun getSpecialNoticeDetailPeople(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<UserInfoBean>>

    /**
     * Same layout as getPaperImage, under special archives.
     */
    @GET("course/front/special/archives/{trainingclassid}/record/paperimagedatalist")
    suspend fun getSpecialPaperImage(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Same layout as getCourseImage, under special archives.
     */
    @GET("course/front/special/archives/{trainingclassid}/record/courseimagedatalist")
    suspend fun getSpecialCourseImage(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Survey list for a special, decoded into TrainBean like getClassSurvey.
     */
    @GET("course/front/special/archives/{specialid}/survey")
    suspend fun getSpecialClassSurvey(
        @Path("specialid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Lesson plan list for a special archive, in TrainBean.
     */
    @GET("course/front/special/archives/{trainingclassid}/lessonplan")
    suspend fun getSpecialLessonList(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<TrainBean>

    /**
     * Special tests under the member exam-center path, paged through options.
     */
    @GET("tk/front/member/examcenter/specialtests")
    suspend fun getSpecialExamList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SpecialExamListBean>

    /**
     * Test statistics for a special archive, decoded into SpecialListStatisticBean.
     */
    @GET("course/front/special/archives/{trainingclassid}/specialteststatistics")
    suspend fun getSpecialStatistic(
        @Path("trainingclassid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SpecialListStatisticBean>

    /**
     * The caller's special rules, paged through options.
     */
    @GET("tk/front/member/specialrule")
    suspend fun getMineSpecialRules(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SpecialRuleListBean>

    /**---------------------------------------------------技能专区相关接口----------------------------------------------- */

    @GET("json/jncyzx")
    suspend fun getSkillHomeBanner(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<HomeBannerBean>


    /**
     * The path segment is spelled leariningcenter and is sent exactly as written. The type fills
     * the last segment.
     */
    @GET("course/front/permit/leariningcenter/modulecourses/{type}")
    suspend fun learningCenterModuleCourses(
        @Path("type") type: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Same latest/{moduletype} path as getModuleLatestCourses but with an options map appended to
     * the query.
     */
    @GET("course/front/permit/course/latest/{moduletype}")
    suspend fun moduleCourses(
        @Path("moduletype") type: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Special counterpart of moduleCourses, returning SpecialBean items.
     */
    @GET("course/front/permit/special/latest/{moduletype}")
    suspend fun moduleSpecials(
        @Path("moduletype") type: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<SpecialBean>>

    /**
     * Live counterpart of moduleCourses, returning LivingSimpleBean items.
     */
    @GET("course/front/permit/courselive/latest/{moduletype}")
    suspend fun moduleLives(
        @Path("moduletype") type: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<LivingSimpleBean>>

    /**
     * POSTs to the course assess path that getComment reads. The comment fields go in the query
     * map.
     */
    @POST("course/front/course/{courseid}/assess")
    suspend fun postComment(
        @Path("courseid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * The Kotlin parameter is named videoId, but it fills the id path segment for the order
     * preview.
     */
    @GET("course/front/goodsbuy/previeworder/{id}")
    suspend fun previewOrder(
        @Path("id") videoId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<PreviewOrderBean>

    /**
     * A GET that creates an order. Its inputs go in options, and the reply is SubmitOrderBean.
     */
    @GET("course/front/goodsbuy/submitorder/{id}")
    suspend fun submitOrder(
        @Path("id") videoId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SubmitOrderBean>

    /**
     * Order list, paged through options.
     */
    @GET("course/front/member/order/list")
    suspend fun getOrderList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<OrderListBean>

    /**
     * Cancel details travel in options of a POST with an empty body.
     */
    @POST("course/front/member/order/cancel")
    suspend fun orderCancel(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * The orderid segment is filled from the parameter named videoId. The reply reuses
     * SubmitOrderBean.
     */
    @GET("course/front/goodsbuy/payorder/{orderid}")
    suspend fun payOrderByWx(
        @Path("orderid") videoId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SubmitOrderBean>

    /**
     * Speaker detail decoded into CourseDetailBean. The three calls below list that speaker's
     * courses, lives and specials.
     */
    @GET("course/front/permit/course/speaker/{id}")
    suspend fun getTeacherDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseDetailBean>

    /**
     * Courses for one speaker, as RecCourseBean items.
     */
    @GET("course/front/permit/course/speaker/{id}/courses")
    suspend fun getTeacherDetailCourses(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Lives for one speaker.
     */
    @GET("course/front/permit/course/speaker/{id}/lives")
    suspend fun getTeacherDetailLivings(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<LivingSimpleBean>>

    /**
     * Specials for one speaker.
     */
    @GET("course/front/permit/course/speaker/{id}/specials")
    suspend fun getTeacherDetailSpecials(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<SpecialBean>>

    /**
     * The master detail calls below follow the same per-id pattern as the speaker calls, under the
     * master path.
     */
    @GET("course/front/permit/master/{id}")
    suspend fun skillDoctorDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<SkillDoctorDetailBean>

    /**
     * Courses for one master.
     */
    @GET("course/front/permit/master/{id}/courses")
    suspend fun skillDoctorDetailCourses(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Lives for one master.
     */
    @GET("course/front/permit/master/{id}/lives")
    suspend fun skillDoctorDetailLives(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<LivingSimpleBean>>

    /**
     * Specials for one master.
     */
    @GET("course/front/permit/master/{id}/specials")
    suspend fun skillDoctorDetailSpecials(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<SpecialBean>>

    /**
     * Paged assessments for a master, in the shared LivingCommentListBean.
     */
    @GET("course/front/permit/master/{id}/assesses")
    suspend fun skillDoctorDetailComments(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingCommentListBean>

    /**
     * Problems for a master, in QaReplyListBean like the duty-room and personal problem lists.
     */
    @GET("course/front/permit/master/{id}/problems")
    suspend fun skillDoctorDetailProblems(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<QaReplyListBean>

    /**
     * A like issued as a GET with only the problem id. skillQaReplyLike likes a reply through a
     * PUT instead.
     */
    @GET("course/front/problem/{pid}/like")
    suspend fun skillQaLike(
        @Path("pid") pid: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Related problems for an id. The payload is untyped, so callers convert the Gson maps
     * themselves.
     */
    @GET("course/front/permit/problem/{id}/relative")
    suspend fun skillQaRelate(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Marks a problem read with a bodiless PUT.
     */
    @PUT("course/front/permit/problem/{pid}/read")
    suspend fun skillQaRead(
        @Path("pid") pid: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Two path ids, the problem id and then the reply id. The like state travels in options.
     */
    @PUT("course/front/problem/{pid}/reply/{prid}/like")
    suspend fun skillQaReplyLike(
        @Path("pid") pid: String,
        @Path("prid") prid: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Same two-id path as skillQaReplyLike with the accept segment and no options.
     */
    @PUT("course/front/problem/{pid}/reply/{prid}/accept")
    suspend fun skillQaReplyAccept(
        @Path("pid") pid: String,
        @Path("prid") prid: String,
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<Any>

    /**
     * DELETE on the reply path built from both ids.
     */
    @DELETE("course/front/problem/{pid}/reply/{prid}")
    suspend fun skillQaReplyDel(
        @Path("pid") pid: String,
        @Path("prid") prid: String,
        @Query("deviceinfo") deviceinfo: String,
    ): BaseBean<Any>

    /**
     * The reply content is a JSON-converted QaReplyRequestBean body. The problem id is in the
     * path.
     */
    @POST("course/front/problem/{pid}/reply")
    suspend fun skillQaReply(
        @Path("pid") pid: String,
        @Query("deviceinfo") deviceinfo: String,
        @Body request: QaReplyRequestBean
    ): BaseBean<Any>

    /**
     * Problem detail, decoded into QaReplyBean. Options can carry paging for its replies.
     */
    @GET("course/front/permit/problem/{id}")
    suspend fun skillQaDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<QaReplyBean>

    /**
     * DELETE on the problem path. skillQaReplyDel removes single replies.
     */
    @DELETE("course/front/problem/{pid}")
    suspend fun skillQaDel(
        @Path("pid") pid: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Same mymasterassess path as skillDoctorGetRating but decoded into CourseCommentData instead
     * of CourseComment.
     */
    @GET("course/front/member/assess/{resourceid}/mymasterassess")
    suspend fun getSkillMyCommentDetail(
        @Path("resourceid") resourceId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseCommentData>

    /**
     * v2 assessment list decoded into the shared MineBean.
     */
    @GET("course/front/member/assess/v2")
    suspend fun getSkillComments(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * Received assessments, also decoded into MineBean.
     */
    @GET("course/front/member/personalcenter/receivedassesses")
    suspend fun getSkillReceivedComments(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MineBean>

    /**
     * The masterassess path, without the my prefix, that getSkillMyCommentDetail reads.
     */
    @GET("course/front/member/assess/{resourceid}/masterassess")
    suspend fun getSkillCommentDetail(
        @Path("resourceid") resourceId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseCommentData>

    /**
     * Two path ids, the duty room and then the record. The clock-in goes as a bodiless PUT.
     */
    @PUT("course/front/dutyroom/{id}/clockin/{rid}")
    suspend fun skillDutyRoomSign(
        @Path("id") id: String,
        @Path("rid") rid: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * The payload is untyped, so rank numbers arrive as Doubles.
     */
    @GET("course/front/permit/dutyroom/masteracceptranks")
    suspend fun skillDutyRoomAccept(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Same untyped payload as skillDutyRoomAccept.
     */
    @GET("course/front/permit/dutyroom/problemranks")
    suspend fun skillDutyRoomRank(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Duty-room Q&A summary for the skill home screen, in SkillDutyBean.
     */
    @GET("course/front/permit/dutyroom/qa")
    suspend fun skillHomeDutyQa(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<SkillDutyBean>

    /**
     * Hot replies as a list of QaReplyBean.
     */
    @GET("course/front/permit/problem/hotreplies")
    suspend fun skillHomeHotReply(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<QaReplyBean>>

    /**
     * The skill home recommendation calls below take only deviceinfo. Each returns a plain list.
     */
    @GET("course/front/permit/course/home/list")
    suspend fun skillHomeRecommendCourse(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Master recommendations decoded as RecCourseBean items.
     */
    @GET("course/front/permit/master/recommend")
    suspend fun skillHomeRecommendDoctor(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Special recommendations as SpecialBean items.
     */
    @GET("course/front/permit/special/home/list")
    suspend fun skillHomeRecommendSpecial(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<SpecialBean>>

    /**
     * Unlike the other home recommendations, this one accepts options.
     */
    @GET("course/front/permit/courselive/list")
    suspend fun skillHomeRecommendCourseLive(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<LivingSimpleBean>>

    /**
     * Paged live list from the courselive root path, in LivingSimpleListBean.
     */
    @GET("course/front/permit/courselive")
    suspend fun skillLives(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<LivingSimpleListBean>

    /**
     * The message is a JSON-converted LeaveMessageRequestBean body.
     */
    @POST("course/front/member/message")
    suspend fun skillLeaveMessage(
        @Query("deviceinfo") deviceinfo: String,
        @Body request: LeaveMessageRequestBean
    ): BaseBean<Any>

    /**
     * The caller's messages, paged through options.
     */
    @GET("course/front/member/personalcenter/messages")
    suspend fun skillMyMessages(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SkillLeaveMessageListBean>

    /**
     * Followed masters, decoded into SkillMasterListBean.
     */
    @GET("course/front/member/attention/master")
    suspend fun skillMyAttentionDoctors(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<SkillMasterListBean>

    /**
     * masterIds fills one encoded path segment, however the caller joins multiple ids.
     */
    @PUT("course/front/master/{masterids}/uncollection")
    suspend fun skillDoctorPatchUnAttention(
        @Path("masterids") masterIds: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * The follow state travels in options on a bodiless PUT.
     */
    @PUT("course/front/master/{id}/attention")
    suspend fun skillDoctorAttention(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Latest duty-room problems as a list of QaReplyBean.
     */
    @GET("course/front/permit/dutyroom/latest")
    suspend fun skillDutyRoomLatest(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<QaReplyBean>>

    /**
     * skillDutyDetail reads the same DutyRoomDetailBean type by id.
     */
    @GET("course/front/permit/dutyroom/current")
    suspend fun skillDutyRoomDetail(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<DutyRoomDetailBean>

    /**
     * Problems for one duty room, paged through options.
     */
    @GET("course/front/permit/dutyroom/{id}/problems")
    suspend fun skillDutyRoomProblems(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<QaReplyListBean>

    /**
     * A specific duty room by id, unlike skillDutyRoomDetail, which takes no id.
     */
    @GET("course/front/permit/dutyroom/{id}")
    suspend fun skillDutyDetail(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<DutyRoomDetailBean>

    /**
     * Personal problem list, in the same QaReplyListBean as skillMyReplys.
     */
    @GET("course/front/member/personalcenter/problems")
    suspend fun skillMyProblems(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<QaReplyListBean>

    /**
     * Personal replies, same bean as skillMyProblems.
     */
    @GET("course/front/member/personalcenter/problemreply")
    suspend fun skillMyReplys(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<QaReplyListBean>

    /**
     * skillMyTeachingLives requests this same teachcourses path and decodes the elements as
     * LivingSimpleBean instead.
     */
    @GET("course/front/member/personalcenter/teachcourses")
    suspend fun skillMyTeachingCourses(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Same endpoint as skillMyTeachingCourses. Which items come back depends on options.
     */
    @GET("course/front/member/personalcenter/teachcourses")
    suspend fun skillMyTeachingLives(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<LivingSimpleBean>>

    /**
     * The first of two overloads for the same PUT. This one sends a single MultipartBody part
     * named files and keeps the other fields in the query map. A multipart method must carry at
     * least one part.
     */
    @Multipart
    @PUT("course/front/problem/{pid}")
    suspend fun skillQaUpdate(
        @Path("pid") pid: String,
        @Query("deviceinfo") deviceinfo: String,
        @Part("files") bodyOptions: MultipartBody,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    @Multipart
    @PUT("course/front/problem/{pid}")
    suspend fun skillQaUpdate(
        @Path("pid") pid: String,
        @Query("deviceinfo") deviceinfo: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseBean<Any>

    /**
     * Named-part variant of adding a problem. The parts map follows the same wildcard rule as the
     * skillQaUpdate overload.
     */
    @Multipart
    @POST("course/front/problem")
    suspend fun skillAddQa(
        @Query("deviceinfo") deviceinfo: String,
        @PartMap params: Map<String, @JvmSuppressWildcards RequestBody>
    ): BaseBean<Any>

    /**
     * Single files-part variant of skillAddQa, with the remaining fields in the query map.
     */
    @Multipart
    @POST("course/front/problem")
    suspend fun skillAddQa(
        @Part("files") bodyOptions: MultipartBody,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Rating content is a JSON-converted DoctorRatingRequestBean body. The master id is in the
     * path.
     */
    @POST("course/front/master/{masterid}/assess")
    suspend fun skillDoctorAddRating(
        @Path("masterid") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @Body request: DoctorRatingRequestBean
    ): BaseBean<Any>

    /**
     * Same path as getSkillMyCommentDetail, but decoded into CourseComment.
     */
    @GET("course/front/member/assess/{resourceid}/mymasterassess")
    suspend fun skillDoctorGetRating(
        @Path("resourceid") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<CourseComment>

    /**
     * Watch-record data goes in options of a GET.
     */
    @GET("course/front/liveplay/accesslive")
    suspend fun liveWatchRecord(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Replay counterpart of liveWatchRecord, also a GET with options.
     */
    @GET("course/front/liveplay/accessliverecord")
    suspend fun replayWatchRecord(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Sign-in data goes in the query map of a POST with an empty body.
     */
    @POST("course/front/member/personalcenter/sign")
    suspend fun skillDaySign(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Form-encoded like getUploadVideoSchedule. deviceinfo goes in the body with the options
     * entries, and the reply is an unwrapped UserBean.
     */
    @FormUrlEncoded
    @POST("schedule/front/live/{id}/batchuploadwatchtime")
    suspend fun liveWatchSchedule(
        @Path("id") id: String,
        @Field("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): UserBean

    /**
     * Same form layout as liveWatchSchedule on the livereplay path.
     */
    @FormUrlEncoded
    @POST("schedule/front/livereplay/{id}/batchuploadlivereplayschedule")
    suspend fun replayWatchSchedule(
        @Path("id") id: String,
        @Field("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): UserBean

    /**
     * The AI calls below start with this availability check. It decodes AiAgentEnableBean and
     * takes only deviceinfo.
     */
    @GET("course/front/agent/enable")
    suspend fun aiAgentEnable(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<AiAgentEnableBean>

    /**
     * Sessions for one agent id, as a list of AiSessionBean.
     */
    @GET("course/front/agent/{agentId}/sessions")
    suspend fun aiSessionHistory(
        @Path("agentId") agentId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<AiSessionBean>>

    /**
     * Messages for one session id, as AiSessionMessageDto items.
     */
    @GET("course/front/agent/session/{sessionId}/messages")
    suspend fun aiSessionMessages(
        @Path("sessionId") sessionId: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<AiSessionMessageDto>>

    /**
     * Session options travel in the query map of a bodiless POST. The created session comes back
     * as AiSessionBean.
     */
    @POST("course/front/agent/{agentId}/session")
    suspend fun aiCreateSession(
        @Path("agentId") agentId: String,
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<AiSessionBean>

    @POST("course/front/agent/{agentId}/chat/completions/sse")
    @Streaming
    suspend fun aiChatCompletionsSse(
        @Header("Accept") accept: String,
        @Path("agentId") agentId: String,
        @Body request: AiChatRequest
    ): ResponseBody

    /**
     * Study-way info for one course, in StudyWayBean.
     */
    @GET("course/front/course/{courseid}/studyway")
    suspend fun getCourseStudyWay(
        @Path("courseid") courseid: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<StudyWayBean>

    /**
     * The third method on the hottest path, here decoded as Source items.
     */
    @GET("course/front/permit/course/hottest")//热门学习课程
    suspend fun getCourseHot(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<Source>>

    /**
     * v2 raise-course list, also decoded as Source items.
     */
    @GET("course/front/permit/course/raisecourse/v2")//升值课程
    suspend fun getCourseRaise(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<MutableList<Source>>

    /**
     * getMineStudyPractises requests this same paper path and decodes StudyPractiseListBean
     * instead. Only options distinguish the two requests.
     */
    @GET("tk/front/paper")//获取实战练兵,或者阶段检测的题目
    suspend fun getDailyPractices(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<DailyPracticeListBean>

    /**
     * Same endpoint as getDailyPractices, with a different reply bean.
     */
    @GET("tk/front/paper")
    suspend fun getMineStudyPractises(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<StudyPractiseListBean>

    /**--------------------------------------------------消息中心相关接口-----------------------------------------------------*/
    @GET("course/front/member/notice/unreadmessage")
    suspend fun getUnReadMessage(
        @Query("deviceinfo") deviceinfo: String
    ): UserBean

    /**
     * v2 statistics list under the personal center, paged through options.
     */
    @GET("course/front/member/personalcenter/mystudystatistic/v2")
    suspend fun getStatisticCaseList(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<StatisticCaseListBean>

    /**- - - - - - - - - - - - - - - - - - - - - - - - - 非常规业务接口 - - - - - - - - - - - - - -- - - - - - - - - - -  **/

    //========================证书=============================
    @GET("course/front/member/personalcenter/certifications")
    suspend fun getPersonalCertifications(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<CertificationListBean>

    /**
     * The export calls below return a FileNameBean; the export options go in the query map.
     */
    @GET("course/front/member/personalcenter/app/export/certifications")
    suspend fun getPersonalCertificationName(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<FileNameBean>

    /**
     * Form-encoded POST adding a certification. updateCertification uses the same fields on an id
     * path.
     */
    @FormUrlEncoded
    @POST("course/front/member/personalcenter/certifications")
    suspend fun addCertification(
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Form-encoded PUT to the certification id path. An empty map sends an empty body.
     */
    @FormUrlEncoded
    @PUT("course/front/member/personalcenter/certifications/{id}")
    suspend fun updateCertification(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * DELETE by certification id with no other inputs.
     */
    @DELETE("course/front/member/personalcenter/certifications/{id}")
    suspend fun delCertification(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    //========================学历=========================
    @GET("course/front/member/personalcenter/diploma")
    suspend fun getPersonalDiplomas(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<DiplomaListBean>

    /**
     * Diploma export file name, in the same bean type as the other exports.
     */
    @GET("course/front/member/personalcenter/app/export/diploma")
    suspend fun getPersonalDiplomaName(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<FileNameBean>

    /**
     * Form-encoded add, mirroring addCertification for diplomas.
     */
    @FormUrlEncoded
    @POST("course/front/member/personalcenter/diploma")
    suspend fun addDiploma(
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * Form-encoded update on the diploma id path.
     */
    @FormUrlEncoded
    @PUT("course/front/member/personalcenter/diploma/{id}")
    suspend fun updateDiploma(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String,
        @FieldMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * DELETE by diploma id.
     */
    @DELETE("course/front/member/personalcenter/diploma/{id}")
    suspend fun delDiploma(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * Reads one diploma by id into DiplomaBean.
     */
    @GET("course/front/member/personalcenter/diploma/{id}")
    suspend fun getDiplomaInfo(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<DiplomaBean>

    //========================工作经历=========================
    @POST("course/front/member/personalcenter/addworkexperience")
    suspend fun addWorkExperience(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<Any>

    /**
     * DELETE using a separate delworkexperience segment with the id appended.
     */
    @DELETE("course/front/member/personalcenter/delworkexperience/{id}")
    suspend fun delWork(
        @Path("id") id: String,
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<Any>

    /**
     * User-info export file name. It takes no options, unlike the training and violation exports.
     */
    @GET("course/front/member/personalcenter/app/export/userinfo")
    suspend fun getPersonalRecordName(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<FileNameBean>

    /**
     * Training-class export, filtered through options.
     */
    @GET("course/front/member/personalcenter/app/export/traningclasslist")
    suspend fun getPersonalTraningName(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<FileNameBean>

    /**
     * Violation export, filtered through options like getPersonalViolations.
     */
    @GET("course/front/member/personalcenter/app/export/violation")
    suspend fun getPersonalViolationName(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<FileNameBean>

    /**
     * Violation list, paged through options.
     */
    @GET("course/front/member/personalcenter/violation")
    suspend fun getPersonalViolations(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<ViolationListBean>

    //========================系统========================
    @GET("course/front/token/refresh/app")//刷新过期token
    suspend fun refreshToken(
        @Query("deviceinfo") deviceinfo: String
    ): BaseBean<UserInfoBean>

    /**
     * The three public calls below all follow the same shape under permit/publiccourse and return
     * plain lists.
     */
    @GET("course/front/permit/publiccourse/courses")//获取不需要登录的课程列表
    suspend fun openPublicCourses(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<RecCourseBean>>

    /**
     * Lives counterpart of openPublicCourses.
     */
    @GET("course/front/permit/publiccourse/lives")//获取不需要登录的直播列表
    suspend fun openPublicLives(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<LivingSimpleBean>>

    /**
     * Specials counterpart of openPublicCourses.
     */
    @GET("course/front/permit/publiccourse/specials")//获取不需要登录的专题列表
    suspend fun openPublicSpecials(
        @Query("deviceinfo") deviceinfo: String,
        @QueryMap options: Map<String, String>
    ): BaseBean<MutableList<SpecialBean>>

}
