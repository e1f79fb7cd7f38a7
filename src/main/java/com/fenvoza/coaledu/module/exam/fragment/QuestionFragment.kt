/*
 * Shows one exam question and, in review mode, its answer. newInstance packs the position,
 * question, user answer and display flags into arguments, and initView reads them back once the
 * binding exists. initView then builds row strings according to the question type and puts them
 * into a list that QuestionAdapter holds by reference, so rows are cleared and refilled in place
 * before notifyDataSetChanged. Review mode shows the correct answer and explanation; otherwise a
 * notice is chosen from isPhoto, from and autoHandPaper.
 */
package com.fenvoza.coaledu.module.exam.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvoza.coaledu.bean.OpenQuestionNumberEvent
import com.fenvoza.coaledu.bean.QuestionBean
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.databinding.FragmentQuestionBinding
import com.fenvoza.coaledu.module.exam.adapter.QuestionAdapter
import com.fenvoza.module.base.BaseFragment
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible
import com.fenvoza.module.ext.eventPost

class QuestionFragment : BaseFragment() {
    /**
     * Passed by reference to QuestionAdapter in initNewsRecycler, so it must be changed in place
     * rather than reassigned, or the adapter would keep showing the old rows.
     */
    private val list = arrayListOf<String>()
    private lateinit var binding: FragmentQuestionBinding
    private var isShowAnswer = false
    /**
     * Never assigned in this class, so getLayoutId returns 0; the view comes from the binding
     * inflated in onCreateView.
     */
    private var layoutId = 0
    private var index = 0
    private var total = 0
    private lateinit var question: QuestionBean
    private lateinit var questionAdapter: QuestionAdapter
    private lateinit var userAnswer: UserAnswerBean
    private var isPhoto = false
    private var from = ""
    /**
     * Only the value "Y" changes the notice text; initView turns a missing argument into "".
     */
    private var autoHandPaper = "N"

    override fun getLayoutId(): Int {
        return layoutId
    }

    companion object {
        /**
         * The keys written here must match those read in initView; the user answer goes in as
         * Serializable and the question as Parcelable.
         */
        fun newInstance(
            index: Int, total: Int, bean: QuestionBean,
            userAnswerBean: UserAnswerBean, isShowAnswer: Boolean, isPhoto: Boolean, from: String = "", autoHandPaper: String = "N"
        ): QuestionFragment {
            val fragment = QuestionFragment()
            val bundle = Bundle()
            bundle.putInt("index", index)
            bundle.putInt("total", total)
            bundle.putSerializable("userAnswerBean", userAnswerBean)
            bundle.putBoolean("isShowAnswer", isShowAnswer)
            bundle.putParcelable("question", bean)
            bundle.putBoolean("isPhoto", isPhoto)
            bundle.putString("from", from)
            bundle.putString("autoHandPaper", autoHandPaper)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClick()
    }

    override fun initView() {
        binding.netScroll.scrollTo(0, 0)
        // Read before initNewsRecycler runs, because the adapter is built with this object.
        userAnswer = arguments?.getSerializable("userAnswerBean") as UserAnswerBean

        index = requireArguments().getInt("index")
        total = requireArguments().getInt("total")
        question = requireArguments().getParcelable("question")!!
        isShowAnswer = requireArguments().getBoolean("isShowAnswer")
        isPhoto = requireArguments().getBoolean("isPhoto")
        from = arguments?.getString("from") ?: ""
        autoHandPaper = arguments?.getString("autoHandPaper") ?: ""
        binding.tvType.text = question.typeName
        // index is zero-based, so index 0 with total 10 shows "1" and " /10".
        binding.tvIndex.text = "${index + 1}"
        binding.tvTotal.text = " /$total"
        if (!question.pTitle.isNullOrEmpty()) {
            binding.tvPTitle.html(question.pTitle)
            binding.tvPTitle.visible()
        } else {
            binding.tvPTitle.gone()
        }

        binding.tvTitle.html(question.title)
        // Must run before the list is filled and notifyDataSetChanged is called, since
        // questionAdapter is lateinit.
        initNewsRecycler()
        // Only &lt; and &gt; are unescaped before splitting options on "_FENVOZA_".
        var options = replaceStr(question.options)
        val rows = when (question.type) {
            "GroupOption" -> {
                options.split("_FENVOZA_").toTypedArray()
            }
            "Answer" -> {
                // In review mode an essay question shows the user's stored answer as its only row.
                if (isShowAnswer) {
                    arrayOf(userAnswer.userAnswer.toString())
                } else {
                    options.split("_FENVOZA_").toTypedArray()
                }
            }
            "Completion" -> {
                val blanks = arrayListOf<String>()
                // The range is inclusive, so options "3" gives 4 empty rows, and the trailing
                // empty one is dropped further down. A non-numeric options string makes toInt
                // throw NumberFormatException.
                for (i in 0..question.options.toInt()) {
                    blanks.add("")
                }
                if (isShowAnswer) {
                    // Blank answers are stored by position, joined with "_FENVOZA_", and put into
                    // the map keyed by blank index.
                    val userAnswers = userAnswer.userAnswer.split("_FENVOZA_").toTypedArray()
                    for (i in userAnswers.indices) {
                        userAnswer.map[i] = userAnswers[i]
                    }
                } else {
                    // Seeds one "null" entry per blank, keys 0 until n, only while the map is
                    // empty, so answers already in the map are kept.
                    if (userAnswer.map.size <= 0) {
                        for (i in 0 until question.options.toInt()) {
                            userAnswer.map[i] = "null"
                        }
                    }
                }
                blanks.toTypedArray()
            }
            "Checking" -> {
                // The trailing "" is dropped further down, leaving the two choice rows.
                arrayOf("A.正确", "B.错误", "")
            }
            else -> options.split("_FENVOZA_").toTypedArray()

        }
        list.clear()
        list.addAll(rows)
        // Every branch above yields at least one row, so this index is valid. A trailing empty
        // row, such as the last piece of "A_FENVOZA_B_FENVOZA_", is removed for every type except
        // Answer.
        val item = list[list.size - 1]
        if (item.isEmpty()) {
            if (question.type != "Answer") {
                list.removeAt(list.size - 1)
            }
        }
        questionAdapter.notifyDataSetChanged()
        if (isShowAnswer) {
            binding.lNotice.gone()
            binding.llCorrectAnswer.visible()
            if (question.type == "Checking") {
                // Only "Y" and "N" set the text; any other value leaves tvCorrectAnswer as it was.
                if (userAnswer.correctAnswer == "Y") {
                    binding.tvCorrectAnswer.text = "【答案】：正确"
                } else if (userAnswer.correctAnswer == "N") {
                    binding.tvCorrectAnswer.text = "【答案】：错误"
                }
            } else {
                if (question.type == "Completion") {
                    // Blank answers are shown comma-separated, for example "a_FENVOZA_b" becomes
                    // "a,b".
                    val correctAnswer =
                        userAnswer.correctAnswer.replace("_FENVOZA_", ",")
                    binding.tvCorrectAnswer.html("【答案】：" + correctAnswer)
                } else {
                    binding.tvCorrectAnswer.html("【答案】：" + userAnswer.correctAnswer)
                }
            }
            // A null or empty explanation shows the fixed placeholder text instead.
            if (userAnswer.explainInfo.isNullOrEmpty()) {
                binding.tvAnalytic.html("【答案解析】：略")
            } else {
                binding.tvAnalytic.html("【答案解析】：" + userAnswer.explainInfo)
            }
        } else {
            // Photo and formal together show the integrity warning, with the auto-submit line
            // added when autoHandPaper is "Y". Photo alone shows only the warning. Formal alone
            // shows only the auto-submit line, and only when autoHandPaper is "Y". With neither,
            // the notice is hidden.
            if (isPhoto || ("formal" == from)) {
                if (isPhoto && ("formal" == from)) {
                    binding.lNotice.visible()
                    if (autoHandPaper == "Y") {
                        binding.txtNotice.text = "严禁作弊！培训监测已开启，诚信学习，勿存侥幸。\n答题过程中切换屏幕或小窗分屏时会自动交卷"
                    } else {
                        binding.txtNotice.text = "严禁作弊！培训监测已开启，诚信学习，勿存侥幸。"
                    }
                } else if (isPhoto) {
                    binding.lNotice.visible()
                    binding.txtNotice.text = "严禁作弊！培训监测已开启，诚信学习，勿存侥幸。"
                } else {
                    if (autoHandPaper == "Y") {
                        binding.lNotice.visible()
                        binding.txtNotice.text = "答题过程中切换屏幕或小窗分屏时会自动交卷"
                    } else {
                        binding.lNotice.gone()
                    }
                }
            } else {
                binding.lNotice.gone()
            }
            binding.llCorrectAnswer.gone()
        }
    }

    /**
     * Only &lt; and &gt; are replaced; other HTML entities pass through unchanged.
     */
    private fun replaceStr(str: String): String {
        var s = str
        if (str.contains("&lt;")) {
            s = s.replace("&lt;", "<")
        }
        if (s.contains("&gt;")) {
            s = s.replace("&gt;", ">")
        }
        return s
    }

    private fun initNewsRecycler() {
        binding.recyclerView.vertical()
        // The adapter receives the same list and userAnswer instances, so it sees later changes to
        // both.
        questionAdapter = QuestionAdapter(list, userAnswer, isShowAnswer)
        binding.recyclerView.adapter = questionAdapter
    }

    override fun onClick() {
        // Tapping posts an OpenQuestionNumberEvent with no data; the fragment itself does nothing
        // more on this click.
        binding.ivNumber.click {
            eventPost(OpenQuestionNumberEvent())
        }
    }
}
