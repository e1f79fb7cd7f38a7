/*
 * Shows the settings screen: cache size, app version, account rows that appear only when a stored
 * user token exists, and rows that open password, phone, about and agreement screens. initView
 * fills the views and registers with EventBus, createObserver reacts to the view model's user-info
 * and version-check results, onClick wires the rows, and onDestroy unregisters. A manual version
 * check sends the installed version to the view model, and needUpdate compares the reply segment
 * by segment before an update popup may offer a download. Logout clears stored values and posts
 * events so login-dependent views, this screen's included, refresh.
 */
package com.fenvoza.coaledu.module.mine.activity

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.ViewGroup
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.databinding.ActivityMineSettingBinding
import com.fenvoza.coaledu.module.login.activity.ResetPasswordActivity
import com.fenvoza.coaledu.utils.CacheCleanManager
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.apkutils.ApkUpdateUtils
import com.fenvoza.coaledu.viewmodel.MineVModel
import com.fenvoza.coaledu.widget.pop.VersionUpdatePop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.click
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.gone
import com.fenvoza.module.ext.toBundle
import com.fenvoza.module.ext.toast
import com.fenvoza.module.ext.visible
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 设置中心
 */
class SettingActivity : BaseVMActivity<MineVModel>() {

    /**
     * Set in initView; any access before initView runs throws because it is lateinit.
     */
    private lateinit var binding: ActivityMineSettingBinding
    /**
     * Guards the download button in the update popup: the first tap sets it and starts the
     * download, and later taps only show a wait toast, since nothing in this class sets it back to
     * false.
     */
    var isDowning = false

    override fun getLayoutId(): Int = R.layout.activity_mine_setting

    override fun initView() {
        // Binds to the first child of the content frame instead of inflating a new view, so it
        // relies on the layout from getLayoutId already being attached there.
        binding = ActivityMineSettingBinding.bind(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        binding.includeBlueHead.tvHeadTitle.text = "设置"
        binding.tvCache.text = CacheCleanManager.getTotalCacheSize(this)
        binding.tvVersionCode.text = getVersionCodeDes()

        // A null or empty token counts as logged out and hides the account, phone and logout rows;
        // onMessageEvent repeats this check when login status changes.
        if (SPUtils.getUserToken().isNullOrEmpty()) {
            binding.llAccount.gone()
            binding.llPhone.gone()
            binding.ivOutlog.gone()
        } else {
            binding.llAccount.visible()
            binding.llPhone.visible()
            //退出登录
            binding.ivOutlog.visible()
            binding.tvMobile.text = SPUtils.getMobile()
        }
        // Paired with eventBusUnregister in onDestroy; without it onMessageEvent would never
        // receive the login and user-info events.
        eventBusRegister(this)
    }

    override fun createObserver() {
        mViewModel.apply {
            mUserInfo.observe(this@SettingActivity, { resultState ->
                when (resultState) {
                    is ViewState.Success -> {
                        val data = resultState.data
                        // Only a UserBean whose otherDeviceLogin is 1 sends the user to login; any
                        // other successful result is ignored here.
                        if (data is UserBean && data.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(resultState.data.message)
                    }
                    is ViewState.Error -> {
                        toast(resultState.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(resultState.message)
                        // A token error shows the message and then sends the user to login, the
                        // same path as an other-device login.
                        ActivityManager.getInstance().toLogin()
                    }
                }
            })

            mAppVersion.observe(this@SettingActivity, { resultState ->
                when (resultState) {
                    is ViewState.Success -> {
                        val data = resultState.data
                        if (data is UserBean && data.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                        // The result arrives from the version request started by the check-update
                        // row; its data field carries the version details used below.
                        val userBean = resultState.data as UserBean
                        userBean.data?.apply {
                            // needUpdate compares the server's apkVerCode with the installed
                            // versionName; if it reports nothing newer, only a no-update toast is
                            // shown.
                            if(needUpdate(apkVerCode)){
                                // Only the exact string "Y" makes the update forced; any other
                                // value, null included, gives an optional update.
                                val isForce = isForceUpdate=="Y"
                                val updatePop = VersionUpdatePop(this@SettingActivity, isForce, this@apply)
                                updatePop.listener {
                                    update {
                                        if(!isDowning){
                                            isDowning = true
                                            ApkUpdateUtils.download(this@SettingActivity, this@apply.apkDownloadUrl,"煤炭远教网")
                                        }else{
                                            toast("文件下载中,请稍候!")
                                        }
                                    }
                                }
                                // A forced update cannot be dismissed with the back key or by
                                // touching outside the popup; an optional one can.
                                XPopup.Builder(this@SettingActivity)
                                    .dismissOnBackPressed(!isForce)
                                    .dismissOnTouchOutside(!isForce)
                                    .asCustom(updatePop).show()
                            }else{
                                toast("无更新")
                            }
                        }
                    }
                    is ViewState.Empty -> {
                    }
                    is ViewState.Fail -> {
                        toast(resultState.data.message)
                    }
                    is ViewState.Error -> {
                        toast(resultState.error.errorMsg)
                    }
                    is ViewState.TokenError -> {
                        toast(resultState.message)
                        ActivityManager.getInstance().toLogin()
                    }
                }
            })

        }
    }

    override fun onClick() {
        binding.apply {
            includeBlueHead.llLeftBack.click {
                finish()
            }
            llAccount.click {
                startActivity(Intent(this@SettingActivity,ResetPasswordActivity::class.java))
            }
            llPhone.click {
                startActivity(Intent(this@SettingActivity,ChangePhoneActivity::class.java))
            }
            ivOutlog.click {
                showOutlogDialog()
            }
            llCache.click {
                showCacheCleanDialog()
            }
            llAboutUs.click {
                startActivity(Intent(this@SettingActivity,AboutUsActivity::class.java))
            }
            llYhxy.click {
                val intent = Intent(this@SettingActivity, YszcActivity::class.java)
                // Both agreement rows open the same activity and differ only in the "type" extra,
                // "yhxy" here and "yszc" below.
                intent.putExtras(arrayOf("type" to "yhxy").toBundle()!!)
                startActivity(intent)
            }
            llYszc.click {
                val intent = Intent(this@SettingActivity, YszcActivity::class.java)
                intent.putExtras(arrayOf("type" to "yszc").toBundle()!!)
                startActivity(intent)
            }
            llCheck.click {
                // Sends the integer versionCode as a string plus the versionName; the answer is
                // handled by the mAppVersion observer in createObserver.
                mViewModel.getUpdateVersion("${getVersionCode()}",getVersionName(),"Y")
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: BaseEvent) {
        // UPDATE_USERINFO only refreshes the shown mobile number, and only while logged in.
        // UPDATE_LOGIN_STATUS re-checks login state; the logout dialog posts it.
        if (event.eventType == EventCode.UPDATE_USERINFO) {
            if (!SPUtils.getUserToken().isNullOrEmpty()) {
                // Refreshes the number from storage only while a token exists, so a logged-out
                // screen keeps its rows hidden and unchanged.
                binding.tvMobile.text = SPUtils.getMobile()
            }
        }else if (event.eventType == EventCode.UPDATE_LOGIN_STATUS) {
            if (SPUtils.getUserToken().isNullOrEmpty()) {
                binding.llAccount.gone()
                binding.llPhone.gone()
                //退出登录
                binding.ivOutlog.gone()
            } else {
                binding.llAccount.visible()
                binding.llPhone.visible()
                //退出登录
                binding.ivOutlog.visible()
                binding.tvMobile.text = SPUtils.getMobile()
            }
        }
    }

    override fun onDestroy() {
        // Unregisters before super.onDestroy so no event reaches this activity after its views are
        // torn down.
        eventBusUnregister(this)
        super.onDestroy()
    }


    /**
     * 清理缓存
     */
    private fun showCacheCleanDialog() {
        XPopup.Builder(this)
            .asConfirm("提示", UIUtils.getString(R.string.cache_clean_txt), "取消", "确定", {
                // Clears first and then re-reads the total, so the label shows whatever size
                // remains after clearing.
                CacheCleanManager.clearAllCache(this)
                binding.tvCache.text = CacheCleanManager.getTotalCacheSize(this)
            }, null, false, R.layout.pop_normal_center_confirm)
            .show()

    }


    private fun getVersionCodeDes():String{
        // Falls back to this fixed label if the package lookup throws.
        var versionDesc = "版本 1.0.0.0"
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            versionDesc = "版本 ${packageInfo.versionName}"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionDesc
    }

    /**
     * Compares dot-separated segments as integers, left to right, over the shorter list only; the
     * first differing segment decides. For example, local "1.2.3" against server "1.3" gives true
     * (2 < 3), and local "1.2" against server "1.2.1" gives true by the nonzero extra server
     * segment. A null or empty server value means no update.
     */
    private fun needUpdate(serverCode:String?):Boolean{
        // Checked first, so split never runs on a null or empty value.
        if(serverCode.isNullOrEmpty()) return false
        val serverList: List<String> = serverCode.split(".")
        val localList: List<String> = getVersionName().split(".")
        // Server list shorter: extra local segments are never looked at, so local "1.2.3" against
        // server "1.2" ends the loop with no difference and returns false.
        if(serverList.size<localList.size){
            for (i in serverList.indices){
                try {
                    // A segment that is not an integer, such as "2a", throws in toInt and the
                    // catch reports no update.
                    if( localList[i].toInt() <  serverList[i].toInt())return true
                    if( localList[i].toInt()  > serverList[i].toInt())return false
                } catch (e: Exception) {
                    return false
                }
            }
        }else{
            for (i in localList.indices){
                try {
                    if(localList[i].toInt()<serverList[i].toInt()) return true
                    if(localList[i].toInt()>serverList[i].toInt()) return false
                } catch (e: Exception) {
                    return false
                }
            }
            // Missing or non-numeric extra server segments count as 0, so server "1.2.0" against
            // local "1.2" gives false.
            if(serverList.drop(localList.size).any { (it.toIntOrNull() ?: 0) > 0 }) return true
        }
        // Reached when every compared segment is equal, e.g. "1.2.3" against "1.2.3".
        return false

    }
    /**
     * 版本号
     */
    private fun getVersionName(): String {
        // Fallback returned if the package lookup fails; needUpdate then compares the server
        // version against this value.
        var versionCode = "1.0.0"
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            versionCode = packageInfo.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }
    private fun getVersionCode(): Int {
        var versionCode = 0
        try {
            val packageInfo: PackageInfo = packageManager.getPackageInfo(packageName, 0)
            // Uses the integer versionCode field, which is the value sent as the first argument of
            // the version request.
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return versionCode
    }


    /**
     * 退出登录
     */
    private fun showOutlogDialog() {
        XPopup.Builder(this)
            .asConfirm("提示", UIUtils.getString(R.string.outlog_txt), "取消", "确定", {
                // Clears the stored user info and sid before posting, so subscribers that re-read
                // the token during the event see the logged-out state.
                SPUtils.setUserInfo("")
                SPUtils.setVodSid("")
                // This activity also receives this event and hides its account rows before finish
                // closes it.
                EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_LOGIN_STATUS))
                // Resets the message count to zero for MESSAGE_COUNT.
                EventBus.getDefault().post(MessageCountEvent(EventCode.MESSAGE_COUNT, 0))
                toast("退出登录")
                finish()
            }, null, false, R.layout.pop_normal_center_confirm)
            .show()
    }
}
