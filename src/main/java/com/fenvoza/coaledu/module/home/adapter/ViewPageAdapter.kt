package com.fenvoza.coaledu.module.home.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ViewPageAdapter(
    fm: FragmentManager, fragments: List<Fragment>,
    titles: ArrayList<String>
) : FragmentPagerAdapter(fm) {
    private var fragments: List<Fragment>? = fragments
    private var titles: List<String>? = titles

    override fun getItem(position: Int): Fragment {
        // titles must have at least as many entries as fragments, because getPageTitle indexes it by the
        // same positions.
        return fragments!![position]
    }

    override fun getCount(): Int {
        return fragments?.size ?: 0
    }

    override fun getPageTitle(position: Int): CharSequence {
        return titles!![position]
    }

    override fun getItemId(position: Int): Long {
        // A new fragment instance at the same position gets a new id, so its page is created fresh
        // instead of being reused.
        return fragments!![position].hashCode().toLong()
    }

    override fun getItemPosition(any: Any): Int {
        // Every page is treated as changed when notifyDataSetChanged runs.
        return PagerAdapter.POSITION_NONE
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // Pages are kept; nothing is removed here
    }
}
