/*
 * Shows a full-screen dialog that loads a paper by id, decrypts its questions and pages through
 * them, with one child fragment per question, then submits the collected answers. The view model's
 * paperinit result feeds initViewPager, which pairs each question with a UserAnswerBean prefilled
 * from earlier answers. The Up and Next buttons and EventBus events all move
 * viewPager.currentItem, and the pager's page listener keeps nowIndex and the counter text in
 * step. On the last page Next becomes submit, and a handPaper status of "1" closes the dialog.
 */
package com.fenvoza.coaledu.module.course.fragment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.PaperBean
import com.fenvoza.coaledu.bean.QuestionBean
import com.fenvoza.coaledu.bean.UserAnsewrBean
import com.fenvoza.coaledu.bean.UserAnswer
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.bean.WatchNextEvent
import com.fenvoza.coaledu.bean.WatchUpEvent
import com.fenvoza.coaledu.databinding.PopWatchCheckCenterBinding
import com.fenvoza.coaledu.module.exam.adapter.ExamViewPageAdapter
import com.fenvoza.coaledu.utils.Utils
import com.fenvoza.coaledu.viewmodel.ExamVModel
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.pageChange
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.base.BaseBean
import com.fenvoza.module.net.state.ViewState
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlin.math.pow

class WatchCheckDialogFragment : DialogFragment() {

    lateinit var binding: PopWatchCheckCenterBinding

    private var mOnDismissListener: DialogInterface.OnDismissListener? = null

    private lateinit var mViewModel: ExamVModel

    /**
     * Zero-based index of the visible page. The page-selected callback updates it, and it is reset
     * to 0 whenever the pager is rebuilt.
     */
    var nowIndex = 0
    private lateinit var viewPageAdapter: ExamViewPageAdapter

    /**
     * Filled from the loaded paper and sent back with the submission; empty until a paper arrives.
     */
    private var paperId = ""
    private var answerID = ""

    /**
     * Kept index-aligned with mAnswerList, so pager position i, fragmentList[i] and mAnswerList[i]
     * all refer to question i.
     */
    val fragmentList = ArrayList<Fragment>()
    private val mAnswerList = ArrayList<UserAnswerBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        //设置左右侧进入动画
        dialog?.run {
            window!!.setWindowAnimations(R.style.dialogFragmentSlideAnim)
        }
        binding = PopWatchCheckCenterBinding.inflate(inflater, container, false)
        // Back presses and outside taps do not close the dialog; within this class, dismiss is
        // called only after a successful submission.
        this.isCancelable = false
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so each dialog instance gets its own
        // ExamVModel and its own LiveData streams.
        mViewModel = ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory(requireActivity().application)).get(ExamVModel::class.java)
        createObserver()
        initView()
        // Registered here and unregistered in onDestroy, so onMessageEvent receives page events
        // for the dialog's whole life.
        eventBusRegister(this)
        onClick()
    }

    fun initView() {
        getPaper()
        createObserver()
    }

    private fun getPaper() {
        // A missing argument falls back to "0", which is treated like an explicit "0": no request
        // is sent and the pager stays empty.
        val paperId = arguments?.getString("paperId") ?: "0"
        if (paperId != "0") {
            val hashMap = HashMap<String, String>()
            hashMap["answerRecord"] = "Y"
            hashMap["downPaper"] = "Y"
            mViewModel.getPaperinit(hashMap, paperId)
        }
    }

    fun createObserver() {
        mViewModel.paperinit.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success<*> -> {
                    val bean = it.data as PaperBean
                    answerID = bean.answerInfo.answerID.toString()
                    paperId = bean.paperID.toString()
                    //解密
                    val questions = Utils.decryptQuestions(bean.questions)
                    initViewPager(questions, bean.userAnswers)
                }

                is ViewState.Empty -> {}

                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    // A token error shows the message and sends the user to the login screen.
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
        mViewModel.handPaper.observe(viewLifecycleOwner) {
            when (it) {
                is ViewState.Success<*> -> {
                    val bean = it.data as BaseBean<*>
                    // Only status "1" counts as accepted; any other status shows the server
                    // message and keeps the dialog open so the user can submit again.
                    if (bean.status == "1") {
                        dismiss()
                    } else {
                        toast(bean.message)
                    }
                }

                is ViewState.Empty -> {}

                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun initViewPager(questions: List<QuestionBean>, userAnswerBeans: List<UserAnswer>?) {
        // Clearing first means a repeated paper result rebuilds the pages instead of appending
        // duplicates.
        mAnswerList.clear()
        fragmentList.clear()
        for (i in questions.indices) {
            val bean = UserAnswerBean()
            bean.answerType = questions[i].type
            bean.typeName = questions[i].typeName
            bean.questionId = questions[i].id
            // Earlier answers are scanned in order for a QID whose string form equals the question
            // id. The first match is decoded according to the question type, and the break ends
            // the scan.
            if (userAnswerBeans != null && userAnswerBeans.isNotEmpty()) {
                for (answer in userAnswerBeans.indices) {
                    if (bean.questionId == userAnswerBeans[answer].QID.toString()) {
                        bean.userAnswer = userAnswerBeans[answer].answer
                        when (bean.answerType) {
                            "SingleChoice",
                            "GroupOption",
                            "GroupStem",
                            -> {
                                // Single-letter answers become zero-based option positions, for
                                // example "C" becomes 2.
                                bean.singlePosition = letterToNumber(userAnswerBeans[answer].answer)
                                break
                            }

                            "MultipleChoice",
                            "CaseAnalysis",
                            -> {
                                // Each character of the answer is converted separately, so "AC"
                                // becomes positions [0, 2].
                                for (multiAnswer in userAnswerBeans[answer].answer.indices) {
                                    bean.multiPosition.add(letterToNumber(userAnswerBeans[answer].answer[multiAnswer].toString()))
                                }
                                break
                            }

                            "Checking" -> {
                                // "Y" selects the first option (0), and any other value selects
                                // the second (1).
                                bean.singlePosition = if (userAnswerBeans[answer].answer == "Y") {
                                    0
                                } else {
                                    1
                                }
                                break
                            }

                            else -> {
                                //填空题
                                val completionList = userAnswerBeans[answer].answer.split("_FENVOZA_")
                                // Every other type is handled as fill-in-the-blank: the answer is
                                // split on "_FENVOZA_", and each piece is stored under its
                                // zero-based blank position, so "a_FENVOZA_b" gives {0: "a", 1:
                                // "b"}.
                                for (element in completionList.indices) {
                                    bean.map[element] = completionList[element]
                                }
                                break
                            }
                        }
                    }
                }
            }
            mAnswerList.add(bean)
            // Each page receives its index, the total count, its question and its answer bean.
            fragmentList.add(WatchCheckFragment.newInstance(i, questions.size, questions[i], bean))
        }
        viewPageAdapter = ExamViewPageAdapter(childFragmentManager, fragmentList)
        binding.viewPager.adapter = viewPageAdapter
        binding.viewPager.pageChange {
            onPageSelected {
                nowIndex = it
                binding.tvIndex.text = "${it + 1}"
                if (it == fragmentList.size - 1) {
                    // On the last page the Next button's label becomes "submit"; on every other
                    // page it reads "next question".
                    binding.txtNext.text = "提交"
                } else {
                    binding.txtNext.text = "下一题"
                }
            }
        }
        // The counter is set directly because the page listener fires only on a page change, not
        // for the initial page.
        nowIndex = 0
        binding.tvIndex.text = "${nowIndex + 1}"
        binding.tvTotal.text = " /${fragmentList.size}"
    }

    /**
     * 将字母转换成数字
     */
    fun letterToNumber(letter: String): Int {
        var number = 0
        for (i in letter.indices) {
            // Reads the letters as a base-26 number with A=1, then subtracts 1. For example, "A"
            // gives 1−1 = 0, and "AB" gives 2 + 1·26 = 28, then 27.
            number += (letter[letter.length - i - 1].code - 'A'.code + 1) * 26.0.pow(i.toDouble()).toInt()
        }
        return number - 1
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // WATCH_CHECK_UP moves to the previous page and WATCH_CHECK_NEXT to the next. Both are
        // relative to the index carried by the event and are ignored at the first or last page.
        if (event.eventType == EventCode.WATCH_CHECK_UP) {
            // The cast relies on the event type code matching the event subclass; a mismatch would
            // throw.
            event as WatchUpEvent
            if (event.nowIndex > 0) {
                binding.viewPager.currentItem = event.nowIndex - 1
            }
        } else if (event.eventType == EventCode.WATCH_CHECK_NEXT) {
            event as WatchNextEvent
            // The upper bound comes from fragmentList, so events that arrive before the pager is
            // built move nothing.
            if (event.nowIndex < fragmentList.size - 1) {
                binding.viewPager.currentItem = event.nowIndex + 1
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the registration in onViewCreated, so the bus stops delivering events to a
        // destroyed fragment.
        eventBusUnregister(this)
    }

    fun setOnDismissListener(onDismissListener: DialogInterface.OnDismissListener) {
        this.mOnDismissListener = onDismissListener
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The caller's listener runs after the fragment's own dismiss handling.
        mOnDismissListener?.onDismiss(dialog)
    }

    fun onClick() {
        binding.run {
            txtUp.click {
                // Uses nowIndex from the page listener rather than reading the pager, and stops at
                // the first page with a toast.
                if (nowIndex > 0) {
                    viewPager.currentItem = nowIndex - 1
                } else {
                    toast("当前已是第一题")
                }
            }
            txtNext.click {
                if (nowIndex == fragmentList.size - 1) {
                    val list = ArrayList<UserAnsewrBean>()
                    // Only questions whose userAnswer is non-empty become submission entries, so
                    // unanswered questions add nothing to the list.
                    for (it in mAnswerList.indices) {
                        if (mAnswerList[it].userAnswer.isNotEmpty()) {
                            val answerbean = UserAnsewrBean()
                            var answer = ""
                            answerbean.questionID = mAnswerList[it].questionId
                            //处理填空题
                            if (mAnswerList[it].answerType == "Completion") {
                                for (completion in mAnswerList[it].map.keys) {
                                    if (answer.isEmpty()) {
                                        answer = mAnswerList[it].map[completion]!!
                                    } else {
                                        answer += "_FENVOZA_" + mAnswerList[it].map[completion]
                                    }
                                }
                                answerbean.answer = answer
                            } else {
                                answerbean.answer = mAnswerList[it].userAnswer
                            }
                            list.add(answerbean)
                        }
                    }
                    // Submission goes ahead only when every page produced an entry. For example,
                    // with 10 questions and 9 answers, a toast asks the user to finish first.
                    if (list.size == fragmentList.size) {
                        val map = HashMap<String, String>()
                        map["answerID"] = answerID
                        // The answer list is sent as a Gson JSON array together with answerID and
                        // paperID.
                        val json = Gson().toJson(list)
                        map["answers"] = json
                        map["paperID"] = paperId
                        mViewModel.handPaper(map)
                    } else {
                        toast("请先完成所有题目作答！")
                    }
                } else {
                    viewPager.currentItem = nowIndex + 1
                }
            }
        }
    }

    companion object {
        /**
         * Stores paperId in the arguments bundle, so it survives fragment recreation and can be
         * read by getPaper.
         */
        fun newInstance(paperId: String): WatchCheckDialogFragment {
            val fragment = WatchCheckDialogFragment()
            val args = Bundle()
            args.putString("paperId", paperId)
            fragment.arguments = args
            return fragment
        }
    }
}
