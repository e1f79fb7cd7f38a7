/*
 * Runs a two-step password reset: the user first proves control of a mobile number, then sets a
 * new password. Step one loads a captcha image, sends an SMS code using the typed captcha answer,
 * and verifies that code; the server returns a safe ticket. Step two checks the new password
 * against PasswordStrengthUtil rules and submits it with that ticket. On success, the stored login
 * data is cleared, events are posted, and the login account is returned as the activity result.
 * currentStep, safeTicket, authPicBean and the SMS lock flag are shared across the click handlers
 * and the LiveData observers, so an SMS can only be sent once a captcha has loaded, and a password
 * only once a ticket is held.
 */
package com.fenvoza.coaledu.module.login.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Shader
import android.graphics.drawable.Drawable
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.google.gson.JsonElement
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.databinding.ActivityPasswordSecurityUpgradeBinding
import com.fenvoza.coaledu.utils.PasswordStrengthUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.setupPasswordVisibilityToggle
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.isPhone
import com.fenvoza.module.ext.loadWithoutCache
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus

class PasswordSecurityUpgradeActivity : BaseVMActivity<CourseVModel>() {

    companion object {
        /**
         * Intent extra keys; EXTRA_LOGIN_ACCOUNT is read on launch and also used as the key when
         * the account is handed back in the RESULT_OK intent.
         */
        const val EXTRA_MOBILE = "extra_mobile"
        const val EXTRA_REAL_NAME = "extra_real_name"
        const val EXTRA_USER_NAME = "extra_user_name"
        const val EXTRA_LOGIN_ACCOUNT = "extra_login_account"
        /**
         * Quiet period after the last keystroke; after it, unmet rules stop showing the spinning
         * wait icon and show the error icon.
         */
        private const val PASSWORD_INPUT_STOP_DELAY_MS = 500L
        /**
         * Shown whenever a verify or reset response carries status "0" without the boolean-true
         * payload that opens the expired dialog instead.
         */
        private const val VERIFY_EXPIRED_MESSAGE = "验证已失效，请重新进行验证。"
    }

    /**
     * Assigned in initBinding at the start of initView; any view access before that throws because
     * the property is lateinit.
     */
    private lateinit var binding: ActivityPasswordSecurityUpgradeBinding

    override fun getLayoutId(): Int = R.layout.activity_password_security_upgrade

    /**
     * Latest captcha from the server, whose encryptCode and expireTime must go with the SMS
     * request; it is null after a failed load or a reset, and sendSmsCode then refetches instead
     * of sending.
     */
    private var authPicBean: AuthPicBean? = null
    private var countdown: CountDownTimer? = null
    /**
     * True from a keystroke until the debounce runnable fires or focus changes; while true, a
     * focused, non-empty field shows unmet rules as "waiting" rather than failed.
     */
    private var passwordInputChecking = false
    /**
     * Set when an SMS request starts and during the countdown, so repeated taps cannot send
     * duplicate requests; cleared by onSmsSendFail, the countdown finishing, or stopSmsCountdown.
     */
    private var smsCodeButtonLocked = false
    /**
     * Decides what the primary button submits, which enable rule applies, and what back does.
     */
    private var currentStep = Step.VERIFY_MOBILE
    /**
     * Empty until SMS verification returns a non-empty ticket; cleared on back from the password
     * step and by the expired dialog, so each return to step one needs a fresh verification.
     */
    private var safeTicket = ""
    /**
     * Bound to the main looper so the delayed runnable updates views on the UI thread.
     */
    private val passwordInputStopHandler = Handler(Looper.getMainLooper())

    // Ends the "checking" state once typing has paused and refreshes the rule icons
    private val passwordInputStopRunnable = Runnable {
        passwordInputChecking = false
        updatePasswordState(binding.etNewPassword.content())
    }

    /**
     * Read lazily, once, from the launching intent; a missing extra becomes an empty string and
     * whitespace is trimmed.
     */
    private val mobile: String by lazy { intent.getStringExtra(EXTRA_MOBILE)?.trim().orEmpty() }
    private val realName: String by lazy { intent.getStringExtra(EXTRA_REAL_NAME)?.trim().orEmpty() }
    private val userName: String by lazy { intent.getStringExtra(EXTRA_USER_NAME)?.trim().orEmpty() }
    private val loginAccount: String by lazy { intent.getStringExtra(EXTRA_LOGIN_ACCOUNT)?.trim().orEmpty() }

    private enum class Step {
        VERIFY_MOBILE,
        SET_PASSWORD,
    }

    override fun initView() {
        initBinding()
        // The real-name line is hidden entirely when that extra is empty or missing.
        if (realName.isEmpty()) {
            binding.tvRealName.isGone = true
        } else {
            binding.tvRealName.text = "真实姓名：$realName"
            binding.tvRealName.isVisible = true
        }
        // Prefilled before the watcher is attached, so the prefill fires no callback; showStep
        // below computes the initial button state instead.
        binding.etMobile.setText(mobile)
        binding.etMobile.addTextChangedListener(simpleTextWatcher {
            updatePrimaryActionState()
        })
        binding.etNewPassword.setupPasswordVisibilityToggle()
        binding.etSmsCode.addTextChangedListener(simpleTextWatcher {
            updatePrimaryActionState()
        })
        // Each edit restarts the debounce and keeps the focused background while the field has
        // focus or any text.
        binding.etNewPassword.addTextChangedListener(simpleTextWatcher {
            onPasswordInputChanged(it)
            binding.etNewPassword.setBackgroundResource(
                if (!binding.etNewPassword.hasFocus() && it.isEmpty()) {
                    R.drawable.bg_password_security_input
                } else {
                    R.drawable.bg_password_security_input_focused
                },
            )
        })
        // Losing or gaining focus ends the checking state at once, so leaving the field
        // immediately shows final pass or error icons.
        binding.etNewPassword.setOnFocusChangeListener { _, hasFocus ->
            stopPasswordInputChecking()
            binding.etNewPassword.setBackgroundResource(
                if (hasFocus || binding.etNewPassword.content().isNotEmpty()) {
                    R.drawable.bg_password_security_input_focused
                } else {
                    R.drawable.bg_password_security_input
                },
            )
        }
        showStep(Step.VERIFY_MOBILE)
        // Posted so positions exist after layout. The gradient's y-range is the SMS card's offset
        // inside the page container; for example, a page top at 100 and a card top at 400 with
        // height 150 give a gradient from 300 to 450, then solid white below.
        binding.layoutPageFade.post {
            val pageTop = IntArray(2).also { binding.layoutPageFade.getLocationInWindow(it) }
            val cardTop = IntArray(2).also { binding.layoutSmsCode.getLocationInWindow(it) }
            val startY = cardTop[1] - pageTop[1]
            binding.layoutPageFade.background = createPasswordSecurityPageBackground(startY, startY + binding.layoutSmsCode.height)
        }
        // The first captcha is requested on open, because an SMS code cannot be sent without it.
        getAuthPic()
    }

    /**
     * Draws nothing above startY, a transparent-to-white vertical gradient between startY and
     * endY, and solid white from endY to the bottom; both y values are in the drawable's own
     * coordinates.
     */
    private fun createPasswordSecurityPageBackground(startY: Int, endY: Int): Drawable {
        return object : Drawable() {
            private val gradientPaint = Paint(Paint.ANTI_ALIAS_FLAG)
            private val solidWhitePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = Color.WHITE
            }

            /**
             * The shader depends on bounds.left, so it is rebuilt whenever the bounds change; the
             * vertical span stays fixed by the parameters.
             */
            override fun onBoundsChange(bounds: android.graphics.Rect) {
                super.onBoundsChange(bounds)
                gradientPaint.shader = LinearGradient(
                    bounds.left.toFloat(),
                    startY.toFloat(),
                    bounds.left.toFloat(),
                    endY.toFloat(),
                    Color.TRANSPARENT,
                    Color.WHITE,
                    Shader.TileMode.CLAMP,
                )
            }

            override fun draw(canvas: Canvas) {
                canvas.drawRect(
                    bounds.left.toFloat(),
                    startY.toFloat(),
                    bounds.right.toFloat(),
                    endY.toFloat(),
                    gradientPaint,
                )
                canvas.drawRect(
                    bounds.left.toFloat(),
                    endY.toFloat(),
                    bounds.right.toFloat(),
                    bounds.bottom.toFloat(),
                    solidWhitePaint,
                )
            }

            /**
             * Alpha and color filter are applied to both paints so the gradient band and the white
             * area stay consistent.
             */
            override fun setAlpha(alpha: Int) {
                gradientPaint.alpha = alpha
                solidWhitePaint.alpha = alpha
                invalidateSelf()
            }

            override fun setColorFilter(colorFilter: ColorFilter?) {
                gradientPaint.colorFilter = colorFilter
                solidWhitePaint.colorFilter = colorFilter
                invalidateSelf()
            }

            @Suppress("DEPRECATION")
            override fun getOpacity(): Int {
                return PixelFormat.TRANSLUCENT
            }
        }
    }

    private fun initBinding() {
        binding = ActivityPasswordSecurityUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Wires four request streams: captcha load, SMS send, SMS verification and password reset;
     * each one sends TokenError to the login screen.
     */
    override fun createObserver() {
        mViewModel.mAuthPic.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    authPicBean = data
                    // The image field is treated as base64 PNG data and wrapped in a data URI; the
                    // refresh icon is the placeholder, and the same view doubles as the refresh
                    // button.
                    binding.ivAuthPic.loadWithoutCache("data:image/png;base64,${data.image}", R.mipmap.ico_refresh)
                }

                is ViewState.Fail -> {
                    // On failure the server message and a generic captcha error are both shown,
                    // and the captcha is cleared so the next send attempt refetches it.
                    toast(it.data.message)
                    authPicBean = null
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                    binding.ivAuthPic.loadWithoutCache("", R.mipmap.ico_refresh)
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    authPicBean = null
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                    binding.ivAuthPic.loadWithoutCache("", R.mipmap.ico_refresh)
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

                else -> Unit
            }
        }

        mViewModel.mSmsSend.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    toast(data.message)
                    // Only status 1 starts the 60-second countdown; any other status unlocks the
                    // button and forces a new captcha.
                    if (data.status == 1) {
                        startSmsCountdown()
                    } else {
                        onSmsSendFail()
                    }
                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    onSmsSendFail()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    onSmsSendFail()
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

                else -> Unit
            }
        }

        mViewModel.verifyResetPasswordSmsCodeResult.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    // Moving on needs both status "1" and a non-empty ticket; a success status
                    // with an empty ticket stays on step one and shows the server message.
                    val ticket = data.data.orEmpty()
                    if (data.status == "1" && ticket.isNotEmpty()) {
                        safeTicket = ticket
                        // The countdown is reset now so the send button is usable again if the
                        // user goes back to step one.
                        stopSmsCountdown()
                        showStep(Step.SET_PASSWORD)
                    } else {
                        // Status "0" shows the fixed expired text; every other failing status
                        // shows the server's message.
                        toast(if (data.status == "0") VERIFY_EXPIRED_MESSAGE else data.message)
                    }
                }

                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

                else -> Unit
            }
        }

        mViewModel.resetPasswordBySafeTicket.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    val result: JsonElement? = data.data
                    // A boolean true payload with status "0" means the safe ticket has expired
                    if (data.status == "0" && result != null && result.isJsonPrimitive &&
                        result.asJsonPrimitive.isBoolean && result.asJsonPrimitive.asBoolean
                    ) {
                        showSmsCodeExpiredDialog()
                    } else {
                        // This branch also runs for status "1", so a successful reset first toasts
                        // the server message before the success handling below.
                        toast(if (data.status == "0") VERIFY_EXPIRED_MESSAGE else data.message)
                    }
                    // Only status "1" counts as success: stored login data is wiped and the login
                    // account is passed back to the caller before closing.
                    if (data.status == "1") {
                        clearLoginState()
                        setResult(
                            Activity.RESULT_OK,
                            Intent().putExtra(EXTRA_LOGIN_ACCOUNT, loginAccount),
                        )
                        finish()
                    }
                }

                is ViewState.Fail -> toast(it.data.message)
                is ViewState.Error -> toast(it.error.errorMsg)
                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }

                else -> Unit
            }
        }
    }

    override fun onClick() {
        binding.layoutBack.click {
            handleBackAction()
        }

        binding.ivAuthPic.click {
            getAuthPic()
        }

        binding.tvGetCode.click {
            sendSmsCode()
        }

        // Makes the prefilled number editable, restyles it, puts the caret at the end and asks for
        // the soft keyboard.
        binding.tvChangeMobile.click {
            binding.etMobile.isEnabled = true
            binding.etMobile.setBackgroundResource(R.drawable.bg_password_security_input)
            binding.etMobile.setTextColor(Color.parseColor("#333333"))
            binding.etMobile.requestFocus()
            binding.etMobile.setSelection(binding.etMobile.text.length)
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(binding.etMobile, InputMethodManager.SHOW_IMPLICIT)
        }

        binding.tvPrimaryAction.click {
            // A disabled primary button ignores taps; updatePrimaryActionState keeps isEnabled
            // current with the inputs.
            if (!binding.tvPrimaryAction.isEnabled) {
                return@click
            }
            if (currentStep == Step.VERIFY_MOBILE) {
                verifySmsCode()
            } else {
                submitNewPassword()
            }
        }
    }

    /**
     * System back follows the same rules as the on-screen back control, so on the password step it
     * returns to verification instead of closing.
     */
    override fun onBackPressed() {
        handleBackAction()
    }

    override fun onDestroy() {
        // Pending debounce and timer callbacks are dropped so none of them reaches the binding
        // after destruction.
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        countdown?.cancel()
        countdown = null
        super.onDestroy()
    }

    private fun getAuthPic() {
        mViewModel.getAuthPic()
    }

    /**
     * Switches subtitle, visible section and button label, then recomputes layout spacing and
     * enablement; entering the password step also refreshes the rule icons for any text already
     * typed.
     */
    private fun showStep(step: Step) {
        currentStep = step
        if (step == Step.VERIFY_MOBILE) {
            binding.tvSubtitle.text = "验证手机账号，保护你的账户安全"
            binding.layoutVerifyMobile.isVisible = true
            binding.layoutSetPassword.isGone = true
            binding.tvPrimaryAction.text = "下一步"
        } else {
            binding.tvSubtitle.text = "设置高强度密码，保护你的账户安全"
            binding.layoutVerifyMobile.isGone = true
            binding.layoutSetPassword.isVisible = true
            binding.tvPrimaryAction.text = "确认更改"
            updatePasswordState(binding.etNewPassword.content())
        }
        updatePrimaryActionSpacer()
        updatePrimaryActionState()
    }

    /**
     * Checks run in order: number present, number format, captcha answer present, captcha loaded.
     * Only the last one has a side effect: it requests a new captcha.
     */
    private fun sendSmsCode() {
        if (smsCodeButtonLocked) return
        val mobile = binding.etMobile.content()
        if (mobile.isEmpty()) {
            toast("请输入手机号")
            return
        }
        if (!mobile.isPhone) {
            toast("请输入正确的手机号")
            return
        }
        if (binding.etAuthCode.content().isEmpty()) {
            toast("请输入图形验证码")
            return
        }
        val authPic = authPicBean
        if (authPic == null) {
            toast(UIUtils.getString(R.string.auth_pic_fail))
            getAuthPic()
            return
        }

        // Locked before the request so a second tap during the network call is ignored.
        smsCodeButtonLocked = true
        binding.tvGetCode.isClickable = false
        // The server captcha fields travel with the user's typed answer.
        val params = hashMapOf<String, String>(
            "mobile" to mobile,
            "checkUsed" to "N",
            "authCode" to binding.etAuthCode.content(),
            "encryptCode" to authPic.encryptCode,
            "expireTime" to authPic.expireTime,
        )
        mViewModel.getSmsSend(params)
    }

    /**
     * Any failed send unlocks the button, restores its label, clears the captcha answer and loads
     * a new captcha, so the next attempt uses a fresh one.
     */
    private fun onSmsSendFail() {
        countdown?.cancel()
        smsCodeButtonLocked = false
        binding.tvGetCode.isClickable = true
        binding.tvGetCode.text = "获取验证码"
        binding.etAuthCode.setText("")
        getAuthPic()
    }

    private fun startSmsCountdown() {
        countdown?.cancel()
        smsCodeButtonLocked = true
        binding.tvGetCode.isClickable = false
        // Counts 60 seconds in 1-second ticks, and the label shows whole seconds by integer
        // division, for example 45300 ms left gives "45s". onFinish unlocks sending again.
        countdown = object : CountDownTimer(60 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.tvGetCode.text = "${millisUntilFinished / 1000}s"
            }

            override fun onFinish() {
                smsCodeButtonLocked = false
                binding.tvGetCode.isClickable = true
                binding.tvGetCode.text = "获取验证码"
            }
        }.start()
    }

    /**
     * Unlike onSmsSendFail, this also drops the timer reference and keeps the current captcha.
     */
    private fun stopSmsCountdown() {
        countdown?.cancel()
        countdown = null
        smsCodeButtonLocked = false
        binding.tvGetCode.isClickable = true
        binding.tvGetCode.text = "获取验证码"
    }

    /**
     * The only client-side checks come from button enablement (a valid phone and a non-empty
     * code); userName comes from the intent extra.
     */
    private fun verifySmsCode() {
        val params = hashMapOf<String, String>(
            "mobile" to binding.etMobile.content(),
            "smsCode" to binding.etSmsCode.content(),
            "userName" to userName,
        )
        mViewModel.verifyResetPasswordSmsCode(params)
    }

    private fun submitNewPassword() {
        hideKeyboard()
        // Rules are checked again at submit time; failing input gets the full rule text instead of
        // a request.
        if (!PasswordStrengthUtil.checkRules(binding.etNewPassword.content()).qualified) {
            toast(PasswordStrengthUtil.ruleText())
            return
        }
        val params = hashMapOf<String, String>(
            "safeTicket" to safeTicket,
            "password" to binding.etNewPassword.content(),
        )
        mViewModel.resetPasswordBySafeTicket(params)
    }

    /**
     * The dialog can only be closed with its confirm button; confirming applies the same reset as
     * going back from the password step: ticket, codes and captcha are discarded and a new captcha
     * is loaded.
     */
    private fun showSmsCodeExpiredDialog() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "提示",
                "验证已失效，请重新进行验证。",
                "",
                "确定",
                {
                    safeTicket = ""
                    stopSmsCountdown()
                    binding.etAuthCode.setText("")
                    binding.etSmsCode.setText("")
                    authPicBean = null
                    binding.ivAuthPic.loadWithoutCache("", R.mipmap.ico_refresh)
                    showStep(Step.VERIFY_MOBILE)
                    getAuthPic()
                },
                null,
                true,
                R.layout.pop_normal_center_confirm,
            )
            .show()
    }

    /**
     * On step one the button needs a valid phone number and a non-empty SMS code; on step two it
     * needs a password that meets every rule. Background, enabled and clickable states are kept in
     * step.
     */
    private fun updatePrimaryActionState() {
        val enabled = if (currentStep == Step.VERIFY_MOBILE) {
            binding.etMobile.content().isPhone && binding.etSmsCode.content().isNotEmpty()
        } else {
            PasswordStrengthUtil.checkRules(binding.etNewPassword.content()).qualified
        }
        binding.tvPrimaryAction.isEnabled = enabled
        binding.tvPrimaryAction.isClickable = enabled
        binding.tvPrimaryAction.setBackgroundResource(
            if (enabled) {
                R.drawable.bg_password_security_button_enabled
            } else {
                R.drawable.bg_password_security_button_disabled
            },
        )
    }

    /**
     * First the spacer is reset to a 12 dp gap. After layout it grows to fill whatever scroll
     * height remains below the button. For example, a scroll height of 1800 with the button bottom
     * at 1500 gives 300; if the content already reaches 1790, the 10 left is raised to the 12 dp
     * minimum.
     */
    private fun updatePrimaryActionSpacer() {
        val defaultGap = UIUtils.dp2px(12)
        binding.viewPrimaryActionSpacer.layoutParams = binding.viewPrimaryActionSpacer.layoutParams.apply {
            height = defaultGap
        }
        binding.layoutCard.post {
            val spacerTop = binding.layoutCard.top + binding.viewPrimaryActionSpacer.top
            val actionBottom = spacerTop + binding.tvPrimaryAction.height + binding.layoutCard.paddingBottom
            val freeSpaceToScrollBottom = binding.scrollView.height - actionBottom
            val extraGap = freeSpaceToScrollBottom.coerceAtLeast(defaultGap)
            binding.viewPrimaryActionSpacer.layoutParams = binding.viewPrimaryActionSpacer.layoutParams.apply {
                height = extraGap
            }
        }
    }

    /**
     * Refreshes the four rule rows, then maps the strength level to a label and a bar fill of 0,
     * 34, 66 or 100 percent, then re-evaluates the button.
     */
    private fun updatePasswordState(password: String) {
        val checkResult = PasswordStrengthUtil.checkRules(password)
        updateRuleState(binding.ivRuleLength, binding.tvRuleLength, checkResult.isEmpty, checkResult.lengthValid)
        updateRuleState(binding.ivRuleCase, binding.tvRuleCase, checkResult.isEmpty, checkResult.caseValid)
        updateRuleState(binding.ivRuleDigit, binding.tvRuleDigit, checkResult.isEmpty, checkResult.digitValid)
        updateRuleState(binding.ivRuleSpecial, binding.tvRuleSpecial, checkResult.isEmpty, checkResult.specialValid)

        when (checkResult.level) {
            PasswordStrengthUtil.Level.NONE -> {
                // isInvisible keeps the label's space in the layout so the bar does not shift when
                // strength first appears.
                binding.tvStrengthLabel.isInvisible = true
                updateStrengthProgress(0, R.drawable.bg_password_security_strength_weak)
            }

            PasswordStrengthUtil.Level.WEAK -> {
                binding.tvStrengthLabel.isVisible = true
                binding.tvStrengthLabel.text = "密码强度弱"
                binding.tvStrengthLabel.setTextColor(Color.parseColor("#EE3621"))
                updateStrengthProgress(34, R.drawable.bg_password_security_strength_weak)
            }

            PasswordStrengthUtil.Level.MEDIUM -> {
                binding.tvStrengthLabel.isVisible = true
                binding.tvStrengthLabel.text = "密码强度中"
                binding.tvStrengthLabel.setTextColor(Color.parseColor("#FF9823"))
                updateStrengthProgress(66, R.drawable.bg_password_security_strength_medium)
            }

            PasswordStrengthUtil.Level.STRONG -> {
                binding.tvStrengthLabel.isVisible = true
                binding.tvStrengthLabel.text = "密码强度强"
                binding.tvStrengthLabel.setTextColor(Color.parseColor("#18A058"))
                updateStrengthProgress(100, R.drawable.bg_password_security_strength_strong)
            }
        }
        updatePrimaryActionState()
    }

    /**
     * Icon priority: empty input shows the default icon, a met rule shows pass, an unmet rule
     * while typing shows the spinning wait icon, and otherwise the error icon; for example, "abc"
     * typed moments ago spins, but after 500 ms or a focus change it shows error.
     */
    private fun updateRuleState(
        iconView: ImageView,
        textView: TextView,
        isEmpty: Boolean,
        passed: Boolean,
    ) {
        val shouldWait = passwordInputChecking && binding.etNewPassword.hasFocus() && !isEmpty && !passed
        iconView.setImageResource(
            when {
                isEmpty -> R.mipmap.rule_default
                passed -> R.mipmap.rule_pass
                shouldWait -> R.mipmap.rule_wait
                else -> R.mipmap.rule_error
            },
        )
        if (shouldWait) {
            startRuleWaitAnimation(iconView)
        } else {
            iconView.clearAnimation()
        }
        // The rule text colour stays the same in every state; only the icon shows the result.
        textView.setTextColor(Color.parseColor("#545557"))
    }

    /**
     * Debounce: each keystroke re-arms the 500 ms runnable, so it fires only after typing pauses,
     * and then clears the checking flag and redraws the icons.
     */
    private fun onPasswordInputChanged(password: String) {
        passwordInputChecking = true
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        updatePasswordState(password)
        passwordInputStopHandler.postDelayed(passwordInputStopRunnable, PASSWORD_INPUT_STOP_DELAY_MS)
    }

    private fun stopPasswordInputChecking() {
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        passwordInputChecking = false
        updatePasswordState(binding.etNewPassword.content())
    }

    private fun startRuleWaitAnimation(iconView: ImageView) {
        // A spin already running is left alone, so repeated keystrokes do not restart it from zero
        // degrees.
        if (iconView.animation != null) return
        val animation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
        ).apply {
            duration = 800
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        iconView.startAnimation(animation)
    }

    /**
     * The width is set after the track has been laid out; for example, a 300 px track at 66 gives
     * a 198 px bar.
     */
    private fun updateStrengthProgress(progress: Int, drawableRes: Int) {
        binding.viewStrengthProgress.setBackgroundResource(drawableRes)
        binding.layoutStrengthTrack.post {
            binding.viewStrengthProgress.layoutParams = binding.viewStrengthProgress.layoutParams.apply {
                width = binding.layoutStrengthTrack.width * progress / 100
            }
        }
    }

    /**
     * The stored user info and the value saved by setVodSid are overwritten with empty strings,
     * then listeners are told the login status changed and the message count is reset to zero.
     */
    private fun clearLoginState() {
        SPUtils.setUserInfo("")
        SPUtils.setVodSid("")
        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_LOGIN_STATUS))
        EventBus.getDefault().post(MessageCountEvent(EventCode.MESSAGE_COUNT, 0))
    }

    private fun finishCanceled() {
        setResult(RESULT_CANCELED)
        finish()
    }

    /**
     * On the password step, back throws away the ticket and verification inputs and shows step one
     * with a fresh captcha; on step one it closes the screen with RESULT_CANCELED.
     */
    private fun handleBackAction() {
        if (currentStep == Step.SET_PASSWORD) {
            safeTicket = ""
            stopSmsCountdown()
            binding.etAuthCode.setText("")
            binding.etSmsCode.setText("")
            authPicBean = null
            binding.ivAuthPic.loadWithoutCache("", R.mipmap.ico_refresh)
            showStep(Step.VERIFY_MOBILE)
            getAuthPic()
        } else {
            finishCanceled()
        }
    }

    private fun hideKeyboard() {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(binding.etNewPassword.windowToken, 0)
    }

    /**
     * Only onTextChanged is forwarded, with a null sequence passed on as an empty string.
     */
    private fun simpleTextWatcher(onChanged: (String) -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        }
    }
}
