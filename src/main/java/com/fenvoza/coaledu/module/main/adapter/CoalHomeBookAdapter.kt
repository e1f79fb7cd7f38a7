/*
 * Binds banner items into a three-column grid of book covers, with each cell's title, a rounded
 * cover image and a placeholder. The cover width comes from the screen width and the height from
 * it via Constant.BOOK_RATIO. Taps are forwarded to a callback registered through the listener
 * builder block.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.util.UIUtils.dp2px
import com.fenvoza.module.util.UIUtils.getScreenWidth

class CoalHomeBookAdapter(
    private val context: Context,
    data: List<BannerBean>
) : BaseQuickAdapter<BannerBean, BaseViewHolder>(R.layout.item_coal_book_grid, data){

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: BannerBean) {
        val image = helper.getView<ImageView>(R.id.image)
        val tvTitle = helper.getView<TextView>(R.id.tvTitle)
        val lRoot = helper.getView<LinearLayout>(R.id.lRoot)
        val lp = image.layoutParams
        // Subtracts six 5dp gaps and 32dp of padding, then splits the rest into three columns. For
        // example, on a 1080px screen at density 3: (1080 - 90 - 96) / 3 = 298px.
        lp.width = (getScreenWidth() - dp2px(5) * 6 - dp2px(32)) / 3
        lp.height = (lp.width / Constant.BOOK_RATIO).toInt()
        image.layoutParams = lp
        tvTitle.text = item.title
        image.loadSetRoundWithHolder(item.logo, dp2px(6), R.mipmap.ic_course_detail_cover)
        // mListener is read at tap time, so a listener set after binding still applies; until then
        // taps do nothing.
        lRoot.click { mListener?.itemClickAction?.invoke(item) }
    }

    private var mListener: ListenerBuilder? = null

    /**
     * Each call builds a new builder and replaces the previous listener; if itemClick is not
     * called inside the block, taps stay no-ops.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        val builder = ListenerBuilder()
        listenerBuilder.invoke(builder)
        mListener = builder
    }

    inner class ListenerBuilder {
        internal var itemClickAction:((BannerBean)->Unit)?=null
        fun itemClick(action:(BannerBean)->Unit){
            itemClickAction = action
        }
    }

}
