/*
 * Shows a centered weak-password warning whose close and confirm buttons both run the same onKnown
 * callback and then dismiss. Because both paths are identical, callers cannot tell which button
 * was tapped.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import com.lxj.xpopup.core.CenterPopupView
import com.lxj.xpopup.util.XPopupUtils
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.PopPasswordWeakMobileWarningBinding
import com.fenvoza.module.ext.click

/**
 * Weak password warning dialog; both buttons run onKnown and dismiss.
 */
class PasswordWeakMobileWarningPop(
    context: Context,
    private val onKnown: () -> Unit
) : CenterPopupView(context) {

    private lateinit var binding: PopPasswordWeakMobileWarningBinding

    override fun onCreate() {
        super.onCreate()
        binding = PopPasswordWeakMobileWarningBinding.bind(popupImplView)
        binding.apply {
            tvClose.click {
                onKnown()
                smartDismiss()
            }
            tvConfirm.click {
                onKnown()
                smartDismiss()
            }
        }
    }

    /**
     * Caps the width at 80% of the screen width; for example, a 1080 px screen gives at most 864
     * px, and toInt drops any fraction.
     */
    override fun getMaxWidth(): Int = (XPopupUtils.getScreenWidth(context) * 0.8f).toInt()

    override fun getImplLayoutId(): Int = R.layout.pop_password_weak_mobile_warning
}
