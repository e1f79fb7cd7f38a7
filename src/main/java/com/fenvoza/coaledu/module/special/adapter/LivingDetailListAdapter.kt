/*
 * Binds live-session items using its own view holder. createBaseViewHolder builds a
 * LivingViewHolder, which creates the view binding once per inflated row, and convert passes each
 * item and its data index to bind. bind sizes the cover so two fit across the screen and loads it.
 * It then picks the speaker text from master or speaker names and styles the state badge according
 * to frontLiveStatus.
 */
package com.fenvoza.coaledu.module.special.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ItemListLivingDetailBinding
import com.fenvoza.datafactory.bean.LivingSimpleBean
import com.fenvoza.module.ext.load
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.util.UIUtils

class LivingDetailListAdapter(private val context: Context, data: List<LivingSimpleBean>) :
    BaseQuickAdapter<LivingSimpleBean, LivingDetailListAdapter.LivingViewHolder>(
        R.layout.item_list_living_detail,
        data
    ) {
    override fun convert(helper: LivingViewHolder, item: LivingSimpleBean) {
        helper.bind(item, helper.adapterPosition - headerLayoutCount)
    }

    inner class LivingViewHolder(itemView: View) :
        BaseViewHolder(itemView) {
        /**
         * Created once when the holder is built, so every later convert call reuses the same
         * binding.
         */
        private val binding = ItemListLivingDetailBinding.bind(itemView)

        fun bind(item: LivingSimpleBean, pst: Int) {
            val layoutParams = binding.ivLogo.layoutParams
            // Half the screen width after four 6dp gaps, plus 1dp. For example, a 1080px screen at
            // density 3 gives (1080 - 72) / 2 + 3 = 507 wide and 507 / 1.82 = 278 high.
            layoutParams.width = (UIUtils.getScreenWidth() - UIUtils.dp2px(6) * 4) / 2 + UIUtils.dp2px(1)
            layoutParams.height = (layoutParams.width / 1.82).toInt()
            binding.ivLogo.layoutParams = layoutParams
            binding.ivLogo.load(item.logoFile?:"")

            // After layout, the height is recomputed from the measured width at 126:168 with
            // integer division, so a width of 507 gives a height of 380.
            binding.ivLogo.post {
                val lp = binding.ivLogo.layoutParams
                lp.height = binding.ivLogo.width*126/168
                binding.ivLogo.layoutParams = lp
            }

            binding.ivLogo.loadSetRoundWithHolder(item.logoFile?:"",UIUtils.dp2px(10),R.mipmap.ic_course_detail_cover)
            // Type "1" marks an expert session. Master names are used only in that case and only
            // when the master list is non-empty; otherwise speaker names are used.
            val isExpert = item.type == "1"
            // runCatching turns any exception thrown while reading the list into null, and orEmpty
            // turns that null into an empty list.
            val masters =
                runCatching { item.master }.getOrNull().orEmpty()
            val speakers =
                runCatching { item.speakers }.getOrNull().orEmpty()
            val expertNames =
                if (isExpert && masters.isNotEmpty()) {
                    masters.map {
                        val real = runCatching { it.realName }.getOrNull()
                        // Prefers the master's realName and uses name when realName is null, empty
                        // or throws. Empty results are then dropped.
                        if (real.isNullOrEmpty()) it.name else real
                    }.filter { it.isNotEmpty() }
                } else {
                    speakers.map { it.name ?: "" }.filter { it.isNotEmpty() }
                }
            // With no names, the item's speaker field is shown, or empty text if that is null.
            // Several names are joined with 、, so [A, B] shows as A、B.
            binding.txtSpeaker.text = when {
                expertNames.isEmpty() -> item.speaker ?: ""
                expertNames.size == 1 -> expertNames[0]
                else -> expertNames.joinToString("、")
            }
            binding.txtName.text = item.name

            // A null status counts as empty and so gets the not-started style. Only PlayBack
            // supplies a default label when liveStatusName is null.
            when (item.frontLiveStatus ?: "") {
                "PlayBack" -> {
                    binding.flState.background =UIUtils.getDrawable(R.drawable.corner_coal_live_reback_bg)
                    binding.ivState.setImageResource(R.mipmap.ico_coal_live_state_replay)
                    binding.txtCount.text = "${item.liveStatusName?:"可回放"}"
                }
                "Living" -> {
                    binding.flState.background = UIUtils.getDrawable(R.drawable.corner_coal_live_living_bg)
                    binding.ivState.setImageResource(R.mipmap.ico_coal_live_state_living)
                    binding.txtCount.text = item.liveStatusName
                }
                else -> {
                    binding.flState.background = UIUtils.getDrawable(R.drawable.corner_coal_live_notstart_bg)
                    binding.ivState.setImageResource(R.mipmap.ico_coal_live_state_replay)
                    binding.txtCount.text = item.liveStatusName
                }
            }
        }
    }

    /**
     * The view is inflated without attaching it to the parent so the RecyclerView can attach it
     * itself. Returning LivingViewHolder here is what lets convert receive that type.
     */
    override fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): LivingViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(layoutResId, parent, false)
        return LivingViewHolder(itemView)
    }

}
