/*
 * Shows a read-only review of a practice session that has already been answered, one question
 * fragment at a time, and loads the questions page by page from BrushVModel. initView reads the
 * session id and the submitted result from the intent, then requests page 0. Each successful
 * result in createObserver turns the page into UserAnswerBean and IssuesFragment pairs, appends
 * them to two parallel lists and advances pageIndex. nowIndex points into both lists and moves
 * with the buttons or with horizontal swipes; a new page is fetched only when the user goes past
 * the last loaded question. The wrong-question toggle restarts paging in wrong-only mode or back
 * again, and is rolled back if the reload does not succeed.
 */
package com.fenvoza.coaledu.module.brush.activity

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.fragment.app.Fragment
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.brush.BrushPaperBean
import com.fenvoza.coaledu.bean.brush.BrushQuestionBean
import com.fenvoza.coaledu.bean.brush.BrushSubmitResultBean
import com.fenvoza.coaledu.databinding.ActivityBrushQuestionBinding
import com.fenvoza.coaledu.module.brush.fragment.IssuesFragment
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.viewmodel.BrushVModel
import com.fenvoza.coaledu.widget.GestureListener
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.tint
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils

class BrushDetailActivity : BaseVMActivity<BrushVModel>() {

    private lateinit var binding: ActivityBrushQuestionBinding

    private val layoutId: Int = R.layout.activity_brush_question

    /**
     * Holds one fragment per loaded question, in the same order and at the same positions as
     * mAnswerList.
     */
    private val fragmentList = ArrayList<Fragment>()
    private var brushId = ""
    private var nowPaperBean: BrushPaperBean? = null
    /**
     * Number of the next page to request; the toggle resets it to 0 and each successful page
     * raises it by one.
     */
    private var pageIndex = 0

    //上一次查询的结果
    private lateinit var brushResultBean: BrushSubmitResultBean
    private val mAnswerList = arrayListOf<UserAnswerBean>()
    /**
     * Position of the question on screen within both fragmentList and mAnswerList.
     */
    private var nowIndex = 0
    /**
     * When true, pages are requested with filter "1" and only wrong questions are shown.
     */
    private var queryWrong = false
    // Page shown before the last wrong-question toggle, or -1 when no toggle is pending.
    private var pageBeforeToggle = -1
    /**
     * Fed by dispatchTouchEvent, so a swipe anywhere on the screen can change the question.
     */
    private lateinit var gestureDetector: GestureDetector

    /**
     * Intent extra keys: the session id string and the Serializable BrushSubmitResultBean.
     */
    companion object {
        val BRUSH_ID = "brush_id"
        val BRUSH_RESULT_BEAN = "brush_result_bean"
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun initView() {
        binding = ActivityBrushQuestionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).fullScreen(true).statusBarDarkFont(false, 0.2f).hideBar(BarHide.FLAG_HIDE_NAVIGATION_BAR).init()
        brushId = intent.getStringExtra(BRUSH_ID) ?: ""
        // The intent must carry a BrushSubmitResultBean under BRUSH_RESULT_BEAN; its counts limit
        // how far nextQuestion will page.
        brushResultBean = intent.getSerializableExtra(BRUSH_RESULT_BEAN) as BrushSubmitResultBean
        // nowPaperBean is built once here and passed to every IssuesFragment, so it must be set
        // before the first page arrives.
        val paperBean = BrushPaperBean(brushResultBean.answerQuestionCount, brushResultBean.brushID,brushResultBean.noAnswerQuestionCount,brushResultBean.totalQuestionCount)
        paperBean.answerWrongCount = brushResultBean.answerWrongCount
        nowPaperBean = paperBean
        binding.flWrong.visible()

        binding.btnNext.text = UIUtils.getString(R.string.btn_next_question)
        val gestureListener = GestureListener()
        // A left swipe moves forward and a right swipe moves back, the same as the two buttons.
        gestureListener.setSwipeListener(object : GestureListener.SwipeListener {
            override fun onLeft() {
                nextQuestion()
            }

            override fun onRight() {
                preQuestion()
            }
        })
        gestureDetector = GestureDetector(this, gestureListener)

        // The first request uses page 0 in all-question mode, which makes initViewPager start from
        // empty lists.
        getPaperData()

        binding.tvTitle.setText("答题详情")

        //底部导航栏
        binding.lBottomMenu.visible()

    }

    /**
     * @param  fragment 切换的fragment
     * 切换fragment
     */
    private fun replaceFragment(fragment: Fragment) {
        val manager = supportFragmentManager
        val beginTransaction = manager.beginTransaction()

        // Only the fragment at nowIndex is attached; the others stay in fragmentList until the
        // user moves back to them.
        beginTransaction.replace(R.id.fragment_container, fragment)
        beginTransaction.commit()

        // 当前题目未保存且未提交时显示提交，否则显示下一题
        if (mAnswerList[nowIndex].isLocalSave || mAnswerList[nowIndex].isSubmit) {
            binding.btnNext.text = UIUtils.getString(R.string.btn_next_question)
        } else {
            binding.btnNext.text = UIUtils.getString(R.string.btn_submit)
        }
    }

    private fun getPaperData() {
        showLoading()
        // The third argument is the filter: "1" for wrong questions only, "0" for all.
        mViewModel.brushDetail(brushId, pageIndex, if (queryWrong) "1" else "0")
    }

    override fun createObserver() {
        mViewModel.brushDetailQuestionsResult.observe(this) { state ->
            dismissLoading()
            // After a wrong-question toggle, every state except Loading and Success inverts
            // queryWrong again and restores pageIndex, undoing the toggle, so the mode matches
            // the list still on screen.
            if (state !is ViewState.Loading) {
                // For example, on pageIndex 3 in all mode, a toggle sets pageBeforeToggle to 3,
                // queryWrong to true and pageIndex to 0; an Empty or Fail result then sets
                // queryWrong back to false and pageIndex back to 3, and the old lists are kept.
                if (state !is ViewState.Success && pageBeforeToggle >= 0) {
                    queryWrong = !queryWrong
                    pageIndex = pageBeforeToggle
                }
                pageBeforeToggle = -1
            }
            when (state) {
                is ViewState.Empty -> {
                }

                is ViewState.Success -> {
                    // A UserBean with otherDeviceLogin 1 in place of a list sends the user to
                    // login and leaves the lists untouched.
                    if (state.data is UserBean && (state.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                        return@observe
                    }
                    val questionArray = state.data as List<BrushQuestionBean>
                    // exchangeModel runs only on success, so the title and toggle colours change
                    // only when data for the new mode arrives.
                    exchangeModel()
                    initViewPager(questionArray)
                    // Raised after initViewPager, which relies on pageIndex still being 0 to tell
                    // a first page from a later one.
                    pageIndex++
                }

                is ViewState.Fail -> {
                    toast(state.data.message)
                }

                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }

                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun initViewPager(questionArray: List<BrushQuestionBean>) {
        // A first page, whether at start or after a toggle, discards everything loaded before.
        if (pageIndex == 0) {
            fragmentList.clear()
            mAnswerList.clear()
        }
        // Fragment indexes continue from the questions already loaded, so a second page that
        // follows 10 questions starts at 10.
        val beginIndexFragment = mAnswerList.size
        questionArray.forEachIndexed { index, questionBean ->
            val answerBean = UserAnswerBean()
            answerBean.answerType = questionBean.type
            answerBean.typeName = questionBean.typeName
            answerBean.pTitle = questionBean.pTitle ?: ""
            answerBean.questionId = questionBean.ID
            answerBean.correctAnswer = questionBean.correctAnswer ?: ""
            answerBean.userAnswer = questionBean.answer ?: ""
            answerBean.isCorrect = questionBean.answerType ?: ""
            answerBean.explainInfo = questionBean.explainInfo
            answerBean.completionResult = questionBean.itemAnswerType ?: ""
            // Every loaded answer is marked saved and submitted because these questions were
            // already answered.
            answerBean.isLocalSave = true
            answerBean.isSubmit = true


            when (answerBean.answerType) {
                "SingleChoice", "GroupOption", "GroupStem" -> {
                    if (questionBean.answer.isNullOrEmpty() == false) {
                        // The stored answer letter is turned into an option position by
                        // CommonUtil.letterToNumber.
                        answerBean.singlePosition = CommonUtil.letterToNumber(questionBean.answer ?: "")

                    }
                }

                "MultipleChoice", "CaseAnalysis" -> {
                    if (questionBean.answer.isNullOrEmpty() == false) {
                        // Each character is one chosen option, so an answer of "AC" adds two
                        // positions in that order.
                        for (answer in questionBean.answer) {
                            answerBean.multiPosition.add(CommonUtil.letterToNumber(answer.toString()))
                        }
                    }
                }

                "Checking" -> {
                    if (questionBean.answer.isNullOrEmpty() == false) {
                        // "Y" maps to position 0, and any other non-empty answer maps to position
                        // 1.
                        if (questionBean.answer == "Y") {
                            answerBean.singlePosition = 0
                        } else {
                            answerBean.singlePosition = 1
                        }
                    }

                }


                else -> {
                    if (questionBean.answer.isNullOrEmpty() == false) {
                        // Blank answers are joined by "_FENVOZA_"; e.g. "a_FENVOZA_b" stores "a" at 0
                        // and "b" at 1.
                        val split = questionBean.answer.split("_FENVOZA_")
                        split.forEachIndexed { intdex, content ->
                            answerBean.map[intdex] = content
                        }
                    }

                }
            }

            mAnswerList.add(answerBean)
            fragmentList.add(
                IssuesFragment.newInstance(beginIndexFragment + index, questionBean, answerBean, nowPaperBean!!, true, queryWrong)
            )
        }
        // Shows the first question of the page just added: with 10 loaded before and 10 new,
        // nowIndex becomes 10. An empty page makes nowIndex equal to the list size, which takes
        // the log branch and leaves the attached fragment as it was.
        nowIndex = (mAnswerList.size - questionArray.size).coerceAtLeast(0)
        if (nowIndex <= fragmentList.size - 1) {
            replaceFragment(fragmentList[nowIndex])
        } else {
            LogUtils.e("fragmentList  size " + fragmentList.size)
        }
    }

    override fun onClick() {
        binding.ivBack.click {
            finish()
        }
        binding.btnPre.click {
            preQuestion()
        }

        binding.btnNext.click {
            nextQuestion()

        }
        binding.flWrong.click {
            // Remembers the page so createObserver can restore it if the reload does not succeed.
            pageBeforeToggle = pageIndex
            queryWrong = !queryWrong
            pageIndex = 0
            getPaperData()
        }
    }

    /**
     * Colours and title follow queryWrong: purple with a white icon in wrong-only mode, white with
     * a tinted icon otherwise.
     */
    private fun exchangeModel() {
        if (queryWrong) {
            binding.flWrong.setBackgroundResource(R.drawable.corner_btn_purple_bg)
            binding.ivWrong.setImageDrawable(tint(R.mipmap.ico_brush_wrong_question_tag, R.color.white))
            binding.tvTitle.text = "错题详情"
        } else {
            binding.flWrong.setBackgroundResource(R.drawable.corner_btn_white_bg)
            binding.ivWrong.setImageDrawable(tint(R.mipmap.ico_brush_wrong_question_tag, R.color.color_B3A2FF))
            binding.tvTitle.text = "答题详情"
        }
    }

    private fun nextQuestion() {
        // Totals come from the submitted result; a value that is not a number counts as 0, which
        // stops further paging.
        val allQuestionSize = brushResultBean.answerQuestionCount.toIntOrNull() ?: 0
        val wrongQuestionSize = brushResultBean.answerWrongCount.toIntOrNull() ?: 0

        // At the last loaded question, another page is requested only while fewer questions are
        // loaded than the total for the current mode.
        if (nowIndex >= fragmentList.size - 1) {
            if (queryWrong) {
                if (mAnswerList.size < wrongQuestionSize) {
                    getPaperData()
                } else {
                    toast("已经是最后一道题了")
                }
            } else {
                if (mAnswerList.size < allQuestionSize) {
                    getPaperData()
                } else {
                    toast("已经是最后一道题了")
                }

            }
            return
        }
//        未到最后一题 继续下一题
        replaceFragment(fragmentList[++nowIndex])

    }

    private fun preQuestion() {
        // Moving back never fetches; it only walks the questions already loaded.
        if (nowIndex == 0) {
            toast("已经是第一道题了")
            return
        }
        replaceFragment(fragmentList[--nowIndex])

    }


    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev == null) {
            return false
        }
        // Every event goes to the gesture detector first and is then dispatched normally, so
        // swipes register even over views that consume touches.
        gestureDetector.onTouchEvent(ev)
        return super.dispatchTouchEvent(ev)
    }
}
