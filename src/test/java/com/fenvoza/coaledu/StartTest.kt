package com.fenvoza.coaledu

import android.app.DownloadManager
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.main.fragment.CoalExamFragment
import com.fenvoza.coaledu.module.start.activity.SplashActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The start: the privacy dialog, MainActivity's tabs and both bottom menus, its start checks and leaving. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private val objects get() = Host.backend.store().getAsJsonObject("objects")

    @Before
    fun seed() {
        Host.backend.reset()
        // the notice of the day has a test of its own (safetyNoticeShowsOnceADay): the others start with it read
        Host.noticeReadToday()
    }

    private fun Host.nav(item: Int): Host {
        top.findViewById<BottomNavigationView>(R.id.navView)!!.selectedItemId = item
        return settle()
    }

    @Test
    fun privacyDialogThenHomeTab() {
        val host = Host().launch()
        assertEquals(SplashActivity::class.java, host.top.javaClass)
        // until a choice is made the splash stays under the dialog
        assertTrue(host.find("tvquit") != null)
        assertEquals(SplashActivity::class.java, host.settle().top.javaClass)
        host.tap("submit")
        assertEquals(MainActivity::class.java, host.top.javaClass)
        // the recommend page lists what the backend holds
        assertTrue(host.texts().toString(), "煤矿安全规程释义" in host.texts())
        // the consent stays: the next start goes straight to MainActivity
        assertEquals(MainActivity::class.java, Host().launch().top.javaClass)
    }

    /** The status [action] ends the process with, or null: a trap stops the exit, so that the test goes on. */
    private fun exitStatus(action: () -> Unit): Int? {
        var status: Int? = null
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: java.security.Permission) {}
            override fun checkExit(code: Int) { status = code; throw SecurityException("exit $code") }
        })
        try { action() } catch (e: SecurityException) { } finally { System.setSecurityManager(null) }
        return status
    }

    @Test
    fun declineEndsAndBackTwiceLeaves() {
        assertEquals(0, exitStatus { Host().launch().tap("tvquit") })
        // no consent was kept: the next start asks again
        val host = Host().launch().tap("submit")
        // the first press only warns; a second one within two seconds ends the process
        assertNull(exitStatus { host.back() })
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast())
        assertEquals(0, exitStatus { host.back() })
    }

    @Test
    fun eachTabShowsItsScreen() {
        SPUtils.setPrivacyProtocol("Y")
        val host = Host().launch()
        host.nav(R.id.navigation_study)
        assertTrue(host.texts().toString(), host.texts().any { it in courses })
        host.nav(R.id.navigation_exam)
        assertTrue(host.texts().toString(), host.texts().isNotEmpty())
        // rebuilt from its saved state, the screen is on the same tab, with one of each tab's screen
        val tabs = (host.restore().top as MainActivity).supportFragmentManager.fragments.filter { it.id == R.id.mainContent }
        assertEquals(6, tabs.size)
        assertTrue(tabs.single { it is CoalExamFragment }.isVisible)
        // not logged in: the login prompt, no figures
        host.nav(R.id.navigation_mine)
        assertNotNull(host.find("txtNoLogin"))
        host.logIn().nav(R.id.navigation_home).nav(R.id.navigation_mine)
        assertTrue(host.texts().toString(), "张三" in host.texts())
        // the skill menu: its home, then the expert tab's lectures
        (host.top as MainActivity).changeBottomMenu(true)
        assertTrue(host.settle().texts().toString(), host.texts().isNotEmpty())
        host.nav(R.id.navigation_doctor)
        assertTrue(host.texts().toString(), "技能课堂" in host.texts() && host.texts().any { it in courses })
    }

    private val courses = setOf("矿井通风安全基础", "瓦斯防治技术", "煤矿机电运输安全", "矿井防治水")

    @Test
    fun newerVersionShowsUpdatePopup() {
        SPUtils.setPrivacyProtocol("Y")
        objects.getAsJsonObject("appVersion").addProperty("apkVerCode", "9.0.0")
        val host = Host().launch()
        assertTrue(host.texts().toString(), "修复已知问题" in host.texts())
        // a device has the system's download provider, which the download goes through
        shadowOf(RuntimeEnvironment.getApplication().packageManager).installPackage(PackageInfo().apply {
            packageName = "com.android.providers.downloads"
            applicationInfo = ApplicationInfo().apply { packageName = "com.android.providers.downloads" }
        })
        host.tap("tvUpdate")
        val dm = RuntimeEnvironment.getApplication().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        val request = shadowOf(shadowOf(dm).getRequest(SPUtils.apkDownloadId))
        assertTrue(request.uri.toString().endsWith("/download/app.apk"))
    }

    @Test
    fun patchReleaseShowsUpdatePopup() {
        SPUtils.setPrivacyProtocol("Y")
        // "1.0.1" has one part more than the installed "1.0", and it is not 0
        objects.getAsJsonObject("appVersion").addProperty("apkVerCode", "1.0.1")
        assertTrue("修复已知问题" in Host().launch().texts())
    }

    @Test
    fun safetyNoticeShowsOnceADay() {
        SPUtils.setPrivacyProtocol("Y")
        SPUtils.dailySecurityNoticeDismissedDate = ""
        val host = Host().launch()
        assertNotNull(host.find("webContent"))
        host.tap("ivClose")
        assertEquals(Host.today(), SPUtils.dailySecurityNoticeDismissedDate)
        assertNull(Host().launch().find("webContent"))
    }
}
