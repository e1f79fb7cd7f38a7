/*
 * Binds search hits to grid cards for live sessions. Each call to convert sizes the cover, sets a
 * highlighted or plain title, the first lecturer's name and a status badge, and attaches a click
 * handler. The handler sends a user with no saved token to the login screen. Otherwise it passes
 * through checkLivePermission and then handleCheckLive, and only then opens the player with the
 * hit's ID. ListenerBuilder lets callers register item and update callbacks in DSL style, and they
 * are kept in mListener.
 */
package com.fenvoza.coaledu.module.search.adapter

import android.content.Context
import android.content.Intent
import android.text.Html
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.Hit
import com.fenvoza.coaledu.databinding.ItemSkillLiveGridBinding
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.TimeUtils
import com.fenvoza.module.ext.checkLivePermission
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils

class SkillSearchLivingListAdapter(val context: Context, data: List<Hit>) :
    BaseQuickAdapter<Hit, BaseViewHolder>(R.layout.item_skill_live_grid, data) {
    override fun convert(helper: BaseViewHolder, item: Hit) {
        val itemView = ItemSkillLiveGridBinding.bind(helper.itemView)
        //设置图片宽高
        val layoutParams = itemView.image.layoutParams
        // Fits two cards per row: with a 1080 px screen and dp2px(6) = 18, (1080 - 108) / 2 gives
        // 486 px wide, and 486 * 90 / 170 gives 257 px tall by integer division, a fixed 170:90
        // ratio.
        layoutParams.width = (UIUtils.screenWidth - 6 *  UIUtils.dp2px(6)) / 2
        layoutParams.height = layoutParams.width * 90 / 170
        itemView.image.layoutParams = layoutParams
        //封面图
        itemView.image.loadSetRoundWithHolder(
            item.source.logoFile.orEmpty(),
            12,
            R.mipmap.ic_course_detail_cover
        )

        //关键词设置高亮
        itemView.tvTitle.text = item.highlight?.title
            .isNullOrEmpty().run {
                // Here `this` is whether the highlight list is null or empty. When the list has an
                // entry, its first fragment is rendered as HTML after the style attribute is
                // rewritten to a color attribute, so the matched keyword shows in red.
                if (!(this)) {
                    Html.fromHtml(
                        item.highlight?.title?.get(0).orEmpty()
                            .replace("style='color:red'", "color='red'")
                    )
                } else {
                    item.source.title
                }
            }
        itemView.txtMaster.text = item.source.masterArray
                .isNullOrEmpty().let { isMasterEmpty ->
                    if (isMasterEmpty) {
                        "暂无"
                    } else {
                        // Only the first lecturer's realName is shown, however many entries
                        // masterArray holds.
                        item.source.masterArray?.map { it.realName }?.get(0)
                    }
                } + " 主讲"
        itemView.txtState.text = item.source.liveStatusName ?: "可回放"
        // A null code becomes the empty string, which falls into the else branch and gets the
        // not-started background.
        when ((item.source.liveStatusCode ?: "")) {
            "PlayBack" -> {
                itemView.txtTime.gone()
                itemView.lReback.background = UIUtils.getDrawable(R.drawable.corner_rect_live_reback_bg)
            }
            "Living" -> {
                itemView.txtTime.gone()
                itemView.lReback.background = UIUtils.getDrawable(R.drawable.corner_rect_living_bg)
            }
            else -> {
                // Within the else branch the time label stays visible only for "NoStart" and is
                // hidden for any other code, though its text is still set below.
                when (item.source.liveStatusCode) {
                    "NoStart" -> {
                        itemView.txtTime.visible()
                    }
                    else -> itemView.txtTime.gone()
                }

                itemView.lReback.background = UIUtils.getDrawable(R.drawable.corner_rect_notstart_bg)
                itemView.txtTime.text = TimeUtils.subStr16(item.source.startTime)
            }
        }
        itemView.root.click {
            // A non-empty stored token is treated as logged in; an empty or null one leads to the
            // login screen.
            if (SPUtils.userToken.isNullOrEmpty().not()) {
                context.checkLivePermission(
                    arrayOf(
                        "android.permission.MANAGE_EXTERNAL_STORAGE",
                        "android.permission.CAMERA",
                        "android.permission.BLUETOOTH_CONNECT",
                        "android.permission.RECORD_AUDIO",
                        "android.permission.READ_PHONE_STATE"
                    )
                ){
                    // The player starts only if handleCheckLive invokes this callback for the
                    // hit's ID. isVideoMain false and livingId are passed as extras.
                    CommonUtil.handleCheckLive(item.source.ID.toString()){
                        Intent(context, LivePlayActivity::class.java).apply {
                            putExtra("isVideoMain", false)
                            putExtra("livingId",item.source.ID.toString())
                        }.also {
                            context.startActivity(it)
                        }
                    }
                }
            } else {
                context.startActivity(Intent(context, LoginActivity::class.java))
            }
        }
    }

    /**
     * Collects optional callbacks through a receiver lambda: item stores a position callback and
     * update stores a no-argument one.
     */
    inner class ListenerBuilder {
        internal var itemClick: ((position: Int) -> Unit)? = null
        internal var update: (() -> Unit)? = null
        fun item(action: (adapterPosition: Int) -> Unit) {
            itemClick = action
        }

        fun update(action: () -> Unit) {
            update = action
        }
    }

    private var mListener: ListenerBuilder? = null

    /**
     * Each call builds a fresh builder and replaces any earlier one.
     */
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        mListener = ListenerBuilder().apply(listenerBuilder)
    }

}
