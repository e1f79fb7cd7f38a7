/*
 * Shows a centered popup that makes the user set a new password for a fixed mobile number, using a
 * picture captcha, an SMS code and two password fields with a three-bar strength meter. The host
 * registers callbacks through listener(), and the popup passes the checked inputs to them. The
 * host then reports back through setAuthPic, onSmsSendSuccess, onSmsSendFail and clearAuthCode.
 * The SMS button is governed by smsCodeButtonLocked: while it is locked the button is left alone,
 * and otherwise it is clickable only when a captcha bean is held and the captcha field is not
 * empty.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.lxj.xpopup.core.CenterPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.databinding.PopForceChangePasswordBinding
import com.fenvoza.coaledu.utils.PasswordStrengthUtil
import com.fenvoza.coaledu.utils.setupPasswordVisibilityToggle
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.isPhone
import com.fenvoza.module.ext.loadWithoutCache
import com.fenvoza.module.ext.toast

class ForceChangePasswordPop(
    context: Context,
    private val mobile: String,
    private val onClose: (() -> Unit)? = null
) : CenterPopupView(context) {

    private lateinit var binding: PopForceChangePasswordBinding
    private var timeCount: CountDownTimer? = null
    private var authPicBean: AuthPicBean? = null
    /**
     * True from the moment a send starts until the send fails or the countdown ends, so that
     * captcha edits cannot re-enable the button in between.
     */
    private var smsCodeButtonLocked = false
    private var mListener: ListenerBuilder? = null

    override fun getImplLayoutId(): Int = R.layout.pop_force_change_password

    override fun onCreate() {
        super.onCreate()
        binding = PopForceChangePasswordBinding.bind(popupImplView)
        binding.etMobile.setText(mobile)
        binding.tvPasswordRule.text = PasswordStrengthUtil.ruleText()
        binding.etPassword.setupPasswordVisibilityToggle()
        binding.etSecondPassword.setupPasswordVisibilityToggle()
        // setAuthPic may run before the view exists and only store the bean, so the stored picture
        // is loaded here.
        setAuthPic(authPicBean)
        // Draws the meter for an empty password before anything is typed.
        updateStrength("")
        updateSmsCodeButtonState()
        binding.ivClose.click {
            onClose?.invoke()
            smartDismiss()
        }
        binding.etAuthCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateSmsCodeButtonState()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                updateStrength(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        binding.ivAuthPic.click {
            mListener?.refreshAuthPicClick?.invoke()
        }
        // Checks run in order: a bad mobile gives a toast, a missing captcha bean or empty captcha
        // field is silently ignored, and a missing listener just resets the button. Otherwise the
        // button locks as sending, and the host must later call onSmsSendSuccess or onSmsSendFail,
        // or it stays locked.
        binding.tvGetCode.click {
            val authCode = authPicBean
            if (mobile.isEmpty() || !mobile.isPhone()) {
                "手机号不正确".toast()
                return@click
            }
            if (authCode == null || binding.etAuthCode.content().isEmpty()) {
                return@click
            }
            val listener = mListener
            if (listener == null) {
                resetCodeButton()
                return@click
            }
            setCodeSending()
            listener.sendSmsClick?.invoke(mobile, binding.etAuthCode.content(), authCode)
        }
        binding.tvConfirm.click {
            val code = binding.etPassword.content()
            val secondPwd = binding.etSecondPassword.content()
            val smsCode = binding.etCode.content()
            val listener = mListener
            // The first failing check shows its toast and stops. confirmClick runs only when every
            // check passes and a listener exists, and it receives the SMS code in its authCode
            // slot.
            when {
                smsCode.isEmpty() -> "请输入验证码".toast()
                code.isEmpty() -> "请输入新密码".toast()
                !PasswordStrengthUtil.isQualified(code) -> PasswordStrengthUtil.ruleText().toast()
                secondPwd.isEmpty() -> "请再次输入新密码".toast()
                code != secondPwd -> "两次输入密码不一致".toast()
                listener != null -> listener.confirmClick?.invoke(mobile, smsCode, code)
            }
        }
    }

    fun onSmsSendSuccess() {
        // Cancelling any running timer first keeps two countdowns from writing the button text at
        // once.
        timeCount?.cancel()
        smsCodeButtonLocked = true
        binding.tvGetCode.text = "60s"
        binding.tvGetCode.isClickable = false
        binding.tvGetCode.setTextColor(resources.getColor(R.color.c_999999))
        // Sixty seconds in one-second ticks; integer division shows whole seconds, so 59_400 ms
        // remaining reads "59s".
        timeCount = object : CountDownTimer(60_000L, 1_000L) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.text = "${millisUntilFinished / 1_000}s"
                binding.tvGetCode.isClickable = false
                binding.tvGetCode.setTextColor(resources.getColor(R.color.c_999999))
            }

            override fun onFinish() {
                // Ending the countdown unlocks the button and re-checks whether the captcha inputs
                // allow a new send.
                resetCodeButton()
            }
        }
        timeCount?.start()
    }

    fun onSmsSendFail() {
        timeCount?.cancel()
        // Unlocking comes first because resetCodeButton's re-check is skipped while the button is
        // locked.
        smsCodeButtonLocked = false
        resetCodeButton()
    }

    fun setAuthPic(bean: AuthPicBean?) {
        authPicBean = bean
        // Before onCreate the picture is only stored and shown once the view exists
        if (!::binding.isInitialized) {
            return
        }
        // A null bean loads an empty string; otherwise the bean's image text is wrapped as a
        // base64 PNG data URI.
        binding.ivAuthPic.loadWithoutCache(
            if (bean == null) "" else "data:image/png;base64,${bean.image}",
            R.mipmap.ico_refresh
        )
        // A new picture can make the button clickable if captcha text is already typed.
        updateSmsCodeButtonState()
    }

    fun clearAuthCode() {
        // Before onCreate there is no field to clear, so the call does nothing.
        if (::binding.isInitialized) {
            binding.etAuthCode.setText("")
        }
    }

    private fun setCodeSending() {
        smsCodeButtonLocked = true
        binding.tvGetCode.text = "发送中"
        binding.tvGetCode.isClickable = false
        binding.tvGetCode.setTextColor(resources.getColor(R.color.c_999999))
    }

    private fun resetCodeButton() {
        // The lock must drop before updateSmsCodeButtonState, which returns early while locked and
        // would leave the button grey.
        smsCodeButtonLocked = false
        binding.tvGetCode.text = "获取验证码"
        updateSmsCodeButtonState()
    }

    private fun updateSmsCodeButtonState() {
        // Skips before onCreate and during a send or countdown, where the sending and countdown
        // code set the button themselves.
        if (!::binding.isInitialized || smsCodeButtonLocked) {
            return
        }
        val enabled = authPicBean != null && binding.etAuthCode.content().isNotEmpty()
        binding.tvGetCode.isClickable = enabled
        binding.tvGetCode.setTextColor(resources.getColor(if (enabled) R.color.color_3478F6 else R.color.c_999999))
    }

    /**
     * NONE leaves all bars empty, any other level fills the first bar, MEDIUM or STRONG also fills
     * the second, and only STRONG fills the third.
     */
    private fun updateStrength(password: String) {
        val level = PasswordStrengthUtil.getLevel(password)
        binding.viewStrengthWeak.setBackgroundResource(
            if (level == PasswordStrengthUtil.Level.NONE) {
                R.drawable.bg_password_strength_empty
            } else {
                R.drawable.bg_password_strength_weak
            }
        )
        binding.viewStrengthMedium.setBackgroundResource(
            if (level == PasswordStrengthUtil.Level.MEDIUM || level == PasswordStrengthUtil.Level.STRONG) {
                R.drawable.bg_password_strength_medium
            } else {
                R.drawable.bg_password_strength_empty
            }
        )
        binding.viewStrengthStrong.setBackgroundResource(
            if (level == PasswordStrengthUtil.Level.STRONG) {
                R.drawable.bg_password_strength_strong
            } else {
                R.drawable.bg_password_strength_empty
            }
        )
    }

    override fun onDestroy() {
        // Stops the countdown so its ticks do not keep updating the button after the popup is
        // destroyed.
        timeCount?.cancel()
        super.onDestroy()
    }

    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) {
        // Each call replaces the earlier listener, and callbacks not set in the block stay null,
        // so their clicks do nothing.
        mListener = ListenerBuilder().also(listenerBuilder)
    }

    /**
     * An inner class, so each builder belongs to one popup instance. Each setter only stores its
     * action for the matching click handler.
     */
    inner class ListenerBuilder {
        internal var confirmClick: ((mobile: String, authCode: String, password: String) -> Unit)? = null
        internal var refreshAuthPicClick: (() -> Unit)? = null
        internal var sendSmsClick: ((mobile: String, authCode: String, authPic: AuthPicBean) -> Unit)? = null

        fun sendSms(action: (mobile: String, authCode: String, authPic: AuthPicBean) -> Unit) {
            sendSmsClick = action
        }

        fun refreshAuthPic(action: () -> Unit) {
            refreshAuthPicClick = action
        }

        fun confirm(action: (mobile: String, authCode: String, password: String) -> Unit) {
            confirmClick = action
        }
    }
}
