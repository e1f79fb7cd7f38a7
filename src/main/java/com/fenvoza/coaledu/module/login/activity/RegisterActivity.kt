/*
 * Runs phone-number registration in three network steps through CourseVModel: load an image
 * captcha, request an SMS code with that captcha, then submit mobile, password and SMS code.
 * createObserver turns each ViewState into toasts, retries or navigation. Every edit to the four
 * inputs, and every toggle of the agreement checkbox, recomputes whether the register button is
 * enabled. The password field also drives a live checklist of rules and a strength bar, with a 500
 * ms pause detector. initView must run before onClick, the observers and onDestroy, because it
 * sets the lateinit binding, includeBlueHeadBinding and timeCount they all use.
 */
package com.fenvoza.coaledu.module.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.RotateAnimation
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityRegisterBinding
import com.fenvoza.coaledu.databinding.IncludeBlueHeadBinding
import com.fenvoza.coaledu.module.mine.activity.YszcActivity
import com.fenvoza.coaledu.utils.PasswordStrengthUtil
import com.fenvoza.coaledu.utils.setupPasswordVisibilityToggle
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.NoUnderlineSpan
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.isPhone
import com.fenvoza.module.ext.loadWithoutCache
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

/**
 * Screen state lives in four fields: mAuthPicBean holds the latest captcha, isAgree holds the
 * checkbox state, timeCount drives the resend countdown, and passwordInputChecking is the typing
 * flag.
 */
class RegisterActivity : BaseVMActivity<CourseVModel>() {
    private val layoutId = R.layout.activity_register

    private lateinit var binding: ActivityRegisterBinding
    override fun getLayoutId() = layoutId

    /**
     * initBinding comes first because every later line reads binding or includeBlueHeadBinding,
     * both lateinit.
     */
    override fun initView() {
        initBinding()
        includeBlueHeadBinding.llRightShare.invisible()
        includeBlueHeadBinding.tvHeadTitle.text = "注册"
        // A 60-second countdown that ticks once per second; it is started only when the SMS
        // request succeeds with status 1.
        timeCount = TimeCount(60000, 1000)

        // Each call turns one phrase already in txtProtol into a coloured link that opens
        // YszcActivity with a different "type" extra. The second call keeps the first link because
        // it rebuilds from the already spanned text.
        binding.txtProtol.colorText("用户协议", "#6F70FE") {
            var intent = Intent(this, YszcActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>("type" to "yhxy").toBundle()
            intent.putExtras(bundle!!)
            startActivity(intent)
        }
        binding.txtProtol.colorText("隐私政策", "#6F70FE") {
            var intent = Intent(this, YszcActivity::class.java)
            val bundle = arrayOf<Pair<String, Any?>>("type" to "yszc").toBundle()
            intent.putExtras(bundle!!)
            startActivity(intent)
        }
        getAuthPic()
        binding.etPassword.setupPasswordVisibilityToggle()
        // Seeds the checklist with default icons, hides the strength label and disables the button
        // before the user types.
        updatePasswordState("")
        binding.etUser.addTextChangedListener(simpleTextWatcher { updateSubmitButtonState() })
        binding.etPicCode.addTextChangedListener(simpleTextWatcher { updateSubmitButtonState() })
        binding.etCode.addTextChangedListener(simpleTextWatcher { updateSubmitButtonState() })
        // The password field gets its own watcher so that typing also restarts the pause detector
        // in onPasswordInputChanged, not just the button check.
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPasswordInputChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // This fires on both gaining and losing focus, and each ends the "still typing" phase at
        // once, so icons for unmet rules switch from waiting to error.
        binding.etPassword.setOnFocusChangeListener { _, _ ->
            stopPasswordInputChecking()
        }
        updateSubmitButtonState()
    }

    /**
     * Latest captcha returned by the server; its encryptCode and expireTime must go with the typed
     * image code when requesting an SMS. It stays null until the first captcha loads, and the SMS
     * request is skipped while it is null.
     */
    private var mAuthPicBean: AuthPicBean? = null
    private var isAgree: Boolean = false
    private fun getAuthPic() {
        getMViewModel().getAuthPic()
    }

    /**
     * Inflates the view binding and sets it as content; the header is reached through the included
     * layout's binding.
     */
    private fun initBinding() {
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeBlueHeadBinding = binding.includeBlueHead
    }

    override fun createObserver() {
        getMViewModel().apply {
            //图片验证码
            mAuthPic.observe(this@RegisterActivity) {
                when (it) {
                    is ViewState.Success -> {
                        mAuthPicBean = it.data
                        var imageId = "data:image/png;base64," + it.data.image
                        binding.ivPicCode.loadWithoutCache(imageId, R.mipmap.ico_refresh)
                    }
                    is ViewState.Empty -> {

                    }
                    is ViewState.Fail -> {
                        toast(it.data.message)
                        it.data.message
                        toast(UIUtils.getString(R.string.auth_pic_fail))
                        binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                    }
                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        it.error.errorMsg!!
                        toast(UIUtils.getString(R.string.auth_pic_fail))
                        binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                    }
                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> {}
                }
            }
            //获取短信验证码
            mSmsSend.observe(this@RegisterActivity) {
                when (it) {
                    is ViewState.Success -> {
                        toast(it.data.message)
                        if (it.data.status == 1) {
                            timeCount.start()//开始倒计时

                        } else {
                            binding.tvGetCode.isClickable = true
                            //刷新验证码
                            getMViewModel().getAuthPic()
                        }
                    }

                    is ViewState.Empty -> {

                    }

                    is ViewState.Fail -> {
                        toast(it.data.message)
                        it.data.message
                        binding.tvGetCode.isClickable = true
                        //刷新验证码
                        getMViewModel().getAuthPic()
                    }

                    is ViewState.Error -> {
                        toast(it.error.errorMsg)
                        it.error.errorMsg!!
                        binding.tvGetCode.isClickable = true
                        //刷新验证码
                        getMViewModel().getAuthPic()
                    }

                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }

                    else -> {}
                }
            }
            //注册
            mRegister.observe(this@RegisterActivity) {
                when (it) {
                    is ViewState.Success -> {
                        // A UserBean with otherDeviceLogin == 1 sends the user to login. The toast
                        // and the finish on status 1 still run afterwards.
                        if (it.data is UserBean) {
                            if ((it.data as UserBean).otherDeviceLogin ==1){
                                ActivityManager.getInstance().toLogin()
                            }
                        }
                        toast(it.data.message)
                        if (it.data.status == 1) {
                            finish()
                        }
                    }

                    is ViewState.Empty -> {

                    }

                    is ViewState.Fail -> {
                        toast(it.data.message)
                    }

                    is ViewState.Error -> {

                        toast(it.error.errorMsg)
                    }

                    is ViewState.TokenError -> {
                        toast(it.message)
                        ActivityManager.getInstance().toLogin()
                    }

                }
            }
        }
    }

    /**
     * Builds the SMS request from the trimmed mobile, the typed image code and the stored
     * captcha's encryptCode and expireTime. It does nothing when no captcha has loaded.
     */
    private fun getSmsSendData() {
        mAuthPicBean?.let {
            var map = HashMap<String, String>().apply {
                put("mobile", binding.etUser.text.toString().trim())
                put("checkUsed", "Y")
                put("authCode", binding.etPicCode.content())
                put("encryptCode", it.encryptCode)
                put("expireTime", it.expireTime)
            }
            getMViewModel().getSmsSend(map)
        }
    }

    /**
     * Sends the trimmed mobile and password, but the SMS code untrimmed.
     */
    private fun getRegisterData() {
        var map = HashMap<String, String>().apply {
            put("mobile", binding.etUser.text.toString().trim())
            put("password", binding.etPassword.text.toString().trim())
            put("smsCode", binding.etCode.text.toString())
        }
        getMViewModel().getRegister(map)
    }

    /**
     * Drives the resend label while tvGetCode is unclickable.
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {

        override fun onFinish() {
            binding.tvGetCode.apply {
                text = "获取验证码"
                isClickable = true
                setTextColor(this@RegisterActivity.resources.getColor(R.color.color_1890FF))
            }
        }

        /**
         * Shows whole seconds left, e.g. 42 300 ms gives "42s". If something has made the button
         * clickable again mid-countdown, each tick calls onFinish, which restores the label and
         * colour.
         */
        override fun onTick(millisUntilFinished: Long) {
            if (!binding.tvGetCode.isClickable) {
                binding.tvGetCode.apply {
                    text = "${millisUntilFinished / 1000}s"
                    isClickable = false
                    setTextColor(this@RegisterActivity.resources.getColor(R.color.white))
                }
            } else {
                onFinish()
            }
        }
    }

    /**
     * Created in initView and cancelled in onDestroy.
     */
    private lateinit var timeCount: TimeCount
    private lateinit var includeBlueHeadBinding: IncludeBlueHeadBinding

    override fun onClick() {
        // Tapping the captcha image fetches a new one, which replaces mAuthPicBean when it
        // arrives.
        binding.ivPicCode.click {
            getAuthPic()
        }
        // Toggles the agreement flag and its icon, then rechecks the button, since isAgree is one
        // of its five conditions.
        binding.ivBtn.click {
            isAgree = !isAgree
            if (isAgree) {
                binding.ivBtn.setImageResource(R.mipmap.ico_order_score_select)
            } else {
                binding.ivBtn.setImageResource(R.mipmap.ico_order_score_unselect)
            }
            updateSubmitButtonState()
        }
        includeBlueHeadBinding.llLeftBack.click {
            finish()
        }
        // Checks run in order: phone present, phone format, image code present, captcha loaded.
        // The button is made unclickable before the request so repeated taps cannot send
        // duplicates; the mSmsSend observer or the timer makes it clickable again.
        binding.tvGetCode.click {
            val value = binding.etUser.text.toString().trim()
            if (value.length == 0) {
                toast("请输入手机号")
                return@click
            }
            if (!(binding.etUser.text.toString().trim().isPhone())) {
                toast("请输入正确的手机号")
                return@click
            }

            var imageCode = binding.etPicCode.content()
            if (imageCode.length == 0) {
                toast("请输入图形验证码")
                return@click
            }

            if (mAuthPicBean == null) {
                return@click
            }
            binding.tvGetCode.isClickable = false
            getSmsSendData()
        }

        // The button is only enabled when updateSubmitButtonState found all conditions met. These
        // checks repeat that validation one by one, hiding the keyboard first, so each failure
        // gets its own toast.
        binding.ivRegister.click {
            if (!binding.ivRegister.isEnabled) {
                return@click
            }
            var imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
            if (binding.etUser.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
                return@click
            }
            if (!(binding.etUser.text.toString().trim().isPhone())) {
                toast("请输入正确的手机号")
                return@click
            }
            var imageCode = binding.etPicCode.content()
            if (imageCode.length == 0) {
                toast("请输入图形验证码")
                return@click
            }
            if (binding.etCode.text.toString().trim().isEmpty()) {
                toast("请输入验证码")
                return@click
            }
            if (binding.etPassword.text.toString().trim().isEmpty()) {
                toast("请输入密码")
                return@click
            }
            // Empty is tested separately above, so this toast is only about rule strength.
            if (!PasswordStrengthUtil.isQualified(binding.etPassword.text.toString().trim())) {
                toast(PasswordStrengthUtil.ruleText())
                return@click
            }
            if (!isAgree) {
                toast("请阅读并同意用户协议和隐私政策")
                return@click
            }
            getRegisterData()
        }
    }

    /**
     * Recomputes all four rule rows, the strength bar and the button from one checkRules result.
     * It runs on every keystroke, on a focus change and when the pause timer fires.
     */
    private fun updatePasswordState(password: String) {
        val rules = PasswordStrengthUtil.checkRules(password)
        updateRuleState(binding.ivRuleLength, binding.tvRuleLength, rules.isEmpty, rules.lengthValid)
        updateRuleState(binding.ivRuleCase, binding.tvRuleCase, rules.isEmpty, rules.caseValid)
        updateRuleState(binding.ivRuleDigit, binding.tvRuleDigit, rules.isEmpty, rules.digitValid)
        updateRuleState(binding.ivRuleSpecial, binding.tvRuleSpecial, rules.isEmpty, rules.specialValid)
        updatePasswordStrength(rules)
        updateSubmitButtonState()
    }

    /**
     * Maps the level to label, colour and bar fill: NONE hides the label with an empty bar, WEAK
     * fills 34%, MEDIUM 66%, and STRONG 100%.
     */
    private fun updatePasswordStrength(rules: PasswordStrengthUtil.RuleCheckResult) {
        when (rules.level) {
            PasswordStrengthUtil.Level.NONE -> {
                binding.tvStrengthLabel.visibility = View.INVISIBLE
                updateStrengthProgress(0, R.drawable.bg_password_security_strength_weak)
            }
            PasswordStrengthUtil.Level.WEAK -> {
                binding.tvStrengthLabel.visibility = View.VISIBLE
                binding.tvStrengthLabel.text = "密码强度弱"
                binding.tvStrengthLabel.setTextColor(Color.parseColor("#EE3621"))
                updateStrengthProgress(34, R.drawable.bg_password_security_strength_weak)
            }
            PasswordStrengthUtil.Level.MEDIUM -> {
                binding.tvStrengthLabel.visibility = View.VISIBLE
                binding.tvStrengthLabel.text = "密码强度中"
                binding.tvStrengthLabel.setTextColor(Color.parseColor("#FF9823"))
                updateStrengthProgress(66, R.drawable.bg_password_security_strength_medium)
            }
            PasswordStrengthUtil.Level.STRONG -> {
                binding.tvStrengthLabel.visibility = View.VISIBLE
                binding.tvStrengthLabel.text = "密码强度强"
                binding.tvStrengthLabel.setTextColor(Color.parseColor("#18A058"))
                updateStrengthProgress(100, R.drawable.bg_password_security_strength_strong)
            }
        }
    }

    /**
     * The width is read inside post so the track has been laid out; before layout it would be 0.
     * Multiplying before dividing keeps precision, e.g. a 300 px track at 66% gives 300 * 66 / 100
     * = 198 px.
     */
    private fun updateStrengthProgress(percent: Int, backgroundRes: Int) {
        binding.viewStrengthProgress.setBackgroundResource(backgroundRes)
        binding.layoutStrengthTrack.post {
            val width = binding.layoutStrengthTrack.width * percent / 100
            val layoutParams = binding.viewStrengthProgress.layoutParams
            layoutParams.width = width
            binding.viewStrengthProgress.layoutParams = layoutParams
        }
    }

    /**
     * Enabled only when all five hold: valid phone, non-empty image code, non-empty SMS code, a
     * qualified password and agreement. isEnabled, isClickable and the background are kept in
     * step.
     */
    private fun updateSubmitButtonState() {
        val phoneValid = binding.etUser.content().isPhone()
        val imageCodeFilled = binding.etPicCode.content().length > 0
        val smsCodeFilled = binding.etCode.content().length > 0
        val passwordQualified = PasswordStrengthUtil.checkRules(binding.etPassword.content()).qualified
        val enabled = phoneValid && imageCodeFilled && smsCodeFilled && passwordQualified && isAgree
        binding.ivRegister.isEnabled = enabled
        binding.ivRegister.isClickable = enabled
        binding.ivRegister.setBackgroundResource(
            if (enabled) R.drawable.bg_password_security_button_enabled else R.drawable.bg_password_security_button_disabled
        )
    }

    /**
     * Icon priority, checked top-down: empty input gives the default icon, a passed rule gives the
     * pass icon, and a failed rule while still typing in the focused field gives a spinning wait
     * icon; any other case gives the error icon. For example, "abc" typed 200 ms ago shows wait on
     * the length row, and after 500 ms idle it shows error. The text colour is the same in every
     * state.
     */
    private fun updateRuleState(iconView: ImageView, textView: TextView, isEmpty: Boolean, passed: Boolean) {
        //输入过程中显示等待图标，停止输入后未通过显示错误图标
        val showWaitingIcon = passwordInputChecking && binding.etPassword.hasFocus() && !isEmpty && !passed
        iconView.setImageResource(
            when {
                isEmpty -> R.mipmap.rule_default
                passed -> R.mipmap.rule_pass
                showWaitingIcon -> R.mipmap.rule_wait
                else -> R.mipmap.rule_error
            }
        )
        // clearAnimation also lets startRuleWaitAnimation start a fresh spin the next time this
        // row waits.
        if (showWaitingIcon) {
            startRuleWaitAnimation(iconView)
        } else {
            iconView.clearAnimation()
        }
        textView.setTextColor(Color.parseColor("#545557"))
    }

    /**
     * Debounce: each keystroke marks typing, cancels the pending stop runnable and schedules a new
     * one. The runnable therefore fires only 500 ms after the last change, e.g. keys at 0, 300 and
     * 600 ms settle at 1100 ms.
     */
    private fun onPasswordInputChanged(password: String) {
        passwordInputChecking = true
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        updatePasswordState(password)
        passwordInputStopHandler.postDelayed(passwordInputStopRunnable, PASSWORD_INPUT_STOP_DELAY_MS)
    }

    /**
     * Ends the typing phase at once instead of waiting for the delay.
     */
    private fun stopPasswordInputChecking() {
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        passwordInputChecking = false
        updatePasswordState(binding.etPassword.content())
    }

    /**
     * Returns early if a rotation is already attached, so each keystroke during typing does not
     * restart the spin. The icon turns endlessly about its centre, one turn per 800 ms, until
     * updateRuleState clears it.
     */
    private fun startRuleWaitAnimation(iconView: ImageView) {
        if (iconView.animation != null) {
            return
        }
        val animation = RotateAnimation(
            0f,
            360f,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        ).apply {
            duration = 800L
            interpolator = LinearInterpolator()
            repeatCount = Animation.INFINITE
        }
        iconView.startAnimation(animation)
    }

    /**
     * Wraps a lambda as a TextWatcher that passes the new text, or an empty string for null, from
     * onTextChanged.
     */
    private fun simpleTextWatcher(onChanged: (String) -> Unit): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) {
            }
        }
    }

    private var passwordInputChecking = false
    /**
     * Bound to the main looper so the runnable can touch views; onDestroy removes any pending
     * post.
     */
    private val passwordInputStopHandler = Handler(Looper.getMainLooper())
    /**
     * Fires after the typing pause. It re-evaluates the field's current content, not the text from
     * the last keystroke.
     */
    private val passwordInputStopRunnable = Runnable {
        passwordInputChecking = false
        updatePasswordState(binding.etPassword.content())
    }

    /**
     * Builds a builder from the current text, with any earlier spans, and marks the first
     * occurrence of colorText as clickable, coloured and without underline. LinkMovementMethod is
     * required for the ClickableSpan to receive taps, and the transparent highlight hides the
     * press background.
     */
    fun TextView.colorText(colorText: String, color: String, click: () -> Unit) {
        setHighlightColor(resources.getColor(R.color.transparent))

        val spannable = SpannableStringBuilder()
        val start = this.text.toString().indexOf(colorText);
        spannable.append(this.text)
        spannable.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click()
            }
        }, start, start + colorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannable.setSpan(
            NoUnderlineSpan(), start, start + colorText.length,
            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        spannable.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            start,
            start + colorText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        movementMethod = LinkMovementMethod.getInstance()
        text = spannable
    }

    /**
     * Removing the pending runnable and cancelling the timer stops either one from updating views
     * after the activity is destroyed.
     */
    override fun onDestroy() {
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        timeCount.cancel()
        super.onDestroy()
    }

    companion object {
        /**
         * Idle time after the last password keystroke before "still typing" ends and wait icons
         * become error icons.
         */
        private const val PASSWORD_INPUT_STOP_DELAY_MS = 500L
    }

}
