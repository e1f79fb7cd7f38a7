/*
 * When invoked, sets the activity's passwordCheckFinish flag, then calls its checkOrInitPaper.
 */
package com.fenvoza.coaledu.module.exam.activity

class PasswordVerifyConfirmAction(private val activity: QuestionActivity) : () -> Unit {
    override fun invoke() {
        activity.passwordCheckFinish = true
        activity.checkOrInitPaper()
    }
}
