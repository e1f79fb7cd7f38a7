/*
 * Runs the reset-password screen: the user enters a phone number, an image code, an SMS code and a
 * new password, and the screen submits them through CourseVModel. initView binds the views, picks
 * the account, requests the first image code and wires the text watchers. createObserver reacts to
 * the image-code, SMS-send and reset results, and a successful reset returns to LoginActivity.
 * Password input goes through a main-thread Handler and the passwordInputChecking flag. Failing
 * rules show a waiting state while the user types, and the final pass/fail shows once typing stops
 * or focus changes.
 */
package com.fenvoza.coaledu.module.login.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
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
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.databinding.ActivityResetPasswordBinding
import com.fenvoza.coaledu.databinding.IncludeBlueHeadBinding
import com.fenvoza.coaledu.utils.PasswordStrengthUtil
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.setupPasswordVisibilityToggle
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.invisible
import com.fenvoza.module.ext.isPhone
import com.fenvoza.module.ext.loadWithoutCache
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus

/**
 * <p>
 * Description: 重置密码
 */
class ResetPasswordActivity : BaseVMActivity<CourseVModel>() {

    /**
     * EXTRA_LOGIN_ACCOUNT is read from the incoming intent when no user is logged in, and the same
     * key carries loginAccount on to LoginActivity after a successful reset.
     */
    companion object {
        const val EXTRA_LOGIN_ACCOUNT = "extra_login_account"

        /** 用户停止输入密码后显示最终校验结果的延迟时间。 */
        private const val PASSWORD_INPUT_STOP_DELAY_MS = 500L
    }

    /**
     * getLayoutId reports this layout to the base class, but initBinding also inflates the binding
     * and calls setContentView with its root. The last setContentView wins, so the binding's views
     * are the ones shown and read everywhere else.
     */
    private val layoutId = R.layout.activity_reset_password
    override fun getLayoutId() = layoutId

    private lateinit var binding: ActivityResetPasswordBinding
    private lateinit var includeBlueHeadBinding: IncludeBlueHeadBinding

    /**
     * Stays null until the first image code arrives and is replaced on every successful reload.
     * While it is null, getSmsSendData sends nothing.
     */
    private var mAuthPicBean: AuthPicBean? = null
    /**
     * Created in initView and cancelled in onDestroy, so onDestroy relies on initView having run.
     */
    private lateinit var timeCount: TimeCount
    /**
     * Empty when neither the stored user name nor the intent extra supplies a value. An empty
     * value is still forwarded to LoginActivity.
     */
    private var loginAccount: String = ""
    /** 标记密码输入框当前是否处于“正在输入”状态。 */
    private var passwordInputChecking = false
    /** 统一处理输入停止延迟检测，避免多次输入时触发多个任务。 */
    private val passwordInputStopHandler = Handler(Looper.getMainLooper())
    /**
     * Reads the field's current text when it runs, not the text at the time it was posted, so it
     * always judges the latest input.
     */
    private val passwordInputStopRunnable = Runnable {
        passwordInputChecking = false
        updatePasswordState(binding.etPassword.content())
    }

    /**
     * Must run before anything touches binding or includeBlueHeadBinding, because both are
     * lateinit and initView calls this first.
     */
    private fun initBinding() {
        binding = ActivityResetPasswordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        includeBlueHeadBinding = binding.includeBlueHead
    }


    override fun initView() {
        initBinding()

        // A logged-in user's stored name takes priority over any account passed in the intent. The
        // extra is trimmed, and a missing extra becomes "".
        loginAccount = if (SPUtils.getUserLogined()) {
            SPUtils.getUserName()
        } else {
            intent.getStringExtra(EXTRA_LOGIN_ACCOUNT)?.trim().orEmpty()
        }

        includeBlueHeadBinding.llRightShare.invisible()
        includeBlueHeadBinding.tvHeadTitle.text = "重置密码"

        binding.etPassword.hint = "请重新设置密码"
        binding.ivRegister.text = "提交"
        // For a logged-in user the phone field is filled from the stored mobile and locked, so
        // only the codes and password can be edited.
        if (SPUtils.getUserLogined()) {
            binding.etUser.setText(SPUtils.getMobile())
            binding.etUser.isFocusable = false
            binding.etUser.isEnabled = false
        } else {
            binding.etUser.isFocusable = true
            binding.etUser.isEnabled = true
        }
        // Counts 60000 ms in 1000 ms ticks. The button text therefore steps down from roughly 59s,
        // as computed in onTick.
        timeCount = TimeCount(60000, 1000)
        getAuthPic()
        binding.etPassword.setupPasswordVisibilityToggle()
        // With an empty password every rule shows its default icon, the strength level is NONE,
        // and updateSubmitButtonState disables the submit button.
        updatePasswordState("")

        // 手机号、图形验证码和短信验证码出现输入变化时实时刷新提交按钮状态。
        binding.etUser.addTextChangedListener(simpleTextWatcher {
            updateSubmitButtonState()
        })
        binding.etPicCode.addTextChangedListener(simpleTextWatcher {
            updateSubmitButtonState()
        })
        binding.etCode.addTextChangedListener(simpleTextWatcher {
            updateSubmitButtonState()
        })
        // 输入时立即刷新规则状态，停止输入一段时间后再显示最终结果。
        binding.etPassword.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                onPasswordInputChanged(s?.toString().orEmpty())
            }

            override fun afterTextChanged(s: Editable?) = Unit
        })
        // 密码框焦点变化后立即显示最终结果，不再继续显示“正在输入”状态。
        binding.etPassword.setOnFocusChangeListener { _, _ ->
            stopPasswordInputChecking()
        }
        // Sets the submit button's initial state once all watchers are attached, covering the
        // prefilled phone of a logged-in user.
        updateSubmitButtonState()
    }

    /**
     * 获取图形验证码
     */
    private fun getAuthPic() {
        mViewModel.getAuthPic()
    }

    override fun createObserver() {
        mViewModel.apply {
            mAuthPic.observe(this@ResetPasswordActivity) { state ->
                when (state) {
                    is ViewState.Success -> {
                        val bean = state.data
                        mAuthPicBean = bean
                        // The base64 image field is wrapped in a PNG data URI. The refresh icon is
                        // the placeholder, and tapping ivPicCode requests a new code.
                        binding.ivPicCode.loadWithoutCache(
                            "data:image/png;base64,${bean.image}",
                            R.mipmap.ico_refresh
                        )
                    }
                    is ViewState.Fail -> {
                        toast(state.data.message)
                        toast(UIUtils.getString(R.string.auth_pic_fail))
                        binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                    }
                    is ViewState.Error -> {
                        toast(state.error.errorMsg)
                        toast(UIUtils.getString(R.string.auth_pic_fail))
                        binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                    }
                    is ViewState.TokenError -> {
                        toast(state.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> Unit
                }
            }

            mSmsSend.observe(this@ResetPasswordActivity) { state ->
                when (state) {
                    is ViewState.Success -> {
                        val userLoginBean = state.data
                        toast(userLoginBean.message)
                        // This response's status is compared with the Int 1, while the reset
                        // response below is compared with the String "1".
                        if (userLoginBean.status == 1) {
                            // tvGetCode was made non-clickable in its click handler, and onTick
                            // only writes the countdown while it stays non-clickable.
                            timeCount.start()
                        } else {
                            // On a refused send the button is usable again and a fresh image code
                            // is requested for the next attempt.
                            binding.tvGetCode.isClickable = true
                            getAuthPic()
                        }
                    }
                    is ViewState.Fail -> {
                        toast(state.data.message)
                        binding.tvGetCode.isClickable = true
                        getAuthPic()
                    }
                    is ViewState.Error -> {
                        toast(state.error.errorMsg)
                        binding.tvGetCode.isClickable = true
                        getAuthPic()
                    }
                    is ViewState.TokenError -> {
                        toast(state.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> Unit
                }
            }

            resetPassword.observe(this@ResetPasswordActivity) { state ->
                when (state) {
                    is ViewState.Success -> {
                        val baseBean = state.data
                        toast(baseBean.message)
                        // Only status "1" counts as success. It clears the stored user info, posts
                        // a login-status change and a zero message count, opens LoginActivity with
                        // the account and closes this screen. Any other status only shows the
                        // toast.
                        if (baseBean.status == "1") {
                            SPUtils.setUserInfo("")
                            EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_LOGIN_STATUS))
                            EventBus.getDefault().post(MessageCountEvent(EventCode.MESSAGE_COUNT, 0))
                            val loginIntent = Intent(this@ResetPasswordActivity, LoginActivity::class.java)
                            loginIntent.putExtras(arrayOf(EXTRA_LOGIN_ACCOUNT to loginAccount).toBundle()!!)
                            startActivity(loginIntent)
                            finish()
                        }
                    }
                    is ViewState.Fail -> {
                        toast(state.data.message)
                    }
                    is ViewState.Error -> {
                        toast(state.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(state.message)
                        ActivityManager.getInstance().toLogin()
                    }
                    else -> Unit
                }
            }
        }
    }

    /**
     * 发送验证码
     */
    private fun getSmsSendData() {
        // The request sends the encryptCode and expireTime that came with the current image code,
        // together with the typed phone and image code.
        mAuthPicBean?.let {
            val paramMap = hashMapOf(
                "mobile" to binding.etUser.text.toString().trim(),
                "checkUsed" to "N",
                "authCode" to binding.etPicCode.content(),
                "encryptCode" to it.encryptCode,
                "expireTime" to it.expireTime
            )
            mViewModel.getSmsSend(paramMap)
        }
    }

    /**
     * 重置密码
     */
    private fun resetPassword() {
        // The phone and password are trimmed, as in the click validation, but the SMS code is sent
        // exactly as typed.
        val paramMap = hashMapOf(
            "mobile" to binding.etUser.text.toString().trim(),
            "password" to binding.etPassword.text.toString().trim(),
            "smsCode" to binding.etCode.text.toString()
        )
        mViewModel.resetPassword(paramMap)
    }

    override fun onClick() {
        binding.ivPicCode.click {
            getAuthPic()
        }
        includeBlueHeadBinding.llLeftBack.click {
            finish()
        }
        // Checks run in order: phone present, phone format, then image code. The first failure
        // shows a toast and stops.
        binding.tvGetCode.click {
            if (binding.etUser.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
                return@click
            } else if(!binding.etUser.text.toString().trim().isPhone()){
                toast("请输入正确的手机号")
                return@click
            }
            if(binding.etPicCode.content().isEmpty()){
                toast("请输入图形验证码")
                return@click
            }
            // Blocks repeat sends until a reply arrives. It is made clickable again when the send
            // is refused or fails, or when the countdown finishes. Without an image code nothing
            // is sent, so it stays clickable.
            binding.tvGetCode.isClickable = mAuthPicBean == null
            getSmsSendData()
        }
        binding.ivRegister.click {
            // The button is also disabled by updateSubmitButtonState. This guard stops a click
            // from going any further while it is disabled.
            if (!binding.ivRegister.isEnabled) {
                return@click
            }
            // Hides the keyboard opened for the password field before any validation toast is
            // shown.
            val inputManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputManager.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
            if (binding.etUser.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
                return@click
            } else if(!binding.etUser.text.toString().trim().isPhone()){
                toast("请输入正确的手机号")
                return@click
            }
            if(binding.etPicCode.content().isEmpty()){
                toast("请输入图形验证码")
                return@click
            }
            if (binding.etCode.content().isEmpty()) {
                toast("请输入验证码")
                return@click
            }
            // checkRules runs before the empty check, but the empty case is reported first, so an
            // empty password gets its own message and not the rule text.
            val passwordResult = PasswordStrengthUtil.checkRules(binding.etPassword.text.toString().trim())
            if (binding.etPassword.text.toString().trim().isEmpty()) {
                toast("请输入新密码")
                return@click
            } else if (!passwordResult.qualified) {
                toast(PasswordStrengthUtil.ruleText())
                return@click
            }
            resetPassword()
        }
    }

    /**
     * 刷新密码规则和密码强度展示。
     */
    private fun updatePasswordState(password: String) {
        // Redraws all four rule rows, then the strength bar, then the submit button, from one
        // checkRules result.
        val result = PasswordStrengthUtil.checkRules(password)
        updateRuleState(binding.ivRuleLength, binding.tvRuleLength, result.isEmpty, result.lengthValid)
        updateRuleState(binding.ivRuleCase, binding.tvRuleCase, result.isEmpty, result.caseValid)
        updateRuleState(binding.ivRuleDigit, binding.tvRuleDigit, result.isEmpty, result.digitValid)
        updateRuleState(binding.ivRuleSpecial, binding.tvRuleSpecial, result.isEmpty, result.specialValid)
        updatePasswordStrength(result)
        updateSubmitButtonState()
    }

    private fun updatePasswordStrength(result: PasswordStrengthUtil.RuleCheckResult) {
        // Each level maps to a bar fraction: NONE 0, WEAK 34, MEDIUM 66 and STRONG 100 percent.
        // Each level also has its own label text and colour, and NONE hides the label.
        when (result.level) {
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

    private fun updateStrengthProgress(percent: Int, backgroundRes: Int) {
        // 按进度轨道的实际宽度计算进度条宽度。
        binding.viewStrengthProgress.setBackgroundResource(backgroundRes)
        // Posting to the track view defers the width read until it is laid out, since the width
        // can be 0 before that. For example, a 300 px track at MEDIUM gives 300 * 66 / 100 = 198
        // px, using integer division.
        binding.layoutStrengthTrack.post {
            val targetWidth = binding.layoutStrengthTrack.width * percent / 100
            binding.viewStrengthProgress.layoutParams = binding.viewStrengthProgress.layoutParams.apply {
                width = targetWidth
            }
        }
    }

    /**
     * 手机号、图形验证码、短信验证码、新密码都合法后才允许提交。
     */
    private fun updateSubmitButtonState() {
        // All four conditions are recomputed from the current field contents each time, so the
        // result never depends on which field changed.
        val isPhoneValid = binding.etUser.content().isPhone()
        val isPicCodeValid = binding.etPicCode.content().isNotEmpty()
        val isSmsCodeValid = binding.etCode.content().isNotEmpty()
        val isPasswordValid = PasswordStrengthUtil.checkRules(binding.etPassword.content()).qualified

        binding.ivRegister.isEnabled =
            isPhoneValid && isPicCodeValid && isSmsCodeValid && isPasswordValid
        // isEnabled and isClickable always get the same value, and the background is chosen from
        // isEnabled just after it is set.
        binding.ivRegister.isClickable = isPhoneValid && isPicCodeValid && isSmsCodeValid && isPasswordValid
        binding.ivRegister.setBackgroundResource(
            if (binding.ivRegister.isEnabled) {
                R.drawable.bg_password_security_button_enabled
            } else {
                R.drawable.bg_password_security_button_disabled
            }
        )
    }

    private fun updateRuleState(
        iconView: ImageView,
        textView: TextView,
        isEmpty: Boolean,
        passed: Boolean
    ) {
        // 失焦或输入停止后照常显示错误状态，不要求失焦动画再单独等待 500ms。
        val isChecking = passwordInputChecking && binding.etPassword.hasFocus() && !isEmpty && !passed
        iconView.setImageResource(
            when {
                isEmpty -> R.mipmap.rule_default
                passed -> R.mipmap.rule_pass
                isChecking -> R.mipmap.rule_wait
                else -> R.mipmap.rule_error
            }
        )
        if (isChecking) {
            startRuleWaitAnimation(iconView)
        } else {
            iconView.clearAnimation()
        }
        // The rule text colour stays the same in every state; only the icon shows the result.
        textView.setTextColor(Color.parseColor("#545557"))
    }

    /**
     * 用户仍在输入时，未通过的规则进入等待态；停止输入后再展示最终对错。
     */
    private fun onPasswordInputChanged(password: String) {
        // Because the pending runnable is removed before a new one is posted, at most one final
        // check is queued, and each keystroke restarts the 500 ms window.
        passwordInputChecking = true
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        updatePasswordState(password)
        passwordInputStopHandler.postDelayed(
            passwordInputStopRunnable,
            PASSWORD_INPUT_STOP_DELAY_MS
        )
    }

    /**
     * 焦点变化时直接按当前规则刷新结果，避免状态滞后。
     */
    private fun stopPasswordInputChecking() {
        // Runs on both gaining and losing focus, cancelling any queued check and showing the final
        // result at once.
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        passwordInputChecking = false
        updatePasswordState(binding.etPassword.content())
    }

    /**
     * 连续输入期间保持旋转动画，不在每次输入时反复重启。
     */
    private fun startRuleWaitAnimation(iconView: ImageView) {
        // A non-null animation means the icon is already spinning, so typing does not restart it.
        // updateRuleState clears it when the rule leaves the waiting state, which lets the next
        // wait start a new spin.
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
     * Every caller in this class ignores the passed text and re-reads the fields itself.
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

    /**
     * Removing the pending runnable stops it from touching the views after destruction, and
     * cancelling the timer stops further ticks.
     */
    override fun onDestroy() {
        passwordInputStopHandler.removeCallbacks(passwordInputStopRunnable)
        timeCount.cancel()
        super.onDestroy()
    }

    /**
     * An inner class so its callbacks can reach binding and the activity's resources.
     */
    inner class TimeCount(
        millisInFuture: Long,
        countDownInterval: Long
    ) : CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * Restores the label and makes the button clickable again so a new code can be requested.
         */
        override fun onFinish() {
            binding.tvGetCode.apply {
                text = "获取验证码"
                isClickable = true
                setTextColor(this@ResetPasswordActivity.resources.getColor(R.color.white))
            }
        }

        override fun onTick(millisUntilFinished: Long) {
            // If the button has become clickable again before the countdown ends, the tick only
            // calls onFinish. The timer keeps running, and each later tick repeats that reset.
            if (!binding.tvGetCode.isClickable) {
                binding.tvGetCode.apply {
                    // Whole seconds come from integer division; for example, 58400 ms shows as
                    // "58s".
                    text = (millisUntilFinished / 1000).toString() + "s"
                    isClickable = false
                    setTextColor(this@ResetPasswordActivity.resources.getColor(R.color.white))
                }
            } else {
                onFinish()
            }
        }
    }
}
