/*
 * Shows a full-screen dialog with a grid of question numbers, laid out seven per row with title
 * rows spanning the full width, under an "index / total" header. newInstance packs the list,
 * zero-based position, total and answer-mode flag into the arguments, and initView reads them once
 * the view exists. So the fragment must be built through newInstance, or the arguments!! reads
 * throw. Tapping a number closes the dialog and then passes that index to onSelect. Every
 * dismissal also notifies the optional dismiss listener.
 */
package com.fenvoza.coaledu.module.exam.fragment

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.GridLayoutManager
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.QuestionNumber
import com.fenvoza.coaledu.databinding.LayoutQuestionNumberBinding
import com.fenvoza.coaledu.inter.CoalDialogOnDismissListener
import com.fenvoza.coaledu.module.exam.adapter.QuestionNumberAdapter
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.visible
import java.io.Serializable

class QuestionNumberFragment : DialogFragment() {
    private val mList = ArrayList<QuestionNumber>()
    private lateinit var mAdapter: QuestionNumberAdapter
    private lateinit var binding: LayoutQuestionNumberBinding
    private var onCoalDismissListener: CoalDialogOnDismissListener? = null

    var onSelect: ((Int) -> Unit)? = null

    var isShowAnswer = false

    fun setOnCoalDismissListener(listener: CoalDialogOnDismissListener) {
        onCoalDismissListener = listener
    }

    companion object {
        fun newInstance(
            list: List<QuestionNumber>,
            currentPosition: Int,
            total: Int,
            isShowAnswer: Boolean,
        ): QuestionNumberFragment {
            val fragment = QuestionNumberFragment()
            val bundle = Bundle()
            // The cast fails at runtime unless the list object passed in is Serializable.
            bundle.putSerializable("list", list as Serializable)
            // The position is stored zero-based, and initView adds one before showing it.
            bundle.putInt("position", currentPosition)
            bundle.putInt("total", total)
            bundle.putBoolean("isShowAnswer", isShowAnswer)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle only takes effect when called before the dialog is created, which is why it
        // runs in onCreate.
        setStyle(STYLE_NORMAL, R.style.Dialog_FullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // dialog is null when the fragment is shown as an ordinary embedded fragment, so the
        // animation is then skipped. The window!! throws if the dialog has no window.
        dialog?.let { it.window!!.setWindowAnimations(R.style.dialogFragmentSlideAnim) }
        binding = LayoutQuestionNumberBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val list = arguments!!.getSerializable("list") as List<QuestionNumber>
        // This must be read before initRecycler, because the adapter takes the flag when it is
        // constructed. Otherwise it would get the default false.
        isShowAnswer = arguments!!.getBoolean("isShowAnswer")

        initRecycler()
        var position = arguments!!.getInt("position")

        val total = arguments!!.getInt("total")

        // This only switches to the answer layout. When the flag is false, the layout's default
        // visibility stays.
        if (isShowAnswer) {
            binding.llShowerAnswer.visible()
            binding.llAnswer.gone()
        }

        mList.clear()
        mList.addAll(list)
        // For example, a stored position of 0 shows as "1" next to " /total".
        position += 1
        binding.tvIndex.text = "$position"
        binding.tvTotal.text = " /$total"
        // The adapter was built around mList itself, so filling mList afterwards only needs a
        // refresh.
        mAdapter.notifyDataSetChanged()

        binding.top.click {
            dismiss()
        }
    }

    /**
     * Runs on every dismissal: the top tap, an item selection or the back key.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onCoalDismissListener?.onDismiss()
    }

    private fun initRecycler() {
        val mManager = GridLayoutManager(context, 7)
        binding.rvNumber.layoutManager = mManager
        mAdapter = QuestionNumberAdapter(mList, isShowAnswer)
        // The dialog is dismissed before the caller's callback runs with the selected index.
        mAdapter.onSelect = { // onSelect is a property of the adapter
            dismiss()
            onSelect?.invoke(it)
        }
        binding.rvNumber.adapter = mAdapter
        mManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // Title rows take all 7 spans, so each one sits on its own row. Every other item
                // takes 1 span, giving seven numbers per row.
                return if (mAdapter.getItemViewType(position) == QuestionNumber.TITLE) 7 else 1
            }
        }

    }
}
