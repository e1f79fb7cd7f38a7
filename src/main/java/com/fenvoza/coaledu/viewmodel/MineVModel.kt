/*
 * Turns each personal-centre request into one MineRepository call, whose result is published as a
 * ViewState in a public MutableLiveData. Every public method is a one-line pass-through: it picks
 * the target LiveData and hands from or allFrom a lambda that calls the repository. It returns
 * nothing, so screens read results only by observing the fields. Parameter maps are forwarded as
 * given, except in the few methods that accept Map<String, Any?> and pass it through asParams
 * first. Because many fields have more than one writer, the order of calls decides what an
 * observer last sees.
 */
package com.fenvoza.coaledu.viewmodel

import androidx.lifecycle.MutableLiveData
import com.fenvoza.coaledu.bean.AddressBean
import com.fenvoza.coaledu.bean.AliIdCardBean
import com.fenvoza.coaledu.bean.CertificationListBean
import com.fenvoza.coaledu.bean.CourseCommentData
import com.fenvoza.coaledu.bean.CourseDetailBean
import com.fenvoza.coaledu.bean.CourseListDataBean
import com.fenvoza.coaledu.bean.DiplomaBean
import com.fenvoza.coaledu.bean.DiplomaListBean
import com.fenvoza.coaledu.bean.DutyRoomDetailBean
import com.fenvoza.coaledu.bean.ErrorQAListBean
import com.fenvoza.coaledu.bean.FileNameBean
import com.fenvoza.coaledu.bean.MineBean
import com.fenvoza.coaledu.bean.MineCourseListBean
import com.fenvoza.coaledu.bean.MineSpecialListBean
import com.fenvoza.coaledu.bean.PersonDataBean
import com.fenvoza.coaledu.bean.QaReplyListBean
import com.fenvoza.coaledu.bean.QuestionBean
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.bean.SimpleDutyListBean
import com.fenvoza.coaledu.bean.SimpleStatisticBean
import com.fenvoza.coaledu.bean.SkillLeaveMessageListBean
import com.fenvoza.coaledu.bean.SkillTypeBean
import com.fenvoza.coaledu.bean.SpecialListBean
import com.fenvoza.coaledu.bean.SpecialListStatisticBean
import com.fenvoza.coaledu.bean.SpecialRuleListBean
import com.fenvoza.coaledu.bean.StatisticBean
import com.fenvoza.coaledu.bean.StatisticCaseListBean
import com.fenvoza.coaledu.bean.StudyPractiseListBean
import com.fenvoza.coaledu.bean.SurveyDataBean
import com.fenvoza.coaledu.bean.TrainBean
import com.fenvoza.coaledu.bean.TrainDataBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.bean.ViolationListBean
import com.fenvoza.coaledu.repository.MineRepository
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingSimpleListBean
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.base.ZViewModel
import com.fenvoza.module.net.state.ViewState

/**
 * The personal centre's view model over MineRepository. Several requests share one LiveData (the
 * lists of one kind, the UserBean answers, the file names), so a screen observes the one its
 * request writes to; the LiveData that hold a whole BaseBean or UserBean are filled with allFrom,
 * the others with the payload through from.
 */
class MineVModel : ZViewModel() {

    /**
     * Created on first use, so constructing the view model alone builds no repository.
     */
    private val repository: MineRepository by lazy { MineRepository() }

    /*用户信息，以及取消关注、问卷提交、删除笔记等返回 UserBean 的操作*/
    val mUserInfo = MutableLiveData<ViewState<UserBean>>()
    /**
     * Written by both getChangeUserInfo and updateIdCardInfo, so an observer cannot tell from the
     * LiveData alone which of the two edits a result belongs to.
     */
    val mUpdateUserInfo = MutableLiveData<ViewState<UserBean>>()
    /**
     * Only getUpdateVersion writes here; the version check answers with a UserBean, the same type
     * as the profile calls.
     */
    val mAppVersion = MutableLiveData<ViewState<UserBean>>()

    /*身份证识别*/
    val mUpdateIdCard = MutableLiveData<ViewState<BaseBean<AliIdCardBean>>>()

    /*新增、修改、删除（证书、资格证、工作经历）*/
    val mAddResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    /**
     * Shared by updateDiploma and updateCertification, just as mAddResult is shared by
     * addWorkExperience, addDiploma and addCertification.
     */
    val mUpdateResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    /**
     * Only delWork writes here. Diploma and certification deletes go to mDelCertificationResult,
     * so the work-history delete has a LiveData of its own.
     */
    val mDelResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    val mDelCertificationResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    /**
     * Filled only by userInfoCheck, which sends no parameters.
     */
    val mCheckVerifyResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    val mIntegrationResult = MutableLiveData<ViewState<BaseBean<Any>>>()

    /*证书、核验、档案文件名*/
    val mVerifyNameResult = MutableLiveData<ViewState<BaseBean<FileNameBean>>>()
    /**
     * Written by getPaperFileName and getsSpecialPaperFileName. mVerifyNameResult pairs
     * getVerifyFileName with getsSpecialVerifyFileName the same way, so each of the two class
     * kinds has one place to read from.
     */
    val mPaperNameResult = MutableLiveData<ViewState<BaseBean<FileNameBean>>>()
    /**
     * Receives the answers of all five record-name calls (whole record, training, diploma,
     * certification, violation); a later call replaces whatever an earlier one left here.
     */
    val mPersonalInfoRecordResult = MutableLiveData<ViewState<BaseBean<FileNameBean>>>()

    /*个人档案列表*/
    val mCertificationsResult = MutableLiveData<ViewState<CertificationListBean>>()
    /**
     * Written only by getPersonalDiplomas; a single diploma looked up by id goes to
     * mDiplomaInfoResult instead.
     */
    val mDiplomasResult = MutableLiveData<ViewState<DiplomaListBean>>()
    val mDiplomaInfoResult = MutableLiveData<ViewState<DiplomaBean>>()
    val mViolationsResult = MutableLiveData<ViewState<ViolationListBean>>()

    /*资料选项：学历、政治面貌、人员类别（三级）、工种、省市区*/
    val mEducationType = MutableLiveData<ViewState<MutableList<UserInfoBean>>>()
    val mPolitical = MutableLiveData<ViewState<MutableList<UserInfoBean>>>()
    /**
     * mGrade, mGrade1 and mGrade2 are all filled by repository.getWorkType. Keeping three LiveData
     * lets the three levels load without overwriting each other.
     */
    val mGrade = MutableLiveData<ViewState<MutableList<UserInfoBean>>>()
    val mGrade1 = MutableLiveData<ViewState<MutableList<UserInfoBean>>>()
    val mGrade2 = MutableLiveData<ViewState<MutableList<UserInfoBean>>>()
    /**
     * Filled by getSkillType after asParams has dropped the null values from its map.
     */
    val mSkillType = MutableLiveData<ViewState<SkillTypeBean>>()
    val mProvince = MutableLiveData<ViewState<MutableList<AddressBean>>>()
    /**
     * mCity and mArea each hold the list for the code last passed to getCityData or getAreaData; a
     * new code replaces the previous list.
     */
    val mCity = MutableLiveData<ViewState<MutableList<AddressBean>>>()
    val mArea = MutableLiveData<ViewState<MutableList<AddressBean>>>()

    /*关于我们、隐私政策、服务协议*/
    val mAboutUs = MutableLiveData<ViewState<List<UserInfoBean>>>()

    /*我的课程、笔记、评论、测评、关注与浏览记录*/
    val mMine = MutableLiveData<ViewState<MineBean>>()
    /*个人中心：学习情况与统计、关注、签到积分排名；每日签到*/
    val mPersonData = MutableLiveData<ViewState<PersonDataBean>>()
    /**
     * daySign writes here; its sign-in request is sent with an empty parameter map.
     */
    val mDaySignResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    /**
     * Shared by getMineCourses, getMineFreeCourses and getMineCourseHistory.
     */
    val mMineCoursesResult = MutableLiveData<ViewState<MineCourseListBean>>()
    val mMineSpecialsResult = MutableLiveData<ViewState<MineSpecialListBean>>()
    /**
     * Fed by the same repository.getMineSpecials call as mMineSpecialsResult; only the target
     * differs, so both lists can be held at once without one overwriting the other.
     */
    val mMineFreeSpecialsResult = MutableLiveData<ViewState<MineSpecialListBean>>()
    val mMineSpecialRuleResult = MutableLiveData<ViewState<SpecialRuleListBean>>()
    val mMineStudyPractisesResult = MutableLiveData<ViewState<StudyPractiseListBean>>()
    /**
     * Written by getMineAttentionSpecials and getHistorySpecials, so followed and browsed specials
     * share one observer.
     */
    val mAttentionSpecialsResult = MutableLiveData<ViewState<SpecialListBean>>()
    /**
     * Written by getMineAttentionLives and getHistoryLives; mMineLivesResult and mFreeLivesResult
     * below each have a single writer.
     */
    val mAttentionLivesResult = MutableLiveData<ViewState<LivingSimpleListBean>>()
    val mMineLivesResult = MutableLiveData<ViewState<LivingSimpleListBean>>()
    val mFreeLivesResult = MutableLiveData<ViewState<LivingSimpleListBean>>()
    /**
     * getMineCommentDetail and getSkillCommentDetail both land here.
     */
    val mMineCommentDetailResult = MutableLiveData<ViewState<CourseCommentData>>()

    /*消息*/
    val mMessage = MutableLiveData<ViewState<CourseListDataBean>>()
    /**
     * Filled by getMessageDetail for a single id, while the message list goes to mMessage.
     */
    val mMessageDetail = MutableLiveData<ViewState<CourseDetailBean>>()

    /*错题*/
    val mErrorQuestionsResult = MutableLiveData<ViewState<ErrorQAListBean>>()
    val mErrorQuestionDetailResult = MutableLiveData<ViewState<QuestionBean>>()

    /*问卷*/
    val mSurveyOption = MutableLiveData<ViewState<SurveyDataBean>>()
    /**
     * getSurveyOption and getSurveyDetail return the same SurveyDataBean type but keep separate
     * LiveData; the submit answer goes to mUserInfo instead.
     */
    val mSurveyDetail = MutableLiveData<ViewState<SurveyDataBean>>()

    /*培训班：列表、课程、考试、测评、公告、报告*/
    val mTrain = MutableLiveData<ViewState<TrainBean>>()
    /**
     * Shared by getTrainNoticeDetail and getSpecialNoticeDetail, each of which passes a class id
     * and a notice id.
     */
    val mTrainNoticeDetail = MutableLiveData<ViewState<TrainDataBean>>()
    /**
     * Shared by getTrainNoticeDetailPeople and getSpecialNoticeDetailPeople.
     */
    val mTrainNoticeDetailProple = MutableLiveData<ViewState<List<UserInfoBean>>>()
    /**
     * Filled by getLessonDetail, which forwards a class id and handoutid along with the map.
     */
    val mLessonDetail = MutableLiveData<ViewState<CourseListDataBean>>()
    /**
     * getSpecialStatistic is the only special-class call with its own LiveData; the other
     * special-class lists go to mTrain.
     */
    val mSpecialStatisticsResult = MutableLiveData<ViewState<SpecialListStatisticBean>>()

    /*学习统计*/
    val mStatisticMonthResult = MutableLiveData<ViewState<StatisticBean>>()
    val mStatisticDayResult = MutableLiveData<ViewState<SimpleStatisticBean>>()
    /**
     * getStatisticCases writes here through repository.getStatisticCaseList.
     */
    val mStatisticCasesResult = MutableLiveData<ViewState<StatisticCaseListBean>>()

    /*技能版：问答、回复、值班室、授课、留言*/
    val mSkillProblemsResult = MutableLiveData<ViewState<QaReplyListBean>>()
    /**
     * mSkillProblemsResult, this field and skillDoctorProblemsResult all carry QaReplyListBean.
     * They are filled by skillMyProblems, skillMyReplys and skillDutyRoomProblems respectively.
     */
    val mSkillReplysResult = MutableLiveData<ViewState<QaReplyListBean>>()
    val skillDoctorProblemsResult = MutableLiveData<ViewState<QaReplyListBean>>()
    /**
     * Question and reply deletes each have their own result, so the two can be told apart on one
     * screen.
     */
    val skillQaDelResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    val skillQaReplyDelResult = MutableLiveData<ViewState<BaseBean<Any>>>()
    val mSkillDutyListResult = MutableLiveData<ViewState<SimpleDutyListBean>>()
    /**
     * skillDutyRoomDetail takes no id and writes here, while skillDutyDetail(id) writes
     * skillDutyDetailResult; both carry DutyRoomDetailBean.
     */
    val skillDoctorDetailResult = MutableLiveData<ViewState<DutyRoomDetailBean>>()
    val skillDutyDetailResult = MutableLiveData<ViewState<DutyRoomDetailBean>>()
    /**
     * The teaching courses and lives are typed as plain lists rather than wrapper beans, so
     * observers get the items directly.
     */
    val mSkillTeachingCoursesResult = MutableLiveData<ViewState<MutableList<RecCourseBean>>>()
    val mSkillTeachingLivesResult = MutableLiveData<ViewState<MutableList<LivingSimpleBean>>>()
    val mSkillMessagesResult = MutableLiveData<ViewState<SkillLeaveMessageListBean>>()

    /** Some screens build their maps with Any or nullable values; the api takes strings, nulls left out. */
    private fun Map<String, Any?>.asParams() = HashMap(filterValues { it != null }.mapValues { it.value.toString() })

    //<editor-fold desc="用户信息">
    fun getUserInfo() {
        allFrom(mUserInfo) { repository.getUserInfo() }
    }

    fun getChangeUserInfo(map: HashMap<String, String>) {
        allFrom(mUpdateUserInfo) { repository.getChangeUserInfo(map) }
    }

    fun getIdCard() {
        // Writes to mUserInfo, not to mUpdateIdCard, because the id-card read answers with a
        // UserBean; anything observing mUserInfo for the profile receives it too.
        allFrom(mUserInfo) { repository.getIdCard() }
    }

    fun getUpLoadCard(map: HashMap<String, String>) {
        // The only writer of mUpdateIdCard, which is typed with AliIdCardBean.
        allFrom(mUpdateIdCard) { repository.getUpLoadCard(map) }
    }

    fun updateIdCardInfo(map: Map<String, Any?>) {
        // asParams builds a new map, so the caller's map is left untouched. For example, mapOf("a"
        // to 1, "b" to null) is sent as {a="1"}: the null entry is left out and the Int becomes
        // its string.
        allFrom(mUpdateUserInfo) { repository.updateIdCardInfo(map.asParams()) }
    }

    fun userInfoCheck() {
        allFrom(mCheckVerifyResult) { repository.userInfoCheck() }
    }

    fun getPersonalIntegration() {
        allFrom(mIntegrationResult) { repository.getPersonalIntegration() }
    }

    fun getStatis() {
        // mPersonData is filled by this call alone.
        from(mPersonData) { repository.getStatis() }
    }

    fun daySign() {
        // repository.skillDaySign receives an empty map, since the sign-in has no parameters here.
        allFrom(mDaySignResult) { repository.skillDaySign(hashMapOf()) }
    }

    fun getUpdateVersion(vCode: String, vName: String, foredown: String = "N") {
        // foredown defaults to "N" when a caller passes only vCode and vName.
        allFrom(mAppVersion) { repository.getUpdateVersion(vCode, vName, foredown) }
    }

    fun getEducationType() {
        from(mEducationType) { repository.getEducationType() }
    }

    fun getPoliticalStatus() {
        from(mPolitical) { repository.getPoliticalStatus() }
    }

    /** 人员类别三级，各写入自己的 LiveData */
    fun getWorkType0(traineesType: String) {
        // The three getWorkType methods send the same request and pass traineesType straight
        // through; they differ only in the LiveData they fill.
        from(mGrade) { repository.getWorkType(traineesType) }
    }

    fun getWorkType1(traineesType: String) {
        from(mGrade1) { repository.getWorkType(traineesType) }
    }

    fun getWorkType2(traineesType: String) {
        from(mGrade2) { repository.getWorkType(traineesType) }
    }

    fun getSkillType(map: Map<String, Any?>) {
        from(mSkillType) { repository.getSkillType(map.asParams()) }
    }

    fun getProvinceData() {
        from(mProvince) { repository.getProvinceData() }
    }

    fun getCityData(code: String) {
        // Each call replaces mCity's list with the one returned for code.
        from(mCity) { repository.getCityData(code) }
    }

    fun getAreaData(code: String) {
        from(mArea) { repository.getAreaData(code) }
    }

    fun getAboutUs() {
        from(mAboutUs) { repository.getAboutUs() }
    }

    fun getYszc() {
        // getAboutUs, getYszc and getFwxy all write mAboutUs, so it holds whichever of the three
        // answered last.
        from(mAboutUs) { repository.getYszc() }
    }

    fun getFwxy() {
        from(mAboutUs) { repository.getFwxy() }
    }
    //</editor-fold>

    //<editor-fold desc="个人档案：工作经历、证书、资格证、违章、培训记录">
    fun addWorkExperience(map: HashMap<String, String>) {
        allFrom(mAddResult) { repository.addWorkExperience(map) }
    }

    fun delWork(id: String) {
        allFrom(mDelResult) { repository.delWork(id) }
    }

    fun getPersonalDiplomas(map: HashMap<String, String>) {
        from(mDiplomasResult) { repository.getPersonalDiplomas(map) }
    }

    fun getDiplomaInfo(id: String) {
        from(mDiplomaInfoResult) { repository.getDiplomaInfo(id) }
    }

    fun addDiploma(map: HashMap<String, String>) {
        allFrom(mAddResult) { repository.addDiploma(map) }
    }

    fun updateDiploma(id: String, map: HashMap<String, String>) {
        allFrom(mUpdateResult) { repository.updateDiploma(id, map) }
    }

    fun delDiploma(id: String) {
        // Goes to mDelCertificationResult, the same LiveData as delCertification, not to
        // mDelResult.
        allFrom(mDelCertificationResult) { repository.delDiploma(id) }
    }

    fun getPersonalCertifications(map: HashMap<String, String>) {
        from(mCertificationsResult) { repository.getPersonalCertifications(map) }
    }

    fun addCertification(map: HashMap<String, String>) {
        allFrom(mAddResult) { repository.addCertification(map) }
    }

    fun updateCertification(id: String, map: HashMap<String, String>) {
        allFrom(mUpdateResult) { repository.updateCertification(id, map) }
    }

    fun delCertification(id: String) {
        allFrom(mDelCertificationResult) { repository.delCertification(id) }
    }

    fun getPersonalViolations(map: HashMap<String, String>) {
        from(mViolationsResult) { repository.getPersonalViolations(map) }
    }

    /*档案文件名：均写入 mPersonalInfoRecordResult*/
    fun getPersonalRecordName() {
        allFrom(mPersonalInfoRecordResult) { repository.getPersonalRecordName() }
    }

    fun getPersonalTranningName(id: String) {
        // id selects which training item's name is requested; the answer shares
        // mPersonalInfoRecordResult with the four other name calls.
        allFrom(mPersonalInfoRecordResult) { repository.getPersonalTranningName(id) }
    }

    fun getPersonalDiplomaName(id: String) {
        allFrom(mPersonalInfoRecordResult) { repository.getPersonalDiplomaName(id) }
    }

    fun getPersonalCertificationName(id: String) {
        allFrom(mPersonalInfoRecordResult) { repository.getPersonalCertificationName(id) }
    }

    fun getPersonalViolationName(id: String) {
        allFrom(mPersonalInfoRecordResult) { repository.getPersonalViolationName(id) }
    }

    /*证书、核验文件名：培训班与专项班共用 LiveData*/
    fun getVerifyFileName(id: String) {
        allFrom(mVerifyNameResult) { repository.getVerifyFileName(id) }
    }

    fun getsSpecialVerifyFileName(id: String) {
        allFrom(mVerifyNameResult) { repository.getsSpecialVerifyFileName(id) }
    }

    fun getPaperFileName(id: String) {
        allFrom(mPaperNameResult) { repository.getPaperFileName(id) }
    }

    fun getsSpecialPaperFileName(id: String) {
        allFrom(mPaperNameResult) { repository.getsSpecialPaperFileName(id) }
    }
    //</editor-fold>

    //<editor-fold desc="我的学习：课程、专题、练习、笔记、评论、测评、关注、浏览记录">
    fun getMineCourses(map: HashMap<String, String>) {
        from(mMineCoursesResult) { repository.getMineCourses(map) }
    }

    fun getMineFreeCourses(map: HashMap<String, String>) {
        // Free courses and course history fill mMineCoursesResult too, replacing a list loaded by
        // getMineCourses.
        from(mMineCoursesResult) { repository.getMineFreeCourses(map) }
    }

    fun getMineCourseHistory(map: HashMap<String, String>) {
        from(mMineCoursesResult) { repository.getMineCourseHistory(map) }
    }

    fun getMineSpecials(map: HashMap<String, String>) {
        from(mMineSpecialsResult) { repository.getMineSpecials(map) }
    }

    /** 免费专项培训：与 getMineSpecials 同一接口，由调用方在 map 中带 isFree=1 */
    fun getMineFreeSpecials(map: HashMap<String, String>) {
        from(mMineFreeSpecialsResult) { repository.getMineSpecials(map) }
    }

    fun getMineSpecialRules(map: HashMap<String, String>) {
        from(mMineSpecialRuleResult) { repository.getMineSpecialRules(map) }
    }

    fun getMineStudyPractises(map: HashMap<String, String>) {
        from(mMineStudyPractisesResult) { repository.getMineStudyPractises(map) }
    }

    fun getMineCourse(map: HashMap<String, String>) {
        // mMine is written by ten methods in this class: courses, surveys, notes, questions, note
        // detail, course history, followed courses, followed news, and the given and received
        // skill comments. Each answer overwrites the previous one.
        from(mMine) { repository.getMineCourse(map) }
    }

    fun getMineSurvey(map: HashMap<String, String>) {
        from(mMine) { repository.getMineSurvey(map) }
    }

    fun getMineCourseNote(map: HashMap<String, String>) {
        from(mMine) { repository.getMineCourseNote(map) }
    }

    fun getMineQuestion(map: HashMap<String, String>) {
        from(mMine) { repository.getMineQuestion(map) }
    }

    fun getCourseNoteDetail(map: HashMap<String, String>) {
        // A single note's detail also arrives as a MineBean in mMine, like the note list.
        from(mMine) { repository.getCourseNoteDetail(map) }
    }

    fun getDeleteNote(id: String, map: HashMap<String, String>) {
        // The delete answer goes to mUserInfo, so a profile observer also receives it.
        allFrom(mUserInfo) { repository.getDeleteNote(id, map) }
    }

    fun getHistoryCourses(map: HashMap<String, String>) {
        from(mMine) { repository.getHistoryCourses(map) }
    }

    fun getHistoryLives(map: HashMap<String, String>) {
        // Browsed lives share mAttentionLivesResult with followed lives, unlike getHistoryCourses,
        // which writes mMine.
        from(mAttentionLivesResult) { repository.getHistoryLives(map) }
    }

    fun getHistorySpecials(map: HashMap<String, String>) {
        from(mAttentionSpecialsResult) { repository.getHistorySpecials(map) }
    }

    fun getMineAttentionCourse(map: HashMap<String, String>) {
        from(mMine) { repository.getMineAttentionCourse(map) }
    }

    fun getMineAttentionNews(map: HashMap<String, String>) {
        from(mMine) { repository.getMineAttentionNews(map) }
    }

    fun getMineAttentionSpecials(map: HashMap<String, String>) {
        from(mAttentionSpecialsResult) { repository.getMineAttentionSpecials(map) }
    }

    fun getMineAttentionLives(map: HashMap<String, String>) {
        from(mAttentionLivesResult) { repository.getMineAttentionLives(map) }
    }

    fun getCancelAttentionCourse(id: String, map: HashMap<String, String>) {
        // Cancelling a follow answers in mUserInfo; getCancelAttentionNews and
        // getCancelAttentionSpecial do the same.
        allFrom(mUserInfo) { repository.getCancelAttentionCourse(id, map) }
    }

    fun getCancelAttentionNews(id: String, map: HashMap<String, String>) {
        allFrom(mUserInfo) { repository.getCancelAttentionNews(id, map) }
    }

    fun getCancelAttentionSpecial(id: String, map: HashMap<String, String>) {
        allFrom(mUserInfo) { repository.getCancelAttentionSpecial(id, map) }
    }

    fun mineLives(map: HashMap<String, String>) {
        from(mMineLivesResult) { repository.mineLives(map) }
    }

    fun freeLives(map: HashMap<String, String>) {
        // Free lives have their own LiveData, separate from mineLives and from the followed or
        // browsed lives.
        from(mFreeLivesResult) { repository.freeLives(map) }
    }

    fun getSkillComments(map: HashMap<String, String>) {
        from(mMine) { repository.getSkillComments(map) }
    }

    fun getSkillReceivedComments(map: HashMap<String, String>) {
        from(mMine) { repository.getSkillReceivedComments(map) }
    }

    /** type 为评论所属类别（COURSE、LIVE、SPECIAL），作为查询参数发送 */
    fun getMineCommentDetail(id: String, type: String) {
        // For example, getMineCommentDetail("9", "LIVE") forwards id "9" with the one-entry map
        // {type=LIVE}.
        from(mMineCommentDetailResult) { repository.getMineCommentDetail(id, hashMapOf("type" to type)) }
    }

    fun getSkillCommentDetail(id: String) {
        // Skill comment detail needs only an id and no type map, yet it writes the same LiveData
        // as getMineCommentDetail.
        from(mMineCommentDetailResult) { repository.getSkillCommentDetail(id) }
    }

    fun getErrorQuestions(map: HashMap<String, String>) {
        from(mErrorQuestionsResult) { repository.getErrorQuestions(map) }
    }

    fun errorQuestionDetail(id: String) {
        from(mErrorQuestionDetailResult) { repository.errorQuestionDetail(id) }
    }

    fun getMessage(map: HashMap<String, String>) {
        from(mMessage) { repository.getMessage(map) }
    }

    fun getMessageDetail(id: String) {
        from(mMessageDetail) { repository.getMessageDetail(id) }
    }
    //</editor-fold>

    //<editor-fold desc="问卷">
    fun getSurveyOption(map: HashMap<String, String>) {
        from(mSurveyOption) { repository.getSurveyOption(map) }
    }

    fun getSurveyDetail(map: HashMap<String, String>) {
        from(mSurveyDetail) { repository.getSurveyDetail(map) }
    }

    fun getSurveySubmit(id: String, map: HashMap<String, String>) {
        // The submit answer lands in mUserInfo rather than in either survey LiveData.
        allFrom(mUserInfo) { repository.getSurveySubmit(id, map) }
    }
    //</editor-fold>

    //<editor-fold desc="培训班与专项班：均写入 mTrain 的列表">
    fun getTrainList(map: HashMap<String, String>) {
        // mTrain is written by thirteen methods in this class, covering lists, lessons, exams,
        // surveys, notices, reports and images for both class kinds. Each answer replaces the
        // last.
        from(mTrain) { repository.getTrainList(map) }
    }

    fun getLessonList(id: String, map: Map<String, Any?>) {
        // Only the two lesson lists in this group pass their map through asParams; the other
        // mTrain loaders take a HashMap<String, String> and send it unchanged.
        from(mTrain) { repository.getLessonList(id, map.asParams()) }
    }

    fun getSpecialLessonList(id: String, map: Map<String, Any?>) {
        from(mTrain) { repository.getSpecialLessonList(id, map.asParams()) }
    }

    fun getExamList(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getExamList(id, map) }
    }

    fun getClassSurvey(map: HashMap<String, String>) {
        // getClassSurvey takes no class id, unlike getSpecialClassSurvey, which takes one before
        // the map.
        from(mTrain) { repository.getClassSurvey(map) }
    }

    fun getSpecialClassSurvey(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getSpecialClassSurvey(id, map) }
    }

    fun getTrainNotice(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getTrainNotice(id, map) }
    }

    fun getSpecialNotice(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getSpecialNotice(id, map) }
    }

    fun getReportList(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getReportList(id, map) }
    }

    fun getTrainNoticeDetail(id: String, noticeId: String, map: HashMap<String, String>) {
        from(mTrainNoticeDetail) { repository.getTrainNoticeDetail(id, noticeId, map) }
    }

    fun getSpecialNoticeDetail(id: String, noticeId: String, map: HashMap<String, String>) {
        from(mTrainNoticeDetail) { repository.getSpecialNoticeDetail(id, noticeId, map) }
    }

    fun getTrainNoticeDetailPeople(id: String, map: HashMap<String, String>) {
        from(mTrainNoticeDetailProple) { repository.getTrainNoticeDetailPeople(id, map) }
    }

    fun getSpecialNoticeDetailPeople(id: String, map: HashMap<String, String>) {
        from(mTrainNoticeDetailProple) { repository.getSpecialNoticeDetailPeople(id, map) }
    }

    fun getLessonDetail(id: String, handoutid: String, map: HashMap<String, String>) {
        from(mLessonDetail) { repository.getLessonDetail(id, handoutid, map) }
    }

    fun getCourseImage(id: String, map: HashMap<String, String>) {
        // The course and paper image requests, for both class kinds, also overwrite mTrain.
        from(mTrain) { repository.getCourseImage(id, map) }
    }

    fun getPaperImage(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getPaperImage(id, map) }
    }

    fun getSpecialCourseImage(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getSpecialCourseImage(id, map) }
    }

    fun getSpecialPaperImage(id: String, map: HashMap<String, String>) {
        from(mTrain) { repository.getSpecialPaperImage(id, map) }
    }

    fun getSpecialStatistic(id: String, map: HashMap<String, String>) {
        from(mSpecialStatisticsResult) { repository.getSpecialStatistic(id, map) }
    }
    //</editor-fold>

    //<editor-fold desc="学习统计">
    fun getStatisticByMonth(map: HashMap<String, String>) {
        from(mStatisticMonthResult) { repository.getStatisticByMonth(map) }
    }

    fun getStatisticByDay(map: HashMap<String, String>) {
        from(mStatisticDayResult) { repository.getStatisticByDay(map) }
    }

    fun getStatisticCases(map: HashMap<String, String>) {
        // Forwards to repository.getStatisticCaseList; the names differ, but there is nothing
        // extra in between.
        from(mStatisticCasesResult) { repository.getStatisticCaseList(map) }
    }
    //</editor-fold>

    //<editor-fold desc="技能版">
    fun skillMyProblems(map: HashMap<String, String>) {
        from(mSkillProblemsResult) { repository.skillMyProblems(map) }
    }

    fun skillMyReplys(map: HashMap<String, String>) {
        from(mSkillReplysResult) { repository.skillMyReplys(map) }
    }

    fun skillQaDel(id: String) {
        allFrom(skillQaDelResult) { repository.skillQaDel(id) }
    }

    fun skillQaReplyDel(pid: String, prid: String) {
        // pid and prid reach the repository in the order given.
        allFrom(skillQaReplyDelResult) { repository.skillQaReplyDel(pid, prid) }
    }

    fun skillMyDutyList(map: HashMap<String, String>) {
        from(mSkillDutyListResult) { repository.skillMyDutyList(map) }
    }

    fun skillDutyRoomDetail() {
        // Takes no id: it writes skillDoctorDetailResult, while skillDutyDetail(id) below writes
        // skillDutyDetailResult.
        from(skillDoctorDetailResult) { repository.skillDutyRoomDetail() }
    }

    fun skillDutyDetail(id: String) {
        from(skillDutyDetailResult) { repository.skillDutyDetail(id) }
    }

    fun skillDutyRoomProblems(dId: String, map: HashMap<String, String>) {
        // dId is passed ahead of the filter map, and the result goes to skillDoctorProblemsResult
        // rather than mSkillProblemsResult.
        from(skillDoctorProblemsResult) { repository.skillDutyRoomProblems(dId, map) }
    }

    fun skillMyTeachingCourses(map: HashMap<String, String>) {
        from(mSkillTeachingCoursesResult) { repository.skillMyTeachingCourses(map) }
    }

    fun skillMyTeachingLives(map: HashMap<String, String>) {
        from(mSkillTeachingLivesResult) { repository.skillMyTeachingLives(map) }
    }

    fun skillMyMessages(map: HashMap<String, String>) {
        from(mSkillMessagesResult) { repository.skillMyMessages(map) }
    }
    //</editor-fold>
}
