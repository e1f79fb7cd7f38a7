/*
 * Shows a bottom reply sheet whose confirm button checks the typed text. When the text is 1 to 126
 * characters long, the button dismisses the sheet and passes the text to the callback set by
 * setOnConfirmListener. The hint is copied into the field only in onCreate, so setHintText has an
 * effect only if it is called before the sheet is created.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.module.ext.toast

/**
 * 问答页面 - 底部回复内容弹窗
 *
 */
class BottomQaReplyPopup(context: Context) : BottomPopupView(context) {

    private var mListener: ListenerBuilder? = null
    var hint = "写回复…"

    override fun getImplLayoutId(): Int = R.layout.popup_skill_qa_input_reply

    fun setOnConfirmListener(
        block: ListenerBuilder.() -> Unit
    ) {
        mListener = ListenerBuilder().apply(block)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.et_comment).hint = hint
    }


    fun getComment(): String {
        return findViewById<EditText>(R.id.et_comment).text.toString()
    }

    fun setHintText(str: String) {
        hint = str
    }

    /**
     * Like getComment, setSubmitText and setSelection, this looks up the view directly, so the
     * sheet's layout must already exist.
     */
    fun setText(str: String) {
        findViewById<EditText>(R.id.et_comment).setText(str)
    }

    fun setSubmitText(str: String) {
        findViewById<TextView>(R.id.btn_finish).text = str
    }

    override fun onShow() {
        super.onShow()
        // The click handler is set again on each show, replacing the previous one. Only
        // zero-length text counts as empty, so a reply made only of spaces passes the first check.
        findViewById<View>(R.id.btn_finish).setOnClickListener {
            val comment = getComment()
            if (comment.isEmpty()) {
                toast("请输入回复内容")
            } else if (comment.length > 126) {
                toast("最多只能输入126个字符")
            } else {
                dismiss()
                mListener?.mOnConfirmAction?.invoke(comment)
            }
        }
    }


    inner class ListenerBuilder {
        internal var mOnConfirmAction: ((comment: String) -> Unit)? = null

        fun onConfirm(action: (comment: String) -> Unit) {
            mOnConfirmAction = action
        }
    }

    fun setSelection(length: Int) {
        findViewById<EditText>(R.id.et_comment).setSelection(length)
    }
}
