/*
 * Fills one shared course card layout from each RecCourseBean and reshapes that same layout into
 * one of four looks, chosen by cardType. cardType is a constructor value, so every row bound by
 * one adapter instance takes the same sizing branch. For each row, convert first sets sizes for
 * the card type, then binds the cover, title, learner count and teacher row, then sets margins and
 * price text. It decides price-area visibility last and finally attaches a click that opens
 * CourseDetailActivity. showPrice is the only state that can change after construction, and only
 * MODULE_COURSE cards read it.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.RecCourseBean
import com.fenvoza.coaledu.module.course.activity.CourseDetailActivity
import com.fenvoza.coaledu.utils.PriceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadCircleWithHolder
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.util.UIUtils

/**
 * 最新课程卡片适配器
 * @param context 上下文
 * @param data 课程数据列表
 * @param cardType 卡片类型，默认为普通卡片
 */
class LatestCourseCardAdapter(
    var context: Context,
    data: MutableList<RecCourseBean>,
    private val cardType: CourseCardType = CourseCardType.NORMAL
) : BaseQuickAdapter<RecCourseBean, BaseViewHolder>(R.layout.item_latest_course_card, data) {

    /**
     * 是否显示价格（仅模块课程适用）
     * true: 显示价格
     * false: 隐藏价格
     */
    private var showPrice: Boolean = true

    /**
     * Only stores the flag and does not rebind anything. Rows that are already bound keep their
     * price area until convert runs for them again, and the flag affects only MODULE_COURSE cards.
     */
    fun setShowPrice(show: Boolean) {
        showPrice = show
    }

    /**
     * The order of steps matters. The NORMAL and MODULE_COURSE branches set the price area to
     * VISIBLE, and the last price block can only hide it. Running that block before the branches
     * would let a branch undo a hide. Each property a branch sets is written on every bind,
     * because holders are recycled between rows.
     */
    override fun convert(viewHolder: BaseViewHolder, bean: RecCourseBean) {
        val ivCourseCard = viewHolder.getView<ShapeableImageView>(R.id.ivCourseCard)

        // 根据卡片类型调整布局尺寸
        when (cardType) {
            // The item width is set to the same 168dp as the cover, so the card is exactly as wide
            // as its image. The learner count and price area are both hidden, so the later price
            // logic has nothing to reveal here.
            CourseCardType.BEST_COURSE -> {
                val layoutParams = ivCourseCard.layoutParams
                layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_168)
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_90)
                ivCourseCard.layoutParams = layoutParams

                // 同时设置item的宽度
                val itemLayoutParams = viewHolder.itemView.layoutParams
                itemLayoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_168)
                viewHolder.itemView.layoutParams = itemLayoutParams

                // 隐藏学习人数和价格区域
                viewHolder.getView<TextView>(R.id.tvStudentCount).visibility = View.GONE
                viewHolder.getView<LinearLayout>(R.id.tvCoursePriceArea).visibility = View.GONE
                // 标题单行显示
                viewHolder.getView<TextView>(R.id.tvCourseTitle).maxLines = 1
            }
            // The price area is forced visible so that the permission check at the end decides
            // whether it stays shown.
            CourseCardType.NORMAL -> {
                val layoutParams = ivCourseCard.layoutParams
                layoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_218)
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_120)
                ivCourseCard.layoutParams = layoutParams

                // 同时设置item的宽度
                val itemLayoutParams = viewHolder.itemView.layoutParams
                itemLayoutParams.width = context.resources.getDimensionPixelSize(R.dimen.dp_218)
                viewHolder.itemView.layoutParams = itemLayoutParams
                viewHolder.getView<LinearLayout>(R.id.tvCoursePriceArea).visibility = View.VISIBLE
                // 标题单行显示
                viewHolder.getView<TextView>(R.id.tvCourseTitle).maxLines = 1
            }
            // In a grid, the card fills its column, and only the cover height is fixed.
            CourseCardType.GRID -> {
                // 网格布局：卡片宽度铺满父布局，设置固定高度
                val layoutParams = ivCourseCard.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams.height = context.resources.getDimensionPixelSize(R.dimen.dp_90)
                ivCourseCard.layoutParams = layoutParams

                // 同时设置item的宽度为match_parent
                val itemLayoutParams = viewHolder.itemView.layoutParams
                itemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                viewHolder.itemView.layoutParams = itemLayoutParams

                // 隐藏价格区域
                viewHolder.getView<LinearLayout>(R.id.tvCoursePriceArea).visibility = View.GONE

                // 设置圆角边框背景
                viewHolder.getView<LinearLayout>(R.id.llCardContainer).setBackgroundResource(R.drawable.corner_course_card_container_border_bg)

                // 标题固定显示两行
                val tvCourseTitle = viewHolder.getView<TextView>(R.id.tvCourseTitle)
                // Setting minLines and maxLines both to 2 makes every title reserve two lines,
                // even a short one. Together with the fixed height below, this keeps cards in the
                // same grid row level.
                tvCourseTitle.maxLines = 2
                tvCourseTitle.minLines = 2
                tvCourseTitle.includeFontPadding = false
                
                // 标题高度使用 coal_course_speaker_height
                val titleLayoutParams = tvCourseTitle.layoutParams
                val mediumHeight = context.resources.getDimensionPixelSize(R.dimen.coal_course_speaker_height)
                titleLayoutParams.height = mediumHeight
                tvCourseTitle.layoutParams = titleLayoutParams
            }
            // Only widths change for this type. The cover height stays whatever the layout gives
            // it, unlike the other three types.
            CourseCardType.MODULE_COURSE -> {
                // 模块课程：只设置宽度为主轴方向铺满
                val layoutParams = ivCourseCard.layoutParams
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                ivCourseCard.layoutParams = layoutParams

                // 设置itemView的宽度为match_parent，确保主轴方向铺满
                val itemLayoutParams = viewHolder.itemView.layoutParams
                itemLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                viewHolder.itemView.layoutParams = itemLayoutParams

                viewHolder.getView<LinearLayout>(R.id.tvCoursePriceArea).visibility = View.VISIBLE

                // 标题最多显示两行
                val tvCourseTitle = viewHolder.getView<TextView>(R.id.tvCourseTitle)
                // Unlike GRID, there is no minLines here, so a short title takes one line inside
                // the fixed title height.
                tvCourseTitle.maxLines = 2
                
                // 标题高度使用 coal_course_speaker_height
                val titleLayoutParams = tvCourseTitle.layoutParams
                val mediumHeight = context.resources.getDimensionPixelSize(R.dimen.coal_course_speaker_height)
                titleLayoutParams.height = mediumHeight
                tvCourseTitle.layoutParams = titleLayoutParams

            }
        }

        // 设置封面图片
        ivCourseCard.loadWithHolder(bean.logoFile, R.mipmap.default_cover)

        // 设置课程标题
        viewHolder.setText(R.id.tvCourseTitle, bean.name)

        // 设置学习人数
        viewHolder.setText(R.id.tvStudentCount, "${bean.studyCount}人学习")

        // 处理老师信息布局
        val llTeacherInfo = viewHolder.getView<LinearLayout>(R.id.llTeacherInfo)
        // The teacher row is always shown for GRID and MODULE_COURSE cards. For other types it is
        // shown only when type is "1". For example, a NORMAL card with type "2" hides the row.
        val shouldShowTeacherInfo = cardType == CourseCardType.GRID || 
                                     cardType == CourseCardType.MODULE_COURSE ||
                                     "1" == bean.type
        
        if (shouldShowTeacherInfo) {
            llTeacherInfo.visibility = View.VISIBLE
            val ivTeacherAvatar1 = viewHolder.getView<ShapeableImageView>(R.id.ivTeacherAvatar1)
            val ivTeacherAvatar2 = viewHolder.getView<ShapeableImageView>(R.id.ivTeacherAvatar2)
            val tvTeacherName = viewHolder.getView<TextView>(R.id.tvTeacherName)
            
            // A type "1" course reads its master list, and any other type reads speakers. A null
            // list becomes empty and so falls into the zero-speaker case.
            val speakers = if ("1" == bean.type) bean.master ?: emptyList() else bean.speakers ?: emptyList()
            val speakerCount = speakers.size
            
            when {
                // Avatars are cleared as well as hidden, so a recycled holder cannot keep the
                // previous row's picture. The plain speaker string is used as the name, or an
                // empty string when it is null.
                speakerCount == 0 -> {
                    // 没有 master/speakers，显示 speaker 字段（只显示姓名），不显示头像
                    ivTeacherAvatar1.setImageDrawable(null)
                    ivTeacherAvatar1.visibility = View.GONE
                    ivTeacherAvatar2.setImageDrawable(null)
                    ivTeacherAvatar2.visibility = View.GONE
                    tvTeacherName.visibility = View.VISIBLE
                    tvTeacherName.text = bean.speaker ?: ""
                }
                speakerCount == 1 -> {
                    // 只有一个 master/speaker，显示头像和姓名
                    val speaker = speakers[0]
                    // Whether the avatar shows depends on the speaker's name, not on logoFile. A
                    // speaker with a name but no logoFile still loads, using the default avatar as
                    // the placeholder.
                    if (speaker.name.isNullOrEmpty()) {
                        ivTeacherAvatar1.setImageDrawable(null)
                        ivTeacherAvatar1.visibility = View.GONE
                    } else {
                        ivTeacherAvatar1.visibility = View.VISIBLE
                        ivTeacherAvatar1.loadCircleWithHolder(speaker.logoFile, R.mipmap.default_avatar)
                    }
                    ivTeacherAvatar2.setImageDrawable(null)
                    ivTeacherAvatar2.visibility = View.GONE
                    tvTeacherName.visibility = View.VISIBLE
                    tvTeacherName.text = speaker.name ?: ""
                }
                else -> {
                    // 有多个 master/speaker，显示两个头像，不显示姓名
                    val speaker1 = speakers[0]
                    // Only the first two entries are used. With three speakers, for example, the
                    // third never appears, and no name is shown. An empty logoFile sets the
                    // default avatar directly instead of calling the loader.
                    if (!speaker1.logoFile.isNullOrEmpty()) {
                        ivTeacherAvatar1.loadCircleWithHolder(speaker1.logoFile, R.mipmap.default_avatar)
                    } else {
                        ivTeacherAvatar1.setImageResource(R.mipmap.default_avatar)
                    }
                    ivTeacherAvatar1.visibility = View.VISIBLE
                    ivTeacherAvatar2.visibility = View.VISIBLE
                    val speaker2 = speakers[1]
                    if (!speaker2.logoFile.isNullOrEmpty()) {
                        ivTeacherAvatar2.loadCircleWithHolder(speaker2.logoFile, R.mipmap.default_avatar)
                    } else {
                        ivTeacherAvatar2.setImageResource(R.mipmap.default_avatar)
                    }
                    tvTeacherName.visibility = View.GONE
                }
            }
            
            // 网格布局时，speaker区域高度改为coal_course_speaker_height
            if (cardType == CourseCardType.GRID) {
                // GRID rows give the teacher row the same fixed height as the title, which keeps
                // bottoms aligned across the grid.
                val speakerLayoutParams = llTeacherInfo.layoutParams
                speakerLayoutParams.height = context.resources.getDimensionPixelSize(R.dimen.coal_course_speaker_height)
                llTeacherInfo.layoutParams = speakerLayoutParams
            }
        } else {
            llTeacherInfo.visibility = View.GONE
        }

        // 网格布局和模块课程的卡片：调整底部区域（讲师信息、间距、左右边距）
        if (cardType == CourseCardType.GRID || cardType == CourseCardType.MODULE_COURSE) {
            // This assumes the teacher row's parent is a LinearLayout whose layout params are
            // LinearLayout.LayoutParams. Any other parent type makes these casts throw.
            val bottomContainer = llTeacherInfo.parent as LinearLayout
            val bottomLayoutParams = bottomContainer.layoutParams as LinearLayout.LayoutParams
            // 使用dp_17作为边框和底部区域内容之间的间距
            bottomLayoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_17)
            // 使用dp_12作为底部间距
            bottomLayoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_12)
            bottomContainer.layoutParams = bottomLayoutParams

            // 调整左右padding为dp_12
            val paddingPx = context.resources.getDimensionPixelSize(R.dimen.dp_12)
            // Only the left and right padding are replaced. The existing top and bottom padding
            // are passed back unchanged.
            bottomContainer.setPadding(paddingPx, bottomContainer.paddingTop, paddingPx, bottomContainer.paddingBottom)
        } else {
            // 其他卡片类型：设置边距为8dp
            val bottomContainer = llTeacherInfo.parent as LinearLayout
            // Other card types get 8dp margins above and below, and their padding is left as the
            // layout defines it.
            val bottomLayoutParams = bottomContainer.layoutParams as LinearLayout.LayoutParams
            bottomLayoutParams.topMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            bottomLayoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            bottomContainer.layoutParams = bottomLayoutParams
        }

        // 设置课程标题的margin（网格布局和模块课程的卡片需要左右边距）
        val tvCourseTitle = viewHolder.getView<TextView>(R.id.tvCourseTitle)
        // Both branches write the margins, so a reused view never keeps the 8dp insets from an
        // earlier bind. For example, BEST_COURSE resets them to 0.
        val titleLayoutParams = tvCourseTitle.layoutParams as ViewGroup.MarginLayoutParams
        if (cardType == CourseCardType.GRID || cardType == CourseCardType.MODULE_COURSE) {
            titleLayoutParams.marginStart = context.resources.getDimensionPixelSize(R.dimen.dp_8)
            titleLayoutParams.marginEnd = context.resources.getDimensionPixelSize(R.dimen.dp_8)
        } else {
            titleLayoutParams.marginStart = 0
            titleLayoutParams.marginEnd = 0
        }
        tvCourseTitle.layoutParams = titleLayoutParams

        // 获取价格区域组件
        val tvCoursePriceArea = viewHolder.getView<LinearLayout>(R.id.tvCoursePriceArea)
        val tvCurrentPrice = viewHolder.getView<TextView>(R.id.tvCurrentPrice)
        val tvOriginalPrice = viewHolder.getView<TextView>(R.id.tvOriginalPrice)

        // 先统一处理价格显示
        if ("1" == bean.isFree) {
            tvCurrentPrice.text = "免费"
            tvOriginalPrice.visibility = View.GONE
            // 免费课程，设置免费价格颜色
            tvCurrentPrice.setTextColor(UIUtils.getColor(R.color.color_4FC7AC))
        } else {
            // Paid courses show sellPrice in red, and free courses show the fixed free label in
            // green. The colour is set in both cases, so recycling cannot carry the wrong colour
            // over.
            tvCurrentPrice.text = PriceUtils.formatPriceWithSymbol(bean.sellPrice)
            // 收费课程，设置收费价格颜色
            tvCurrentPrice.setTextColor(UIUtils.getColor(R.color.color_EE3621))

            // 模块课程不显示原价
            if (cardType == CourseCardType.MODULE_COURSE) {
                // Module courses show only the current price, even when the course is paid.
                tvOriginalPrice.visibility = View.GONE
            } else {
                // 其他情况显示原价（带删除线）
                tvOriginalPrice.visibility = View.VISIBLE
                tvOriginalPrice.text = PriceUtils.formatPriceWithSymbol(bean.fixedPrice)
                // Assigning paintFlags replaces every existing flag with strike-through plus
                // anti-aliasing, rather than adding to what was there.
                tvOriginalPrice.paintFlags = Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            }
        }

        // 最后统一处理显示/隐藏逻辑
        if ("1" == bean.type) {
            // type为1，总是隐藏价格区域
            tvCoursePriceArea.visibility = View.GONE
        } else {
            // type不为1，根据card类型和权限决定
            if (cardType == CourseCardType.MODULE_COURSE) {
                // 模块课程：根据showPrice、hasPermission和type决定
                if (!showPrice || "Y" == bean.hasPermission || "1" == bean.hasPermission || bean.type == "2") {
                    // showPrice=false、有权限(hasPermission=Y/1)或type=2，隐藏价格区域
                    tvCoursePriceArea.visibility = View.GONE
                }
            } else {
                // 其他card类型：有权限就隐藏价格区域
                if ("Y" == bean.hasPermission || "1" == bean.hasPermission) {
                    // hasPermission为"Y"或"1"，隐藏价格区域
                    tvCoursePriceArea.visibility = View.GONE
                }
            }
        }

        // 设置点击事件
        viewHolder.itemView.click {
            // 跳转到课程详情页
            val intent = Intent(context, CourseDetailActivity::class.java)
            // The course ID is passed as a string under the "courseid" key. If toBundle returns
            // null, the !! on the next line throws when the card is tapped.
            val bundle = arrayOf("courseid" to "${bean.ID}").toBundle()
            intent.putExtras(bundle!!)
            // The activity is started from the adapter's context, the same context used for the
            // dimension lookups above.
            context.startActivity(intent)
        }
    }
}
