/*
 * Drives a screen where the user replaces the account phone number in three network steps: load an
 * image captcha, request an SMS code with it, then submit the new number with that code. Click
 * handlers validate the input and call CourseVModel, and the observers registered in
 * createObserver react to each ViewState result. The captcha bean is kept in mAuthPicBean because
 * the SMS request must echo its encryptCode and expireTime. The get-code button's clickable flag
 * is shared state: it is cleared before sending, restored when a send fails, and read by TimeCount
 * to decide whether to keep counting.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.os.CountDownTimer
import com.google.gson.Gson
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityChangePhoneBinding
import com.fenvoza.coaledu.utils.SPUtils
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

class ChangePhoneActivity : BaseVMActivity<CourseVModel>() {

    private val layoutId = R.layout.activity_change_phone

    override fun getLayoutId(): Int = layoutId

    private lateinit var binding: ActivityChangePhoneBinding

    /**
     * Holds the latest captcha response; it stays null until a load succeeds, and getSmsSendData
     * loads a captcha instead of sending while it is null.
     */
    private var mAuthPicBean: AuthPicBean? = null

    /**
     * Assigned in initView, so onDestroy relies on initView having run before it cancels the
     * timer.
     */
    private lateinit var timeCount: TimeCount

    override fun initView() {
        binding = ActivityChangePhoneBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.includeBlueHead.tvHeadTitle.text = "更改手机号"

        // 60 * 1000 ms in total with 1000 ms ticks gives a sixty-second countdown that updates
        // once per second.
        timeCount = TimeCount(60 * 1000, 1000)

        // The captcha is requested as soon as the view is built, so the image is ready before the
        // user asks for an SMS code.
        getAuthPic()

    }

    //获取图形验证码
    private fun getAuthPic() {
        mViewModel.getAuthPic()
    }

    override fun createObserver() {
        mViewModel.mAuthPic.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    mAuthPicBean = data
                    // The response carries the image as base64 text, so it is wrapped in a PNG
                    // data URI for the loader, with the refresh icon as placeholder.
                    binding.ivPicCode.loadWithoutCache(
                        "data:image/png;base64,${data.image}",
                        R.mipmap.ico_refresh
                    )
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                    // An empty source is passed with the refresh icon, and ivPicCode stays
                    // tappable, so the user can retry the load.
                    binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    toast(UIUtils.getString(R.string.auth_pic_fail))
                    binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        mViewModel.mSmsSend.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    val data = it.data
                    toast(data.message)
                    // Status 1 starts the countdown; any other status re-enables the button and
                    // loads a fresh captcha, so the next attempt sends a new encryptCode and
                    // expireTime.
                    if (data.status == 1) {
                        timeCount.start()
                    }else{
                        binding.tvGetCode.isClickable = true
                        mViewModel.getAuthPic()
                    }
                }

                is ViewState.Empty -> {

                }

                is ViewState.Fail -> {
                    toast(it.data.message)
                    binding.tvGetCode.isClickable = true
                    mViewModel.getAuthPic()
                }

                is ViewState.Error -> {
                    toast(it.error.errorMsg)
                    binding.tvGetCode.isClickable = true
                    mViewModel.getAuthPic()
                }

                is ViewState.TokenError -> {
                    toast(it.message)
                    ActivityManager.getInstance().toLogin()
                }
            }
        }

        mViewModel.mRegister.observe(this) {
            when (it) {
                is ViewState.Success -> {
                    // Only a UserBean result is checked for otherDeviceLogin; when it is 1 the
                    // login flow is started, and the steps below still run.
                    if (it.data is UserBean)
                        if (it.data.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    val data = it.data
                    toast(data.message)
                    // The stored user-info JSON is read, its mobile is replaced with the entered
                    // number and it is written back, so the local copy matches. The
                    // UPDATE_USERINFO event then lets subscribers reload it before this screen
                    // closes.
                    if (data.status == 1) {
                        val userInfoBean = Gson().fromJson(
                            SPUtils.getUserInfo(),
                            UserInfoBean::class.java
                        )
                        userInfoBean.mobile = binding.etPhone.content()
                        SPUtils.setUserInfo(Gson().toJson(userInfoBean))
                        EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_USERINFO))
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

    override fun onClick() {
        binding.ivPicCode.click {
            getAuthPic()
        }

        binding.includeBlueHead.llLeftBack.click {
            finish()
        }

        // Checks run in order: empty phone, phone format, then captcha. The button is disabled
        // before the request, so repeated taps cannot send duplicate SMS requests until an
        // observer re-enables it.
        binding.tvGetCode.click {
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
            } else if (!isPhone(binding.etPhone.text.toString().trim())) {
                toast("请输入正确的手机号")
            } else if (binding.etPicCode.content().isEmpty()) {
                toast("请输入图形验证码")
            } else {
                binding.tvGetCode.isClickable = false
                getSmsSendData()
            }
        }

        // Uses the same checks as the get-code button plus the SMS code; the captcha field is
        // required here even though getChangePhone sends only mobile and code.
        binding.ivComplete.click {
            if (binding.etPhone.text.toString().trim().isEmpty()) {
                toast("请输入手机号")
            } else if (!isPhone(binding.etPhone.text.toString().trim())) {
                toast("请输入正确的手机号")
            } else if (binding.etPicCode.content().isEmpty()) {
                toast("请输入图形验证码")
            } else if (binding.etCode.content().isEmpty()) {
                toast("请输入验证码")
            } else {
                getChangePhone()
            }
        }

    }

    //更换手机号
    private fun getChangePhone() {
        val map = HashMap<String, String>()
        map["mobile"] = binding.etPhone.text.toString().trim()
        map["code"] = binding.etCode.content()
        mViewModel.getChangePhone(map)
    }

    /**
     * 获取验证码
     */
    private fun getSmsSendData() {
        // Without a loaded captcha there is no encryptCode or expireTime to send, so the button is
        // re-enabled and a captcha load is started instead.
        if (mAuthPicBean != null) {
            val map = HashMap<String, String>()
            map["mobile"] = binding.etPhone.text.toString().trim()
            map["checkUsed"] = "Y"
            map["authCode"] = binding.etPicCode.content()
            map["encryptCode"] = mAuthPicBean!!.encryptCode
            map["expireTime"] = mAuthPicBean!!.expireTime
            mViewModel.getSmsSend(map)
        } else {
            binding.tvGetCode.isClickable = true
            getAuthPic()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops any pending ticks from writing to the binding after the activity is
        // destroyed.
        timeCount.cancel()
    }

    //设置验证码显示时长
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) :
        CountDownTimer(millisInFuture, countDownInterval) {
        /**
         * A clickable button during a countdown means an observer reset it, so the label is
         * restored at once. Otherwise the label shows whole seconds left; for example, 42500 ms /
         * 1000 gives "42s".
         */
        override fun onTick(millisUntilFinished: Long) {
            if (binding.tvGetCode.isClickable) {
                onFinish()
            } else {
                binding.tvGetCode.text = "${millisUntilFinished / 1000}s"
                binding.tvGetCode.isClickable = false
            }
        }

        /**
         * Restores the label and makes the button usable again; it runs when the timer expires and
         * also when onTick calls it directly.
         */
        override fun onFinish() {
            binding.tvGetCode.text = "获取验证码"
            binding.tvGetCode.isClickable = true
        }
    }
}
