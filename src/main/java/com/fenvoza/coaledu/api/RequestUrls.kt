package com.fenvoza.coaledu.api

/**
 * 接口路径
 */
object RequestUrls {
    /**
     * 正式线地址（HTTPS）
     */
    val BASE_URL = System.getProperty("coaledu.baseUrl", "https://www.edu-portal.example/")

    val COURSE_BASE_HOST: String
        get() = BASE_URL + "course/"

    /**
     * Same concatenation, giving .../tk/. Paths such as EXAM_QUESTION_LIST already carry the tk/
     * prefix and form a full address when joined to BASE_URL, not to this value.
     */
    val TK_BASE_HOST: String
        get() = BASE_URL + "tk/"

    /**
     * Appends json/, a segment that does not match the getter's name. The banner and static page
     * paths further down, such as HOME_BANNER, FWXY and ABOUT_US, are the ones starting with
     * json/.
     */
    val CMS_BASE_HOST: String
        get() = BASE_URL + "json/"

    /**
     * Yields .../schedule/, the segment shared by the lock, check, release and upload paths for
     * course videos, lives and live replays.
     */
    val SCHEDULE_BASE_HOST: String
        get() = BASE_URL + "schedule/"

    /**
     * Yields .../dashboard/. DASHBOARD_STATISTIC_MONTH and DASHBOARD_STATISTIC_DAY are the only
     * paths here starting with that segment.
     */
    val DASHBOARD_BASE_HOST: String
        get() = BASE_URL + "dashboard/"

    /**
     * 课程资源
     */
    const val MINE_COURSE_LIST = "course/front/member/learningcenter/courselist"

    /**
     * 智能陪练的题目众数
     */
    const val MODULE_EXAM_QUESTIONS = "tk/front/permit/examquestion/latest/{moduletype}"

    /**
     * Same string as EXAM_CATALOG_TREE and SKILL_CATALOG_PARENT. The three are separate constants,
     * so editing one leaves the others pointing at the old path.
     */
    const val COURSE_CATALOG_TREE = "course/front/permit/catalogtree" // 课程分类树
    const val COURSE_RAISE = "course/front/permit/course/raisecourse/v2" // 智能陪练--课程
    /**
     * The {courseid} token is literal text in the constant and the caller replaces it with a
     * course id. The token name must match exactly, because other paths spell theirs differently,
     * for example {courseids}, {contentId} or {traineesType}.
     */
    const val COURSE_SIGN = "course/front/course/{courseid}/sign/v2" // 课程签到 {V2}
    /**
     * The {ids} token is a single path segment, so whatever the caller substitutes for the id list
     * has to fit inside that one segment.
     */
    const val COMMENT_NUM = "course/front/permit/appcomment/{ids}/commentcount" // 获取评论数--新闻/课程
    const val ADD_COMMENT = "course/front/permit/appcomment" // 增加评论
    /**
     * Holds the same value as COURSE_NOTE_LIST on the next line. Code may reference either name,
     * so a change to this path must be made in both.
     */
    const val NOTE_LIST = "course/front/course/notelist" // 学习笔记列表
    const val COURSE_NOTE_LIST = "course/front/course/notelist"
    const val COURSE_COMMENT = "course/front/course/{courseid}/assess" // 添加课程评论
    const val COURSE_COMMENT_LIST = "course/front/permit/course/{courseid}/assess" // 评价列表--课程
    const val MINE_ASK_QUESTION = "course/front/member/memberquestion" // 我的提问
    const val ASK_QUESTION = "course/front/course/{courseid}/askquestion" // 提问
    const val COURSE_QUESTION_LIST = "course/front/course/{courseid}/question"
    const val COURSE_CENTER = "course/front/permit/course/homejngz" // 课程首页
    const val COURSE_SHARE_INTEGRAL = "course/front/integration/share/course/{courseid}" // 课程分享，增加积分
    const val COURSE_NOTE = "course/front/course/{courseid}/note" // 课程笔记--增删改
    const val DELETE_NOTE = "course/front/member/note/{ids}" // 删除笔记
    const val CANCEL_ATTENTION_COURSE = "course/front/course/{courseids}/uncollection" // 取消关注 {课程}
    /**
     * Same value as CANCEL_NEWS_COLLECTION. Its prefix equals MINE_ATTENTION_NEWS and
     * NEWS_COLLECTION, which lack only the trailing {ids} segment.
     */
    const val CANCEL_ATTENTION_NEWS = "course/front/member/newscollection/{ids}" // 取消关注 {新闻}
    const val CANCEL_NEWS_COLLECTION = "course/front/member/newscollection/{ids}"
    const val CANCEL_ATTENTION_SPECIALS = "course/front/member/attention/{courseids}/unattention" // 取消关注 {特色班}
    const val MINE_ATTENTION_COURSE = "course/front/member/learningcenter/interestedlist" // 关注课程
    const val MINE_ATTENTION_NEWS = "course/front/member/newscollection" // 关注新闻
    const val MINE_ATTENTION_SPECIALS = "course/front/member/attention/special" // 关注特色班
    const val MINE_ATTENTION_LIVES = "course/front/member/attention/live"
    const val NEWS_COLLECTION = "course/front/member/newscollection" // 新闻收藏
    /**
     * Extends NEWS_COLLECTION with a {contentid} segment, so it addresses a single news item
     * rather than the whole collection.
     */
    const val NEWS_COLLECTION_INIT = "course/front/member/newscollection/{contentid}" // 新闻是否被收藏
    /**
     * Lives under json/ even though its neighbours are all course/ paths.
     */
    const val FACE_TEACH_PRACTISE = "json/mspx/mspx" // 模拟陪练


    /***********************************************************/


    const val COMMENT_COMMENTTOTAL = "course/front/permit/course/{id}/getassesstotal" // 课程评论数量
    /**
     * The v1 and v2 teacher recommendation paths differ only by the /v2 suffix, and both remain
     * addressable.
     */
    const val RECOMMEND_TEACHERS_V1 = "course/front/permit/course/speaker" // 老师推荐
    const val RECOMMEND_TEACHERS = "course/front/permit/course/speaker/v2"

    const val TEACH_LOGIN = "course/front/member/login/app/test" // 智能陪练登录

    const val MINE_SPECIALS = "course/front/special/getmyspecials" // 我的特色班
    const val MINE_SPECIALS_RULE = "tk/front/member/specialrule"

    /**
     * Parent of the three history paths below, which append /course, /live and /special to it.
     */
    const val COURSE_BORWSE = "course/front/member/browselog"
    const val HISTORY_COURSES = "course/front/member/browselog/course" // 历史课程
    const val HISTORY_LIVES = "course/front/member/browselog/live" // 历史直播
    const val HISTORY_SPECIALS = "course/front/member/browselog/special" // 历史特色班

    /**
     * AREA and CITY each take a {code} segment, while PROVINCE, two lines below, takes no token at
     * all.
     */
    const val AREA = "course/front/district/{code}/area" // 地区
    const val CITY = "course/front/district/{code}/city" // 地区
    const val PROVINCE = "course/front/district/province" // 地区
    const val SEARCH_RESULT = "course/front/permit/search" // 课程检索/列表


    /**
     * Uses {cid}, while COMMENT_NUM uses {ids`}`; both sit under course/front/permit/appcomment,
     * and ADD_COMMENT is that bare parent path.
     */
    const val COMMENT_LIST = "course/front/permit/appcomment/{cid}" // 资讯评论列表


    const val REC_COURSE = "course/front/permit/query" // 推荐课程列表
    const val REC_COURSE_MOSTPOPULAR = "course/front/permit/course/mostpopular"
    const val COURSE_HOT = "course/front/permit/course/hottest"
    /**
     * Course progress submitted here goes under course/. This is separate from the schedule/ paths
     * further down that upload locked video progress.
     */
    const val COURSE_SCHEDULE = "course/front/course/{courseid}/schedule" // 提交课程进度
    /**
     * Appends an {id} segment to the EXAM_QUESTION_LIST path on the next line.
     * MODULE_EXAM_QUESTIONS and OPEN_PUBLIC_EXAM_QUESTIONS extend the same parent.
     */
    const val BRUSH_RULE_DETAIL = "tk/front/permit/examquestion/{id}" // 智能刷题 - 题目列表
    const val EXAM_QUESTION_LIST = "tk/front/permit/examquestion"
    const val EXAM_QUESTION_OWNER = "tk/front/examquestion/owner"
    const val VERIFY_RESET_PASSWORD_SMS_CODE = "course/front/member/login/verifyresetpwdsmscode" // 修改密码 - 校验短信验证码
    const val RESET_PASSWORD_BY_SAFE_TICKET = "course/front/member/login/resetpwdbysafeticket" // 修改密码 - 修改密码
    const val PIC_AUTH = "course/front/authcode" // 图形验证码
    const val STATISTIC_STUDY_CASE_LIST = "course/front/member/personalcenter/mystudystatistic/v2" // 学习情况统计（饼形图数据）
    /**
     * The month and day statistic paths share one prefix; the day variant only appends /detail.
     */
    const val DASHBOARD_STATISTIC_MONTH = "dashboard/front/member/app/mystudystatistic"
    const val DASHBOARD_STATISTIC_DAY = "dashboard/front/member/app/mystudystatistic/detail"
    //支付
    const val PREVIEW_ORDER = "course/front/goodsbuy/previeworder/{id}" // 商品付款预览
    /**
     * Preview and submit take {id} while PAY_ORDER takes {orderid}. Each value must be filled into
     * its own token name.
     */
    const val SUBMIT_ORDER = "course/front/goodsbuy/submitorder/{id}" // 确认并提交
    const val PAY_ORDER = "course/front/goodsbuy/payorder/{orderid}" // 商品支付
    const val ORDER_CANCEL = "course/front/member/order/cancel" // 商品取消购买
    const val ORDER_LIST = "course/front/member/order/list" // 订单列表

    const val USER_INFO_IDCARD = "course/front/member/personalcenter/idcardinfo"

    //    获取用户认证状态
    const val USERINFO_CHECK = "course/front/member/personalcenter/cardid/checkedstatus"

    const val CHANGE_PHONE = "course/front/member/personalcenter/modifymobile" //  修改手机号码
    const val REMAINING_TIME = "course/front/member/course/remaining/time" //  获取剩余时间
    const val PERSONAL_POINTS = "course/front/member/mypoints/totalpoints" //  获取总积分
    const val PERSONAL_POINTS_DETAILS = "course/front/member/mypoints/detail" //  获取积分详情
    const val PERSONAL_INTEGRATION = "course/front/member/personalcenter/integration"
    /**
     * All five export paths sit under personalcenter/app/export/ and take no placeholder: training
     * classes, diploma, certifications, violation and user info.
     */
    const val PERSONAL_TRANNOTE_PDF = "course/front/member/personalcenter/app/export/traningclasslist" // 获取导出pdf
    const val PERSONAL_DIPLOMA_PDF = "course/front/member/personalcenter/app/export/diploma" // 获取导出PDF-学历
    const val PERSONAL_CERTIFICATION_PDF = "course/front/member/personalcenter/app/export/certifications" // 获取导出PDF-证书
    const val PERSONAL_VIOLATION_PDF = "course/front/member/personalcenter/app/export/violation" // 获取导出PDF-违规
    const val PERSONAL_VIOLATION_LIST = "course/front/member/personalcenter/violation"
    const val PERSONAL_INFO_PDF = "course/front/member/personalcenter/app/export/userinfo" // 获取导出PDF-用户信息
    const val IDCARD = "course/front/member/personalcenter/idcard"
    /**
     * Ends in app/v2 under personalcenter, a different path from USERBASIC_INFO's userbasic on the
     * next line.
     */
    const val USERBASIC_DATA = "course/front/member/personalcenter/app/v2"
    const val USERBASIC_INFO = "course/front/member/personalcenter/userbasic" // 获取用户基本信息
    const val All_EXAM_LIST = "tk/front/member/examcenter/allspecialties"
    const val EXAM_CATALOG_TREE = "course/front/permit/catalogtree"
    const val EXAM_CENTER_CATEGORIES = "course/front/permit/catalogtree/examcentercategories"
    const val EXAM_CATEGORIES_LIST = "tk/front/member/examcenter/specialties"
    const val FORMAL_EXAM = "tk/front/member/examcenter/exams"
    const val SPECIAL_EXAM = "tk/front/member/examcenter/specialtests"
    /**
     * Both enterprise configuration paths here extend the course/front/member/config/enterprise
     * prefix that COMPANY_INFO holds on its own.
     */
    const val EXAM_HAND_PAPER_CONFIG = "course/front/member/config/enterprise/exam/auto/commit/config"
    const val IS_ALLOW_FLOAT_WINDOWS = "course/front/member/config/enterprise/out/exam/page"
    const val POLITICAL_STATUS = "course/front/member/personalcenter/politicalstatus"
    /**
     * The {traineesType} token is camel-cased, unlike most tokens here, so a substitution keyed on
     * an all-lowercase name will not match it.
     */
    const val WORK_TYPE = "course/front/member/personalcenter/{traineesType}/gradetype"
    const val EDUCATION_TYPE = "course/front/member/personalcenter/educationtype"
    const val COURSE_STUDYWAY = "course/front/course/{courseid}/studyway" // 学习方式

    /**
     * 强制学习-课程加锁
     */
    const val LOCK_VIDEO = "schedule/front/course/{courseid}/lockvideo"

    /**
     * 强制学习-释放数据-出错
     */
    const val RELEASE_LOCK = "schedule/front/course/{courseid}/releaselock"

    /**
     * 强制学习 - 获取播放总进度
     */
    const val CHECK_LOCK = "schedule/front/course/{courseid}/checklock"
    /**
     * 强制学习 - 上传学习进度
     */
    const val UPLOAD_VIDEO_SCHEDULE = "schedule/front/course/{courseid}/batchuploadvideoschedule"
    /**
     * Same as UPLOAD_VIDEO_SCHEDULE with /v2 appended. The two constants point at different server
     * paths.
     */
    const val UPLOAD_VIDEO_SCHEDULE_V2 = "schedule/front/course/{courseid}/batchuploadvideoschedule/v2"
    /**
     * 直播 - 加锁
     */
    const val LIVE_LOCK = "schedule/front/live/{id}/locklive"
    /**
     * 直播 - 检查播放时间
     */
    const val LIVE_CHECK_LOCK = "schedule/front/live/{id}/checklock"
    /**
     * 直播 - 解锁
     */
    const val LIVE_UNLOCK = "schedule/front/live/{id}/releaselock"
    /**
     * 直播 - 上报学习进度
     */
    const val LIVE_WATCH_SCHEDULE = "schedule/front/live/{id}/batchuploadwatchtime"
    /**
     * 直播回放 - 加锁
     */
    const val REPLAY_LOCK = "schedule/front/livereplay/{id}/lockreplay"
    /**
     * 直播回放 - 检查播放时间
     */
    const val REPLAY_CHECK_LOCK = "schedule/front/livereplay/{id}/checklock"
    /**
     * 直播回放 - 解锁
     */
    const val REPLAY_UNLOCK = "schedule/front/livereplay/{id}/releaselock"
    /**
     * 直播回放 - 上报学习进度
     */
    const val REPLAY_WATCH_SCHEDULE = "schedule/front/livereplay/{id}/batchuploadlivereplayschedule"
    /**
     * 获取直播观看记录
     */
    const val LIVE_WATCH_RECORD = "course/front/liveplay/accesslive"
    /**
     * 获取直播回放观看记录
     */
    const val REPLAY_WATCH_RECORD = "course/front/liveplay/accessliverecord"

    /**
     * 消息中心
     */
    const val NOTICE = "course/front/member/notice" // 消息列表

    /**
     * 上传头像
     */
    const val UPLOAD_COURSER_PHOTO = "course/front/course/videophoto/upload"
    /**
     * 登录
     */
    const val LOGIN = "course/front/member/login/app"
    /**
     * 登录 V2
     */
    const val LOGIN_V2 = "course/front/member/login/v3/app"
    /**
     * 获取刷新token
     */
    const val REFRESH_TOKEN = "course/front/token/refresh/app"
    /**
     * Neither registration nor social bind takes a placeholder. SOCIAL_BIND is the only path under
     * course/front/gmgft.
     */
    const val REGISTER = "course/front/member/login/mobileregeist"
    const val SOCIAL_BIND = "course/front/gmgft/socialbind"

    /**
     * 学习笔记
     */
    const val MINE_COURSE_NOTE = "course/front/member/note/course" // 获取课程笔记
    /**
     * Base path for notes. DELETE_NOTE appends /{ids} to it and MINE_COURSE_NOTE appends /course.
     */
    const val MINE_COURSE_NOTE_DETAIL = "course/front/member/note"

    /**
     * Extends NOTICE with one {id} segment.
     */
    const val NOTICE_DETAIL = "course/front/member/notice/{id}"


    //重学密码
    const val RESTPWD = "course/front/member/login/restpwd"

    /**
     * COURSE_IMAGE and PAPER_IMAGE take the same {trainingclassid} token but live under different
     * services, course/ and tk/.
     */
    const val COURSE_IMAGE = "course/front/member/{trainingclassid}/record/courseimagedatalist"
    const val PAPER_IMAGE = "tk/front/member/{trainingclassid}/record/paperimagedatalist"

    //企业推荐学习
    const val COMPANY_INFO = "course/front/member/config/enterprise"
    /**
     * The three AI paths take camel-cased {agentId} or {sessionId} tokens, and the chat path ends
     * in /sse. AI_AGENT_SESSION near the end of the object uses the same {agentId} token.
     */
    const val AI_CHAT_COMPLETIONS_SSE = "course/front/agent/{agentId}/chat/completions/sse"
    const val AI_SESSION_HISTORY = "course/front/agent/{agentId}/sessions"
    const val AI_SESSION_MESSAGES = "course/front/agent/session/{sessionId}/messages"
    val aiAgentId: String
        get() = ""

    /**
     * Belongs to the course/front/member/login family, alongside VERIFY_RESET_PASSWORD_SMS_CODE,
     * RESET_PASSWORD_BY_SAFE_TICKET and REGISTER.
     */
    const val SMS_SEND = "course/front/member/login/smssend"
    /**
     * The check, detail and init paths all share course/front/member/face/verify and take no
     * token.
     */
    const val FACE_VERIFY_CHECK = "course/front/member/face/verify/check"
    const val FACE_RESULT_CHECK = "course/front/member/face/verify/detail" // 人脸识别验证结果
    const val FACE_VERIFY = "course/front/member/face/verify/init" // 人脸识别验证初始化
    /**
     * The certification and diploma delete paths are the list paths two lines below with an /{id}
     * segment added.
     */
    const val DEL_PERSONAL_CERTIFICATION = "course/front/member/personalcenter/certifications/{id}" // 删除证书
    const val DEL_PERSONAL_DIPLOMA = "course/front/member/personalcenter/diploma/{id}" // 删除学历
    const val PERSONAL_CERTIFICATION_LIST = "course/front/member/personalcenter/certifications" // 获取证书列表v1
    const val PERSONAL_DIPLOMA_LIST = "course/front/member/personalcenter/diploma" // 获取学历列表v1
    const val COURSE_CLASSIFY = "course/front/permit/course/classify/v2" // 课程分类
    const val SPEAKER_TYPES = "course/front/permit/course/speaker/types" // 老师头部分类
    const val TEACHER_LIST = "course/front/permit/course/speaker/classifylist"
    const val TEACHER_DETAIL = "course/front/permit/course/speaker/{id}"
    const val TEACHER_DETAIL_COURSES = "course/front/permit/course/speaker/{id}/courses"
    const val TEACHER_DETAIL_LIVINGS = "course/front/permit/course/speaker/{id}/lives"
    const val TEACHER_DETAIL_SPECIALS = "course/front/permit/course/speaker/{id}/specials"
    const val SURVEY_OPTION = "course/front/member/classsurvey/preview/option" // 获取调查问卷
    /**
     * The {vid} token fills the submit path. SURVEY_OPTION, CLASS_SURVEY and SURVEY_DETAIL use the
     * classsurvey segment, while this path and MINE_SURVEY use survey.
     */
    const val SURVEY_SUBMIT = "course/front/member/survey/{vid}/submit" // 提交调查问卷
    const val CLASS_SURVEY = "course/front/member/classsurvey"
    const val PERSONAL_ADD_WORK = "course/front/member/personalcenter/addworkexperience" // 新增工作经历
    /**
     * Adding and deleting work experience use different last segments, addworkexperience and
     * delworkexperience/{id}, rather than one shared path.
     */
    const val PERSONAL_DEL_WORK = "course/front/member/personalcenter/delworkexperience/{id}" // 删除工作经历


    /**
     * Identical to MINE_STUDY_PRACTISE on the next line. CHECK_PRACTICES extends the same path
     * with /dailypractice.
     */
    const val DAILY_PRACTICES = "tk/front/paper" // 每日一练
    const val MINE_STUDY_PRACTISE = "tk/front/paper"
    const val CHECK_PRACTICES = "tk/front/paper/dailypractice" // 每日一练 未做题获取试卷
    const val COURSE_PRACTICE = "tk/front/permit/practice"
    const val MY_EXAM_INFO = "tk/front/papermobileterminal/myexaminfo" // 获取练习时间

    const val ANSWER_RECORDS = "tk/front/papermobileterminal/answerrecords" //获取考试答题记录
    const val HAND_PAPER = "tk/front/papermobileterminal/handinpaper" // 交卷与保存试卷
    /**
     * Must be kept character for character, since any change alters the requested address.
     */
    const val SAVE_ANSWER = "tk/front/papermobileterminal/savinngexit"
    /**
     * PAPER_INIT and RULE_INIT share the papermobileterminal prefix and differ in their token,
     * {paperid} versus {ruleid}.
     */
    const val PAPER_INIT = "tk/front/papermobileterminal/{paperid}/paperinit" //获取课后作业评语
    const val UPLOAD_PHOTO = "tk/front/papermobileterminal/upload"
    const val MINE_ERROR_QUESTION_LIST = "tk/front/member/learningcenter/errorquestionlist"
    const val ERROR_QUESTION_DETAIL = "tk/front/member/learningcenter/{id}/errorquestiondetail"
    const val SURVEY_DETAIL = "course/front/member/classsurvey/user/detail" // 获取问卷结果详情
    const val MINE_SURVEY = "course/front/member/survey" // 我的问卷
    /**
     * LOCK_PAPER, CHECK_PAPER_LOCK and RELEASE_PAPER_LOCK form one set under tk/front/paper with
     * no placeholder. Whatever identifies the paper therefore cannot travel in the path.
     */
    const val LOCK_PAPER = "tk/front/paper/lockanswer" // 加锁-交卷
    const val CHECK_PAPER_LOCK = "tk/front/paper/checkanswerlock" // 试卷锁状态
    const val RELEASE_PAPER_LOCK = "tk/front/paper/releaseanswerlock" // 释放试卷锁

    /**
     * Every TY_BRUSH path shares tk/front/member/brush/question except TY_BRUSH_HISTORY_NEW, which
     * uses tk/front/examquestion/{brushId}/history instead.
     */
    const val TY_BRUSH_INIT = "tk/front/member/brush/question/init" // 初始化题目,并获得第一题练题记录
    const val TY_BRUSH_PREV = "tk/front/member/brush/question/prev" // 上一题
    const val TY_BRUSH_NEXT = "tk/front/member/brush/question/next" // 下一题
    const val TY_BRUSH_SUBMIT = "tk/front/member/brush/question/commit" // 提交题目
    const val TY_BRUSH_STAT = "tk/front/member/brush/question/stat" // 获取统计页面信息
    const val TY_BRUSH_DETAIL = "tk/front/member/brush/question/answer/detail" // 通过题号和考试记录ID获得第一题练题记录
    /**
     * The only question-level brush path with an {id} token; TY_BRUSH_DETAIL, just above, has
     * none.
     */
    const val TY_BRUSH_RESULT = "tk/front/member/brush/question/{id}/detail" // 获取答题结果记录
    const val TY_BRUSH_QA_CHECK = "tk/front/member/brush/question/completion" // 所有题目是否完成
    const val TY_BRUSH_HISTORY = "tk/front/member/brush/question/history" // 获取最后一道练题记录
    const val TY_BRUSH_HISTORY_NEW = "tk/front/examquestion/{brushId}/history" // 获取上次刷题记录
    const val TY_FORMAL_PASSWORD_CHECK = "tk/front/exam/check/password" // 正式考试密码检子口
    /**
     * Takes an {id}, while the password check on the line above takes no token.
     */
    const val TY_FORMAL_EXAM_CHECK = "tk/front/exam/check/{id}" // 正式考试-发改委 - 通过试卷ID检测用户是否可以考试
    const val TY_BRUSH_EXAM_RECORD = "tk/front/member/examcenter/fcbk/answerrecords" //  课后作业
    /**
     * Mirrors PAPER_IMAGE and COURSE_IMAGE, but both special-class variants live under
     * course/front/special/archives. That includes the paper one, which the other version keeps
     * under tk/.
     */
    const val SPECIAL_PAPER_IMAGE = "course/front/special/archives/{trainingclassid}/record/paperimagedatalist"
    const val SPECIAL_COURSE_IMAGE = "course/front/special/archives/{trainingclassid}/record/courseimagedatalist"
    const val SPECIAL_TEACHERS = "course/front/permit/special/{id}/speakerlist" // 特色班详情 - 老师


    /**
     * 上传身份证
     */
    const val UPLOAD_IDCARD = "course/front/member/personalcenter/upload/idcard"

    const val RULE_INIT = "tk/front/papermobileterminal/{ruleid}/ruleinit"

    /**
     * Base of the special detail paths that follow, each adding /{id} and sometimes a
     * sub-resource. SPECIAL_PRACTICE_LIST is the exception: it lives under tk/ and has no token.
     */
    const val SPECIAL_LIST = "course/front/permit/special"
    const val SPECIAL_INTRO = "course/front/permit/special/{id}" // 特色班详情 - 介绍
    const val SPECIAL_COURSE_LIST = "course/front/permit/special/{id}/courselist" // 特色班详情 - 课程
    const val SPECIAL_LIVING_LIST = "course/front/permit/special/{id}/livelist" // 特色班详情 - 直播
    const val SPECIAL_PRACTICE_LIST = "tk/front/permit/practice/specialrule" // 特色班详情 - 考试

    /**
     * Uses {specialid}, while the two notice detail paths beneath use {trainingclassid}, although
     * all three share course/front/special/archives.
     */
    const val SPECIAL_NOTICE = "course/front/special/archives/{specialid}/notice"
    /**
     * Takes two tokens, {trainingclassid} and {noticeid}, and both must be filled.
     */
    const val SPECIAL_NOTICE_DETAIL = "course/front/special/archives/{trainingclassid}/notice/{noticeid}"
    const val SPECIAL_NOTICE_DETAIL_PEOPLE = "course/front/special/archives/{trainingclassid}/notice/memberlist"

    const val SPECIAL_CLASS_SURVEY = "course/front/special/archives/{specialid}/survey"
    const val SPECIAL_LESSON_LIST = "course/front/special/archives/{trainingclassid}/lessonplan"
    const val SPECIAL_STATISTIC = "course/front/special/archives/{trainingclassid}/specialteststatistics"
    const val SPECIAL_ATTENTION = "course/front/permit/special/{id}/attention" // 特色班关注-创建
    const val SPECIAL_COMMENT = "course/front/special/{id}/assess" // 添加特色班评论
    const val SPECIAL_COMMENTLIST = "course/front/permit/special/{id}/getassesslist" // 特色班评价列表
    const val SPECIAL_COMMENTTOTAL = "course/front/permit/special/{id}/getassesstotal" // 获得指定对象的评论/点赞/阅读/
    const val SPECIALS_SHARE_INTEGRAL = "course/front/integration/share/special/{contentid}" // 特色班分享，增加积分

    /**
     * The s-prefixed proof and certificate paths take {specialid}. VERIFY_PDF_NAME and
     * PAPER_PDF_NAME take {id} and otherwise drop only that prefix letter.
     */
    const val SPECIAL_VERIFY_PDF = "course/front/member/learningcenter/{specialid}/shoursproof" // 特色班验证hoursproof pdf name
    const val SPECIAL_PAPER_PDF = "course/front/member/learningcenter/{specialid}/scertificate" // 特色班下载pdf name
    const val VERIFY_PDF_NAME = "course/front/member/learningcenter/{id}/hoursproof"
    const val PAPER_PDF_NAME = "course/front/member/learningcenter/{id}/certificate"

    /**
     * Takes no token. Every record path below it needs {trainingclassid}, and
     * LESSON_DETAIL_HANDOUT also needs {handoutid}.
     */
    const val TRAIN_LIST = "course/front/member/learningcenter/traningclasslist"
    const val TRAIN_NOTICE = "course/front/member/{trainingclassid}/record/notice"
    const val TRAIN_NOTICE_DETAIL = "course/front/member/{trainingclassid}/record/notice/{noticeid}"
    const val TRAIN_NOTICE_DETAIL_PEOPLE = "course/front/member/{trainingclassid}/record/notice/memberlist"
    const val LESSON_LIST = "course/front/member/{trainingclassid}/record/lessonlist"
    const val LESSON_DETAIL_HANDOUT = "course/front/member/{trainingclassid}/record/handout/{handoutid}"
    const val EXAM_LIST = "tk/front/member/{trainingclassid}/record/examlist"
    const val REPORT_LIST = "course/front/member/{trainingclassid}/record/attendancereportlist"
    /**
     * 推荐
     */
    const val HOME_BANNER = "json"

    /**
     * The json paths differ on trailing slashes. HOME_BANNER, HOT_SPECIAL_TOPIC and BOOK_LIST have
     * none, while NEWS_HOME_BANNER, ABOUT_US and SCORE_DETAIL end in one, which matters when
     * another segment is appended.
     */
    const val HOT_SPECIAL_TOPIC = "json/rdzt"
    const val NEWS_HOME_BANNER = "json/zxzx/"
    const val BOOK_LIST = "json/tszx"
    const val ABOUT_US = "json/appgywm/"
    const val SCORE_DETAIL = "json/jfgz/"
    const val FWXY = "json/wzxx/fwxy"
    const val YSZC = "json/wzxx/yszc"
    /**
     * Already carries a query string. Any extra parameters must be joined with & rather than a
     * second ?, or the address is malformed.
     */
    const val HOME_TOUTIAO = "course/front/permit/query?q=&type=News&sort=publishDate"
    const val HOME_REC_COURSE = "course/front/permit/course/latest"
    const val HOME_EXCELLENT_COURSE = "course/front/permit/course/excellent"
    const val COURSE_DETAIL_ATTENTION = "course/front/course/{courseid}/attention" // 课程关注
    /**
     * The {contentId} token is camel-cased, while the three integral paths below use an
     * all-lowercase {contentid}.
     */
    const val NEWS_VIEWER_COUNT = "course/front/permit/content/stat/{contentId}/hit/count" // 浏览数量
    const val NEWS_READ_INTEGRAL = "course/front/integration/read/news/{contentid}"
    const val NEWS_COMMENT_INTEGRAL = "course/front/integration/comment/news/{contentid}"
    const val NEWS_SHARE_INTEGRAL = "course/front/integration/share/news/{contentid}"

    /**
     * COURSE_DETAIL_INFO and COURSE_DETAIL_CHAPTER end in /v2. COURSE_DIRECTORY is a separate path
     * with no version suffix.
     */
    const val COURSE_DETAIL_INFO = "course/front/permit/course/{courseid}/v2" // 课程大标
    const val COURSE_DETAIL_CHAPTER = "course/front/permit/course/{courseid}/chapter/v2" // 课程目录
    const val COURSE_DIRECTORY = "course/front/permit/course/{courseid}/directory"
    const val COURSE_DETAIL_PRACTICE = "course/front/permit/course/{courseid}/practices" // 课程目录 - 测试
    const val COURSE_DETAIL_REC = "course/front/permit/course/recommend" // 课程目录 - 推荐（新接口）
    const val COURSE_DETAIL_SPEAKERS = "course/front/permit/course/{courseid}/speakers" // 课程详情 - 老师
    const val COURSE_DETAIL_HANDOUTS = "course/front/permit/course/{courseid}/handouts" // 课程详情 - 资料
    const val COURSE_HANDOUT_IMG = "course/front/course/{courseid}/handout"
    /**
     * Same string as CANCEL_ATTENTION_COURSE. Its {courseids} token is plural, unlike the
     * {courseid} used by COURSE_DETAIL_ATTENTION.
     */
    const val COURSE_DETAIL_CANCEL_ATTENTION = "course/front/course/{courseids}/uncollection" // 取消课程收藏

    /*tab直播*/
    const val LIVING_LIST = "course/front/permit/app/courselive" // 列表
    const val LIVING_TEACHERLIST = "course/front/permit/courselive/{id}/speakerlist" // 讲师
    /**
     * The intro and playback list paths sit under permit/app/courselive. The teacher, practice,
     * attention and assessment paths sit under permit/courselive without app.
     */
    const val LIVING_INTRO = "course/front/permit/app/courselive/{id}" //介绍页面
    const val LIVING_PLAYBACKLIST = "course/front/permit/app/courselive/{id}/playbacklist" // 回放列表
    const val LIVING_VERIFY_PASSWORD = "course/front/permit/app/courselive/confirm" // 回放密码验证
    const val LIVING_REPLAY_LOG = "course/front/permit/courselive/replaylog" // 回放记录
    const val LIVING_PRACTICE = "course/front/permit/courselive/{id}/practices" // 直播详情-->考试
    const val LIVING_ATTENTION = "course/front/permit/courselive/{id}/attention" // 直播关注
    const val LIVING_COMMENT = "course/front/live/{id}/assess" // 添加直播评论
    const val LIVING_COMMENTLIST = "course/front/permit/courselive/{id}/getassesslist" // 直播评价列表
    const val LIVING_COMMENTTOTAL = "course/front/permit/courselive/{id}/getassesstotal" // 获得指定对象的评论/点赞/阅读/
    const val LIVES_SHARE_INTEGRAL = "course/front/integration/share/live/{contentid}"
    /**
     * Extends MINE_LIVES's course/front/live with /freelive.
     */
    const val FREE_LIVES = "course/front/live/freelive"
    const val MINE_LIVES = "course/front/live"

    const val COURSE_AUTH_CHECK = "course/front/course/{courseid}/code" // 获取课程密码锁
    /*开放专区*/
    const val OPEN_PUBLIC_COURSES = "course/front/permit/publiccourse/courses" // 开放专区课程列表
    const val OPEN_PUBLIC_LIVES = "course/front/permit/publiccourse/lives" // 开放专区直播列表
    const val OPEN_PUBLIC_SPECIALS = "course/front/permit/publiccourse/specials" // 开放专区特色班列表
    const val OPEN_PUBLIC_EXAM_QUESTIONS = "tk/front/permit/examquestion/public" // 开放专区智能陪练列表
    const val MODULE_LIST = "course/front/permit/module"
    const val MODULE_LIST_NO_EXAM = "course/front/permit/module/course"
    /**
     * Same value as MODULE_LATEST_COURSES. MODULE_SPECIAL and MODULE_LIVES use the same
     * {moduletype} token under their own latest paths.
     */
    const val MODULE_COURSES = "course/front/permit/course/latest/{moduletype}"
    const val MODULE_LATEST_COURSES = "course/front/permit/course/latest/{moduletype}" // 课程--四个型号
    const val MODULE_SPECIAL = "course/front/permit/special/latest/{moduletype}" // 特色建---四个型号
    const val MODULE_LIVES = "course/front/permit/courselive/latest/{moduletype}" // 直播---四个型号
    /**
     * The leariningcenter segment and the {type} token must be kept exactly as written, since both
     * are part of the requested path.
     */
    const val LEARNINGCENTER_MODULE_COURSES = "course/front/permit/leariningcenter/modulecourses/{type}"

    /**
     * Same value as MINE_COURSE_LIST at the top of the object.
     */
    const val MINE_COURSE = "course/front/member/learningcenter/courselist"
    const val MINE_COURSE_HISTORY = "course/front/member/learningcenter/courseschedule/v2"
    const val MINE_FREE_COURSE_LIST = "course/front/member/learningcenter/freecourse"
    const val MINE_COMMENTS = "course/front/member/assess"
    const val MINE_COMMENT_DETAIL = "course/front/member/assess/{id}"

    /**
     * HOME_NUM and UNREAD_MESSAGE hold the same path, which extends NOTICE with /unreadmessage.
     */
    const val HOME_NUM = "course/front/member/notice/unreadmessage"// 消息
    const val UNREAD_MESSAGE = "course/front/member/notice/unreadmessage"
    const val UPDATE_APPVERSION = "course/front/permit/appversion"
    const val VERIFICATION_CODE = "course/front/permit/course/verificationcode"

    /**
     * AI_AGENT_ENABLE takes no token. AI_AGENT_SESSION on the next line takes {agentId}, like the
     * chat and history paths.
     */
    const val AI_AGENT_ENABLE = "course/front/agent/enable"// AI
    const val AI_AGENT_SESSION = "course/front/agent/{agentId}/session"// AI

    //skill
    const val SKILL_MY_ATTENTION_DOCTOR = "course/front/member/attention/master" // 我的关注-医生
    /**
     * These home lists reuse the course, courselive and special resources under permit, ending in
     * /home/list or /list.
     */
    const val SKILL_HOME_RECOMMEND_COURSE = "course/front/permit/course/home/list" // 医生-首页-老师推荐的课程
    const val SKILL_HOME_RECOMMEND_COURSE_LIVE = "course/front/permit/courselive/list" // 老师推荐的课程-直播
    const val SKILL_HOME_RECOMMEND_DOCTOR = "course/front/permit/master/recommend" // 首页推荐的老师
    const val SKILL_HOME_RECOMMEND_SPECIAL = "course/front/permit/special/home/list"// 医生-首页-老师推荐的特色班
    const val SKILL_HOME_HOT_REPLY = "course/front/permit/problem/hotreplies"// 医生-首页-我的热门问题
    const val SKILL_HOME_DUTY_QA =  "course/front/permit/dutyroom/qa"// 医生-值班室问答-热门回答（前5名）
    /**
     * This sign path sits under personalcenter and has no token, unlike SKILL_DUTY_ROOM_SIGN
     * below, which takes {id} and {rid}.
     */
    const val SKILL_DAY_SIGN = "course/front/member/personalcenter/sign" // 医生-签到

    const val SKILL_TYPE = "course/front/catalogtree/skilltree" // 获取skll type
    const val SKILL_BANNER = "json/jncyzx" // skill banner
    const val SKILL_CATALOG_PARENT = "course/front/permit/catalogtree"
    const val SKILL_DUTY_ROOM_LATEST = "course/front/permit/dutyroom/latest" // 获取最新值班室信息列表
    const val SKILL_DUTY_ROOM_DETAIL = "course/front/permit/dutyroom/current" // 获取值班室详情
    const val SKILL_DUTY_ROOM_PROBLEMS = "course/front/permit/dutyroom/{id}/problems" // 获取值班室问题列表
    const val SKILL_DUTY_DETAIL = "course/front/permit/dutyroom/{id}" // 获取值班室详情
    const val SKILL_DUTY_ROOM_RANK = "course/front/permit/dutyroom/problemranks" // 值班室问答榜
    const val SKILL_DUTY_ROOM_ACCEPT = "course/front/permit/dutyroom/masteracceptranks" // 值班室被采纳榜
    /**
     * Needs two tokens, {id} and {rid}. Substituting only one leaves a literal brace segment in
     * the address.
     */
    const val SKILL_DUTY_ROOM_SIGN = "course/front/dutyroom/{id}/clockin/{rid}" // 值班室签到

    /**
     * Parent of SKILL_QA_DEL, which appends /{pid}. The like, reply and accept paths go deeper
     * with {pid}, and the reply actions add {prid}.
     */
    const val SKILL_ADD_QA = "course/front/problem" // 添加问答
    const val SKILL_QA_READ = "course/front/permit/problem/{pid}/read" // 浏览问题
    const val SKILL_QA_DETAIL = "course/front/permit/problem/{id}" // 获取问答详情
    const val SKILL_QA_RELATE = "course/front/permit/problem/{id}/relative" // 推荐问答
    const val SKILL_QA_LIKE = "course/front/problem/{pid}/like" // 点赞
    const val SKILL_QA_DEL = "course/front/problem/{pid}" // 删除
    const val SKILL_QA_REPLY = "course/front/problem/{pid}/reply" // 添加回复
    /**
     * The {prid} token follows {pid}, and both must be filled.
     */
    const val SKILL_QA_REPLY_LIKE = "course/front/problem/{pid}/reply/{prid}/like" // 回复-点赞
    const val SKILL_QA_REPLY_DEL = "course/front/problem/{pid}/reply/{prid}" // 回复-删除
    const val SKILL_QA_REPLY_ACCEPT = "course/front/problem/{pid}/reply/{prid}/accept" // 回复-接受

    /**
     * The master detail paths under permit take {id}. The attention, rating and unattention paths
     * leave permit and use {id}, {masterid} or {masterids}.
     */
    const val SKILL_DOCTOR_DETAIL = "course/front/permit/master/{id}" // 老师-基本信息
    const val SKILL_DOCTOR_SPECIALS = "course/front/permit/master/{id}/specials" // 老师-特色班
    const val SKILL_DOCTOR_LIVES = "course/front/permit/master/{id}/lives" // 老师-直播
    const val SKILL_DOCTOR_COURSES = "course/front/permit/master/{id}/courses" // 老师-课程
    const val SKILL_DOCTOR_PROBLEMS = "course/front/permit/master/{id}/problems" // 老师-问答
    const val SKILL_DOCTOR_COMMENTS = "course/front/permit/master/{id}/assesses" // 老师-评论
    const val SKILL_DOCTOR_ATTENTION = "course/front/master/{id}/attention" // 关注老师
    const val SKILL_DOCTOR_RATING = "course/front/master/{masterid}/assess" // 对老师评分
    const val SKILL_DOCTOR_UNATTENTION = "course/front/master/{masterids}/uncollection" // 取消关注老师

    /**
     * Same value as SKILL_MY_COMMENTS_DETAILS. SKILL_COMMENTS_DETAILS differs only in masterassess
     * versus mymasterassess.
     */
    const val SKILL_DOCTOR_RATING_DETAIL = "course/front/member/assess/{resourceid}/mymasterassess" // 我的评价 详情 skill
    const val SKILL_COMMENTS = "course/front/member/assess/v2" // 我的医生评论列表
    const val SKILL_COMMENTS_DETAILS = "course/front/member/assess/{resourceid}/masterassess" // 医生评论详情
    const val SKILL_MY_COMMENTS_DETAILS = "course/front/member/assess/{resourceid}/mymasterassess" // 我的评论-详情


    /**
     * None of the personalcenter list paths in this group takes a token.
     */
    const val SKILL_MY_TEACHING_COURSES = "course/front/member/personalcenter/teachcourses" // 我的教学心得列表
    const val SKILL_MY_REPLY = "course/front/member/personalcenter/problemreply" // 我的回复列表
    const val SKILL_MY_PROBLEMS = "course/front/member/personalcenter/problems" // 我发起的问答列表
    /**
     * SKILL_COURSE_LIST and SKILL_LIVE_LIST are the permit parents that the latest, home list and
     * module paths for courses and lives extend.
     */
    const val SKILL_COURSE_LIST = "course/front/permit/course" // 我的医生-课程列表
    const val SKILL_MY_DUTY_LIST = "course/front/member/personalcenter/dutyroom" // 我的值班列表
    const val SKILL_LIVE_LIST = "course/front/permit/courselive" // 我的医生-直播课程列表
    const val SKILL_LEAVE_MESSAGE = "course/front/member/message" // 我的医生-留言列表-留言
    const val SKILL_MY_MESSAGE = "course/front/member/personalcenter/messages" // 我的留言
    const val SKILL_DOCTOR_RECEIVED_COMMENTS = "course/front/member/personalcenter/receivedassesses" // 关于我的评论
}
