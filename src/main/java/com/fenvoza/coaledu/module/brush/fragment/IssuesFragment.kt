/*
 * Shows one practice question as a page and, once answered, its correct answer and explanation. A
 * page is built with newInstance, and its arguments are read back in initView when the view is
 * created. initView draws the title as HTML text, or for "Completion" questions as WebView HTML
 * with numbered blanks. It then sets the step label and progress bar for one of three modes:
 * wrong-answer review, detail review or answering. Last, it builds the option rows by question
 * type and fills the BrushQuestionAdapter. After that, updateProgress may be called while the view
 * exists, and the binding is dropped in onDestroyView.
 */
package com.fenvoza.coaledu.module.brush.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebSettings
import android.webkit.WebView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.bean.brush.BrushPaperBean
import com.fenvoza.coaledu.bean.brush.BrushQuestionBean
import com.fenvoza.coaledu.databinding.FragmentBrushQuestionBinding
import com.fenvoza.coaledu.module.brush.adapter.BrushQuestionAdapter
import com.fenvoza.module.base.BaseFragment
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.LogUtils

class IssuesFragment : BaseFragment() {

    /**
     * Holds the binding only from onCreateView to onDestroyView; the binding getter throws outside
     * that window, which is why updateProgress checks this field first.
     */
    private var _binding: FragmentBrushQuestionBinding? = null
    private val binding get() = _binding!!

    override fun getLayoutId() = R.layout.fragment_brush_question

    companion object {
        /**
         * The keys written here are the ones initView reads back, so they must stay in step. The
         * beans travel as Serializable values. With both flags left false the page is in answering
         * mode, and if both are true, isError wins in initView.
         */
        fun newInstance(
            index: Int,
            bean: BrushQuestionBean,
            userAnswerBean: UserAnswerBean,
            paperBean: BrushPaperBean,
            isDetail: Boolean = false,
            isError: Boolean = false
        ): IssuesFragment {
            val fragment = IssuesFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putSerializable("question", bean)
            bundle.putSerializable("userAnswerBean", userAnswerBean)
            bundle.putSerializable("paperBean", paperBean)
            bundle.putBoolean("isDetail", isDetail)
            bundle.putBoolean("isError", isError)
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * The adapter gets this very list, so initView clears and refills it in place and then
     * notifies; assigning a new list would leave the adapter showing the old one.
     */
    private val optionArray: MutableList<String> = mutableListOf()
    private lateinit var userAnswer: UserAnswerBean
    private lateinit var questionAdapter: BrushQuestionAdapter
    private lateinit var paperBean: BrushPaperBean
    private lateinit var question: BrushQuestionBean

    private var index = 0
    private var isDetail = false
    private var isError = false

    /** 真实答题数量 */
    private var realAnsweredCount = 0

    /**
     * The count is read only by initView's answering branch, so it must be set before the view is
     * created; after that, updateProgress changes the shown value.
     */
    fun updateRealAnsweredCount(count: Int) {
        this.realAnsweredCount = count
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentBrushQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClick()
    }

    override fun initView() {
        // Resets the scroll position so a newly built view starts at the top.
        binding.netScroll.scrollTo(0, 0)
        index = requireArguments().getInt("index")
        question = requireArguments().getSerializable("question") as BrushQuestionBean
        userAnswer = arguments?.getSerializable("userAnswerBean") as UserAnswerBean
        paperBean = requireArguments().getSerializable("paperBean") as BrushPaperBean

        isDetail = requireArguments().getBoolean("isDetail", false)
        isError = requireArguments().getBoolean("isError", false)

        if (!question.pTitle.isNullOrEmpty()) {
            binding.tvPTitle.html(question.pTitle)
            binding.tvPTitle.visible()
        } else {
            binding.tvPTitle.gone()
        }

        // Completion titles go to the WebView because their blanks become styled spans. Cookies
        // and the WebView cache are cleared before each load.
        if (question.type == "Completion") {
            clearWebViewCache()
            binding.wbTitle.setWebViewSetting()
            binding.wbTitle.clearCache(true)
            binding.wbTitle.loadDataWithBaseURL(
                "",
                replaceCompletion(question.title),
                "text/html", "UTF-8", ""
            )
            binding.wbTitle.visible()
            binding.txtTitle.gone()
        } else {
            binding.txtTitle.html(question.title)
            binding.wbTitle.gone()
            binding.txtTitle.visible()
        }
        binding.txtTypeName.text = question.typeName

        // The counts arrive as strings; a null or non-numeric value becomes 0, so the bar's max is
        // 0 and the label reads, say, "3/0".
        val totalQuestionCount = paperBean.totalQuestionCount?.toIntOrNull() ?: 0
        val answeredQuestionCount = paperBean.answeredQuestionCount?.toIntOrNull() ?: 0
        val answerWrongCount = paperBean.answerWrongCount?.toIntOrNull() ?: 0

        // In both review modes the step comes from the page index: index 2 of 5 wrong answers
        // shows "3/5" with the bar at 3 of 5.
        if (isError) {
            binding.txtIndex.text = "${question.rowNo}."
            binding.progress.max = answerWrongCount
            binding.txtTips.text = "已查看"
            /** 答错数量 */
            binding.txtStep.text = "${index + 1}/${answerWrongCount}"
            binding.progress.progress = index + 1
        } else if (isDetail) {
            binding.txtIndex.text = "${question.rowNo}."
            binding.progress.max = answeredQuestionCount
            binding.txtTips.text = "已查看"
            binding.txtStep.text = "${index + 1}/${answeredQuestionCount}"
            binding.progress.progress = index + 1
        } else {
            // Answering mode uses the answered count instead of the index: 4 answered of 20 shows
            // "4/20".
            binding.txtIndex.text = "${question.rowNo}."
            binding.txtTips.text = "已答题"
            binding.txtStep.text = "${realAnsweredCount}/${totalQuestionCount}"
            binding.progress.max = totalQuestionCount
            binding.progress.progress = realAnsweredCount
        }

        // The adapter must exist before optionArray is filled and notifyDataSetChanged runs below.
        // It is built with the userAnswer already read above.
        initNewsRecycler()

        // Only the entity-decoded options are split below; Completion and Checking ignore them.
        val options = replaceStr(question.options)
        // 分隔options
        val optionList = when (question.type) {
            "GroupOption" -> {
                options.split("_FENVOZA_").toTypedArray()
            }

            "Completion" -> {
                // One blank row per expected answer: correctAnswer "a_FENVOZA_b" gives 2 answers,
                // the loop over 0..2 adds 3 empty strings, and the trailing-empty check below
                // drops one, leaving 2.
                val buffer = mutableListOf<String>()
                val correctAnswers =
                    userAnswer.correctAnswer.split("_FENVOZA_").toTypedArray()
                for (i in 0..correctAnswers.size) {
                    buffer.add("")
                }
                // A saved answer is split by the same separator into map entries keyed by blank
                // index. With no saved answer and an empty map, each blank is set to the text
                // "null", while existing entries are kept.
                if (!userAnswer.userAnswer.isNullOrEmpty()) {
                    val splits = userAnswer.userAnswer.split("_FENVOZA_").toTypedArray()
                    for (index in splits.indices) {
                        userAnswer.map[index] = splits[index]
                    }
                } else {
                    if (userAnswer.map.size <= 0) {
                        for (index in correctAnswers.indices) {
                            userAnswer.map[index] = "null"
                        }
                    }
                }
                buffer.toTypedArray()
            }

            "Checking" -> {
                // The trailing empty entry is dropped by the check below, leaving two rows.
                arrayOf("A.正确", "B.错误", "")
            }

            "Answer" -> {
                // With no answer on the question the options are shown; otherwise there is one row
                // holding the user's answer text.
                if (question.answer.isNullOrEmpty()) {
                    options.split("_FENVOZA_").toTypedArray()
                } else {
                    arrayOf(userAnswer.userAnswer.toString())
                }
            }

            else -> {
                options.split("_FENVOZA_").toTypedArray()
            }
        }
        optionArray.clear()
        optionArray.addAll(optionList)
        // 无选项的情况
        if (optionArray[optionArray.size - 1].isEmpty()) {
            optionArray.removeAt(optionArray.size - 1)
        }
        questionAdapter.notifyDataSetChanged()

        // The answer and explanation panel appears only once the user has a non-empty answer.
        if (!userAnswer.userAnswer.isNullOrEmpty()) {
            showCorrectExplain(userAnswer, true)
        } else {
            showCorrectExplain(userAnswer, false)
        }
    }

    private fun initNewsRecycler() {
        binding.recycleOption.vertical()
        questionAdapter = BrushQuestionAdapter(optionArray, userAnswer).apply {
            listener {
                chooseOption {

                }
            }
        }
        binding.recycleOption.adapter = questionAdapter
    }

    /**
     * showOrHide 是否显示查看解析
     */
    fun showCorrectExplain(answerBean: UserAnswerBean, showOrHide: Boolean = false) {
        if (showOrHide) {
            if (question.type == "Checking") {
                if (userAnswer.correctAnswer == "Y") {
                    binding.txtCorrect.html(getCorrectText("正确"))
                } else {
                    binding.txtCorrect.html(getCorrectText("错误"))
                }
            } else if (question.type == "Completion") {
                binding.txtCorrect.html(getCorrectText(userAnswer.correctAnswer.replace("_FENVOZA_", ",")))
            } else {
                binding.txtCorrect.html(getCorrectText(answerBean.correctAnswer))
            }

            val explainInfo = answerBean.explainInfo
            if (explainInfo.isNullOrEmpty()) {
                binding.txtExplain.html(getExplainText("略"))
            } else {
                binding.txtExplain.html(getExplainText(explainInfo ?: "略"))
            }
            questionAdapter.notifyDataSetChanged()
            binding.lExplain.visibility = View.VISIBLE
        } else {
            binding.lExplain.visibility = View.GONE
        }
    }

    /** 正确答案 */
    private fun getCorrectText(text: String): String {
        // <p> tags are stripped so the text stays inline inside the bold; other tags are kept.
        return "<div style='margin:0;'>正确答案&nbsp;&nbsp;<b>" +
                "${text.replace("<p>", "").replace("</p>", "")}</b></div>"
    }

    /** 答案解析 */
    private fun getExplainText(text: String): String {
        // Strips <p> tags the same way, behind a coloured label.
        return "<div style='margin:0;'><font color='#593CE2'>答案解析&nbsp;&nbsp;</font>" +
                "${text.replace("<p>", "").replace("</p>", "")}</div>"
    }

    fun updateProgress(value: Int) {
        // The answering screen posts this 200 ms late, by when the page may have no view
        // (moved on again, or the screen left).
        if (_binding == null) return
        LogUtils.e("updateProgress progress ===" + binding.progress.progress + " value = " + value)
        // Writes are skipped when nothing changed. The total is used as its raw string, so value 5
        // with total "20" gives "5/20".
        val shownStep = binding.txtStep.text.toString()
        val newStep = "${value}/${paperBean.totalQuestionCount}"
        if (shownStep != newStep) {
            binding.txtStep.text = newStep
        }
        if (value != binding.progress.progress)
            binding.progress.progress = value
    }

    /**
     * Only &lt; and &gt; are decoded; other entities stay as they are.
     */
    private fun replaceStr(str: String): String {
        var newStr = str
        if (newStr.contains("&lt;")) {
            newStr = newStr.replace("&lt;", "<")
        }
        if (newStr.contains("&gt;")) {
            newStr = newStr.replace("&gt;", ">")
        }
        return newStr
    }

    private fun replaceCompletion(title: String): String {
        // Blanks past the tenth get a parenthesised number instead, e.g. "(11)".
        val points = arrayOf("①", "②", "③", "④", "⑤", "⑥", "⑦", "⑧", "⑨", "⑩")
        // 区分全角半角
        val regex = Regex("(\\((\\s|&nbsp;)*\\))|(\\（(\\s|&nbsp;)*\\）)")
        // n blank brackets (half- or full-width, holding only spaces or &nbsp;) split the title
        // into n+1 pieces. A numbered underlined marker follows every piece but the last, so
        // "A()B（ ）C" becomes A ① B ② C.
        val split = regex.split(title)
        val buffer = StringBuilder()
        for (i in split.indices) {
            if (i != split.size - 1) {
                // Each marker is underlined and coloured, with non-breaking spaces on both sides.
                buffer.append("${split[i]}&nbsp;<span style=\"border-bottom: 1.5px solid #000000;\"><font color=\"#593CE2\">&nbsp;&nbsp;${points.getOrElse(i) { "(${i + 1})" }}&nbsp;&nbsp;</font></span>&nbsp;")
            } else {
                buffer.append(split[i])
            }
        }
        return buffer.toString()
    }

    /**
     * Single-column layout fits the content to the view's width; both scrollbars are hidden.
     */
    private fun WebView.setWebViewSetting() {
        this.settings.apply {
            // renderPriority (deprecated since API 18) is gone from the platform the app builds against
            defaultTextEncodingName = "utf-8"
            layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        }
        //滚动条
        this.isHorizontalScrollBarEnabled = false
        this.isVerticalScrollBarEnabled = false
    }

    fun clearWebViewCache() {
        // CookieManager is a process-wide singleton, so this removes every WebView cookie the app
        // holds, not only this page's.
        CookieSyncManager.createInstance(requireContext())
        CookieManager.getInstance().removeAllCookie()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy. Late calls to updateProgress see null and return.
        _binding = null
    }

    override fun onClick() {

    }

}
