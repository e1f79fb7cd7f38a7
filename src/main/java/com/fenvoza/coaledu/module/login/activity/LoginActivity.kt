/*
 * Runs a login screen that signs in either with account, password and a server-issued picture
 * captcha, or through a social login started with UMShareAPI. Click handlers set up in onClick
 * check the inputs and call CourseVModel methods, and the results come back as ViewState values to
 * three observers registered in createObserver. mAuthPicBean holds the latest captcha, whose
 * encryptCode and expireTime go with the password request. The social fields are filled during a
 * social login and passed on to the bind request and to BindActicity. A returned weak-password
 * account goes through handlePasswordSecurityPrompt, whose popups can stop the login before
 * anything is stored.
 */
package com.fenvoza.coaledu.module.login.activity

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.lxj.xpopup.XPopup
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.UMShareConfig
import com.umeng.socialize.bean.SHARE_MEDIA
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityLoginBinding
import com.fenvoza.coaledu.module.mine.activity.UserInfoActivity
import com.fenvoza.coaledu.module.mine.activity.YszcActivity
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.setupPasswordVisibilityToggle
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.coaledu.widget.NoUnderlineSpan
import com.fenvoza.coaledu.widget.pop.PasswordSecurityReminderPop
import com.fenvoza.coaledu.widget.pop.PasswordWeakMobileWarningPop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.loadWithoutCache
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils

import org.greenrobot.eventbus.EventBus

class LoginActivity : BaseVMActivity<CourseVModel>() {
    companion object {
        /**
         * Key used three ways: to read a prefilled account from incoming intents and from the
         * upgrade screen's result, and to send the typed account to ResetPasswordActivity and
         * PasswordSecurityUpgradeActivity.
         */
        const val EXTRA_LOGIN_ACCOUNT = "extra_login_account"
    }
    /**
     * Assigned by initBinding at the start of initView, and every view access goes through it;
     * reading it before that throws, because it is lateinit.
     */
    private lateinit var binding: ActivityLoginBinding
    /**
     * Starts false, so each new instance needs a tap on ivBtn before the login click goes past the
     * agreement check.
     */
    private var isAgree = false
    /**
     * Set only by a Success from mAuthPic. A failed fetch leaves the previous value in place, and
     * the login click refuses to run while it is still null.
     */
    private var mAuthPicBean: AuthPicBean? = null
    override fun getLayoutId() = R.layout.activity_login
    /**
     * Used for getPlatformInfo and handed unmatched activity results in onActivityResult, so the
     * SDK gets the results of the screens it starts.
     */
    private lateinit var mShareAPI: UMShareAPI
    /**
     * onActivityResult compares request codes against these two values; any other code goes to
     * mShareAPI.
     */
    private val REQUEST_LOGIN = 1
    private val REQUEST_PASSWORD_SECURITY_UPGRADE = 2

    /**
     * These four start empty. The social buttons set platformType and platClientID, and
     * umAuthListener.onComplete sets uid and unionid. All four are read later when the bind
     * request and the BindActicity extras are built.
     */
    private var platformType = ""
    private var platClientID = ""
    private var uid = ""
    private var unionid = ""

    /**
     * Inflates the layout and makes its root the content view; it must run before any binding
     * access.
     */
    private fun initBinding() {
        binding = ActivityLoginBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }

    /**
     * Each of the three observers maps ViewState subtypes to UI reactions. Loading and Empty do
     * nothing, and TokenError shows its message and hands control to ActivityManager.toLogin.
     */
    override fun createObserver() {
        mViewModel.run {
            mAuthPic.observe(this@LoginActivity) {
                when (it) {
                    is ViewState.Loading -> {}
                    is ViewState.Success -> {
                        val data = it.data as AuthPicBean
                        mAuthPicBean = data
                        // The base64 image is wrapped as a PNG data URI, so the captcha is shown
                        // straight from the response without a second download.
                        binding.ivPicCode.loadWithoutCache(
                            "data:image/png;base64,${data.image}",
                            R.mipmap.ico_refresh
                        )
                    }

                    is ViewState.Empty -> {}
                    is ViewState.Fail -> {
                        it.data.message.toast()
                        UIUtils.getString(R.string.auth_pic_fail).toast()
                        // An empty source is passed instead of a captcha picture. ivPicCode stays
                        // clickable, so a tap calls getAuthPic again.
                        binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                    }

                    is ViewState.Error -> {
                        it.error.errorMsg.toast()
                        UIUtils.getString(R.string.auth_pic_fail).toast()
                        binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                    }

                    is ViewState.TokenError -> {
                        it.message.toast()
                        ActivityManager.getInstance()
                            .toLogin()
                    }
                }
            }
            mLogin.observe(this@LoginActivity) {
                when (it) {
                    is ViewState.Loading -> {}
                    is ViewState.Success -> {
                        val data = it.data as UserBean
                        // Status 1 takes the success path; any other status is treated as a
                        // rejected login.
                        if (data.status == 1) {
                            // Checked before the user info is stored or UPDATE_LOGIN_STATUS is posted, so
                            // a weak-password login that shows a prompt is never persisted here.
                            if (handlePasswordSecurityPrompt(data.data)){
                        return@observe
                    }
                            // Order matters here: the user info is stored before
                            // UPDATE_LOGIN_STATUS is posted, so subscribers to the event can read
                            // the new login.
                            data.message.toast()
                            SPUtils.setUserInfo(Gson().toJson(data.data))
                            EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_LOGIN_STATUS))
                            // If consummate is true, showDialog leads on to UserInfoActivity;
                            // otherwise the screen just closes.
                            if (data.data?.consummate == true) showDialog() else finish()
                        } else {
                            // The prompt check also runs on a rejected status, so a weak-password
                            // response still gets its popup instead of the plain error toast.
                            if (handlePasswordSecurityPrompt(data.data)) return@observe
                            data.message.toast()
                            // Every failed attempt fetches a new captcha, so the next try uses
                            // fresh encryptCode and expireTime values.
                            mViewModel.getAuthPic()
                        }
                    }

                    is ViewState.Empty -> {}
                    is ViewState.Fail -> {
                        it.data.message.toast()
                        it.data.message
                        // A Fail result also refreshes the captcha, the same as a rejected status.
                        mViewModel.getAuthPic()
                    }

                    is ViewState.Error -> {
                        it.error.errorMsg.toast()
                        mViewModel.getAuthPic()
                    }

                    is ViewState.TokenError -> {
                        it.message.toast()
                        ActivityManager.getInstance()
                            .toLogin()
                    }
                }
            }
            socialBind.observe(this@LoginActivity) {
                when (it) {
                    is ViewState.Loading -> {}
                    is ViewState.Success -> {
                        if (it.data is UserBean) {
                            // toLogin is called without returning, so the status handling below
                            // still runs for the same response.
                            if ((it.data as UserBean).otherDeviceLogin == 1) {//判断账号是否登录
                                ActivityManager.getInstance()
                                    .toLogin()
                            }
                        }
                        val data = it.data as UserBean
                        // Status 1 means the social identity already matches an account, which is
                        // stored before the screen closes. Any other status opens BindActicity
                        // with the four social fields taken from the fields above.
                        if (data.status == 1) {
                            SPUtils.setUserInfo(Gson().toJson(data.data))
                            startMainActivity()
                        } else {
                            Intent(this@LoginActivity, BindActicity::class.java
                            ).apply {
                                putExtras(
                                    arrayOf(
                                        "platformType" to platformType,
                                        "platClientID" to platClientID,
                                        "uid" to uid,
                                        "unionid" to unionid,
                                    ).toBundle()!!
                                )
                                startActivity(this)
                            }
                        }
                    }

                    is ViewState.Empty -> {}
                    is ViewState.Fail -> {
                        it.data.message.toast()
                    }

                    is ViewState.Error -> {
                        it.error.errorMsg.toast()
                    }

                    is ViewState.TokenError -> {
                        it.message.toast()
                        ActivityManager.getInstance()
                            .toLogin()
                    }
                }
            }
        }
    }

    /**
     * Only closes this activity; no other screen is started here.
     */
    private fun startMainActivity() {
        finish()
    }

    private fun getAuthPic() {
        mViewModel.getAuthPic()
    }

    private fun showDialog() {
        // Back and outside taps are disabled, and the true argument to asConfirm hides the cancel
        // button. Confirming, which opens UserInfoActivity and finishes, is the only way out.
        XPopup.Builder(this@LoginActivity)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm(
                "提示",
                UIUtils.getString(R.string.userinfo_edit_tip),
                "",
                "确定",
                {
                    startActivity(Intent(this@LoginActivity, UserInfoActivity::class.java))
                    finish()
                },
                null,
                true, R.layout.pop_normal_center_confirm
            )
            .show()
    }

    /**
     * Only the weakPassword flag decides this; the mobile state is checked separately by the
     * caller.
     */
    private fun shouldForceChangePassword(userInfo: UserInfoBean): Boolean {
        return userInfo.weakPassword
    }

    /**
     * Returns true only when it showed a popup, which tells the observer to stop. Null info, or
     * weakPassword false, returns false. A weak password shows the warning when the mobile is
     * unverified and the reminder when it is verified. An unrecognised mobileVerified value
     * returns false, so the login goes on. For example, " Yes " becomes "yes", then true, then the
     * reminder.
     */
    private fun handlePasswordSecurityPrompt(userInfo: UserInfoBean?): Boolean {
        val targetUserInfo = userInfo ?: return false
        val mobileVerifiedValue = parseMobileVerified(targetUserInfo)

        if (mobileVerifiedValue == false && shouldForceChangePassword(targetUserInfo)) {
            showUnverifiedMobilePasswordWarning()
            return true
        }
        if (mobileVerifiedValue == true && shouldForceChangePassword(targetUserInfo)) {
            showPasswordSecurityReminder(targetUserInfo)
            return true
        }
        return false
    }

    /**
     * Accepts several spellings after trim and lowercase. Null, or any other value such as "2",
     * gives null, meaning unknown.
     */
    private fun parseMobileVerified(userInfo: UserInfoBean): Boolean? {
        return when (userInfo.mobileVerified?.trim()?.lowercase()) {
            "1", "true", "yes", "y" -> true
            "0", "false", "no", "n" -> false
            else -> null
        }
    }

    /**
     * The popup's callback clears the stored login and the captcha input but keeps the typed
     * password.
     */
    private fun showUnverifiedMobilePasswordWarning() {
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asCustom(PasswordWeakMobileWarningPop(this) {
                clearLoginAndRefreshAuthPic(clearPassword = false)
            })
            .show()
    }

    /**
     * Drops any stored session and posts a logged-out status with a zero message count, so
     * listeners reset. The captcha input is always cleared and a new captcha is requested. The
     * password is cleared by default and focused only on request; the upgrade result passes
     * focusPassword = true.
     */
    private fun clearLoginAndRefreshAuthPic(
        clearPassword: Boolean = true,
        focusPassword: Boolean = false
    ) {
        SPUtils.setUserInfo("")
        SPUtils.setVodSid("")
        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_LOGIN_STATUS))
        EventBus.getDefault().post(MessageCountEvent(EventCode.MESSAGE_COUNT,0))
        if (clearPassword) {
            binding.etPassword.setText("")
        }
        binding.etPicCode.setText("")
        if (focusPassword) {
            binding.etPassword.requestFocus()
        }
        getAuthPic()
    }

    private fun showPasswordSecurityReminder(userInfo: UserInfoBean) {
        // Falls back to the typed account when the returned mobile is empty. For example, mobile
        // "" with the typed value "alice " gives "alice".
        val mobile = userInfo.mobile.ifEmpty { binding.etUser.text.toString().trim() }
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasBlurBg(true)
            .hasShadowBg(true)
            .shadowBgColor(Color.parseColor("#4D000000"))
            .asCustom(PasswordSecurityReminderPop(
                this,
                { clearLoginAndRefreshAuthPic() },
                {
                    // The second action opens the upgrade screen for a result. The first action
                    // clears the login with the defaults, which also empties the password field.
                    startActivityForResult(
                        Intent(this, PasswordSecurityUpgradeActivity::class.java).apply {
                            putExtras(
                                arrayOf(
                                    "extra_mobile" to mobile,
                                    "extra_real_name" to userInfo.realName,
                                    "extra_user_name" to userInfo.userName,
                                    EXTRA_LOGIN_ACCOUNT to binding.etUser.text.toString()
                                        .trim()
                                ).toBundle()!!
                            )
                        }, REQUEST_PASSWORD_SECURITY_UPGRADE
                    )
                }
            ))
            .show()
    }

    override fun initView() {
        // initBinding must come first, because the lines below use binding.
        initBinding()
        ImmersionBar.with(this)
            .navigationBarColor(R.color.white).init()
        mShareAPI = UMShareAPI.get(this)
        val config = UMShareConfig()
        config.isNeedAuthOnGetUserInfo(true);
        // The share config is applied here, before any getPlatformInfo call from the social
        // buttons.
        UMShareAPI.get(this).setShareConfig(config)
        binding.txtProtol.colorText("用户协议", "#6F70FE") {
            Intent(this, YszcActivity::class.java).apply {
                putExtras(arrayOf("type" to "yhxy").toBundle()!!)
                startActivity(this)
            }
        }
        // This second call rebuilds the text from the current text, which already carries the
        // first call's spans. SpannableStringBuilder.append copies spans, so both links survive.
        binding.txtProtol.colorText("隐私政策", "#6F70FE") {
            Intent(this, YszcActivity::class.java).apply {
                putExtras(arrayOf("type" to "yszc").toBundle()!!)
                startActivity(this)
            }
        }
        binding.etPassword.setupPasswordVisibilityToggle()
        // The account is prefilled only when the extra is non-blank after trimming.
        intent.getStringExtra(EXTRA_LOGIN_ACCOUNT)?.trim()?.takeIf { it.isNotEmpty() }?.let {
            binding.etUser.setText(it)
        }
        // The first captcha is fetched when the screen opens; later ones come from taps and from
        // failures.
        getAuthPic()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // setIntent makes later intent reads see the new extras. No new captcha is fetched here.
        setIntent(intent)
        intent?.getStringExtra(EXTRA_LOGIN_ACCOUNT)?.trim()?.takeIf { it.isNotEmpty() }?.let {
            binding.etUser.setText(it)
        }
    }

    override fun onClick() {
        // Tapping the captcha picture requests a new one, replacing mAuthPicBean when it succeeds.
        binding.ivPicCode.click {
            getAuthPic()
        }
        binding.ivBtn.click {
            // Flips the agreement flag and swaps the icon to match it.
            isAgree = !isAgree
            if (isAgree) {//是
                binding.ivBtn.setImageResource(R.mipmap.ico_order_score_select)
            } else {
                binding.ivBtn.setImageResource(R.mipmap.ico_order_score_unselect)
            }
        }
        binding.ivLogin.click {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden first, using the password field's window token, so the toasts
            // below are visible.
            imm.hideSoftInputFromWindow(binding.etPassword.windowToken, 0)
            // The checks run in order, and the first failure shows a toast and stops. For example,
            // with all fields filled but no agreement tap, only the agreement toast appears and
            // nothing is sent.
            if (binding.etUser.text.toString().trim().isEmpty()) {
                "用户名不能为空".toast()
                return@click
            }
            if (binding.etPassword.text.toString().trim().isEmpty()) {
                "密码不能为空".toast()
                return@click
            }
            if ( binding.etPicCode.text.toString().trim().isEmpty()) {
                "请输入图形验证码".toast()
                return@click
            }
            if (mAuthPicBean == null) {
                UIUtils.getString(R.string.auth_pic_fail).toast()
                getAuthPic()
                return@click
            }
            if (!isAgree) {
                "请阅读并同意用户协议和隐私政策".toast()
                return@click
            }
            if (mAuthPicBean == null) {
                UIUtils.getString(R.string.auth_pic_fail).toast()
                getAuthPic()
                return@click
            }
            // The same trimmed account goes under both userName and username. The captcha fields
            // fall back to an empty string, although the checks above have already made
            // mAuthPicBean non-null.
            val map = hashMapOf<String, String>(
                "password" to binding.etPassword.text.toString().trim(),
                "userName" to binding.etUser.text.toString().trim(),
                "username" to binding.etUser.text.toString().trim(),
                "authCode" to binding.etPicCode.text.toString().trim(),
                "encryptCode" to (mAuthPicBean?.encryptCode ?: ""),
                "expireTime" to (mAuthPicBean?.expireTime ?: ""),
            )
            // The response arrives in the mLogin observer in createObserver.
            mViewModel.getLoginV2(map)
        }
        binding.ivRegister.click {
            Intent(this, RegisterActivity::class.java).apply {
                startActivity(this)
            }
        }
        binding.tvForgetPassword.click {
            Intent(this, ResetPasswordActivity::class.java).apply {
                // The typed account is passed on so the reset screen can prefill it.
                putExtras(arrayOf(EXTRA_LOGIN_ACCOUNT to binding.etUser.text.toString().trim()).toBundle()!!)
                startActivity(this)
            }
        }
        binding.ivLoginWeChat.click {
            // The stored session is cleared before the social flow starts. A missing client only
            // gives a toast; it does not stop the request.
            SPUtils.setUserInfo("")
            SPUtils.setVodSid("")
            val wxapi = WXAPIFactory.createWXAPI(this, Constant.WX_APPID)
            val isWXAppInstalled = wxapi.isWXAppInstalled
            if (!isWXAppInstalled) {
                resources.getString(R.string.login_uninstall_wx_client).toast()
            }
            platformType = "Wechat"
            platClientID = Constant.WX_APPID
            // The platform result comes back in umAuthListener; onComplete then sends the bind
            // request.
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener)
        }
        binding.ivLoginQq.click {
            SPUtils.setUserInfo("")
            SPUtils.setVodSid("")
            val wxapi = WXAPIFactory.createWXAPI(this, Constant.WX_APPID)
            val isWXAppInstalled = wxapi.isWXAppInstalled
            if (!isWXAppInstalled) {
                resources.getString(R.string.login_uninstall_wx_client).toast()
            }
            // This handler differs from the WeChat one only in the platformType value, which is
            // sent as platCode.
            platformType = "Qq"
            platClientID = Constant.WX_APPID
            mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, umAuthListener)
        }
        binding.tvCancel.click {
            finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Any result for REQUEST_LOGIN closes this screen, whatever the resultCode.
        if (requestCode == REQUEST_LOGIN) {
            finish()
        } else if (requestCode == REQUEST_PASSWORD_SECURITY_UPGRADE) {
            // Only RESULT_OK acts: it prefills the returned account, clears the session and
            // password, focuses the password field and fetches a new captcha.
            if (resultCode == Activity.RESULT_OK) {
                data?.getStringExtra(EXTRA_LOGIN_ACCOUNT)?.trim()
                    ?.takeIf { it.isNotEmpty() }?.let {
                        binding.etUser.setText(it)
                    }
                clearLoginAndRefreshAuthPic(focusPassword = true)
            }
        } else {
            mShareAPI.onActivityResult(requestCode, resultCode, data)
        }
        // super is called for every request code, after the branch above has run.
        super.onActivityResult(requestCode, resultCode, data)
    }

    private val umAuthListener: UMAuthListener = object : UMAuthListener {
        // Fires after getPlatformInfo succeeds. Most of the request's fields are fixed or empty;
        // only the client id, the platform values and the two ids vary.
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            Log.e("onComplete", "==onComplete")
            // A missing key turns into the text "null", because toString on a null value returns
            // that string, so uid is never empty here.
            uid = data["uid"].toString()
            unionid = data["unionid"].toString()
            val map = hashMapOf<String, String>(
                "authCode" to "",
                "bindUserInfo" to "",
                "clientId" to DeviceUtils.getUniqueId(this@LoginActivity) ,
                "customUserInfo" to "",
                "noBindTactics" to "Report",
                "platClientID" to platClientID,
                "platCode" to platformType,
                "platUID" to uid,
                "platUserInfo" to "",
                "publicPlatUID" to unionid,
                "siteID" to "122",
                "userName" to ""
            )
            // The result arrives in the socialBind observer.
            mViewModel.getSocialBind(map)
        }

        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            // Errors are only logged; the screen stays open with its state unchanged.
            val message = t.message
            Log.e("error", message ?: "")
        }

        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            // Cancelling the platform step closes the whole login screen.
            finish()
        }

        override fun onStart(platform: SHARE_MEDIA) {}
    }

    /**
     * Finds the first case-sensitive match of colorText and gives that range click, no-underline
     * and colour spans. If there is no match, it returns without changing anything. For example,
     * in "Agree to Terms", "Terms" starts at 9, so the spans cover 9 to 14.
     */
    fun TextView.colorText(
        colorText: String,
        color: String,
        click: () -> Unit
    ) {
        // A transparent highlight stops the link range from flashing when it is tapped.
        highlightColor = resources.getColor(R.color.transparent)
        val span = SpannableStringBuilder()
        val index: Int =
            text.indexOf(colorText, 0, false)
        if (index < 0) return
        span.append(text)
        span.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                click.invoke()
            }
        }, index, index + colorText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(
            NoUnderlineSpan(),
            index,
            index + colorText.length,
            Spannable.SPAN_INCLUSIVE_EXCLUSIVE
        )
        span.setSpan(
            ForegroundColorSpan(Color.parseColor(color)),
            index,
            index + colorText.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Without LinkMovementMethod the ClickableSpan would never receive taps.
        movementMethod = LinkMovementMethod.getInstance()
        setText(span)
    }

}
