/*
 * Callable with no arguments that, when invoked, finishes the given QuestionActivity.
 */
package com.fenvoza.coaledu.module.exam.activity

class PasswordVerifyCancelAction(private val activity: QuestionActivity) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
