/*
 * Opens MyQaActivity from the person center fragment's host activity, with no extras.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import com.fenvoza.coaledu.module.mine.activity.MyQaActivity

/**
 * 我的提问
 */
internal class OpenMyQa(private val fragment: PersonCenterFragment) : () -> Unit {
    /**
     * Does nothing while the fragment is detached from an activity.
     */
    override fun invoke() {
        fragment.activity?.let { it.startActivity(Intent(it, MyQaActivity::class.java)) }
    }
}
