/*
 * Shows the mobile-binding screen: it reads platform details from the launching intent, focuses
 * the mobile field, and gates the get-code view behind phone validation and a 60-second countdown.
 * The inner TimeCount timer drives that view's label, colour and clickability on each tick, using
 * the lateinit binding that initView sets up. The timer is cancelled in onDestroy.
 */
package com.fenvoza.coaledu.module.login.activity

import android.os.CountDownTimer
import androidx.lifecycle.Observer
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.databinding.ActivityBindMobileBinding
import com.fenvoza.coaledu.viewmodel.CourseVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.isPhone
import com.fenvoza.module.ext.toast

class BindActicity : BaseVMActivity<CourseVModel>() {
    private val layoutId = R.layout.activity_bind_mobile
    private lateinit var binding: ActivityBindMobileBinding
    private var userName = ""
    private var authCode = ""
    private var timeCount: TimeCount? = null

    /**
     * 平台类型
     */
    private var platformType = ""

    /**
     * 平台的授权 id
     */
    private var platClientID = ""

    private var uid = ""
    private var unionid = ""
    override fun getLayoutId() = layoutId

    private fun initBinding() {
        binding = ActivityBindMobileBinding.inflate(layoutInflater)
        // Inflating first matters, because ImmersionBar and TimeCount both read views through this
        // lateinit binding.
        setContentView(binding.root)
    }

    override fun initView() {
        initBinding()
        ImmersionBar.with(this)
            .statusBarView(binding.statusBar)
            .statusBarDarkFont(true, 0.2f)
            .navigationBarColor(R.color.white)
            .init()
//        显示软键盘
        binding.etMobile.apply {
            isEnabled = true
            isFocusable = true
            isFocusableInTouchMode = true
            requestFocus()
        }
        // 60000 ms in total with a tick every 1000 ms. With 59400 ms left, integer division shows
        // "59s".
        timeCount = TimeCount(60000, 1000)
        // A missing extra becomes an empty string, so these fields are never null.
        platformType = intent.getStringExtra("platformType") ?: ""
        platClientID = intent.getStringExtra("platClientID") ?: ""
        uid = intent.getStringExtra("uid") ?: ""
        unionid = intent.getStringExtra("unionid") ?: ""

    }

    override fun createObserver() {
        mViewModel.apply {
            socialBind.observe(this@BindActicity, Observer {
            })
        }
    }

    private fun startMainActivity() {
        finish()

    }

    override fun onClick() {
        binding.tvGetCode.click {
//判断手机号码输入是否正确
            userName = binding.etMobile.text.toString().trim { it <= ' ' }
            if (!isPhone(userName)) {
                toast(resources.getString(R.string.input_right_phone_txt))
                return@click
            }
            // onTick treats this flag as the countdown state. If it becomes clickable again
            // mid-count, the next tick ends the countdown early.
            it.isClickable = false
            timeCount?.start()

            val map = hashMapOf<String, Any>("Mobile" to userName)

        }


    }

    /**
     * 验证码的倒计时
     */
    inner class TimeCount(millisInFuture: Long, countDownInterval: Long) : CountDownTimer(millisInFuture, countDownInterval) {
        //参数依次为总时长,和计时的时间间隔
        override fun onFinish() {//计时完毕时触发
            binding.tvGetCode?.let {
                it.text = "获取验证码"
                it.isClickable = true
                it.setTextColor(resources.getColor(R.color.color_1890FF))
            }
        }

        override fun onTick(millisUntilFinished: Long) {//计时过程显示
            // A still-clickable view means the countdown was released, so the tick resets the
            // label through onFinish instead.
            if (binding.tvGetCode.isClickable == false) {
                binding.tvGetCode?.let {
                    it.text = "${millisUntilFinished / 1000}s"
                    it.isClickable = false//防止重复点击
                    it.setTextColor(resources.getColor(R.color.color_BFBFBF))
                }

            } else {
                onFinish()
            }
        }
    }

    override fun onDestroy() {
        // Cancelling before super stops further ticks from touching views once the screen is
        // destroyed.
        timeCount?.cancel()
        super.onDestroy()
    }

}
