package com.fenvoza.coaledu.mineprofile

import android.app.Activity
import android.content.Intent
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.utils.SPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import android.widget.EditText
import com.fenvoza.coaledu.module.mine.activity.*
import org.robolectric.shadows.ShadowToast
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The personal centre's profile screens against the backend stand-in, logged in as zhangsan. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    private val backend = Host.backend

    @Before
    fun login() {
        backend.reset()
        val base = System.getProperty("coaledu.baseUrl")
        val key = http("${base}course/front/authcode", null).getAsJsonObject("data").get("encryptCode").asString
        val form = mapOf("userName" to "zhangsan", "password" to "Coal@2024safe", "encryptCode" to key, "authCode" to backend.lastCaptcha())
            .entries.joinToString("&") { it.key + "=" + URLEncoder.encode(it.value, "UTF-8") }
        SPUtils.userInfo = http("${base}course/front/member/login/v3/app", form).get("data").toString()
    }

    private fun http(url: String, form: String?): JsonObject {
        val c = URL(url).openConnection() as HttpURLConnection
        if (form != null) {
            c.requestMethod = "POST"
            c.doOutput = true
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
            c.outputStream.use { it.write(form.toByteArray()) }
        }
        return c.inputStream.use { JsonParser().parse(it.readBytes().toString(Charsets.UTF_8)).asJsonObject }
    }

    private fun open(cls: Class<out Activity>, vararg extras: Pair<String, String>): Host {
        val i = Intent(RuntimeEnvironment.getApplication(), cls)
        extras.forEach { i.putExtra(it.first, it.second) }
        return Host().start(i)
    }

    private fun coll(name: String) = backend.store().getAsJsonArray(name).map { it.asJsonObject }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Taps a profile row, types [text] into the edit screen and saves; the host hands the result back, as Android does. */
    private fun edit(host: Host, row: String, text: String) {
        val profile = host.top
        host.tap(row)
        val edit = host.top
        (host.find("etContent") as EditText).setText(text)
        host.tap("tvSave")
        val asked = shadowOf(profile).nextStartedActivityForResult
        shadowOf(profile).receiveResult(asked.intent, shadowOf(edit).resultCode, shadowOf(edit).resultIntent)
        host.settle()
        assertTrue(host.texts().contains(text))
    }

    @Test
    fun profileShowsAndEditsAndRefusesBadIdCardPhoneOrMail() {
        // an unverified user types the ID card number (a verified one uploads the card instead)
        val stored = coll("users").first { it.get("userName").asString == "zhangsan" }
        stored.addProperty("isCheckedInfo", "N")
        // and holds a trade with its grade (save asks for one)
        stored.add("traineesTypeAndGrade", JsonParser().parse("""[{"traineesType":31,"traineesTypeName":"采煤工","grade":"2","gradeName":"中级工"}]"""))
        val host = open(UserInfoActivity::class.java)
        assertTrue(host.texts().containsAll(listOf("张三", "男", "采煤工", "13800000001", "zhangsan@mail.example", "安全员", "本科")))
        // the name goes through the edit screen and back into the profile, then to the server
        edit(host, "llRealName", "张三丰")
        // the server refuses an ID card number whose check character is wrong, with its message
        edit(host, "llIdCode", "110101199001010016")
        host.tap("tvSave")
        assertEquals("请输入正确的身份证号", toast())
        edit(host, "llIdCode", "110101199001010015")
        host.tap("tvSave")
        val user = coll("users").first { it.get("userName").asString == "zhangsan" }
        assertEquals("张三丰", user.get("realName").asString)
        assertEquals("110101199001010015", user.get("idCard").asString)
        // invalid phone and e-mail are refused by the edit screen with the code's messages
        val phone = open(ChangeUserInfoActivity::class.java, "type" to "phone", "content" to "")
        (phone.find("etContent") as EditText).setText("12345")
        phone.tap("tvSave")
        assertEquals("请输入正确手机号码", toast())
        assertEquals(ChangeUserInfoActivity::class.java, phone.top.javaClass)
        val mail = open(ChangeUserInfoActivity::class.java, "type" to "email", "content" to "")
        (mail.find("etContent") as EditText).setText("zhangsan@")
        mail.tap("tvSave")
        assertEquals("请输入正确邮箱", toast())
    }

    @Test
    fun messageOpensAndIsMarkedRead() {
        val host = open(MessageActivity::class.java)
        assertTrue(host.texts().containsAll(listOf("课程更新提醒", "考试通知")))
        assertFalse(coll("notices").first { it.get("ID").asInt == 1301 }.get("readFlag").asBoolean)
        host.tap("课程更新提醒")
        assertEquals(MessageDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("新增两讲") })
        assertTrue(coll("notices").first { it.get("ID").asInt == 1301 }.get("readFlag").asBoolean)
    }

    @Test
    fun pointsCentreShowsPointsAndTheRecord() {
        val host = open(PointsActivity::class.java)
        assertTrue(host.texts().containsAll(listOf("120", "300")))
        host.tap("txtRecord")
        assertEquals(PointListActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().containsAll(listOf("每日签到", "+2", "阅读资讯", "+1")))
    }

    @Test
    fun settingsClearTheCacheShowAboutAndPrivacyAndLogOut() {
        val host = open(SettingActivity::class.java)
        host.tap("llAboutUs")
        assertEquals(AboutUsActivity::class.java, host.top.javaClass)
        host.back().tap("llYszc")
        assertEquals(YszcActivity::class.java, host.top.javaClass)
        host.back().tap("llCache").tap("确定")
        assertTrue(host.texts().toString(), host.texts().contains("0.00B"))
        host.tap("ivOutlog").tap("确定")
        assertEquals("退出登录", toast())
        assertEquals("", SPUtils.getUserToken())
    }

    @Test
    fun orderPlacedStaysUnpaid() {
        val host = open(com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity::class.java, "id" to "2", "type" to "Course")
        assertTrue(host.texts().toString(), host.texts().contains("瓦斯防治技术"))
        val before = coll("orders").size
        host.tap("txtOrder")
        assertEquals(before + 1, coll("orders").size)
        val order = coll("orders").last()
        assertEquals("瓦斯防治技术", order.get("goodsName").asString)
        assertEquals("N", order.get("payed").asString)
        assertEquals("Course", order.get("attribute").asString)
    }
}
