/*
 * Binds banner pages for a carousel view. Each page inflates one image layout and loads the bean's
 * logo into it.
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.widget.ImageView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.module.ext.load

class SkillBannerAdapter : BaseBannerAdapter<BannerBean?>() {
    override fun bindData(holder: BaseViewHolder<BannerBean?>, data: BannerBean?, position: Int, pageSize: Int) {
        holder.apply {
            val image: ImageView = findViewById(R.id.image)
            // A null bean or a null logo becomes an empty string, so load always receives a
            // non-null path.
            image.load(data?.logo?:"")
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.item_skill_home_banner
    }

}
