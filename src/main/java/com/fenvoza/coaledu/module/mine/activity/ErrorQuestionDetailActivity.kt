/*
 * Shows the detail of one question together with the user's recorded answer, the correct answer
 * and its explanation. initView reads the question id from the intent and asks MineVModel for the
 * detail. createObserver sends a successful result to handleData and sends other states to toasts
 * or the login screen. handleData creates the adapter before it fills list and userAnswer, and
 * only then calls notifyDataSetChanged. After that it reveals the answer panel.
 */
package com.fenvoza.coaledu.module.mine.activity

import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.QuestionBean
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityErrorQuestionDetailBinding
import com.fenvoza.coaledu.module.exam.adapter.QuestionAdapter
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState

class ErrorQuestionDetailActivity : BaseVMActivity<MineVModel>(){

    private lateinit var binding: ActivityErrorQuestionDetailBinding
    private lateinit var questionAdapter: QuestionAdapter

    /**
     * Stays empty when the intent has no id, and in that case no request is made.
     */
    private var qId:String = ""
    /**
     * Holds the option texts, cleared and refilled on every successful result.
     */
    private val list = ArrayList<String>()
    private val userAnswer = UserAnswerBean()

    override fun initView() {
        binding = ActivityErrorQuestionDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)

        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .navigationBarColor(R.color.white)
            .statusBarDarkFont(false, .2f)
            .init()

        // A missing extra becomes "", which the check below uses to skip the request.
        qId = intent.getStringExtra("id") ?:""

        if (qId.isNotEmpty()){
            mViewModel.errorQuestionDetail(qId)
        }
    }

    override fun createObserver() {
        mViewModel.mErrorQuestionDetailResult.observe(this) {
            when(it){
                is ViewState.Success -> {
                    // A result flagged as logged in on another device (otherDeviceLogin == 1)
                    // sends the user to the login screen.
                    if (it.data is UserBean && (it.data as UserBean).otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    handleData(it.data as QuestionBean)
                }
                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.Empty -> {}
                is ViewState.TokenError ->{
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }
    }

    private fun handleData(question: QuestionBean) {
        binding.tvType.text = question.typeName

        // The parent-title view is only made visible when there is text, and otherwise keeps its
        // layout state.
        if (!question.pTitle.isNullOrEmpty()) {
            binding.tvPTitle.html(question.pTitle)

            binding.tvPTitle.visible()
        }
        binding.tvTitle.html(question.title)

        // Runs on every result, so the RecyclerView gets a new adapter each time.
        initNewsRecycler()

        val options = replaceStr(question.options ?: "")
        // Checking uses fixed labels and Completion reads the raw options as a count. Only other
        // types split the unescaped text, so "&lt;b&gt;A_FENVOZA_B" becomes "<b>A" and "B".
        val optionsArray = when (question.type) {
            "Checking" -> arrayOf("A.正确", "B.错误", "")
            "Completion" -> {
                // For completion questions, options holds the number of blanks
                val optionsList = mutableListOf<String>()

                // The range is inclusive, so options "3" adds four empty strings, and the
                // trailing-entry removal below leaves three blanks.
                for (i in 0..question.options.toInt()){
                    optionsList.add("")
                }
                optionsList.toTypedArray()
            }

            else -> options.split("_FENVOZA_").toTypedArray()
        }

        list.clear()
        list.addAll(optionsArray)

        // This drops one trailing empty entry: the Checking placeholder, the extra Completion
        // blank, or the piece left by a trailing separator ("A_FENVOZA_B_FENVOZA_" becomes A, B).
        if (list[list.size - 1 ].isEmpty()){
            list.removeAt(list.size -1);
        }

        // Null respond and explaininfo are stored as "", while answerType and correctAnswer are
        // copied as given.
        userAnswer.questionId = question.id
        userAnswer.userAnswer = question.respond ?: ""
        userAnswer.answerType = question.type
        userAnswer.correctAnswer = question.answer
        userAnswer.explainInfo = question.explaininfo ?: ""

        questionAdapter.notifyDataSetChanged()

        binding.lNotice.gone()
        binding.llCorrectAnswer.visible()

        // A Checking answer of "Y" or "对" shows 正确, and any other value shows 错误.
        if (question.type == "Checking") {
            if (userAnswer.correctAnswer == "Y" || userAnswer.correctAnswer == "对") {
                binding.tvCorrectAnswer.text = "【答案】：正确"
            } else {
                binding.tvCorrectAnswer.text = "【答案】：错误"
            }
        }else if(question.type == "Completion"){
            // Multiple blank answers are shown comma-joined, so "x_FENVOZA_y" displays as "x,y".
            val temp : String ?= userAnswer.correctAnswer?.replace("_FENVOZA_",",")

            binding.tvCorrectAnswer.html(
                "【答案】：$temp")
        }else {
            binding.tvCorrectAnswer.html(
                "【答案】：${userAnswer.correctAnswer}")
        }

        // A null or empty explanation shows the placeholder 略.
        if (userAnswer.explainInfo.isNullOrEmpty()) {
            binding.tvAnalytic.html("【答案解析】：略")
        } else
            binding.tvAnalytic.html("【答案解析】：${userAnswer.explainInfo}")
    }

    // Unescapes &lt; and &gt; in the option text
    private fun replaceStr(str: String): String {
        var temp = str

        // Only &lt; and &gt; are unescaped. Other entities stay as written.
        if (temp.contains("&lt;")) {
            // Each replacement runs only when its entity is present, so "a&lt;b" becomes "a<b".
            temp = temp.replace("&lt;", "<")
        }
        if (temp.contains("&gt;")) {
            temp = temp.replace("&gt;", ">")
        }

        return temp
    }
    private fun initNewsRecycler() {
        binding.recyclerView.vertical()

        // The adapter receives the same list and userAnswer objects that handleData fills.
        questionAdapter = QuestionAdapter(list, userAnswer, true)

        binding.recyclerView.adapter = questionAdapter
    }


    override fun onClick() {
        // The back icon just closes the screen.
        binding.ivBack.click {
            finish()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_error_question_detail
    }
}
