/*
 * Lists the user's submitted evaluations, showing the name, a rating from the general score, the
 * comment text or a placeholder, the date, and a round avatar only for MASTER entries. Each row
 * has two tap targets. Tapping the row opens CommentDetailActivity. Tapping the name opens a
 * screen chosen by resourceType, and resource types other than SPECIAL, COURSE, MASTER and LIVE do
 * nothing on a name tap. For LIVE, LivePlayActivity starts only after the checkLivePermission and
 * CommonUtil.handleCheckLive callbacks both run.
 */
package com.fenvoza.coaledu.module.mine.adapter

import android.content.Context
import android.content.Intent
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.MineDataBean
import com.fenvoza.coaledu.databinding.ItemListMineCommentsBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.module.doctor.activity.DoctorDetailActivity
import com.fenvoza.coaledu.module.living.activity.LivePlayActivity
import com.fenvoza.coaledu.module.mine.activity.CommentDetailActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.CommonUtil
import com.fenvoza.module.ext.checkLivePermission
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible

/**
 * Description: 我的评价列表适配器
 */
class MineCommentListAdapter constructor(private val context: Context, data: MutableList<MineDataBean>) :
    BaseQuickAdapter<MineDataBean, BaseViewHolder>(R.layout.item_list_mine_comments, data) {

    override fun convert(helper: BaseViewHolder, item: MineDataBean) {
        ItemListMineCommentsBinding.bind(helper.itemView).apply {
            txtName.text = item.name
            // The rating bar takes a Float, so the score is converted; e.g. 4 becomes 4.0f.
            simpleRatingBar.rating = item.general.toFloat()
            // A null other and an empty other both show the placeholder text.
            txtContent.text = if (item.other.isNullOrEmpty()) "暂无详细" else item.other
            txtDate.text = item.addTime

            // Both branches set visibility so that a recycled row that last showed a MASTER entry
            // does not keep its avatar; default_avatar is the holder passed to the loader.
            if (item.resourceType == "MASTER") {
                ivMasterLogo.visible()
                ivMasterLogo.loadCircleWithHolder(item.masterAvatar, R.mipmap.default_avatar)
            } else {
                ivMasterLogo.gone()
            }

            root.click {
                // Only the id extra differs by type: a MASTER entry sends its own ID as a string,
                // and every other type sends resourceID; type and name are passed unchanged in
                // both cases.
                if (item.resourceType == "MASTER") {
                    val intent = Intent(context, CommentDetailActivity::class.java)
                    intent.putExtras(arrayOf("id" to "${item.ID}",
                            "type" to item.resourceType,
                            "name" to item.name).toBundle()!!)
                    context.startActivity(intent)
                } else {
                    val intent = Intent(context, CommentDetailActivity::class.java)
                    intent.putExtras(arrayOf("id" to item.resourceID,
                            "type" to item.resourceType,
                            "name" to item.name).toBundle()!!)
                    context.startActivity(intent)
                }
            }

            // txtName has its own click handler, so a tap on the name opens the resource screen
            // instead of triggering the row's handler.
            txtName.click {
                when (item.resourceType) {
                    "SPECIAL" -> {
                        val intent = Intent(context, SpecialDetailActivity::class.java)
                        // Each target screen reads its own key, specialId, courseid or id, and all
                        // values are passed as strings.
                        intent.putExtras(arrayOf("specialId" to "${item.resourceID}").toBundle()!!)
                        context.startActivity(intent)
                    }
                    "COURSE" -> {
                        val intent = Intent(context, CourseDetailActivity::class.java)
                        intent.putExtras(arrayOf("courseid" to item.resourceID.toString()).toBundle()!!)
                        context.startActivity(intent)
                    }
                    "MASTER" -> {
                        val intent = Intent(context, DoctorDetailActivity::class.java)
                        // The doctor screen is given masterID rather than resourceID.
                        intent.putExtras(arrayOf("id" to item.masterID.toString()).toBundle()!!)
                        context.startActivity(intent)
                    }
                    "LIVE" -> checkLivePermission(context, arrayOf(
                            "android.permission.MANAGE_EXTERNAL_STORAGE",
                            "android.permission.CAMERA",
                            "android.permission.BLUETOOTH_CONNECT",
                            "android.permission.RECORD_AUDIO",
                            "android.permission.READ_PHONE_STATE")) {
                        CommonUtil.handleCheckLive(item.resourceID.toString()) {
                            val intent = Intent(context, LivePlayActivity::class.java)
                            // isVideoMain is always false on this path, and livingId carries
                            // resourceID as a string.
                            intent.putExtra("isVideoMain", false)
                            intent.putExtra("livingId", item.resourceID.toString())
                            context.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
