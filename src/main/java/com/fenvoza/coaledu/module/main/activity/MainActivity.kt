/*
 * Hosts the app's bottom-tab shell: six tab fragments are added once into one container and
 * switched by showing one and hiding the rest, whether the switch comes from a tap, an EventBus
 * event or a public method that sets the selected item. On resume it first loads or shows a
 * once-per-day security notice fetched through the view model's banner call, and the
 * complete-profile prompt waits until that notice is neither loading nor showing. At start, and on
 * network-connected events until a version reply arrives, it asks the view model for version info
 * and, when a token is stored, a token refresh. Their observers offer an update popup, merge the
 * refreshed profile into storage and run a daily local AI-history cleanup. Back must be pressed
 * twice within two seconds to exit.
 */
package com.fenvoza.coaledu.module.main.activity

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.base.ActivityManager
import com.fenvoza.coaledu.base.Constant
import com.fenvoza.coaledu.bean.BaseEvent
import com.fenvoza.coaledu.bean.EventCode
import com.fenvoza.coaledu.bean.HomeBannerBean
import com.fenvoza.coaledu.bean.MessageCountEvent
import com.fenvoza.coaledu.bean.NetConnectedEvent
import com.fenvoza.coaledu.bean.UserBean
import com.fenvoza.coaledu.bean.UserInfoBean
import com.fenvoza.coaledu.databinding.ActivityMainBinding
import com.fenvoza.coaledu.module.exam.activity.SpecialExamActivity
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.main.fragment.CoalExamFragment
import com.fenvoza.coaledu.module.main.fragment.CoalHomeFragment
import com.fenvoza.coaledu.module.main.fragment.PersonCenterFragment
import com.fenvoza.coaledu.module.main.fragment.SkillDoctorLectureFragment
import com.fenvoza.coaledu.module.main.fragment.SkillHomeFragment
import com.fenvoza.coaledu.module.main.fragment.StudyFragment
import com.fenvoza.coaledu.module.mine.activity.UserInfoActivity
import com.fenvoza.coaledu.repository.AiLocalRepository
import com.fenvoza.coaledu.utils.SPUtils
import com.fenvoza.coaledu.utils.apkutils.ApkUpdateUtils
import com.fenvoza.coaledu.viewmodel.HomeVModel
import com.fenvoza.coaledu.widget.pop.DailySecurityNoticePop
import com.fenvoza.coaledu.widget.pop.VersionUpdatePop
import com.fenvoza.module.base.BaseVMActivity
import com.fenvoza.module.ext.eventBusRegister
import com.fenvoza.module.ext.eventBusUnregister
import com.fenvoza.module.ext.eventPost
import com.fenvoza.module.ext.toast
import com.fenvoza.module.net.state.ViewState
import com.fenvoza.module.util.UIUtils
import java.util.Calendar
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseVMActivity<HomeVModel>() {
    /**
     * Becomes true once a version reply succeeds; after that, NetConnectedEvent no longer repeats
     * the version check and token refresh.
     */
    private var dialogIsShow = false
    private val layoutId = R.layout.activity_main

    /**
     * Time of the last back press. It starts at 0, so the first press always falls outside the
     * two-second window and only shows the toast.
     */
    private var exitTime: Long = 0

    /**
     * Set by changeBottomMenu; while true, the exam tab opens SpecialExamActivity instead of
     * showing the exam fragment.
     */
    private var isSkillDoctor = false
    /**
     * Read from the stored user in loadUI and cleared when the prompt is shown, so the prompt
     * appears at most once per activity instance.
     */
    private var shouldShowCompleteInfoDialog = false
    private lateinit var binding: ActivityMainBinding

    /**
     * Notice text from the latest banner success, kept null when missing or blank so nothing is
     * shown.
     */
    private var dailySecurityNoticeContent: String? = null
    /**
     * Stops a second banner request from being sent while one is still pending.
     */
    private var isDailySecurityNoticeLoading = false
    /**
     * True from showing the notice until its dismiss callback; while true,
     * loadOrShowDailySecurityNoticeIfNeeded returns true and the profile prompt waits.
     */
    private var isDailySecurityNoticeShowing = false

    override fun initView() {
        // The binding must exist before anything touches binding.navView, including the save and
        // restore handlers below.
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Despite its name, this sends the version check and, when logged in, the token refresh.
        requestPermission()
        // Registered here and unregistered in onDestroy, so the two @Subscribe handlers receive
        // events only while the activity lives.
        eventBusRegister(this)
        loadUI()
    }

    override fun onClick() {

    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saves the selected tab id. Restoring it sets selectedItemId, which runs the item
        // listener and shows the matching fragment again.
        outState.putInt("selectId", binding.navView.selectedItemId)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        binding.navView.selectedItemId = savedInstanceState.getInt("selectId")
    }

    /**
     * The six fragment instances are built with the activity and kept for its lifetime, so hidden
     * tabs keep their state instead of being recreated.
     */
    private val fragmentManager: FragmentManager = supportFragmentManager
    private val homeFragment = CoalHomeFragment()
    private val examFragment = CoalExamFragment()
    private val studyFragment = StudyFragment()
    private val mineFragment = PersonCenterFragment()
    private val skillHomeFragment = SkillHomeFragment()
    private val doctorFragment = SkillDoctorLectureFragment()
    /**
     * Date key of the last successful banner load. It starts blank, which never equals a key from
     * currentLocalDateKey, so the first check triggers a load.
     */
    private var dailySecurityNoticeLoadedDate = ""
    /**
     * Each branch shows one fragment and hides the other five in a single transaction. Returning
     * true marks the item selected; false leaves the previous item highlighted.
     * commitAllowingStateLoss lets a switch run after state is saved without throwing. Every
     * branch except exam calls resetEnterRefreshFlag, pairing with refreshOnEnterExam in the exam
     * branch.
     */
    private val itemSelectedListener = BottomNavigationView.OnNavigationItemSelectedListener {
        when (it.itemId) {
            R.id.navigation_home -> {
                examFragment.resetEnterRefreshFlag()
                fragmentManager.beginTransaction()
                    .show(homeFragment)
                    .hide(examFragment)
                    .hide(skillHomeFragment)
                    .hide(doctorFragment)
                    .hide(studyFragment)
                    .hide(mineFragment).commitAllowingStateLoss()
                // FORCE_UPDATE_HOME is posted each time the home tab is selected.
                eventPost(BaseEvent(EventCode.FORCE_UPDATE_HOME))
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_study -> {
                examFragment.resetEnterRefreshFlag()
                fragmentManager.beginTransaction()
                    .show(studyFragment)
                    .hide(homeFragment)
                    .hide(mineFragment)
                    .hide(examFragment)
                    .hide(doctorFragment)
                    .hide(skillHomeFragment)
                    .commitAllowingStateLoss()
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_exam -> {
                // In skill mode the exam item opens a separate screen and returns false, so the
                // bar keeps the tab that was showing.
                if (isSkillDoctor) {
                    startActivity(Intent(this, SpecialExamActivity::class.java))
                    return@OnNavigationItemSelectedListener false
                }
                fragmentManager.beginTransaction()
                    .show(examFragment)
                    .hide(homeFragment)
                    .hide(doctorFragment)
                    .hide(skillHomeFragment)
                    .hide(mineFragment)
                    .hide(studyFragment).commitAllowingStateLoss()
                // Runs right after the show transaction is queued; commitAllowingStateLoss does
                // not apply it synchronously.
                examFragment.refreshOnEnterExam()
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_mine -> {
                examFragment.resetEnterRefreshFlag()
                fragmentManager.beginTransaction()
                    .show(mineFragment)
                    .hide(homeFragment)
                    .hide(studyFragment)
                    .hide(examFragment)
                    .hide(doctorFragment)
                    .hide(skillHomeFragment)
                    .commitAllowingStateLoss()
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_skill_home -> {
                examFragment.resetEnterRefreshFlag()
                fragmentManager.beginTransaction()
                    .show(skillHomeFragment)
                    .hide(examFragment)
                    .hide(homeFragment)
                    .hide(doctorFragment)
                    .hide(studyFragment)
                    .hide(mineFragment).commitAllowingStateLoss()
                return@OnNavigationItemSelectedListener true
            }
            R.id.navigation_doctor -> {
                examFragment.resetEnterRefreshFlag()
                fragmentManager.beginTransaction()
                    .show(doctorFragment)
                    .hide(examFragment)
                    .hide(homeFragment)
                    .hide(skillHomeFragment)
                    .hide(studyFragment)
                    .hide(mineFragment).commitAllowingStateLoss()
                return@OnNavigationItemSelectedListener true
            }
        }
        // Any item id not listed above is rejected, so the selection does not change.
        return@OnNavigationItemSelectedListener false
    }

    private fun loadUI() {
        // 添加所有 fragment. Tab screens the system restored (after a rotation, say) are removed
        // first, so that each tab has the one screen this activity holds.
        fragmentManager.beginTransaction()
            .apply { fragmentManager.fragments.filter { it.id == R.id.mainContent }.forEach { remove(it) } }
            .add(R.id.mainContent, homeFragment)
            .add(R.id.mainContent, examFragment)
            .add(R.id.mainContent, studyFragment)
            .add(R.id.mainContent, mineFragment)
            .add(R.id.mainContent, skillHomeFragment)
            .add(R.id.mainContent, doctorFragment)
            .commit()

        // The menu is cleared before inflating so the bar ends up with exactly the normal menu. A
        // null tint list makes the icons draw in their own colors.
        binding.navView.menu.clear()
        binding.navView.itemIconTintList = null
        binding.navView.inflateMenu(R.menu.bottom_nav_menu)
        // Attached after inflation. The first tab is shown by the transaction below rather than
        // through this listener.
        binding.navView.setOnNavigationItemSelectedListener(itemSelectedListener)

        // 确保只显示当前 tab，避免重叠
        fragmentManager.beginTransaction()
            .show(homeFragment)
            .hide(examFragment)
            .hide(studyFragment)
            .hide(mineFragment)
            .hide(skillHomeFragment)
            .hide(doctorFragment)
            .commitAllowingStateLoss()

        // 完善信息弹窗延后到 onResume 里再显示
        if (SPUtils.userLogined)
            // Only for a logged-in user: the stored profile's consummate flag decides whether the
            // prompt is queued for onResume.
            shouldShowCompleteInfoDialog = Gson().fromJson(SPUtils.userInfo, UserInfoBean::class.java).consummate
    }

    override fun onResume() {
        super.onResume()
        // The notice takes priority; the profile prompt shows here only when the notice is not
        // pending, loading or showing.
        if (!loadOrShowDailySecurityNoticeIfNeeded()) {
            showCompleteInfoDialogIfNeeded()
        }
    }

    /**
     * 当天未关闭过安全公告时加载或显示公告；返回 true 表示公告正在加载或显示中。
     */
    private fun loadOrShowDailySecurityNoticeIfNeeded(): Boolean {
        // Returns false when the notice was dismissed today and is not showing, letting the caller
        // show the prompt. If today's banner has not been loaded, it sends one request, returns
        // true and waits; the homeBanner observer calls this method again when the result arrives.
        val today = currentLocalDateKey()
        if (isDailySecurityNoticeShowing || SPUtils.dailySecurityNoticeDismissedDate == today) {
            return isDailySecurityNoticeShowing
        }
        if (dailySecurityNoticeLoadedDate != today) {
            if (!isDailySecurityNoticeLoading) {
                isDailySecurityNoticeLoading = true
                mViewModel.getHomeBanner_2()
            }
            return true
        }
        // Loaded today but with no text: nothing to show, so it returns false and the prompt may
        // follow.
        val content = dailySecurityNoticeContent?.takeIf { it.isNotBlank() } ?: return false
        isDailySecurityNoticeShowing = true
        // Dismissing records today's key so later resumes skip the notice, then hands over to the
        // profile prompt.
        val pop = DailySecurityNoticePop(this, content) {
            SPUtils.dailySecurityNoticeDismissedDate = currentLocalDateKey()
            isDailySecurityNoticeShowing = false
            showCompleteInfoDialogIfNeeded()
        }
        // Back and outside touches are disabled, so only the popup's own callback ends the notice.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .hasShadowBg(true)
            .shadowBgColor(Color.parseColor("#73000000"))
            .asCustom(pop).show()
        return true
    }

    /**
     * 以“年-年内第几天”作为当天的标识
     */
    private fun currentLocalDateKey(): String {
        // Uses the default calendar's year and day of year, so the key changes at local midnight.
        // For example, the 32nd day of year 2024 gives "2024-32".
        val calendar = Calendar.getInstance()
        return "${calendar.get(Calendar.YEAR)}-${calendar.get(Calendar.DAY_OF_YEAR)}"
    }

    private fun showCompleteInfoDialogIfNeeded() {
        if (!shouldShowCompleteInfoDialog) {
            return
        }
        // The flag is cleared before showing, so a later resume or banner callback cannot open a
        // second prompt.
        shouldShowCompleteInfoDialog = false
        showCompleteInfoDialog()
    }

    private fun showCompleteInfoDialog() {
        // XPopup's asConfirm takes the cancel text before the confirm text: the first lambda runs
        // on confirm and opens UserInfoActivity, and the second runs on cancel.
        XPopup.Builder(this)
            .dismissOnBackPressed(false)
            .dismissOnTouchOutside(false)
            .asConfirm("提示", UIUtils.getString(R.string.userinfo_edit_tip), "退出", "确定", {
                startActivity(Intent(this, UserInfoActivity::class.java))
            }, {
                // Cancel logs out. It clears the stored user info and vodSid, posts a login-status
                // update and a zero message count, then opens the login screen.
                SPUtils.userInfo = ""
                SPUtils.vodSid = ""
                EventBus.getDefault().post(BaseEvent(EventCode.UPDATE_LOGIN_STATUS))
                EventBus.getDefault().post(MessageCountEvent(EventCode.MESSAGE_COUNT, 0))
                startActivity(Intent(this, LoginActivity::class.java))
            }, false, R.layout.pop_normal_center_confirm)
            .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: NetConnectedEvent) {
        // Network reconnects retry the version check only until a version reply has succeeded.
        if (!dialogIsShow) {
            requestPermission()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    // Other screens post GO_TO_HOME and GO_TO_COURSE_CENTER to switch tabs here.
    fun onMessageEvent(event: BaseEvent) {
        when (event.eventType) {
            // GO_TO_HOME and GO_TO_COURSE_CENTER switch tabs through selectedItemId, so the usual
            // fragment swap runs.
            EventCode.GO_TO_HOME -> {
                // Setting selectedItemId runs the item listener, so the fragment swap happens as
                // it does for a tap.
                binding.navView.selectedItemId = R.id.navigation_home
            }

            EventCode.GO_TO_COURSE_CENTER -> {
                binding.navView.selectedItemId = R.id.navigation_study
            }
        }
    }

    /**
     * Public entry points for other screens; both go through the item listener. In skill mode,
     * toExamTab opens SpecialExamActivity instead.
     */
    fun toDoctorSpeak() {
        binding.navView.selectedItemId = R.id.navigation_doctor
    }

    fun toExamTab() {
        binding.navView.selectedItemId = R.id.navigation_exam
    }

    /**
     * 切换技能版或普通版底部菜单。
     */
    fun changeBottomMenu(toSkill: Boolean) {
        // isSkillDoctor is set before the menu is swapped. The first tab of the new menu is then
        // selected, which runs the listener and shows its fragment.
        if (toSkill) {
            isSkillDoctor = true
            binding.navView.menu.clear()
            binding.navView.itemIconTintList = null
            binding.navView.inflateMenu(R.menu.bottom_nav_skill_menu)
            binding.navView.selectedItemId = R.id.navigation_skill_home
        } else {
            isSkillDoctor = false
            binding.navView.menu.clear()
            binding.navView.itemIconTintList = null
            binding.navView.inflateMenu(R.menu.bottom_nav_menu)
            binding.navView.selectedItemId = R.id.navigation_home
        }
    }

    /**
     * 检测版本
     */
    private fun requestPermission() {
        // Sends the installed version code as a string, together with the version name.
        mViewModel.getUpdateVersion("" + getVersionCode(), getVersionName())
        //未登录时不强制刷新token
        if (!SPUtils.getUserToken().isNullOrEmpty()) {
            // The token refresh is skipped when no token is stored.
            mViewModel.refreshToken()
        }
    }

    override fun createObserver() {
        // A banner success records today's load date even when the text is blank, so the same day
        // does not request again. On failure the date is left as is, so the next check retries.
        // Dialogs open only while resumed; otherwise onResume handles them.
        mViewModel.homeBanner.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    isDailySecurityNoticeLoading = false
                    dailySecurityNoticeLoadedDate = currentLocalDateKey()
                    dailySecurityNoticeContent =
                        (state.data as HomeBannerBean).wzgg?.content?.takeIf { it.isNotBlank() }
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)
                        && !loadOrShowDailySecurityNoticeIfNeeded()
                    ) {
                        showCompleteInfoDialogIfNeeded()
                    }
                }
                is ViewState.Empty, is ViewState.Fail, is ViewState.Error, is ViewState.TokenError -> {
                    isDailySecurityNoticeLoading = false
                    if (lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
                        showCompleteInfoDialogIfNeeded()
                    }
                }
                else -> {}
            }
        }
        mViewModel.mAppVersion.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    val result = state.data
                    if (result is UserBean) {
                        // A user flagged as logged in on another device is sent to login through
                        // ActivityManager.
                        if (result.otherDeviceLogin == 1) {
                            ActivityManager.getInstance().toLogin()
                        }
                    }
                    val userBean = result as UserBean
                    // From here on, network reconnects stop repeating the version request.
                    dialogIsShow = true
                    userBean.data?.run {
                        // needUpdate compares the server apkVerCode with the installed version
                        // name; a missing code counts as no update.
                        if (needUpdate(this.apkVerCode ?: "")) {
                            // A forced update ("Y") disables back and outside-touch dismissal of
                            // the popup below.
                            val force = this.isForceUpdate == "Y"
                            val pop = VersionUpdatePop(this@MainActivity, force, this)
                            pop.listener {
                                update {
                                    // On Android 11 and above the download starts at once; below
                                    // that it runs inside checkPermission's callback. The first
                                    // tap sets isDowning and downloads; later taps only show a
                                    // toast.
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        isDowning = if (!isDowning) {
                                            true
                                        } else {
                                            toast("文件下载中,请稍候!")
                                            return@update
                                        }
                                        ApkUpdateUtils.download(this@MainActivity, this@run.apkDownloadUrl, "示例学习平台")
                                    } else {   //Android 11 以下
                                        //先申请权限再下载
                                        checkPermission {
                                            isDowning = if (!isDowning) {
                                                true
                                            } else {
                                                toast("文件下载中,请稍候!")
                                                return@checkPermission
                                            }
                                            ApkUpdateUtils.download(this@MainActivity, this@run.apkDownloadUrl, "示例学习平台")
                                        }
                                    }
                                }
                            }
                            XPopup.Builder(this@MainActivity)
                                .dismissOnBackPressed(!force)
                                .dismissOnTouchOutside(!force)
                                .asCustom(pop).show()
                        }
                    }
                }
                is ViewState.Empty -> {}
                is ViewState.Fail -> {
                    // Failures are shown as toasts; a token error also sends the user to login.
                    toast(state.data.message)
                }
                is ViewState.Error -> {
                    toast(state.error.errorMsg)
                }
                is ViewState.TokenError -> {
                    toast(state.message)
                    ActivityManager.getInstance().toLogin()
                }
                else -> {}
            }
        }
        mViewModel.refreshTokenResult.observe(this) { state ->
            when (state) {
                is ViewState.Success -> {
                    val result = state.data
                    if (result is UserBean && result.otherDeviceLogin == 1) {
                        ActivityManager.getInstance().toLogin()
                    }
                    // Only idCard is merged, and only when the new value is non-empty. Every other
                    // stored field of the old profile is written back unchanged.
                    val newUserInfo = result as UserInfoBean
                    val oldUserInfo = Gson().fromJson(SPUtils.userInfo, UserInfoBean::class.java)
                    if (!newUserInfo.idCard.isNullOrEmpty()) {
                        oldUserInfo.idCard = newUserInfo.idCard ?: ""
                    }
                    SPUtils.userInfo = Gson().toJson(oldUserInfo)
                    // The cleanup runs on a background thread at most once per 24 hours
                    // (86,400,000 ms). lastAiCleanupAt is updated only when cleanupOldData returns
                    // without throwing, so a failure is retried on the next refresh.
                    Thread {
                        try {
                            val now = System.currentTimeMillis()
                            if (now - SPUtils.lastAiCleanupAt >= 24 * 60 * 60 * 1000L) {
                                AiLocalRepository().cleanupOldData(Constant.AI_HISTORY_RETENTION_DAYS, SPUtils.userID)
                                SPUtils.lastAiCleanupAt = now
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }.start()
                }
                is ViewState.Empty -> {}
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
                else -> {}
            }
        }
    }

    private fun needUpdate(serverCode: String): Boolean {
        if (serverCode.isEmpty()) return false
        // Parts are compared numerically over the shorter of the two lists, left to right. For
        // example, installed "1.2.3" against server "1.3.0" returns true at the second part. Equal
        // compared parts return false unless the server has a further nonzero part ("1.2.1" against
        // "1.2"); any non-numeric part returns false.
        val remoteParts = serverCode.split(".")
        val userParts = getVersionName().split(".")
        // When the server has fewer parts, only those are compared and extra installed parts are
        // ignored: installed "1.2.3" against server "1.2" returns false.
        if (remoteParts.size < userParts.size) {
            for (i in remoteParts.indices) {
                try {
                    if (userParts[i].toInt() < remoteParts[i].toInt()) return true
                    if (userParts[i].toInt() > remoteParts[i].toInt()) return false
                } catch (e: Exception) {
                    return false
                }

            }
        } else {
            for (i in userParts.indices) {
                try {
                    if (userParts[i].toInt() < remoteParts[i].toInt()) return true
                    if (userParts[i].toInt() > remoteParts[i].toInt()) return false
                } catch (e: java.lang.Exception) {
                    return false
                }
            }
            // Trailing server parts count as 0 when they are not numeric, so server "1.2.x"
            // against installed "1.2" returns false.
            if (remoteParts.drop(userParts.size).any { (it.toIntOrNull() ?: 0) > 0 }) return true
        }
        return false
    }

    private var isDowning = false

    /**
     * 获取版本号
     *
     * @return 当前应用的版本号
     */
    private fun getVersionName(): String {
        try {
            val info = packageManager.getPackageInfo(packageName, 0)
            // Falls back to "1.0.0" if the package lookup throws.
            return info.versionName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return "1.0.0"
    }

    private fun getVersionCode(): Int {
        var versionCode = 0
        try {
            // ---get the package info---
            val packageInfo = packageManager.getPackageInfo(packageName, 0)
            // Stays 0 if the lookup throws; the value is only sent to the version request.
            versionCode = packageInfo.versionCode
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return versionCode
    }

    override fun onBackPressed() {
        doubleClickBack()
    }

    private fun doubleClickBack() {
        // A second press within 2000 ms ends the whole process with System.exit rather than
        // finishing the activity.
        if (System.currentTimeMillis() - exitTime <= 2000) {
            System.exit(0)
        } else {
            toast("再按一次退出程序")
            exitTime = System.currentTimeMillis()
        }
    }

    override fun getLayoutId(): Int {
        return layoutId
    }

    override fun onDestroy() {
        // The showing flag is reset and the activity leaves EventBus before super.onDestroy runs.
        isDailySecurityNoticeShowing = false
        eventBusUnregister(this)
        super.onDestroy()
    }

}
