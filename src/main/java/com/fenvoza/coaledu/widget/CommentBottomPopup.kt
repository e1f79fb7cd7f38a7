/*
 * A bottom popup with one comment field and a submit button. The submit click validates the typed
 * text, closes the popup and passes the text to a callback that is registered through a small
 * builder block.
 */
package com.fenvoza.coaledu.widget

import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView

import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.module.ext.toast

class CommentBottomPopup(context: Context) : BottomPopupView(context) {

    private var mListener: ListenerBuilder? = null

    /**
     * Copied into the EditText only in onCreate, so setHintText must be called before the popup is
     * created for the new hint to show.
     */
    var hint: String = "写评论…"

    inner class ListenerBuilder {
        internal var mOnConfirmAction: ((String) -> Unit)? = null

        fun onConfirm(action: (String) -> Unit) {
            mOnConfirmAction = action
        }
    }

    fun setOnConfirmListener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<EditText>(R.id.et_comment).hint = hint
    }

    fun getComment(): String = findViewById<EditText>(R.id.et_comment).text.toString()

    fun setHintText(str: String) {
        hint = str
    }

    /**
     * Like setSubmitText and setSelection, this looks up a view from the layout, so it only works
     * once that layout has been inflated.
     */
    fun setText(str: String?) {
        findViewById<EditText>(R.id.et_comment).setText(str)
    }

    fun setSubmitText(str: String?) {
        findViewById<TextView>(R.id.btn_finish).text = str
    }

    override fun onShow() {
        super.onShow()
        // The click listener is set again on every show and replaces the previous one.
        findViewById<View>(R.id.btn_finish).setOnClickListener {
            if (getComment().isEmpty()) {
                toast("请输入评论内容")
                return@setOnClickListener
            }
            // Exactly 126 characters is accepted; 127 or more is rejected.
            if (getComment().length > 126) {
                toast("最多只能输入126个字符")
                return@setOnClickListener
            }
            // The popup is dismissed before the callback runs, and the text passed to it is read
            // again after the dismiss.
            dismiss()
            mListener?.mOnConfirmAction?.invoke(getComment())
        }
    }

    override fun getImplLayoutId() = R.layout.popup_artical_input_comment

    fun setSelection(start: Int) {
        findViewById<EditText>(R.id.et_comment).setSelection(start)
    }
}
