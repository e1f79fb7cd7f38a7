/*
 * Opens QuestionListActivity from the person center fragment's host activity, with no extras.
 */
package com.fenvoza.coaledu.module.main.fragment

import android.content.Intent
import com.fenvoza.coaledu.module.mine.activity.QuestionListActivity

/**
 * 提问列表
 */
internal class OpenQuestionList(private val fragment: PersonCenterFragment) : () -> Unit {
    /**
     * Does nothing if the fragment has no attached activity.
     */
    override fun invoke() {
        fragment.activity?.let { it.startActivity(Intent(it, QuestionListActivity::class.java)) }
    }
}
