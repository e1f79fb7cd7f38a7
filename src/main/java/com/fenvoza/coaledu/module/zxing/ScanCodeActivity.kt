/*
 * Full-screen QR scanner that turns a scanned code into a BrushExamCheckBean and checks it with
 * the server before it opens BrushExamCheckListActivity. The QRCodeView is registered as this
 * activity's delegate, so results reach onScanQRCodeSuccess. That method decrypts the text and
 * passes a valid bean to handleScanResult, which runs the request on the IO dispatcher. The camera
 * starts in onStart and stops in onStop. An unreadable code or a failed request restarts spotting
 * so the user can scan again, while a server reply that is not a success closes the screen.
 * uiScope is cancelled in onDestroy.
 */
package com.fenvoza.coaledu.module.zxing

import android.content.Context
import android.content.Intent
import android.os.Vibrator
import cn.bingoogolapple.qrcode.core.QRCodeView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.api.RequestUrls
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.brush.BrushExamCheckBean
import com.fenvoza.coaledu.databinding.ActivityQcodeScanBinding
import com.fenvoza.coaledu.module.brush.activity.BrushExamCheckListActivity
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.coaledu.utils.Utils
import com.fenvoza.coaledu.viewmodel.SpecialVModel
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.tint
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.util.LogUtils
import com.fenvoza.module.util.UIUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ScanCodeActivity : BaseVMActivity<SpecialVModel>(), QRCodeView.Delegate {

    private lateinit var binding: ActivityQcodeScanBinding
    /**
     * Tracks whether the flashlight is on. It starts off and flips on each tap of lFlash.
     */
    private var flashToggle = false
    /**
     * Main-dispatcher scope for the server check, so code after withContext runs on the UI thread.
     * It is cancelled in onDestroy.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)

    override fun getLayoutId() = R.layout.activity_qcode_scan

    override fun initView() {
        binding = ActivityQcodeScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        
        // 全屏并隐藏状态栏
        ImmersionBar.with(this)
            .fullScreen(true)
            .hideBar(BarHide.FLAG_HIDE_BAR)
            .init()

        // Sends scan results and camera errors from the scanner view to this activity's delegate
        // methods.
        binding.zxingview.setDelegate(this)
        binding.ivBack.setImageDrawable(tint(R.mipmap.ico_pop_close, R.color.white))
    }

    override fun createObserver() {
        mViewModel.apply {
        }
    }

    override fun onClick() {
        binding.ivBack.click { finish() }
        binding.lFlash.click {

            /**
             * 手电筒打开关闭
             */
            if (!flashToggle) {
                // While the light is on, the icon is set to the flash-off image, and it switches
                // back when the light is turned off.
                binding.ivFlash.setImageResource(R.drawable.picture_ic_flash_off)
                binding.zxingview.openFlashlight()
                flashToggle = true
            } else {
                binding.ivFlash.setImageResource(R.drawable.picture_ic_flash_on)
                binding.zxingview.closeFlashlight()
                flashToggle = false
            }
        }
    }

    override fun onScanQRCodeSuccess(result: String?) {

        // Vibrates on every read, before the result is checked.
        vibrate()
        LogUtils.e("扫描结果：$result")
        try {
            // Every rejection path calls startSpot, because the scanner stops recognising codes
            // after it delivers a result.
            if (result == null || result.isEmpty()) {
                toast(UIUtils.getString(R.string.notice_exam_check_error))
                binding.zxingview.startSpot()
                return
            }

            // A null result or an exception from decryption is treated as an unreadable code.
            val scanCodeBean = Utils.decryptBrushExamCheckBean(result)
            if (scanCodeBean != null)
                handleScanResult(scanCodeBean)
            else {
                toast(UIUtils.getString(R.string.notice_exam_check_error))
                binding.zxingview.startSpot()
            }
        } catch (e: Throwable) {
            toast(UIUtils.getString(R.string.notice_exam_check_error))
            binding.zxingview.startSpot()
        }
    }

    private fun handleScanResult(bean: BrushExamCheckBean) {
        uiScope.launch {
            val response = withContext(Dispatchers.IO) {
                try {
                    // A trailing slash on the host is removed before bean.url is appended. For
                    // example, host H/ with path /p and logID 7 gives
                    // H/p?logID=7&pageSize=20&pageIndex=0.
                    val url = "${RequestUrls.TK_BASE_HOST.removeSuffix("/")}${bean.url}?logID=${bean.logID}&pageSize=20&pageIndex=0"
                    RetrofitClient.instance.service.checkExamList(
                        url,
                        DeviceUtils.getDeviceUtils(this@ScanCodeActivity).toString()
                    )
                } catch (e: Exception) {
                    // Any exception during the request becomes a null response, which is then
                    // handled like a failed scan.
                    null
                }
            }

            if (response != null) {
                // Status "1" means the check passed, and the bean is passed on under the "bean"
                // key.
                if ("1" == response.status) {
                    val intent = Intent(this@ScanCodeActivity, BrushExamCheckListActivity::class.java)
                    intent.putExtras(arrayOf<Pair<String, Any?>>("bean" to bean).toBundle()!!)
                    startActivity(intent)
                    finish()
                } else {
                    // A reply that is not a success shows the server message and closes the
                    // scanner without a retry.
                    toast(response.message)
                    finish()
                }
            } else {
                toast(UIUtils.getString(R.string.notice_exam_check_error))
                // With no response, scanning resumes so the user can try again.
                binding.zxingview.startSpot()
            }
        }
    }

    override fun onScanQRCodeOpenCameraError() {
        toast("打开相机出错")
    }

    override fun onCameraAmbientBrightnessChanged(isDark: Boolean) {

    }

    /**
     * 震动
     */
    private fun vibrate() {
        val vibrator = getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates for 200 milliseconds.
        vibrator.vibrate(200)
    }

    override fun onStart() {
        super.onStart()
        // Starts the camera each time the activity becomes visible, and onStop releases it.
        binding.zxingview.startCamera()
        binding.zxingview.startSpotAndShowRect()
    }

    override fun onStop() {
        binding.zxingview.stopCamera()
        super.onStop()
    }

    override fun onDestroy() {
        binding.zxingview.onDestroy()
        // Cancels any pending check so it cannot start an activity or show a toast after
        // destruction.
        uiScope.cancel()
        super.onDestroy()
    }
}
