package com.fenvoza.coaledu.login

import android.widget.TextView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.login.activity.PasswordSecurityUpgradeActivity
import com.fenvoza.coaledu.module.main.activity.MainActivity
import com.fenvoza.coaledu.module.mine.activity.SettingActivity
import com.fenvoza.coaledu.module.mine.activity.UserInfoActivity
import com.fenvoza.coaledu.utils.SPUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** The account jobs from the launcher: the personal centre's login prompt, register, reset, upgrade and settings. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    private val backend get() = Host.backend
    private val toast get() = ShadowToast.getTextOfLatestToast()

    @Before
    fun seed() = backend.reset()

    /** The app from its launcher, the privacy notice agreed, on the personal centre tab. */
    private fun mine(): Host = Host().launch().tap("submit").tap("navigation_mine")

    /** The login screen, reached from the personal centre's login prompt. */
    private fun loginScreen(): Host = mine().tap("txtNoLogin").also { assertEquals(LoginActivity::class.java, it.top.javaClass) }

    /** Fills the login form with a fresh picture code (or [code]). */
    private fun Host.fillLogin(user: String, password: String, code: String? = null): Host {
        tap("ivPicCode")
        type("etUser", user); type("etPassword", password); type("etPicCode", code ?: backend.lastCaptcha())
        return this
    }

    @Test
    fun registerThenLogIn() {
        val host = loginScreen().tap("ivRegister")
        host.type("etUser", "13900000009"); host.type("etPicCode", backend.lastCaptcha())
        host.tap("tvGetCode")
        assertEquals("验证码已发送", toast)
        host.type("etCode", backend.smsCode("13900000009")); host.type("etPassword", "Newuser#2026")
        host.tap("ivBtn").tap("ivRegister")
        assertEquals("注册成功", toast)
        assertEquals(LoginActivity::class.java, host.top.javaClass)

        host.fillLogin("13900000009", "Newuser#2026").tap("ivBtn").tap("ivLogin")
        assertEquals("登录成功", toast)
        // a new account is asked to complete its profile, which shows the registered user and is not left before
        host.tap("确定")
        assertEquals(UserInfoActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), "13900000009" in host.texts())
        host.back()
        assertEquals("请完善个人信息", toast)
        host.tap("tvSave")
        assertEquals("真实姓名不能为空", toast)
        // what it requires and the account lacks: the name, the ID card (it gives the birthday), the trade and its grade
        host.forResult("llRealName") { type("etContent", "王五"); tap("tvSave") }
        host.forResult("llIdCode") { type("etContent", "110101199001010015"); tap("tvSave") }
        host.forResult("llWork") { tap("采煤工") }
        host.tap("llGrade").tap("tv_confirm").tap("tvSave")
        assertEquals("保存成功", toast)
        // back on the personal centre, which shows the new user
        assertEquals(MainActivity::class.java, host.top.javaClass)
        assertEquals("13900000009", (host.find("txtBigName") as TextView).text.toString())
        assertEquals("王五", backend.store().getAsJsonArray("users").last().asJsonObject.get("realName").asString)
    }

    /** Taps [row] of the profile screen and does [step] on the screen it opens, whose result goes back to the profile. */
    private fun Host.forResult(row: String, step: Host.() -> Unit) = tap(row).step()

    @Test
    fun wrongInputsDoNotLogIn() {
        val host = loginScreen()
        host.tap("ivLogin")
        assertEquals("用户名不能为空", toast)
        host.fillLogin("zhangsan", "").tap("ivLogin")
        assertEquals("密码不能为空", toast)
        host.fillLogin("zhangsan", "Coal@2024safe", "").tap("ivLogin")
        assertEquals("请输入图形验证码", toast)
        host.fillLogin("zhangsan", "Coal@2024safe").tap("ivLogin")
        assertEquals("请阅读并同意用户协议和隐私政策", toast)
        host.tap("ivBtn")
        host.fillLogin("zhangsan", "wrong-Pass1")
        val used = backend.lastCaptcha()
        host.tap("ivLogin")
        assertEquals("用户名或密码错误", toast)
        host.type("etPassword", "Coal@2024safe"); host.type("etPicCode", used)
        host.tap("ivLogin")
        // every failed attempt fetches a new picture, so the code of the old one no longer passes
        assertEquals("图形验证码错误", toast)
        assertEquals("", SPUtils.userToken)
        assertEquals(LoginActivity::class.java, host.top.javaClass)
    }

    @Test
    fun resetPasswordBySms() {
        val host = loginScreen()
        host.type("etUser", "zhangsan")
        host.tap("tvForgetPassword")
        host.type("etUser", "13800000001"); host.type("etPicCode", backend.lastCaptcha())
        host.tap("tvGetCode")
        host.type("etCode", backend.smsCode("13800000001")); host.type("etPassword", "Reset#Pass2026")
        host.tap("ivRegister")
        assertEquals("密码重置成功", toast)
        assertEquals(LoginActivity::class.java, host.top.javaClass)

        host.fillLogin("zhangsan", "Coal@2024safe").tap("ivBtn").tap("ivLogin")
        assertEquals("用户名或密码错误", toast)
        host.fillLogin("zhangsan", "Reset#Pass2026").tap("ivLogin")
        assertEquals("登录成功", toast)
        assertEquals(MainActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), "张三" in host.texts())
    }

    @Test
    fun weakPasswordIsUpgraded() {
        val host = loginScreen()
        host.fillLogin("lisi", "123456").tap("ivBtn").tap("ivLogin")
        // the weak password is not kept as a login: the reminder asks for a change
        assertEquals("", SPUtils.userToken)
        host.tap("tvModify")
        assertEquals(PasswordSecurityUpgradeActivity::class.java, host.top.javaClass)
        host.type("etAuthCode", backend.lastCaptcha())
        host.tap("tvGetCode")
        host.type("etSmsCode", backend.smsCode("13800000002"))
        host.tap("tvPrimaryAction")
        assertTrue(host.texts().toString(), "设置高强度密码，保护你的账户安全" in host.texts())
        host.type("etNewPassword", "Lisi#Strong2026")
        host.tap("tvPrimaryAction")
        assertEquals("密码修改成功", toast)
        assertEquals(LoginActivity::class.java, host.top.javaClass)

        host.fillLogin("lisi", "Lisi#Strong2026").tap("ivLogin")
        assertEquals("登录成功", toast)
        assertTrue(SPUtils.userToken.isNotEmpty())
    }

    @Test
    fun changePhoneThenLogOut() {
        val host = mine().logIn().tap("ivSetting")
        assertEquals(SettingActivity::class.java, host.top.javaClass)
        host.tap("llPhone")
        host.type("etPhone", "13900000077"); host.type("etPicCode", backend.lastCaptcha())
        host.tap("tvGetCode")
        host.type("etCode", backend.smsCode("13900000077"))
        host.tap("ivComplete")
        assertEquals("手机号修改成功", toast)
        assertEquals(SettingActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), "13900000077" in host.texts())

        host.tap("ivOutlog").tap("确定")
        assertEquals("退出登录", toast)
        assertEquals("", SPUtils.userToken)
        // the personal centre is back to its login prompt
        assertNotNull(host.back().find("txtNoLogin"))
    }

    @Test
    fun expiredTokenSendsBackToLogin() {
        val host = mine().logIn()
        assertTrue(SPUtils.userToken.isNotEmpty())
        backend.expireTokens()
        // the personal centre refreshes its figures when shown again: the server refuses the token
        host.tap("navigation_home").tap("navigation_mine")
        assertEquals(LoginActivity::class.java, host.top.javaClass)
        assertEquals("", SPUtils.userToken)
    }
}
