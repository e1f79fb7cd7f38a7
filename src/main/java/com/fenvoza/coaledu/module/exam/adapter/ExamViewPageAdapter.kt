/*
 * Supplies a fixed list of fragments to a ViewPager by index.
 */
package com.fenvoza.coaledu.module.exam.adapter

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ExamViewPageAdapter(fm: FragmentManager, fms: List<Fragment>) :
    FragmentPagerAdapter(fm) {
    private var fms: List<Fragment>? = fms

    override fun getItem(position: Int): Fragment {
        return fms!![position]
    }

    override fun getCount(): Int {
        return fms?.size ?: 0
    }

    /**
     * FragmentPagerAdapter builds fragment tags from this ID, so hashing the instance keeps a
     * replacement fragment from reusing the old one's tag.
     */
    override fun getItemId(position: Int): Long {
        return fms!![position].hashCode().toLong()
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        super.destroyItem(container, position, `object`)
    }

    /**
     * POSITION_NONE marks every page as changed on a data-set notification, so all pages are
     * rebuilt.
     */
    override fun getItemPosition(`object`: Any): Int {
        return POSITION_NONE
    }
}
