/*
 * Binds recommended courses into two-column grid cards. Each card shows a cover, title, study
 * count, speaker area, optional price row, and opens CourseDetailActivity with the course id on
 * tap. Two adapter-wide flags, hasBorder and isPublic, are read on every convert, so changing them
 * only affects rows bound afterwards. The speaker area is reset first and then filled by branch.
 * The container height is chosen last because it depends on whether the price row ended up
 * visible.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.databinding.ItemCoalCourseGridBinding
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.loadSetRoundWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.visible
import com.fenvoza.module.util.UIUtils.dp2px
import com.fenvoza.module.util.UIUtils.getScreenWidth
import kotlin.math.max
import kotlin.math.min

class CoalHomeCourseAdapter(
    private val context: Context,
    data: List<RecCourseBean>
) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_coal_course_grid, data) {

    /**
     * Also set through setBorder; both write the same field.
     */
    var hasBorder: Boolean = false
    /**
     * Also set through setPublicModel; it switches both the speaker layout and price visibility in
     * convert.
     */
    var isPublic: Boolean = false
    
    fun setBorder(has: Boolean) {
        this.hasBorder = has
    }

    fun setPublicModel(isFree: Boolean) {
        this.isPublic = isFree
    }

    @SuppressLint("SetTextI18n")
    override fun convert(helper: BaseViewHolder, item: RecCourseBean) {
        val binding = ItemCoalCourseGridBinding.bind(helper.itemView)
        if (hasBorder) {
            binding.lRoot.setBackgroundResource(R.drawable.corner_rect_10r_line_bg)
        } else {
            binding.lRoot.setBackgroundResource(R.drawable.corner_rect_10r_bg)
        }
        
        // 图片尺寸更新
        val imgLp = binding.image.layoutParams
        // Splits the screen minus six 6dp gaps into two columns. For example, 1080px at density 3
        // gives (1080 - 108) / 2 = 486px.
        imgLp.width = (getScreenWidth() - dp2px(6) * 6) / 2
        imgLp.height = (imgLp.width / Constant.LOGO_RATIO).toInt()
        binding.image.layoutParams = imgLp
        
        binding.image.loadSetRoundWithHolder(item.logoFile ?: "", dp2px(6), R.mipmap.ic_course_detail_cover)
        binding.tvTitle.text = item.name
        binding.txtState.text = "${item.studyCount}人学习"

        // 1. 准备讲师数据
        val speakersList = item.speakers
        val hasSpeakers = !speakersList.isNullOrEmpty()
        
        // 2. 初始状态：全部隐藏，准备分支处理
        binding.singleSpeaker.gone()
        binding.multiSpeakers.gone()
        binding.txtMaster.text = ""
        binding.gvSpeakers.removeAllViews()

        if (isPublic) {
            // === 分支 A：公开课模式 (isPublic = true) ===
            // 逻辑：支持多人头像，如果没有 speakers，回退显示单人
            if (hasSpeakers) {
                // With exactly one speaker, the single layout is used, and the avatar is hidden
                // when that speaker has no name.
                if (speakersList.size == 1) {
                    // 单人显示
                    binding.singleSpeaker.visible()
                    val spk = speakersList[0]
                    
                    if (spk.name.isNullOrEmpty()) {
                        binding.ivAvatar.gone()
                    } else {
                        binding.ivAvatar.visible()
                        binding.ivAvatar.loadCircleWithHolder(spk.logoFile ?: "", R.mipmap.default_avatar)
                    }
                    binding.txtMaster.text = spk.name ?: ""
                    binding.txtMaster.visible()
                } else {
                    // 多人显示 (支持多排)
                    binding.multiSpeakers.visible()
                    // 计算可用宽度: (屏幕宽度 - 间距) / 2 (标准网格宽度) - 12dp - 10dp
                    val gridWidth = (getScreenWidth() - dp2px(6) * 6) / 2 - dp2px(12) - dp2px(10)
                    
                    val avatarSize = dp2px(18)
                    val margin = dp2px(4)
                    // 最多显示两排头像
                    val colCount = max(1, gridWidth / (avatarSize + margin)) * 2
                    // Speakers beyond this count are not shown; for example, 15 speakers with a
                    // limit of 12 show 12.
                    val showCount = min(speakersList.size, colCount)
                    
                    for (i in 0 until showCount) {
                        val iv = createAvatarImageView(avatarSize, margin)
                        iv.loadCircleWithHolder(speakersList[i].logoFile ?: "", R.mipmap.default_avatar)
                        binding.gvSpeakers.addView(iv)
                    }
                }
            } else {
                // 无 speakers，显示单人 speaker 字段
                val masterStr = item.speaker ?: ""
                if(masterStr.isNotBlank()) {
                    binding.singleSpeaker.visible()
                    binding.ivAvatar.visible()
                    // Fills the avatar with a color resource, since only a name string is
                    // available here.
                    binding.ivAvatar.setImageResource(R.color.color_F5F5FF) // 占位色块
                    binding.txtMaster.text = masterStr
                    binding.txtMaster.visible()
                } else {
                    binding.singleSpeaker.gone()
                    binding.multiSpeakers.gone()
                }
            }
        } else {
            // === 分支 B：非公开课模式 (isPublic = false) ===
            // 逻辑：只取 speakers 集合的第一个元素显示
            // 无论是否 speakers，都使用单人布局
            binding.multiSpeakers.gone()
            // In non-public mode, the single layout is always used, and only the first speaker is
            // considered.
            binding.singleSpeaker.visible()
            
            if (hasSpeakers) {
                val spk = speakersList[0]
                
                if (spk.name.isNullOrEmpty()) {
                    binding.ivAvatar.gone()
                } else {
                    binding.ivAvatar.visible()
                    binding.ivAvatar.loadCircleWithHolder(spk.logoFile ?: "", R.mipmap.default_avatar)
                }
                binding.txtMaster.text = spk.name ?: ""
                binding.txtMaster.visible()
            } else {
                // 无 speakers 时显示 speaker 字段
                val masterStr = item.speaker ?: "" 
                // Only the speaker name string exists here, so the avatar stays hidden.
                binding.ivAvatar.gone() // 暂无头像数据
                binding.txtMaster.text = masterStr
                binding.txtMaster.visible()
            }
        }

        // 3. 价格布局逻辑
        if (!isPublic && item.isFree != "1" && item.hasPermission != "Y") {
            // Prices show only outside public mode, when isFree is not "1" and hasPermission is
            // not "Y"; these are exact string comparisons.
            binding.lPrice.visible()
            binding.txtOldPrice.text = PriceUtils.formatPriceWithSymbol(item.fixedPrice)
            binding.txtSellPrice.text = PriceUtils.formatPriceWithSymbol(item.sellPrice)
            // Assigning paintFlags replaces any earlier flags with strike-through plus anti-alias.
            binding.txtOldPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
        } else {
            binding.lPrice.gone()
        }

        // 4. 处理整体布局高度
        val containerLp = binding.lMaster.layoutParams
        // 显示价格时使用收起高度
        val heightFull = helper.itemView.resources.getDimensionPixelSize(R.dimen.coal_course_speaker_height)
        val heightCollapsed = helper.itemView.resources.getDimensionPixelSize(R.dimen.coal_course_speaker_height_collapsed)
        
        // This must run after the price step because it reads lPrice visibility: the collapsed
        // height is used with prices, the full height without.
        containerLp.height = if (binding.lPrice.visibility == View.VISIBLE) heightCollapsed else heightFull
        binding.lMaster.layoutParams = containerLp
        binding.lMaster.requestLayout()

        // 5. 点击跳转
        binding.lRoot.click {
            val gotoCoursePage = Intent(context, CourseDetailActivity::class.java)
            // The id is passed as a string under "courseid"; the !! throws if toBundle returns
            // null.
            gotoCoursePage.putExtras(arrayOf("courseid" to "${item.ID}").toBundle()!!)
            context.startActivity(gotoCoursePage)
        }
    }

    // 创建 ImageView 辅助方法
    private fun createAvatarImageView(size: Int, margin: Int): ImageView {
        // The right and bottom margins space avatars within and between rows, matching the
        // size-plus-margin step used to compute colCount.
        val iv = ImageView(context)
        val lp = ViewGroup.MarginLayoutParams(size, size)
        lp.rightMargin = margin
        lp.bottomMargin = margin
        iv.layoutParams = lp
        return iv
    }
}
