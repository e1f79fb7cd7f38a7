/*
 * Binds live-session summaries to cards in a list. Each card gets its margins from its position,
 * an image sized from the screen width, a title, a presenter name and an optional avatar. Taps are
 * forwarded through a callback registered with listener { item { ... } }, which receives the
 * card's data index. Without that registration, taps do nothing.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.databinding.ItemCoalHomeHliveBinding
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class CoalHLiveAdapter(private val context: Context, data: MutableList<LivingSimpleBean>) :
    BaseQuickAdapter<LivingSimpleBean, BaseViewHolder>(R.layout.item_coal_home_hlive,data as MutableList<LivingSimpleBean>?) {

    private var mListener: ListenerBuilder? = null

    inner class ListenerBuilder {
        internal var itemClick: ((Int) -> Unit)? = null
        fun item(action: ((Int) -> Unit)) {
            itemClick = action
        }
    }

    override fun convert(helper: BaseViewHolder, item: LivingSimpleBean) {
        val binding: ItemCoalHomeHliveBinding =
            ItemCoalHomeHliveBinding.bind(helper.itemView)
        val index =helper.adapterPosition-headerLayoutCount

        val lp: RecyclerView.LayoutParams = binding.lRoot.layoutParams as RecyclerView.LayoutParams
        // The last-item check comes first. A one-item list, where index 0 also equals size-1,
        // therefore gets 8dp left and 16dp right rather than the 16dp left used for a first item.
        if (index == data.size-1) {
            lp.leftMargin = UIUtils.dp2px(8)
            lp.rightMargin = UIUtils.dp2px(16)
        } else if( index == 0) {
            lp.leftMargin = UIUtils.dp2px(16)
            lp.rightMargin = UIUtils.dp2px(0)
        }else{
            lp.leftMargin = UIUtils.dp2px(8)
            lp.rightMargin = UIUtils.dp2px(0)
        }
        val imageParams = binding.image.layoutParams
        // The integer division runs before the multiplication. A 1080px width gives 1080/12=90,
        // then 90*10=900px. The height is 900 divided by LOGO_RATIO, truncated to an Int.
        imageParams.width = UIUtils.getScreenWidth()/12*10
        imageParams.height = (imageParams.width/Constant.LOGO_RATIO).toInt()
        binding.image.layoutParams = imageParams

        binding.image.loadSetRoundWithHolder(item.logoFile ?: "",UIUtils.dp2px(10),R.mipmap.ic_course_detail_cover)
        binding.tvTitle.text = item.name ?: ""

        // Any exception thrown while reading speakers is swallowed and treated as an empty list.
        val speakers = runCatching {
            item.speakers
        }.getOrNull() ?: emptyList()

        val speaker = speakers.firstOrNull()
        // When the speakers list is non-empty, the first speaker's name is shown, or an empty
        // string if it is null. Otherwise the single speaker field is used, with an empty string
        // when it is null.
        binding.txtMaster.text = if(speakers.isEmpty()) item.speaker?:"" else (runCatching {speaker?.name}.getOrNull() ?: "")
        val logoFile = runCatching { speaker?.logoFile }.getOrNull()
        // The avatar is hidden when there is no first speaker or its logoFile is null or empty. It
        // is shown again when a logo exists, so each bind sets its visibility one way or the
        // other.
        if(logoFile.isNullOrEmpty()){
            binding.ivAvatar.gone()
        }else{
            binding.ivAvatar.visible()
            binding.ivAvatar.loadCircleWithHolder(logoFile, R.mipmap.default_avatar)
        }

        binding.lRoot.click {
            // The index was captured at bind time, so the callback receives the data index this
            // row had when it was bound.
            mListener?.itemClick?.invoke(index)
        }

    }

    /**
     * Each call builds a new ListenerBuilder, so an item callback set in an earlier call is
     * dropped.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder()
        mListener!!.listenerBuilder()
    }

}
