/*
 * Binds each followed item into a row of the personal center's follow list, setting a type label
 * and a name, and showing a round avatar only for masters. Tapping the name opens that item's own
 * screen, passing its ID or link as an extra. Tapping anywhere else on the row opens the follow
 * list for the item's type, or the login screen when no user is logged in. Live items pass a
 * permission check and then a live check before playback opens.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.AttentionStat
import com.fenvoza.coaledu.databinding.ItemPersonCenterAttentionBinding
import com.fenvoza.coaledu.module.article.activity.ArticleDetailActivity
import com.fenvoza.coaledu.module.article.activity.LinkActivity
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.mine.activity.AttentionActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.module.ext.checkLivePermission
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * 个人中心关注适配器
 * @param context 上下文对象
 * @param data 关注数据集合
 */
class PersonAttentionAdapter(private val context: Context, data: MutableList<AttentionStat>)
    : BaseQuickAdapter<AttentionStat, BaseViewHolder>
    (R.layout.item_person_center_attention, data) {

    /**
     * Called by BaseQuickAdapter for each bound row. Every branch sets the avatar's visibility, so
     * a reused row never keeps another item's avatar state.
     */
    override fun convert(helper: BaseViewHolder, item: AttentionStat) {
        // Binds the row view the adapter already inflated from item_person_center_attention
        // instead of inflating a new one.
        val binding = ItemPersonCenterAttentionBinding.bind(helper.itemView)
        // The type string picks the label, the target activity and the extra key. Any value other
        // than the four listed falls to the news branch.
        when (item.type) {
            "course" -> {
                binding.ivMasterLogo.gone()
                binding.txtType.text = "关注课程"
                binding.txtName.text = item.name
                binding.txtName.click {
                    val intent = Intent(context, CourseDetailActivity::class.java)
                    // The ID goes in as a string, so ID 15 is sent as "15". The toBundle result is
                    // force-unwrapped, so a null bundle throws here.
                    intent.putExtras(arrayOf<Pair<String, Any?>>("courseid" to "${item.ID}").toBundle()!!)
                    context.startActivity(intent)
                }
            }

            "special" -> {
                binding.ivMasterLogo.gone()
                binding.txtType.text = "关注专题"
                binding.txtName.text = item.name
                binding.txtName.click {
                    val intent = Intent(context, SpecialDetailActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("specialId" to "${item.ID}").toBundle()!!)
                    context.startActivity(intent)
                }
            }

            "master" -> {
                // A null avatar is passed as an empty string, with default_avatar as the
                // placeholder image.
                binding.ivMasterLogo.visible()
                binding.ivMasterLogo.loadCircleWithHolder(item.avatar ?: "", R.mipmap.default_avatar)
                binding.txtType.text = "关注大师"
                binding.txtName.text = item.name
                binding.txtName.click {
                    val intent = Intent(context, DoctorDetailActivity::class.java)
                    // The master screen reads the ID under the key "id", not under a type-specific
                    // key.
                    intent.putExtras(arrayOf<Pair<String, Any?>>("id" to "${item.ID}").toBundle()!!)
                    context.startActivity(intent)
                }
            }

            "live" -> {
                binding.ivMasterLogo.gone()
                binding.txtType.text = "关注直播"
                binding.txtName.text = item.name
                binding.txtName.click {
                    // The permission names are passed to checkLivePermission together with the
                    // block to run once the check is done.
                    context.checkLivePermission(
                        arrayOf(
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                            "android.permission.BLUETOOTH_CONNECT",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.READ_PHONE_STATE"
                        )
                    ) {
                        // Playback opens only from inside handleCheckLive's callback, which
                        // receives the live ID as a string.
                        CommonUtil.handleCheckLive(item.ID.toString()) {
                            val intent = Intent(context, LivePlayActivity::class.java)
                            intent.putExtra("isVideoMain", false)
                            intent.putExtra("livingId", item.ID.toString())
                            context.startActivity(intent)
                        }
                    }
                }
            }

            else -> { //其他为资讯
                binding.ivMasterLogo.gone()
                binding.txtType.text = "关注资讯"
                binding.txtName.text = item.name
                binding.txtName.click {
                    // A link ending in ".json" that contains none of ".shtml", ".html" or ".htm"
                    // opens the native article page. For example, "a/b.json" goes to
                    // ArticleDetailActivity, while "a/b.html" and "a/x.htm.json" both go to
                    // LinkActivity.
                    if (item.jsonLink.endsWith(".json") && !item.jsonLink.contains(".shtml")
                        && !item.jsonLink.contains(".html") && !item.jsonLink.contains(".htm")
                    ) {
                        val intent = Intent(mContext, ArticleDetailActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>("url" to item.jsonLink).toBundle()!!)
                        mContext.startActivity(intent)
                    } else {
                        val intent = Intent(mContext, LinkActivity::class.java)
                        intent.putExtras(arrayOf<Pair<String, Any?>>("link" to item.jsonLink).toBundle()!!)
                        mContext.startActivity(intent)
                    }
                }
            }
        }
        // This listener is on the whole row, separate from the name's listener. Login state is
        // read when the row is tapped, not when it is bound.
        helper.itemView.click {
            if (!SPUtils.getUserLogined()){
                mContext.startActivity(Intent(mContext, LoginActivity::class.java))
            }else{
                val intent = Intent(mContext, AttentionActivity::class.java)
                // The raw type string is passed on, so news items of any type value reach
                // AttentionActivity unchanged.
                intent.putExtras(arrayOf<Pair<String, Any?>>("type" to item.type).toBundle()!!)
                mContext.startActivity(intent)
            }
        }
    }
}
