/*
 * Binds each CourseCategoryCardBean to a category card: it sets the name, picks a background image
 * and attaches a click that routes by moduleType. The background falls back in order from the
 * remote imageUrl, to bgDrawableRes, to a colour chosen by row position through getDefaultBg. A
 * click with moduleType -1 switches the bottom menu when the context is a MainActivity. Values 3,
 * 4 and 5 open SearchResultActivity with identical extras apart from moduleType, and any other
 * value does nothing.
 */
package com.fenvoza.coaledu.module.course.adapter

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.CourseCategoryCardBean
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.search.activity.SearchResultActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithHolder
import com.fenvoza.module.ext.toBundle

/**
 * 描述：课程 分类 卡片 适配器
 */
class CourseCategoryCardAdapter(
    val context: Context,
    data: MutableList<CourseCategoryCardBean>
) : BaseQuickAdapter<CourseCategoryCardBean, BaseViewHolder>(R.layout.item_course_category_card, data) {

    override fun convert(viewHolder: BaseViewHolder, bean: CourseCategoryCardBean) {

        //设置名称
        viewHolder.getView<TextView>(R.id.tvCategoryName).text = bean.name

        // When imageUrl is non-empty, bgDrawableRes goes to loadWithHolder as the fallback without
        // the check for 0 that the local branch applies.
        val backgroundImg = viewHolder.getView<ImageView>(R.id.ivCardBg)
        //设置背景
        if (bean.imageUrl.isNotEmpty()) {
            //加载网路图片 并以drawable 兜底
            backgroundImg.loadWithHolder(bean.imageUrl, bean.bgDrawableRes)
        } else {
            //加载本地图片
            if (bean.bgDrawableRes != 0) {
                backgroundImg.setImageResource(bean.bgDrawableRes)
            } else {
                //显示默认背景图
                backgroundImg.setImageResource(getDefaultBg(viewHolder.adapterPosition))
            }
        }

        //卡片点击事件
        viewHolder.itemView.click {
            //判断跳转类型
            when (bean.moduleType) {
                -1 -> {//跳转其他分类
                    // Only a MainActivity context reacts here; with any other context the -1 case
                    // does nothing.
                    if (context is MainActivity) {
                        context.changeBottomMenu(true)
                    }
                }
                3 -> {//跳转课程专题
                    val intent = Intent(context, SearchResultActivity::class.java)
                    // moduleType is sent as a string and searchWord as an empty string, and the
                    // nullable result of toBundle is forced non-null with !!.
                    intent.putExtras(
                        arrayOf(
                            "moduleType" to "${bean.moduleType}",
                            "searchWord" to "",
                            "sourceType" to "Course",
                        ).toBundle()!!
                    )
                    context.startActivity(intent)
                }
                4 -> {//跳转专业类课程
                    val intent = Intent(context, SearchResultActivity::class.java)
                    intent.putExtras(
                        arrayOf(
                            "moduleType" to "${bean.moduleType}",
                            "searchWord" to "",
                            "sourceType" to "Course",
                        ).toBundle()!!
                    )
                    context.startActivity(intent)
                }
                5 -> {//跳转课程专题
                    val intent = Intent(context, SearchResultActivity::class.java)
                    intent.putExtras(
                        arrayOf(
                            "moduleType" to "${bean.moduleType}",
                            "searchWord" to "",
                            "sourceType" to "Course",
                        ).toBundle()!!
                    )
                    context.startActivity(intent)
                }
            }
        }

    }

    /**
     * 获取默认背景
     */
    private fun getDefaultBg(position: Int): Int {
        return arrayOf(
            R.mipmap.ic_pink_bg,
            R.mipmap.ic_green_bg,
            R.mipmap.ic_yellow_bg,
            R.mipmap.ic_pink_bg
        ).asList().run {
            // The modulo keeps any non-negative position inside the four entries, so position 5
            // gives 5 % 4 = 1, the green background, and pink appears at both index 0 and index 3.
            this[position % this.size]
        }
    }

}
