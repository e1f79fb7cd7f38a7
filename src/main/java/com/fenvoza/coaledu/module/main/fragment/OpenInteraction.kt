/*
 * Opens InteractionActivity from the person center fragment's host activity, with no extras.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import com.fenvoza.coaledu.module.mine.activity.InteractionActivity

/**
 * 我的互动
 */
internal class OpenInteraction(private val fragment: PersonCenterFragment) : () -> Unit {
    /**
     * Does nothing if the fragment has no attached activity.
     */
    override fun invoke() {
        fragment.activity?.let { it.startActivity(Intent(it, InteractionActivity::class.java)) }
    }
}
