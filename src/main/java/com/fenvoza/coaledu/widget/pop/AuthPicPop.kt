/*
 * Shows a bottom popup that fetches a captcha image from the server, collects the typed code, and
 * submits it for course authorization. Each fetched captcha's token is kept and sent back
 * alongside the code. On success the listener's check block runs and the popup dismisses. On
 * failure the server message is toasted and a new captcha is fetched. Both requests run in one
 * Main-thread scope that onDestroy cancels.
 */
package com.fenvoza.coaledu.widget.pop

import android.content.Context

import com.lxj.xpopup.core.BottomPopupView
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.RetrofitClient
import com.fenvoza.coaledu.bean.AuthPicBean
import com.fenvoza.coaledu.databinding.PopAuthPicBinding
import com.fenvoza.coaledu.utils.DeviceUtils
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.content
import com.fenvoza.module.ext.loadWithoutCache
import com.fenvoza.module.ext.toast

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 *@ClassName AuthPicPop
 *@Description 鉴权弹框
 */
class AuthPicPop @JvmOverloads constructor(
    context: Context,
    var courseId: String,
    var videoId: String,
    var classId: String = "0",
    var specialId: String = "0"
) : BottomPopupView(context) {

    /**
     * Assigned in onCreate; any access before then throws.
     */
    lateinit var binding: PopAuthPicBinding
    /**
     * Cancelled in onDestroy, so replies arriving after dismissal cannot touch the binding.
     */
    val uiScope = CoroutineScope(Dispatchers.Main)
    private var mListener: ListenerBuilder? = null
    /**
     * Holds the latest successfully fetched captcha; checkAuth reads its encryptCode and
     * expireTime.
     */
    private var mAuthPicBean: AuthPicBean? = null

    override fun getImplLayoutId(): Int {
        return R.layout.pop_auth_pic
    }

    override fun onCreate() {
        super.onCreate()
        // 设置视图
        binding = PopAuthPicBinding.bind(popupImplView)
        //获取验证码
        refreshPic()
        //提交
        binding.txtSubmit.click {
            // An empty code is rejected locally, so no request is sent.
            if (binding.etPicCode.content().isEmpty()) {
                toast("请输入验证码继续学习")
                return@click
            }
            checkAuth()
        }
        //刷新验证码
        binding.ivPicCode.click {
            refreshPic()
        }
    }

    private fun refreshPic() {
        uiScope.launch {
            val picInfoBean = withContext(Dispatchers.IO) {
                try {
                    // Any exception becomes null, which sends control to the else branch below.
                    RetrofitClient.getInstance().service.getAuthPic(DeviceUtils.getDeviceUtils(context).toString())
                } catch (e: Exception) {
                    null
                }
            }
            // Only status "1" counts as success; status "1" with null data leaves the current
            // image unchanged.
            if (picInfoBean != null && "1" == picInfoBean.status) {
                if (picInfoBean.data != null) {
                    mAuthPicBean = picInfoBean.data
                    // The image arrives as Base64 PNG text, so it is wrapped in a data URI before
                    // loading.
                    binding.ivPicCode.loadWithoutCache("data:image/png;base64,${mAuthPicBean?.image}", R.mipmap.ico_refresh)
                }
            } else {
                // An empty source is loaded, with the refresh icon given as the fallback image.
                binding.ivPicCode.loadWithoutCache("", R.mipmap.ico_refresh)
            }
        }
    }

    private fun checkAuth() {
        uiScope.launch {
            val authResultBean = withContext(Dispatchers.IO) {
                try {
                    val map = hashMapOf<String, String>().apply {
                        put("videoID", videoId)
                        put("authCode", binding.etPicCode.content())
                        // Before any successful fetch, both token fields are sent as empty
                        // strings.
                        put("encryptCode", mAuthPicBean?.encryptCode ?: "")
                        put("expireTime", mAuthPicBean?.expireTime ?: "")
                    }
                    // "0" means absent: a classId of "0" sends no classID key at all.
                    if (classId.isNotEmpty() && classId != "0") map["classID"] = classId
                    if (specialId.isNotEmpty() && specialId != "0") map["specialID"] = specialId
                    RetrofitClient.getInstance().service.courseAuthCheck(courseId, DeviceUtils.getDeviceUtils(context).toString(), map)
                } catch (e: Exception) {
                    null
                }
            }
            if (authResultBean != null && "1" == authResultBean.status) {
                // With no listener set, a successful check neither runs a callback nor dismisses.
                mListener?.let {
                    it.updateClick?.invoke()
                    smartDismiss()
                }
            } else {
                // Also reached when the request threw, in which case the message is null; a fresh
                // captcha is then loaded for the retry.
                toast(authResultBean?.message)
                refreshPic()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        uiScope.cancel()
    }

    // Returns the popup, since callers hand listener {...} straight to asCustom.
    fun listener(listenerBuilder: ListenerBuilder.() -> Unit) = apply {
        // Each call replaces any earlier listener.
        mListener = ListenerBuilder()
        mListener?.listenerBuilder()
    }

    inner class ListenerBuilder {
        internal var updateClick: (() -> Unit)? = null

        /**
         * Stores the block that runs after a successful verification.
         */
        fun check(block: () -> Unit) {
            updateClick = block
        }
    }

}
