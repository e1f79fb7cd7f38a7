package com.fenvoza.coaledu.module.course.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.QuestionBean
import com.fenvoza.coaledu.bean.UserAnswerBean
import com.fenvoza.coaledu.databinding.FragmentWcheckQuestionBinding
import com.fenvoza.coaledu.module.exam.adapter.QuestionAdapter
import com.fenvoza.module.base.BaseFragment
import com.fenvoza.module.ext.html
import com.fenvoza.module.ext.vertical
import com.fenvoza.module.ext.visible

/**
 * Shows one question read-only: it reads the question and the user's answer from its arguments,
 * fills the type and title views, then turns the options into rows for a QuestionAdapter that
 * shares this fragment's list.
 */
class WatchCheckFragment : BaseFragment() {
    private var _binding: FragmentWcheckQuestionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    private var index = 0
    private var total = 0
    private lateinit var question: QuestionBean
    private lateinit var userAnswer: UserAnswerBean

    /**
     * The adapter holds this same list, so initView refills it in place; assigning a new list
     * would leave the adapter showing the old one.
     */
    private var list = arrayListOf<String>()
    private lateinit var questionAdapter: QuestionAdapter

    companion object {
        /**
         * The keys written here must match the ones initView reads; the answer travels as a
         * Serializable and the question as a Parcelable.
         */
        fun newInstance(index: Int, total: Int, bean: QuestionBean, userAnswerBean: UserAnswerBean): WatchCheckFragment {
            val args = Bundle()
            args.putInt("index", index)
            args.putInt("total", total)
            args.putParcelable("question", bean)
            args.putSerializable("userAnswer", userAnswerBean)
            val fragment = WatchCheckFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentWcheckQuestionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        onClick()
    }

    override fun initView() {
        // With no arguments, question stays uninitialized and the next binding step throws.
        arguments?.let {
            index = it.getInt("index")
            total = it.getInt("total")
            question = it.getParcelable("question")!!
            userAnswer = it.getSerializable("userAnswer") as UserAnswerBean
        }
        binding.apply {
            tvType.text = question.typeName
            // The parent title is shown only when it is present and non-empty; otherwise tvPTitle
            // keeps its layout visibility.
            question.pTitle?.let {
                if (it.isNotEmpty()) {
                    tvPTitle.html(it)
                    tvPTitle.visible()
                }
            }
            tvTitle.html(question.title)
        }
        // The adapter must exist before the list is filled, because it is notified at the end.
        initQuestionRecycler()
        // Only the &lt; and &gt; entities are decoded, before splitting; Completion reads the raw
        // options as a number.
        val options = replaceStr(question.options)
        val tempList: Array<String> = when (question.type) {
            "GroupOption" -> {
                options.split("_FENVOZA_").toTypedArray()
            }
            "Completion" -> {
                // one blank entry per gap plus a trailing one that is dropped below
                val blanks = mutableListOf<String>()
                // The range 0..n is inclusive, so options "3" gives four blanks and the trim below
                // leaves three; a non-numeric value throws NumberFormatException.
                for (i in 0..question.options.toInt()) {
                    blanks.add("")
                }
                // Placeholders go in only when the map is empty, so answers already entered are
                // kept; with three gaps, keys 0, 1 and 2 get "null".
                if (userAnswer.map.size <= 0) {
                    for (i in 0 until question.options.toInt()) {
                        userAnswer.map[i] = "null"
                    }
                }
                blanks.toTypedArray()
            }
            "Checking" -> {
                arrayOf("A.正确", "B.错误", "")
            }
            else -> {
                // A trailing separator leaves an empty last piece, for example
                // "A_FENVOZA_B_FENVOZA_" splits to A, B and "", which is then dropped.
                options.split("_FENVOZA_").toTypedArray()
            }
        }
        list.clear()
        list.addAll(tempList)
        // split always returns at least one element, so last() has an element to read; only one
        // trailing blank is removed, and Answer questions keep it.
        if (list.last().isEmpty()) {
            if (question.type!="Answer") {
                list.removeAt(list.size - 1)
            }
        }
        questionAdapter.notifyDataSetChanged()
    }

    private fun initQuestionRecycler() {
        binding.recyclerView.vertical()
        questionAdapter = QuestionAdapter(list, userAnswer, false)
        binding.recyclerView.adapter = questionAdapter
    }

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

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding releases the view hierarchy while the fragment itself lives on.
        _binding = null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_wcheck_question
    }

    override fun onClick() {

    }

}
