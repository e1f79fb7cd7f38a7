/*
 * Opens ViewNoteActivity from the person center fragment's host activity, with no extras.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import com.fenvoza.coaledu.module.mine.activity.ViewNoteActivity

/**
 * 查看笔记
 */
internal class OpenViewNote(private val fragment: PersonCenterFragment) : () -> Unit {
    /**
     * Does nothing while the fragment is detached from an activity.
     */
    override fun invoke() {
        fragment.activity?.let { it.startActivity(Intent(it, ViewNoteActivity::class.java)) }
    }
}
