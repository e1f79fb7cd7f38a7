/*
 * Runs a question-practice session: it loads a batch of questions through BrushVModel, turns each
 * into a UserAnswerBean and an IssuesFragment held in two index-aligned lists, and shows the one
 * at nowIndex. Buttons and horizontal swipes move nowIndex, fetch the next batch at the end of the
 * loaded list, or fetch older submitted pages when going back from the first item. Answers are
 * kept locally and sent as JSON once MAX_ANSWER_COUNT are pending, or all at once on exit or
 * finish. The submit observer then marks entries submitted and opens the result screen or closes,
 * depending on the isFinishBrush and isExitBrush flags.
 */
package com.fenvoza.coaledu.module.brush.activity

import android.content.Intent
import android.os.Handler
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserAnsewrBean
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.brush.BrushPaperBean
import com.fenvoza.coaledu.bean.brush.BrushQuestionBean
import com.fenvoza.coaledu.databinding.ActivityBrushQuestionBinding
import com.fenvoza.coaledu.module.brush.fragment.IssuesFragment
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.BrushVModel
import com.fenvoza.coaledu.widget.GestureListener
import com.fenvoza.coaledu.widget.pop.CenterBrushFinishPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

/**
 * 刷题做题界面
 */
class BrushQuestionActivity : BaseVMActivity<BrushVModel>() {

    /**
     * Inflated in initView; any use before initView runs throws because it is lateinit.
     */
    private lateinit var binding: ActivityBrushQuestionBinding
    /**
     * Returned from getLayoutId, while initView sets the content view from the inflated binding.
     */
    private val layoutId: Int = R.layout.activity_brush_question

    /**
     * Page number passed to brushPreQuestions; it grows only after an older page loads
     * successfully, so each backward fetch asks for the next older page.
     */
    private var pageIndex = 0
    /**
     * Paper from the latest init or next response; its answeredQuestionCount and
     * totalQuestionCount drive progress and button decisions, and its brushID goes into submits
     * and checks.
     */
    private var nowPaperBean: BrushPaperBean? = null

    /**
     * Position of the shown question, used to index both mAnswerList and fragmentList, which must
     * therefore stay the same length and order.
     */
    private var nowIndex = 0

    //刷题类型
    private var brushType = "0"

    // 退出刷题标记
    var isExitBrush = false

    // 完成刷题标记
    var isFinishBrush = false

    /**
     * Parallel to mAnswerList; older pages are inserted at the front of both, which shifts every
     * existing index.
     */
    private val fragmentList = mutableListOf<Fragment>()
    private val mAnswerList = mutableListOf<UserAnswerBean>()
    /**
     * submitAnswerOrFinish sends pending answers only once at least this many are answered but
     * unsubmitted, unless it is resetting, finishing or exiting.
     */
    private val MAX_ANSWER_COUNT = 5//可作答问题的最大数量

    // 手势监听器类，用于处理左右滑动手势
    private lateinit var gestureDetector: GestureDetector

    /**
     * Intent extra key read in initView to choose the practice type sent to brushInit and
     * brushNext.
     */
    companion object {
        val BRUSH_TYPE: String = "brush_type"
    }

    override fun getLayoutId(): Int = layoutId

    /**
     * Starts the first load before the gesture detector exists; dispatchTouchEvent relies on
     * gestureDetector, so it must be assigned here.
     */
    override fun initView() {
        binding = ActivityBrushQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .fullScreen(true)
            .statusBarDarkFont(false, 0.2f)
            .hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR)
            .init()

        // A missing extra gives an empty string, not the field's default "0".
        brushType = intent.getStringExtra(BRUSH_TYPE) ?: ""

        initPaper()

        // A left swipe calls nextQuestion with isSwiper true, which refuses to leave a question
        // whose answer is not saved locally; a right swipe goes back.
        gestureDetector =
            GestureDetector(this, GestureListener().apply {
                setSwipeListener(object : GestureListener.SwipeListener {
                    override fun onLeft() {
                        nextQuestion(true)
                    }

                    override fun onRight() {
                        preQuestion()
                    }
                })
            })
    }

    /**
     * 更改Fragment
     */
    private fun replaceFragment(fragment: Fragment) {

        // Progress is the server's answered count plus answers saved locally but not yet
        // submitted, capped at the total; for example 10 answered, 2 pending, total 11 gives 12,
        // capped to 11.
        if (fragment is IssuesFragment) {
            val nowTempAnswerCount = mAnswerList.filter { it.isLocalSave && !it.isSubmit }.size
            // 实际做题进度
            var nowProgress =
                (nowPaperBean?.answeredQuestionCount?.toIntOrNull()
                    ?: 0) + nowTempAnswerCount
            LogUtils.e("实际做题进度 replaceFragment next === $nowProgress")
            if (nowProgress >= (nowPaperBean?.totalQuestionCount?.toIntOrNull() ?: 0)) {
                nowProgress = nowPaperBean?.totalQuestionCount?.toIntOrNull() ?: 0
            }
            fragment.updateRealAnsweredCount(nowProgress)
        }

        // Swaps the shown question into the container; commit runs the transaction asynchronously.
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        transaction.commit()

        // Reads state at nowIndex, so callers must set nowIndex to this fragment's position before
        // calling.
        val isLocalSave = mAnswerList[nowIndex].isLocalSave
        val isSubmit = mAnswerList[nowIndex].isSubmit

        // A question neither saved nor submitted gets a highlighted submit button; otherwise the
        // button reads next question without highlight.
        if (!isLocalSave && !isSubmit) {
            binding.btnNext.text = UIUtils.getString(R.string.btn_submit)
            changeBtnState(true)
        } else {
            binding.btnNext.text = UIUtils.getString(R.string.btn_next_question)
            changeBtnState(false)
        }

        val nowTempAnswerCount = mAnswerList.filter { it.isLocalSave && !it.isSubmit }.size
        // 实际做题进度
        var nowProgress: Int =
            (nowPaperBean?.answeredQuestionCount?.toIntOrNull()
                ?: 0) + nowTempAnswerCount
        LogUtils.e("实际做题进度 replaceFragment next === $nowProgress")
        if (nowProgress >= (nowPaperBean?.totalQuestionCount?.toIntOrNull() ?: 0)) {
            nowProgress = nowPaperBean?.totalQuestionCount?.toIntOrNull() ?: 0
        }
        // Pushes progress again after 200 ms, once the asynchronous commit has had time to attach
        // the fragment; the lambda reads nowIndex when it runs and casts that entry to
        // IssuesFragment.
        Handler().postDelayed({
            (fragmentList[nowIndex] as IssuesFragment).updateProgress(nowProgress)
        }, 200)
    }

    private fun initPaper() {
        // The loading indicator is dismissed by the brushInitResult observer in every branch
        // except Loading.
        showLoading()
        getPaperData()
    }

    private fun getPaperData() {
        mViewModel.brushInit(brushType)
    }

    private fun getNextData() {
        mViewModel.brushNext(brushType)
    }

    private fun getPrevData() {
        // Sends the current pageIndex, which the success observer then advances.
        mViewModel.brushPreQuestions(nowPaperBean?.brushID.toString(), pageIndex)
    }

    /**
     * Each observer handles one view model request; every error branch shows a toast and token
     * errors send the user to login.
     */
    override fun createObserver() {
        mViewModel.brushInitResult.observe(this) { dataResult ->
            when (dataResult) {
                is ViewState.Success -> {
                    dismissLoading()
                    // The first batch replaces the paper and is appended, so nowIndex lands on its
                    // first question.
                    nowPaperBean = dataResult.data
                    initViewPager(nowPaperBean!!.questions)

                    // The bottom menu is shown only after a successful load and hidden when
                    // loading fails.
                    binding.lBottomMenu.visible()
                }

                is ViewState.Empty -> {
                    dismissLoading()

                }

                is ViewState.Fail -> {
                    dismissLoading()
                    toast(dataResult.data.message)
                    binding.lBottomMenu.invisible()

                }

                is ViewState.Error -> {
                    dismissLoading()
                    toast(dataResult.error.errorMsg)
                    binding.lBottomMenu.invisible()
                }

                is ViewState.Loading -> {}

                is ViewState.TokenError -> {
                    dismissLoading()
                    toast(dataResult.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        mViewModel.brushPreQuestionsResult.observe(this) { dataResult ->
            when (dataResult) {
                is ViewState.Success -> {
                    dismissLoading()
                    // Older questions go to the front of both lists as already submitted.
                    initViewPager(dataResult.data, true)
                    pageIndex++//请求成功后+1，查看下一页
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(dataResult.data.message)
                    dismissLoading()
                }

                is ViewState.Error -> {
                    toast(dataResult.error.errorMsg)
                    dismissLoading()
                }

                is ViewState.Loading -> {

                }

                is ViewState.TokenError -> {
                    toast(dataResult.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        mViewModel.brushNextResult.observe(this) { dataResult ->
            when (dataResult) {
                is ViewState.Success -> {
                    dismissLoading()
                    val data: Any? = dataResult.data
                    // A login elsewhere sends the user to login, but the new batch is still loaded
                    // below.
                    if (data is UserBean && data.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    // Replacing the paper refreshes answeredQuestionCount, which later question
                    // numbers and progress are computed from.
                    nowPaperBean = dataResult.data
                    initViewPager(nowPaperBean!!.questions)
                }

                is ViewState.Empty -> {
                    dismissLoading()
                }

                is ViewState.Fail -> {
                    dismissLoading()
                    toast(dataResult.data.message)
                }

                is ViewState.Error -> {
                    dismissLoading()
                    toast(dataResult.error.errorMsg)
                }

                is ViewState.Loading -> {

                }

                is ViewState.TokenError -> {
                    dismissLoading()
                    toast(dataResult.message)
                    ActivityManager.getInstance().toLogin()
                }
            }

        }

        mViewModel.brushSubmitResult.observe(this) { dataResult ->
            when (dataResult) {
                is ViewState.Success -> {
                    val data: Any? = dataResult.data
                    if (data is UserBean && data.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    dismissLoading()

                    // Marks every entry at or before nowIndex as submitted, whether or not it held
                    // an answer.
                    mAnswerList.forEachIndexed { index, userAnswerBean ->
                        if (index <= nowIndex) {
                            userAnswerBean.isSubmit = true
                        }
                    }

                    // 更新数据
                    nowPaperBean?.answeredQuestionCount = dataResult.data.answerQuestionCount
                    // Finishing takes priority over exiting if both flags are set; with neither
                    // set a batch save just stays on the screen.
                    if (isFinishBrush) {
                        // 完成刷题
                        val pairs = arrayOf(
                            BrushResultActivity.BRUSH_ID to dataResult.data.brushID
                        )
                        val intent =
                            Intent(this@BrushQuestionActivity, BrushResultActivity::class.java)
                        val bundle = pairs.toBundle()
                        // The bundle is forced non-null before being attached to the intent.
                        intent.putExtras(bundle!!)
                        startActivity(intent)
                        this@BrushQuestionActivity.finish()
                    } else if (isExitBrush) {
                        // 退出刷题
                        finish()
                    }


                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    dismissLoading()
                    // Clears both flags so a later ordinary batch save does not navigate away.
                    isExitBrush = false
                    isFinishBrush = false
                    toast(dataResult.data.message)
                }

                is ViewState.Error -> {
                    dismissLoading()
                    isExitBrush = false
                    isFinishBrush = false
                    toast(dataResult.error.errorMsg)
                }

                is ViewState.Loading -> {

                }

                is ViewState.TokenError -> {
                    toast(dataResult.message)
                    ActivityManager.getInstance().toLogin()
                }
            }

        }

        mViewModel.brushTextCheckResult.observe(this) { dataResult ->
            when (dataResult) {
                is ViewState.Success -> {
                    dismissLoading()
                    val data: Any? = dataResult.data
                    if (data is UserBean && data.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }

                    // Stores the server's verdict for the fill-in answer before the fragment shows
                    // the explanation.
                    mAnswerList[nowIndex].completionResult = dataResult.data.itemAnswerType

                    (fragmentList[nowIndex] as IssuesFragment).showCorrectExplain(
                        mAnswerList[nowIndex],
                        true
                    )
                }

                is ViewState.Empty -> {
                    dismissLoading()
                }

                is ViewState.Fail -> {
                    toast(dataResult.data.message)
                    dismissLoading()
                }

                is ViewState.Error -> {
                    toast(dataResult.error.errorMsg)
                    dismissLoading()
                }

                is ViewState.Loading -> {

                }

                is ViewState.TokenError -> {
                    dismissLoading()
                    toast(dataResult.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    /**
     * 加载ViewPager适配器
     */
    private fun initViewPager(
        questionArray: List<BrushQuestionBean>,
        isPrev: Boolean = false
    ) {
        // Builds the local answer state for each question from the fields the server returned,
        // including any answer already given.
        questionArray.forEachIndexed { index, brushQBean ->
            val userAwB = UserAnswerBean()
            userAwB.answerType = brushQBean.type
            userAwB.typeName = brushQBean.typeName
            userAwB.pTitle = brushQBean.pTitle.orEmpty()
            userAwB.questionId = brushQBean.ID
            userAwB.correctAnswer = brushQBean.correctAnswer ?: ""//设置正确答案
            userAwB.userAnswer = brushQBean.answer ?: ""
            userAwB.isCorrect = brushQBean.answerType.orEmpty()
            userAwB.explainInfo = brushQBean.explainInfo
            userAwB.completionResult = brushQBean.itemAnswerType ?: ""
            userAwB.rowNo = brushQBean.rowNo

            // Questions from older pages were submitted earlier, so they count as saved and
            // submitted.
            if (isPrev) {
                userAwB.isLocalSave = true
                userAwB.isSubmit = true
            }

            // Restores the previous selection from the stored answer string; letters are turned
            // into positions by CommonUtil.letterToNumber.
            when (userAwB.answerType) {
                "SingleChoice", "GroupOption", "GroupStem" -> {
                    //单选题
                    if (!brushQBean.answer.isNullOrEmpty()) {
                        userAwB.singlePosition =
                            CommonUtil.letterToNumber(brushQBean.answer.orEmpty())
                    }
                }

                "MultipleChoice", "CaseAnalysis" -> {
                    //多选题
                    if (!brushQBean.answer.isNullOrEmpty()) {
                        // Each character of a multiple-choice answer is treated as one selected
                        // letter.
                        brushQBean.answer.orEmpty().forEach {
                            userAwB.multiPosition.add(CommonUtil.letterToNumber(it.toString()))
                        }
                    }
                }

                "Checking" -> {
                    if (!brushQBean.answer.isNullOrEmpty()) {
                        // "Y" selects position 0 and any other non-empty answer selects position
                        // 1.
                        if (brushQBean.answer == "Y") {
                            userAwB.singlePosition = 0
                        } else {
                            userAwB.singlePosition = 1
                        }
                    }
                }

                else -> {
                    if (!brushQBean.answer.isNullOrEmpty()) {
                        // Other types store one entry per blank; "a_FENVOZA_b" becomes {0="a",
                        // 1="b"}.
                        val split = brushQBean.answer.orEmpty()
                            .split("_FENVOZA_")//"_FENVOZA_"分隔符 分隔填空题以及答案的每一个小问 避免答案中带有逗号
                        split.forEachIndexed { splitIndex, s ->
                            userAwB.map[splitIndex] = s//题目序号 :题目文本 用于刷新问题
                        }
                    }
                }
            }

            if (isPrev) {
                // Each item is inserted at position 0, so the batch ends up in reverse order at
                // the front of the list.
                mAnswerList.add(0, userAwB)

                // Question number for a prepended item; with 10 answered, 5 entries already loaded
                // and a batch of 3, the items get 10-6+3-2=5, then 4, then 3.
                val question_index =
                    ((nowPaperBean?.answeredQuestionCount?.toIntOrNull()
                        ?: 0) - mAnswerList.size + questionArray.size - 2).also {
                        LogUtils.e("question index = $it")
                    }
                fragmentList.add(
                    0,
                    IssuesFragment.newInstance(
                        question_index,
                        brushQBean,
                        userAwB,
                        nowPaperBean!!,
                        false,
                        false
                    )
                )
            } else {
                mAnswerList.add(userAwB)

                // Appended questions are numbered from the server's answered count: with 10
                // answered, batch items get 10, 11, 12 and so on.
                val questionIndex = (nowPaperBean?.answeredQuestionCount?.toIntOrNull() ?: 0) + index

                fragmentList.add(
                    IssuesFragment.newInstance(
                        questionIndex,
                        brushQBean,
                        userAwB,
                        nowPaperBean!!,
                        false,
                        false
                    )
                )
            }
        }

        // After a backward load this shows the last prepended entry, next to the previous first
        // question; after an append it shows the first new question, for example list size 10,
        // batch 5 gives 5.
        val index = if (isPrev) {
            questionArray.size - 1
        } else {
            mAnswerList.size - questionArray.size
        }
        nowIndex = index

        replaceFragment(fragmentList[index])
    }

    /**
     * 用户提交答案或者保存（已经点开了答案算不算提交/保存？）或者结束刷题
     */
    private fun submitAnswerOrFinish(
        isReset: String = "0",
        isFinish: String = "0",
        isExit: String = "0"
    ) {
        // Without a loaded paper nothing is sent.
        val nowPaperBean = nowPaperBean ?: return
        val submitAnswers = mutableListOf<UserAnsewrBean>()

        // Pending answers are those with a non-empty answer that are not yet marked submitted.
        val list = mAnswerList.filter { !it.isSubmit && !it.userAnswer.isNullOrEmpty() }

        // A reset, finish or exit always submits the pending list, even when it is empty.
        if (isReset == "1" || isFinish == "1" || isExit == "1" || list.size >= MAX_ANSWER_COUNT) {

            for (i in list.indices) {
                if (!list[i].userAnswer.isNullOrEmpty()) {
                    val userAnsewrBean = UserAnsewrBean()
                    userAnsewrBean.rowNo = list[i].rowNo
                    userAnsewrBean.questionID = list[i].questionId
                    // Fill-in blanks are joined in key order with the separator and the text
                    // "null" is removed, so {0="a", 1=null} gives "a_FENVOZA_".
                    if (list[i].answerType == "Completion") {
                        var answerStr = ""
                        list[i].map.keys.forEachIndexed { pos, index ->
                            answerStr = if (pos == 0) {
                                "${list[i].map[index]}"
                            } else {
                                "${answerStr}_FENVOZA_${list[i].map[index]}"
                            }
                        }
                        userAnsewrBean.answer = answerStr.replace("null", "")//去掉答案中无效null
                    } else if (list[i].answerType == "Answer") {
                        var answerStr = ""
                        if (list[i].map.isNotEmpty()) {
                            list[i].map.keys.forEach { index ->
                                answerStr = list[i].map[index].toString()
                            }
                            userAnsewrBean.answer = answerStr.replace("null", "")
                        }
                    } else {
                        userAnsewrBean.answer = list[i].userAnswer.orEmpty()
                    }
                    submitAnswers.add(userAnsewrBean)
                }
            }

            // Sends the paper id and the JSON list; the result is handled by the brushSubmitResult
            // observer.
            mViewModel.brushSubmit(nowPaperBean.brushID, Gson().toJson(submitAnswers), "0", isReset, isFinish)
        }
    }

    /**
     * Leaves at once when the server has no answers and nothing is pending; otherwise the popup
     * offers exit or finish, both of which submit first and leave from the submit observer.
     */
    override fun onBackPressed() {
        // 自定义PopupView
        val nowTempAnswerCount = mAnswerList.filter { it.isLocalSave && !it.isSubmit }.size
        // 实际做题进度
        var nowProgress: Int =
            (nowPaperBean?.answeredQuestionCount?.toIntOrNull() ?: 0)
        if (nowProgress == 0 && nowTempAnswerCount == 0) {
            finish()
            return//第一题还没做的时候直接退出
        }
        XPopup.Builder(this)
            .asCustom(CenterBrushFinishPop(this).apply {
                this.listener {
                    backAction { pos ->
                        when (pos) {
                            0 -> {
                                // 第一个按钮的点击事件
                                showLoading()
                                isExitBrush = true
                                submitAnswerOrFinish(isExit = "1")
                            }

                            1 -> {
                                // 第二个按钮的点击事件
                                showLoading()
                                isFinishBrush = true
                                submitAnswerOrFinish(isFinish = "1")
                            }
                        }
                    }
                }
            })
            .show()
    }

    /**
     * Confirming sets the finish flag and submits everything, so a successful submit opens the
     * result screen.
     */
    private fun showFinishNotify() {
        XPopup.Builder(this)
            .asConfirm("提示", "是否结束刷题？",
                "取消", "确定",
                {
                    //点击确定
                    showLoading()
                    isFinishBrush = true
                    submitAnswerOrFinish(isFinish = "1")
                },
                null,
                true,
                R.layout.pop_normal_center_confirm
            )
            .show()
    }

    /**
     * The back icon runs the same confirmation as the system back button.
     */
    override fun onClick() {
        binding.apply {
            ivBack.click {
                onBackPressed()
            }

            btnPre.click {
                preQuestion()
            }

            btnNext.click {
                nextQuestion()
            }
        }
    }

    /**
     * Only the next/submit button changes style; highlighted means an action is waiting, such as
     * submit or finish.
     */
    private fun changeBtnState(highLight: Boolean = false) {
        if (highLight) {
            binding.btnNext.setBackgroundResource(R.drawable.gradient_btn_brush_random_bg)
            binding.btnNext.setTextColor(
                UIUtils.getColor(
                    R.color.white
                )
            )
        } else {
            binding.btnNext.setBackgroundResource(R.drawable.corner_btn_white_bg)
            binding.btnNext.setTextColor(
                UIUtils.getColor(
                    R.color.black
                )
            )
        }
    }

    /**
     * The first tap on an unsaved question saves it and reveals the answer; later taps move on,
     * load more or offer to finish.
     */
    private fun nextQuestion(isSwiper: Boolean = false) {
        if (mAnswerList.isEmpty()) {
            return
        }
        if (mAnswerList[nowIndex].userAnswer.isNullOrEmpty()) {
            toast("请先作答！")
            return
        }

        // Swiping cannot stand in for the submit tap, so it needs the answer already saved.
        if (isSwiper && !mAnswerList[nowIndex].isLocalSave) {
            toast("请先提交当前答案！")
            return
        }

        val list = mAnswerList.filter { !it.isSubmit && !it.userAnswer.isNullOrEmpty() }//获取提交列表

        val totalCount =
            nowPaperBean?.totalQuestionCount?.toIntOrNull() ?: 0
        val answeredCount =
            nowPaperBean?.answeredQuestionCount?.toIntOrNull() ?: 0
        // Questions still to answer this session; with 20 total and 12 answered this is 8.
        val finalCount = totalCount - answeredCount//本次刷题中最终要作答的题目数量

        // Saved questions move forward inside the loaded list, fetch the next batch at its end
        // while pending answers are fewer than finalCount, or else ask to finish.
        if (mAnswerList[nowIndex].isLocalSave) {
            if (nowIndex != fragmentList.size - 1) {
                // 跳入下一题
                nowIndex++
                replaceFragment(fragmentList[nowIndex])
            } else {
                if (list.size < finalCount) {
                    // 已加载题目做完，请求下一批题目
                    getNextData()
                } else {
                    // 已到最后一道题，最后要提交一次提醒
                    showFinishNotify()
                }
            }
        } else {
            // When the pending count reaches finalCount the button turns into a highlighted finish
            // button and nothing is sent yet; otherwise submitAnswerOrFinish runs and sends only
            // once MAX_ANSWER_COUNT are pending.
            if (list.size >= finalCount) {
                // 说明点开答案，已经可以直接结束刷题。但是由于可能有翻页，必须要由用户提交
                mAnswerList[nowIndex].isLocalSave = true
                binding.btnNext.text = UIUtils.getString(R.string.btn_finish_brush)
                changeBtnState(true)  // 按钮高亮
            } else {
                // 说明点开答案，可以再次更改。
                mAnswerList[nowIndex].isLocalSave = true
                binding.btnNext.text = UIUtils.getString(R.string.btn_next_question)
                changeBtnState(false)//按钮取消高亮
                submitAnswerOrFinish()//默认结束刷题不等于true，即默认保存
            }
            // Fill-in answers are judged by the server before the explanation is shown; other
            // types show it at once.
            if (mAnswerList[nowIndex].answerType == "Completion") {
                checkTextAnswer()
            } else {
                (fragmentList[nowIndex] as IssuesFragment).showCorrectExplain(mAnswerList[nowIndex], true)
            }
            // 针对点击答案换题和提交答案换题的进度
            val nowTempAnswerCount = mAnswerList.filter { it.isLocalSave && !it.isSubmit }.size
            // 实际做题进度
            var nowProgress: Int =
                (nowPaperBean?.answeredQuestionCount?.toIntOrNull()
                    ?: 0) + nowTempAnswerCount
            LogUtils.e("实际做题进度 next === $nowProgress")
            if (nowProgress >= (nowPaperBean?.totalQuestionCount?.toIntOrNull() ?: 0)) {
                nowProgress = nowPaperBean?.totalQuestionCount?.toIntOrNull() ?: 0
            }
            (fragmentList[nowIndex] as IssuesFragment).updateProgress(nowProgress)
        }
    }

    /**
     * Inside the loaded list this steps back by one; at the first entry it asks the server for
     * older questions only while the local submitted count differs from the server's answered
     * count.
     */
    private fun preQuestion() {
        if (nowIndex == 0) {
            // 说明当前是第一题，要切换接口看上一道持久化题目
            val submitCount = mAnswerList.filter { it.isSubmit }.size//本地持久化答案数量
            val answeredCount = nowPaperBean?.answeredQuestionCount?.toIntOrNull() ?: 0//服务器累计提交数量，如果未到达这个值，说明有更前面的
            if (submitCount != answeredCount) {
                showLoading()
                getPrevData()
            } else {
                toast("已经是第一道题了")
            }
        } else {
            nowIndex--
            replaceFragment(fragmentList[nowIndex])
        }
    }

    /**
     * Joins the blanks with the separator and drops the trailing one, so {0="a", 1="b"} is sent as
     * "a_FENVOZA_b"; with no blanks filled no request or loading is started.
     */
    private fun checkTextAnswer() {
        val userAnswerBean = mAnswerList[nowIndex]
        if (userAnswerBean.map.isNotEmpty()) {
            var answerStr = ""
            userAnswerBean.map.keys.forEach { index ->
                answerStr = "${answerStr}${userAnswerBean.map[index].orEmpty()}_FENVOZA_"
            }
            answerStr = answerStr.removeSuffix("_FENVOZA_").replace("null", "")
            showLoading()
            mViewModel.brushTextAnswerCheck(
                nowPaperBean?.brushID.toString(),
                userAnswerBean.questionId,
                answerStr
            )
        }
    }

    /**
     * Every touch goes to the swipe detector first and is then dispatched as usual, so child views
     * still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    override fun onDestroy() {
        //退出时取消屏幕常亮
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onDestroy()
    }
}
