/*
 * Binds each live-session item to a grid card showing a rounded cover kept at a fixed aspect
 * ratio, the title, a status label, a row of teacher avatars and status-dependent badge styling.
 * The avatar row is rebuilt on every bind inside a FlexboxLayout from either the master list or
 * the speaker list. Card clicks are forwarded as a data index to a callback registered through the
 * listener DSL, and until listener { item { ... } } is called they do nothing because mListener
 * stays null.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.util.TypedValue
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.flexbox.FlexboxLayout
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ItemCoalLiveGridBinding
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.datafactory.bean.LivingTeacherBean
import com.fenvoza.datafactory.bean.Speaker
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils.dp2px

class CoalHomeLiveAdapter(private val context: Context, data: List<LivingSimpleBean>) :
    BaseQuickAdapter<LivingSimpleBean, BaseViewHolder>(R.layout.item_coal_live_grid, data) {

    /**
     * Holds the callbacks set by listener(); read lazily at click time, so registering after
     * binding still takes effect for later clicks.
     */
    private var mListener: ListenerBuilder? = null

    override fun convert(helper: BaseViewHolder, item: LivingSimpleBean) {
        val binding = ItemCoalLiveGridBinding.bind(helper.itemView)
        // Subtracts header views so the callback receives an index into data; with one header,
        // adapter position 3 becomes data index 2.
        val pos = helper.adapterPosition - headerLayoutCount
        // keep the cover at a 168:126 aspect ratio once its width is known
        binding.image.post {
            binding.image.layoutParams = binding.image.layoutParams.apply {
                // The width is only measured after layout, hence the post; a 336 px wide cover
                // gets 336 * 126 / 168 = 252 px height (integer division truncates).
                height = binding.image.width * 126 / 168
            }
        }
        binding.image.loadSetRoundWithHolder(
            item.logoFile.orEmpty(),
            dp2px(10),
            R.mipmap.ic_course_detail_cover
        )
        binding.tvTitle.text = item.name
        // When the item has no status name, a fixed fallback label is shown.
        binding.txtState.text =item.liveStatusName?:"可回放"
        // Holders are recycled, so avatars added for a previous item must be cleared or they would
        // pile up.
        binding.lMaster.removeAllViews()
        val isRecordType = item.type == "1"
        // Any exception or null from the getter collapses to an empty list, as it does for
        // speakers below.
        val masterList = runCatching { item.master }.getOrNull() ?: emptyList<LivingTeacherBean>()
        val speakerList =
            runCatching { item.speakers }.getOrNull() ?: emptyList<Speaker>()
        // Builds (image, name) pairs; masters are used only when type is "1" and the list is
        // non-empty, otherwise speakers, and a blank avatar or realName falls back to logoFile or
        // name.
        val teacherList = if (isRecordType && masterList.isNotEmpty()) {
            masterList.map {
                val avatar = runCatching { it.avatar }.getOrNull()
                val realName = runCatching { it.realName }.getOrNull()
                (if (avatar.isNullOrEmpty()) it.logoFile else avatar) to (if (realName.isNullOrEmpty()) it.name else realName)
            }
        } else {
            speakerList.map { sp -> sp.logoFile to sp.name }
        }
        if (teacherList.isEmpty()) {
            binding.lMaster.gone()
        } else {
            binding.lMaster.visible()
            // One teacher shows an 18 dp avatar followed by the name text; several show avatars
            // only, each with 4 dp right and bottom margins so the flexbox can wrap them.
            if (teacherList.size == 1){
                ImageView(context).apply {
                    layoutParams = FlexboxLayout.LayoutParams(
                        dp2px(18), dp2px(18)
                    )
                    loadCircleWithHolder(teacherList[0].first, R.mipmap.default_avatar)
                    binding.lMaster.addView(this)
                }
                TextView(context).apply {
                    layoutParams = FlexboxLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    ).apply {
                        setMargins(dp2px(4), 0, 0, 0)
                    }
                    setTextColor(ContextCompat.getColor(context, R.color.color_6C6D77))
                    // getDimension already returns pixels, so the size is set in px to avoid
                    // scaling it a second time.
                    setTextSize(TypedValue.COMPLEX_UNIT_PX,context.resources.getDimension(R.dimen.txt_12))
                    text = teacherList[0].second
                    binding.lMaster.addView(this)
                }
            }else{
                teacherList.forEach {
                    ImageView(context).apply {
                        layoutParams = FlexboxLayout.LayoutParams(
                            dp2px(18), dp2px(18)
                        ).apply {
                            setMargins(0,0,dp2px(4),dp2px(4))
                        }
                        loadCircleWithHolder(it.first, R.mipmap.default_avatar)
                        binding.lMaster.addView(this)
                    }
                }
            }
        }
        // A null status becomes "" and lands in the else branch; every branch sets txtTime
        // visibility explicitly because recycled cards may carry the previous state.
        when (item.frontLiveStatus.orEmpty()) {
            "PlayBack" -> {
                binding.txtTime.gone()
                binding.lReback.setBackgroundResource(R.drawable.corner_coal_live_reback_bg)
                binding.ivState.setImageResource(R.mipmap.ico_coal_live_state_replay)
            }
            "Living" -> {
                binding.txtTime.gone()
                binding.ivState.setImageResource(R.mipmap.ico_coal_live_state_living)
                binding.lReback.setBackgroundResource(R.drawable.corner_coal_live_living_bg)
            }
            else -> {
                binding.lReback.setBackgroundResource(R.drawable.corner_coal_live_notstart_bg)
                binding.txtTime.visible()
                binding.txtTime.text = TimeUtils.subStr16(item.startTime)
                binding.ivState.setImageResource(R.mipmap.ico_coal_live_state_replay)
            }
        }
        // The click lambda captures pos as computed at bind time.
        binding.lRoot.click { mListener?.itemClick?.invoke(pos) }
    }

    /**
     * Creates a fresh builder on each call, so a second registration replaces every earlier
     * callback.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        ListenerBuilder().apply(listenerBuilder).also { mListener = it }
    }

    inner class ListenerBuilder {
        /**
         * Only item() assigns this; it stays null if the caller's block never calls item.
         */
        internal var itemClick: ((Int) -> Unit)? = null
        fun item(action: (Int) -> Unit) {
            itemClick = action
        }
    }

}
