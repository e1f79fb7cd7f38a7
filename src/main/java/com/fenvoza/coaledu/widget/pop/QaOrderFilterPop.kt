/*
 * A partial-shadow XPopup popup that shows the pop_qa_filter_order layout and keeps an item-choice
 * callback set through a small builder block.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.impl.PartShadowPopupView
import com.fenvoza.coaledu.R

class QaOrderFilterPop(context: Context) : PartShadowPopupView(context) {

    /**
     * Each call builds a fresh ListenerBuilder and replaces any callback set before.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

    private var mListener: ListenerBuilder? = null

    inner class ListenerBuilder {
        internal var itemClick: ((index: Int, text: String) -> Unit)? = null
        fun itemChoose(action: ((index: Int, text: String) -> Unit)) {
            itemClick = action
        }
    }


    /**
     * The popup base class takes this layout as the popup's content.
     */
    override fun getImplLayoutId(): Int {
        return R.layout.pop_qa_filter_order
    }

    override fun onCreate() {
        super.onCreate()


    }

}
