/*
 * Runs one attempt at a paper, from loading it to handing it in. initView reads the extras,
 * registers for EventBus and calls checkOrInitPaper. That call may first wait on the password
 * check, whose observer calls it again. The loaded paper goes to initPaper, which fills answerList
 * and fragmentList side by side with one entry per question, so an index names the same question
 * in both. Each UserAnswerBean is given to its QuestionFragment, and answerOf and answerMap later
 * read answers from those same beans to save on leaving or to hand in. Hand-in comes from the
 * button or from the countdown ending, and finishes in onHandIn.
 */
package com.fenvoza.coaledu.module.exam.activity

import android.content.Intent
import androidx.fragment.app.Fragment
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.HandPaperBean
import com.fenvoza.coaledu.bean.OpenQuestionNumberEvent
import com.fenvoza.coaledu.bean.PaperBean
import com.fenvoza.coaledu.bean.QuestionBean
import com.fenvoza.coaledu.bean.QuestionNumber
import com.fenvoza.coaledu.bean.RefreshExamListEvent
import com.fenvoza.coaledu.bean.UserAnsewrBean
import com.fenvoza.coaledu.bean.UserAnswer
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.databinding.ActivityExamRuleBinding
import com.fenvoza.coaledu.module.exam.adapter.ExamViewPageAdapter
import com.fenvoza.coaledu.module.exam.fragment.QuestionFragment
import com.fenvoza.coaledu.module.exam.fragment.QuestionNumberFragment
import com.fenvoza.coaledu.utils.Utils
import com.fenvoza.coaledu.utils.countdowntimer.CoalCountDownTimer
import com.fenvoza.coaledu.utils.countdowntimer.OnCountDownTimerListener
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.coaledu.widget.pop.CenterBrushVerifyPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The answering screen of a paper: loads it (paperinit for goodsType PAPER, ruleinit otherwise),
 * decrypts its questions, shows one QuestionFragment a question, moves by the arrows or the number
 * sheet, hands in and opens the result. With isShowAnswer it shows a finished attempt with the
 * right answers. A formal exam asks for its password first when the server says it has one.
 */
class QuestionActivity : BaseVMActivity<ExamVModel>() {

    companion object {
        /** Extra: the class or special the exam belongs to. */
        const val SPECIAL_CLASS_ID = "specialClassId"
        /** Extra: SOURCE_CLASS or SOURCE_SPECIAL, what SPECIAL_CLASS_ID names. */
        const val SPECIAL_OR_CLASS = "specialOrClass"
        const val SOURCE_CLASS = "class"
        const val SOURCE_SPECIAL = "special"
    }

    private lateinit var binding: ActivityExamRuleBinding

    /**
     * Extras read in initView. id is sent to the init call that goodsType picks.
     */
    private var id = ""
    private var examID = ""
    private var goodsType = ""
    private var from = ""
    private var takePhoto = "N"
    private var isShowAnswer = false

    /**
     * Filled by initPaper from the loaded paper and sent back in every save and hand-in map; they
     * stay empty until then.
     */
    private var paperID = ""
    private var ruleID = ""
    private var answerID = ""
    /**
     * The page shown, kept in step with the pager by its page listener and used by the arrows and
     * the number sheet.
     */
    private var nowIndex = 0
    /**
     * Set once initPaper has built the pages. Hand-in and the save prompt wait for it.
     */
    private var loaded = false
    private var timer: CoalCountDownTimer? = null

    /** Set once the exam password is checked (or none is needed); checkOrInitPaper then loads. */
    var passwordCheckFinish = false

    private val fragmentList = ArrayList<Fragment>()
    private val answerList = ArrayList<UserAnswerBean>()

    /**
     * Returns 0 because initView sets the layout from view binding.
     */
    override fun getLayoutId(): Int = 0

    override fun initView() {
        binding = ActivityExamRuleBinding.inflate(layoutInflater)
        setContentView(binding.root)
        id = intent.getStringExtra("id") ?: ""
        examID = intent.getStringExtra("examID") ?: ""
        goodsType = intent.getStringExtra("goodsType") ?: ""
        from = intent.getStringExtra("from") ?: ""
        takePhoto = intent.getStringExtra("takePhoto") ?: "N"
        isShowAnswer = intent.getBooleanExtra("isShowAnswer", false)
        // The camera is a device; the notice of the page tells of the monitoring.
        binding.mCameraView.gone()
        binding.txtIdCard.gone()
        if (isShowAnswer) {
            binding.llTime.gone()
            binding.tvHandPaper.gone()
        }
        // Registered here for onOpenNumber, and unregistered in onDestroy.
        EventBus.getDefault().register(this)
        checkOrInitPaper()
    }

    /** A formal exam checks its password first; then the paper loads. */
    fun checkOrInitPaper() {
        // The check runs only for a formal exam that has an examID, outside review, and only once.
        // Its observer sets passwordCheckFinish and calls back in, so the second call passes here
        // and loads.
        if (!isShowAnswer && "formal" == from && !passwordCheckFinish && examID.isNotEmpty()) {
            mViewModel.formalPasswordVerify(examID)
            return
        }
        val map = hashMapOf<String, String>()
        // Review asks for the right answers and the results, while an attempt asks to download the
        // paper. Both ask for the answer record, which toAnswerBean puts back into the pages.
        if (isShowAnswer) {
            map["correctAnswer"] = "Y"
            map["answerResult"] = "Y"
        } else {
            map["downPaper"] = "Y"
        }
        map["answerRecord"] = "Y"
        if (examID.isNotEmpty()) map["examID"] = examID
        intent.getStringExtra("specialType")?.let { map["specialType"] = it }
        if ("PAPER" == goodsType) mViewModel.getPaperinit(map, id) else mViewModel.getRuleinit(map, id)
    }

    override fun onClick() {
        binding.ivBack.click { onBackPressed() }
        binding.ivLast.click {
            // The arrows stop at the first and last page with a message rather than wrapping
            // around.
            if (nowIndex > 0) binding.viewPager.currentItem = nowIndex - 1 else toast("当前已是第一题")
        }
        binding.ivNext.click {
            if (nowIndex < fragmentList.size - 1) binding.viewPager.currentItem = nowIndex + 1 else toast("当前已是最后一题")
        }
        binding.tvHandPaper.click {
            // Does nothing until the paper is loaded. After that, left counts questions whose
            // answerOf is empty; with 3 of 20 blank, the prompt names 3.
            if (!loaded) return@click
            val left = answerList.count { !isAnswered(it) }
            val notice = if (left > 0) "还有${left}题未作答，确定交卷吗？" else "确定交卷吗？"
            XPopup.Builder(this).asConfirm("提示", notice, "取消", "确定", { handPaper() }, null, false,
                R.layout.pop_normal_center_confirm).show()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Before loading, or in review, there is nothing to save, so the screen closes at once.
        // Otherwise the saveAnswer observer closes it only once the server accepts.
        if (!loaded || isShowAnswer) {
            finish()
            return
        }
        XPopup.Builder(this).asConfirm("提示", "保存答案并退出？", "取消", "确定", {
            mViewModel.saveAnswer(answerMap())
        }, null, false, R.layout.pop_normal_center_confirm).show()
    }

    override fun createObserver() {
        mViewModel.passwordCheckResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    val bean = state.data
                    // The server answers data "Y" when the exam has a password.
                    if ("1" != bean.status) {
                        toast(bean.message)
                    } else if ("${bean.data}" == "Y") {
                        val pop = CenterBrushVerifyPop(this, examID)
                        pop.listener {
                            verifyResult(PasswordVerifyConfirmAction(this@QuestionActivity))
                            exit(PasswordVerifyCancelAction(this@QuestionActivity))
                        }
                        XPopup.Builder(this).dismissOnTouchOutside(false).dismissOnBackPressed(false)
                            .asCustom(pop).show()
                    } else {
                        // With no password, the check is marked done and checkOrInitPaper runs
                        // again, which now loads the paper.
                        passwordCheckFinish = true
                        checkOrInitPaper()
                    }
                }
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        mViewModel.paperinit.observe(this) { state ->
            when (state) {
                is ViewState.Success -> initPaper(state.data)
                is ViewState.Fail -> toast(state.data.message)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        mViewModel.handPaper.observe(this) { state ->
            when (state) {
                is ViewState.Success -> onHandIn(state.data)
                is ViewState.Error -> toast(state.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        mViewModel.saveAnswer.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    // Leaving waits for status "1"; on any other status the screen stays open and
                    // shows the message.
                    if ("1" == state.data.status) finish() else toast(state.data.message)
                }
                is ViewState.Error -> toast(state.error.errorMsg)
                else -> {}
            }
        }
    }

    private fun initPaper(paper: PaperBean) {
        paperID = paper.paperID ?: ""
        ruleID = paper.ruleID ?: ""
        answerID = paper.answerInfo?.answerID ?: ""
        binding.tvTitle.text = paper.name
        val questions = Utils.decryptQuestions(paper.questions)
        // Both lists are cleared first, so a second load replaces the pages instead of adding to
        // them.
        answerList.clear()
        fragmentList.clear()
        for (i in questions.indices) {
            val bean = toAnswerBean(questions[i], paper.userAnswers ?: emptyList())
            if (isShowAnswer) {
                // In review, the right answer and its explanation are matched to the question by
                // id.
                paper.correctAnswers?.firstOrNull { it.QID.toString() == bean.questionId }?.let {
                    bean.correctAnswer = it.answer ?: ""
                    bean.explainInfo = it.explainInfo ?: ""
                }
                // Commas and letter order are ignored, so a user "C,A" against a correct "AC"
                // gives "AC" on both sides and Y. An empty correct answer always gives N.
                bean.isCorrect = if (bean.correctAnswer.isNotEmpty() && sorted(bean.userAnswer) == sorted(bean.correctAnswer)) "Y" else "N"
            }
            answerList.add(bean)
            fragmentList.add(QuestionFragment.newInstance(i, questions.size, questions[i], bean, isShowAnswer,
                "Y" == takePhoto, from))
        }
        // The adapter holds the same fragmentList, so page i shows the question at answerList
        // index i.
        binding.viewPager.adapter = ExamViewPageAdapter(supportFragmentManager, fragmentList)
        binding.viewPager.pageChange {
            onPageSelected { nowIndex = it }
        }
        nowIndex = 0
        loaded = true
        // Only a live attempt counts down.
        if (!isShowAnswer) startTimer(paper)
    }

    /** The page's answer, with the user's saved answer put back in the form the adapter reads. */
    private fun toAnswerBean(question: QuestionBean, saved: List<UserAnswer>): UserAnswerBean {
        val bean = UserAnswerBean()
        bean.answerType = question.type ?: ""
        bean.typeName = question.typeName ?: ""
        bean.questionId = question.id ?: ""
        // With no saved answer for this id, the bean is returned with no answer set.
        val answer = saved.firstOrNull { it.QID.toString() == bean.questionId }?.answer ?: return bean
        bean.userAnswer = answer
        // Letters become option indexes counted from A: SingleChoice "C" gives 2, MultipleChoice
        // "ABD" gives 0, 1 and 3. Checking "Y" gives 0 and anything else gives 1. Completion
        // "x_FENVOZA_y" fills blanks 0 and 1.
        when (bean.answerType) {
            "SingleChoice", "GroupOption", "GroupStem" -> bean.singlePosition = answer.first() - 'A'
            "MultipleChoice", "CaseAnalysis" -> answer.forEach { bean.multiPosition.add(it - 'A') }
            "Checking" -> bean.singlePosition = if (answer == "Y") 0 else 1
            "Completion" -> answer.split("_FENVOZA_").forEachIndexed { i, s -> bean.map[i] = s }
        }
        return bean
    }

    private fun startTimer(paper: PaperBean) {
        val remaining = paper.answerInfo?.remainingTime ?: 0L
        // Time left from a saved attempt takes priority. Otherwise the paper's time is read as
        // minutes, so 90 gives 5400 seconds.
        val seconds = if (remaining > 0) remaining else paper.time * 60L
        // With no time at all, the clock is hidden and no timer starts, so nothing hands in
        // automatically.
        if (seconds <= 0) {
            binding.llTime.gone()
            return
        }
        showTime(seconds)
        timer = CoalCountDownTimer(this, seconds * 1000, 1000).apply {
            setOnCountDownTimerListener(object : OnCountDownTimerListener {
                override fun onTick(remainSeconds: Long) = showTime(remainSeconds / 1000) // the timer hands milliseconds
                override fun onFinish() {
                    toast("考试时间到，自动交卷")
                    handPaper()
                }
                override fun onCancel() {}
            })
            start()
        }
    }

    private fun showTime(seconds: Long) {
        // 5400 seconds shows 90:00 and 75 shows 01:15; minutes are not capped at 59.
        binding.tvTime.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
    }

    /**
     * A question counts as answered exactly when its server-form answer is non-empty.
     */
    private fun isAnswered(bean: UserAnswerBean): Boolean = answerOf(bean).isNotEmpty()

    /** The answer as the server takes it: fill-in blanks joined by _FENVOZA_, otherwise as chosen. */
    private fun answerOf(bean: UserAnswerBean): String {
        // Answer questions use the blank map only when it has entries; otherwise their text in
        // userAnswer is used.
        if (bean.answerType == "Completion" || (bean.answerType == "Answer" && bean.map.isNotEmpty())) {
            // Blanks are joined in key order and a "null" string counts as empty, so {1: "b", 0:
            // "null"} gives "_FENVOZA_b". When every blank is empty the result is "", which counts
            // as unanswered.
            val parts = bean.map.toSortedMap().values.map { if (it == "null") "" else it }
            return if (parts.all { it.isEmpty() }) "" else parts.joinToString("_FENVOZA_")
        }
        return if (bean.userAnswer == "null") "" else bean.userAnswer
    }

    private fun answerMap(): HashMap<String, String> {
        // Only answered questions are sent. The list goes as a JSON string under "answers", next
        // to the ids taken in initPaper.
        val list = answerList.filter { isAnswered(it) }.map {
            UserAnsewrBean().apply {
                questionID = it.questionId
                answer = answerOf(it)
            }
        }
        return hashMapOf("answerID" to answerID, "paperID" to paperID, "ruleID" to ruleID,
            "examID" to examID, "answers" to Gson().toJson(list))
    }

    private fun handPaper() {
        // The button and the countdown both end here. Stopping the timer first keeps its onFinish
        // from handing in again.
        timer?.stop()
        mViewModel.handPaper(answerMap())
    }

    private fun onHandIn(bean: BaseBean<HandPaperBean>) {
        val data = bean.data
        // A hand-in counts only with status "1" and data present; otherwise the message is shown
        // and the screen stays.
        if ("1" != bean.status || data == null) {
            toast(bean.message)
            return
        }
        // Asks the exam list to refresh before this screen closes.
        eventPost(RefreshExamListEvent())
        startActivity(Intent(this, AnswerResultActivity::class.java).apply {
            putExtras(arrayOf<Pair<String, Any?>>(
                "id" to id, "examID" to examID, "goodsType" to goodsType,
                "mark" to data.mark, "answerWrongCount" to data.answerWrongCount, "result" to data.result,
                "correctPercent" to data.correctPercent, "anwerTime" to data.anwerTime
            ).toBundle())
        })
        finish()
    }

    /** The number sheet, opened from a question page. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOpenNumber(event: OpenQuestionNumberEvent) {
        val numbers = ArrayList<QuestionNumber>()
        var lastType: String? = null
        // A title row opens each run of questions that share a typeName and counts that run from
        // i. Types S, S, M give: title S (2), 1, 2, title M (1), 3. The same type appearing again
        // after another type opens a new title.
        answerList.forEachIndexed { i, bean ->
            if (bean.typeName != lastType) {
                lastType = bean.typeName
                numbers.add(QuestionNumber().apply {
                    type = "title"
                    title = bean.typeName
                    typeName = "共${answerList.drop(i).takeWhile { it.typeName == bean.typeName }.size}题"
                })
            }
            numbers.add(QuestionNumber().apply {
                // Numbers are 1-based, while pages start at 0.
                number = i + 1
                isUserAnswered = isAnswered(bean)
                isCorrect = bean.isCorrect
            })
        }
        val sheet = QuestionNumberFragment.newInstance(numbers, nowIndex, answerList.size, isShowAnswer)
        // The sheet returns the 1-based number, so the page index is one less.
        sheet.onSelect = { binding.viewPager.currentItem = it - 1 }
        sheet.show(supportFragmentManager, "number")
    }

    /**
     * Drops commas and sorts the letters, so "B,A,C" becomes "ABC".
     */
    private fun sorted(s: String) = s.replace(",", "").toCharArray().sorted().joinToString("")

    override fun onDestroy() {
        // The timer stops so it cannot tick or hand in after the screen is gone. The unregister
        // pairs with the register in initView.
        timer?.stop()
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
