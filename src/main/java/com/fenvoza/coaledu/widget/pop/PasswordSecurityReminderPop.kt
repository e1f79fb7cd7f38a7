/*
 * Shows a centered reminder dialog with two buttons, each running its own constructor callback and
 * then dismissing. The binding is created over popupImplView in onCreate, so neither callback can
 * fire before onCreate has run and a button is tapped.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopPasswordSecurityReminderBinding
import com.fenvoza.module.ext.click

/**
 * Password safety reminder with two actions:
 *  - later: runs onLater and dismisses
 *  - modify: runs onModify and dismisses
 */
class PasswordSecurityReminderPop(
    context: Context,
    private val onLater: () -> Unit,
    private val onModify: () -> Unit
) : CenterPopupView(context) {

    private lateinit var binding: PopPasswordSecurityReminderBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopPasswordSecurityReminderBinding.bind(popupImplView)
        binding.apply {
            // The callback runs before dismissal is requested, the reverse of the order used by
            // the filter dropdowns.
            tvLater.click {
                onLater()
                smartDismiss()
            }
            tvModify.click {
                onModify()
                smartDismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.pop_password_security_reminder
}
