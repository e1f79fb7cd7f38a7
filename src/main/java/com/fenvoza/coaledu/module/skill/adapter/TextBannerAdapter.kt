/*
 * Drives a TextBanner from a fixed list of BannerBean. The banner reads the count from the list
 * size and asks onCreateView for fresh item views. It then calls onBindViewData to fill a view for
 * a position and wire its click to the listener that setItemClickListener stored.
 */
package com.fenvoza.coaledu.module.skill.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fenvoza.coaledu.bean.BannerBean
import com.fenvoza.coaledu.databinding.ItemSkillTextBannerBinding
import me.ixrotia.textbanner.TextBanner

/**
 * The scrolling one-line headlines: each item shows a banner's title; a tap hands its position to the listener.
 */
class TextBannerAdapter(private val context: Context, private val list: List<BannerBean>) : TextBanner.Adapter() {
    /**
     * Null until setItemClickListener runs, so taps before then do nothing.
     */
    private var itemClickListener: ((Int) -> Unit)? = null

    fun setItemClickListener(listener: (Int) -> Unit) {
        itemClickListener = listener
    }

    override fun getCount(): Int = list.size

    override fun onCreateView(parent: ViewGroup): View =
        ItemSkillTextBannerBinding.inflate(LayoutInflater.from(context), parent, false).root

    override fun onBindViewData(convertView: View, position: Int) {
        ItemSkillTextBannerBinding.bind(convertView).txtDes.text = list[position].title
        // The handler is set again on every bind, so a reused view reports the position it shows
        // now, not one it showed before.
        convertView.setOnClickListener { itemClickListener?.invoke(position) }
    }
}
