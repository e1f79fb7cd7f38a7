/*
 * Shows one banner page per BannerBean, loading its logo into the image view and its title into
 * the text view, both from the item_coal_home_banner layout.
 */
package com.fenvoza.coaledu.module.main.adapter

import android.widget.ImageView
import android.widget.TextView
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.module.ext.load

/**
 * 煤炭行业 Banner 适配器
 */
class CoalBannerAdapter : BaseBannerAdapter<BannerBean>() {
    override fun getLayoutId(viewType: Int): Int = R.layout.item_coal_home_banner

    override fun bindData(holder: BaseViewHolder<BannerBean>, data: BannerBean?, position: Int, pageSize: Int) {
        // A null item yields an empty image address and an empty title.
        holder.findViewById<ImageView>(R.id.image).load(data?.logo ?: "")
        holder.findViewById<TextView>(R.id.txtTitle).text = data?.title ?: ""
    }
}
