package com.fenvoza.coaledu.mineprofile

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import android.webkit.WebView
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import com.fenvoza.coaledu.module.mine.activity.*
import com.fenvoza.coaledu.module.mine.fragment.CertificationListFragment
import com.fenvoza.coaledu.module.mine.fragment.DiplomaListFragment
import com.fenvoza.coaledu.module.pay.activity.OrderEnterActivity
import com.fenvoza.coaledu.module.pay.activity.OrderListActivity
import com.fenvoza.coaledu.module.score.ScoreShopActivity
import com.fenvoza.coaledu.module.special.activity.SpecialDetailActivity
import com.fenvoza.coaledu.utils.SPUtils
import com.google.gson.JsonParser
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The personal centre's profile side against the backend stand-in, from the launcher, logged in as zhangsan. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class ProfileTest {
    private val backend = Host.backend

    @Before
    fun seed() {
        backend.reset()
        // the notice of the day is the start's job: read already
        Host.noticeReadToday()
    }

    /** The app from its launcher, the privacy dialog agreed, logged in, on the personal centre tab. */
    private fun mine(): Host = Host().launch().tap("submit").logIn().tap("navigation_mine")

    private fun Host.on(cls: Class<out Activity>) = assertEquals(cls, top.javaClass)

    private fun coll(name: String) = backend.store().getAsJsonArray(name).map { it.asJsonObject }

    private fun user() = coll("users").first { it.get("userName").asString == "zhangsan" }

    private fun toast() = ShadowToast.getTextOfLatestToast()

    /** Taps a profile row, types [text] into the edit screen and saves: the profile shows it. */
    private fun edit(host: Host, row: String, text: String) {
        host.tap(row).type("etContent", text)
        host.tap("tvSave")
        assertTrue(host.texts().toString(), host.texts().contains(text))
    }

    @Test
    fun profileShowsAndEditsAndRefusesBadIdCardPhoneOrMail() {
        // an unverified user types the ID card number (a verified one uploads the card instead),
        // holds a trade with its grade (save asks for one) and has no phone yet (then it can be set here)
        user().addProperty("isCheckedInfo", "N")
        user().add("traineesTypeAndGrade", JsonParser().parse("""[{"traineesType":31,"traineesTypeName":"采煤工","grade":"2","GradeName":"中级"}]"""))
        user().addProperty("mobile", "")
        val host = mine().tap("rlPerson")
        host.on(UserInfoActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("张三", "男", "采煤工", "中级", "zhangsan@mail.example", "安全员", "本科")))
        // an invalid phone or e-mail is refused by the edit screen with the code's message
        host.tap("llPhone").type("etContent", "12345")
        host.tap("tvSave")
        assertEquals("请输入正确手机号码", toast())
        host.on(ChangeUserInfoActivity::class.java)
        host.back().tap("llEmail").type("etContent", "zhangsan@")
        host.tap("tvSave")
        assertEquals("请输入正确邮箱", toast())
        host.on(ChangeUserInfoActivity::class.java)
        host.back()
        edit(host, "llPhone", "13800000009")
        // the name goes through the edit screen and back into the profile, then to the server
        edit(host, "llRealName", "张三丰")
        // the server refuses an ID card number whose check character is wrong, with its message
        edit(host, "llIdCode", "110101199001010016")
        host.tap("tvSave")
        assertEquals("请输入正确的身份证号", toast())
        edit(host, "llIdCode", "110101199001010015")
        // the education wheel preselects its middle entry (the seed's second of two)
        host.tap("llEducation").tap("tv_confirm")
        host.tap("tvSave")
        assertEquals("张三丰", user().get("realName").asString)
        assertEquals("110101199001010015", user().get("idCard").asString)
        assertEquals("13800000009", user().get("mobile").asString)
        // no picture was chosen: the empty avatar stays empty
        assertEquals("", user().get("avatar").asString)
        // opened again: the trade and its grade kept with their names, the education chosen
        if (host.top !is UserInfoActivity) host.tap("rlPerson")
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("张三丰", "采煤工", "中级", "大专")))
    }

    @Test
    fun workExperienceIsAddedFromTheRecord() {
        val host = mine().tap("学习记录")
        host.on(MyRecordActivity::class.java)
        host.tap("ivEdit3")
        host.on(WorkExperienceActivity::class.java)
        // the fields are asked for in the form's order
        host.tap("txtRight")
        assertEquals("请输入公司名称", toast())
        host.type("etCompanyName", "东山煤矿")
        host.type("etDgreeName", "通风工")
        host.type("etWorkDes", "负责井下通风检查")
        host.tap("txtRight")
        assertEquals("请选择入职日期", toast())
        // both dates from the month picker, this month
        host.tap("txtStartTime").tap("确定")
        host.tap("txtEndTime").tap("确定")
        host.tap("txtRight")
        val work = coll("workExperiences").single()
        assertEquals("东山煤矿", work.get("company").asString)
        assertEquals("通风工", work.get("jobTitle").asString)
        assertEquals("负责井下通风检查", work.get("description").asString)
        // the record lists it
        host.on(MyRecordActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("东山煤矿", "通风工", "负责井下通风检查")))
    }

    @Test
    fun lastWorkExperienceDeletedLeavesTheRecordWithoutIt() {
        backend.store().getAsJsonArray("workExperiences").add(JsonParser().parse(
            """{"id":9201,"userId":"1","company":"东山煤矿","jobTitle":"通风工","other":"","startingTime":"2020.05","endTime":"2022.06","isToDate":0,"description":"负责井下通风检查","userName":"zhangsan"}"""))
        val host = mine().tap("学习记录")
        assertTrue(host.texts().toString(), host.texts().contains("东山煤矿"))
        // the panel's own edit button, then delete
        host.touch((host.find("lWorkContainer") as android.view.ViewGroup).getChildAt(0).findViewById(R.id.ivEdit2))
        host.on(WorkExperienceActivity::class.java)
        host.tap("txtDel").tap("确定")
        assertTrue(coll("workExperiences").isEmpty())
        host.on(MyRecordActivity::class.java)
        assertFalse(host.texts().toString(), host.texts().contains("东山煤矿"))
    }

    /** The album is a device: the picker's screen opens, hands over a picture file and closes, as the picker does. */
    private fun pickPicture(host: Host) {
        // the picker refuses a second opening within 600 ms of its last: an earlier test of this JVM left that on a
        // clock that starts over with each test
        DoubleUtils::class.java.getDeclaredField("lastClickTime").run { isAccessible = true; setLong(null, -60_000L) }
        host.tap("txtAblum")
        host.on(PictureSelectorSupporterActivity::class.java)
        val file = File(RuntimeEnvironment.getApplication().cacheDir, "photo${System.nanoTime()}.png")
        file.outputStream().use { Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val media = LocalMedia.create().also { it.path = file.path; it.realPath = file.path; it.mimeType = "image/png" }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        host.top.finish()
        host.settle()
    }

    /** Taps [id] on the shown page of [page]'s kind: the pages beside it stay in the window with the same ids. */
    private fun tapOnPage(host: Host, page: Class<out Fragment>, id: Int) {
        (host.top as FragmentActivity).supportFragmentManager.fragments.first { page.isInstance(it) }.requireView().findViewById<View>(id).performClick()
        host.settle()
    }

    @Test
    fun certificateAddedWithItsPicture() {
        val host = mine().tap("学习记录").tapTab("资质证书")
        tapOnPage(host, CertificationListFragment::class.java, R.id.txtAdd)
        host.on(CertificationActivity::class.java)
        // a name and a picture are asked for
        host.tap("llRightSave")
        assertEquals("证书名称不能为空", toast().trim())
        edit(host, "lName", "瓦斯检查工操作证")
        host.tap("llRightSave")
        assertEquals("证书图片不能为空", toast().trim())
        host.tap("ivUpload")
        pickPicture(host)
        host.tap("llRightSave")
        val cert = coll("certifications").single()
        assertEquals("瓦斯检查工操作证", cert.get("name").asString)
        assertTrue(cert.get("img").asString.startsWith("data:image/jpg;base64,"))
        host.on(MyRecordActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("瓦斯检查工操作证"))
    }

    /** Sets the date picker that the tapped row opened to [date] (y, m 1-based, d) and confirms it. */
    private fun pickDate(host: Host, row: String, y: Int, m: Int, d: Int) {
        host.tap(row)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).run { updateDate(y, m - 1, d); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        host.settle()
    }

    @Test
    fun diplomaAddedWithItsPicture() {
        val host = mine().tap("学习记录").tapTab("学历证书")
        tapOnPage(host, DiplomaListFragment::class.java, R.id.txtAdd)
        host.on(DiplomaActivity::class.java)
        // the education, a picture and dates in order are asked for
        host.tap("llRightSave")
        assertEquals("学历不能为空", toast())
        // the education wheel preselects its middle entry (the seed's second of two)
        host.tap("lName").tap("tv_confirm")
        assertTrue(host.texts().toString(), host.texts().contains("大专"))
        host.tap("llRightSave")
        assertEquals("证书图片不能为空", toast())
        host.tap("ivUpload")
        pickPicture(host)
        pickDate(host, "lInTime", 2012, 9, 1)
        pickDate(host, "lOutTime", 2010, 7, 1)
        host.tap("llRightSave")
        assertEquals("入校时间大于毕业时间，请重新选择！", toast())
        assertTrue(coll("diplomas").isEmpty())
        pickDate(host, "lOutTime", 2015, 7, 1)
        edit(host, "lSchool", "矿业职业技术学院")
        edit(host, "lSkill", "煤矿开采技术")
        edit(host, "lPosition", "无")
        host.tap("llRightSave")
        val diploma = coll("diplomas").single()
        assertEquals("2", diploma.get("education").asString)
        assertEquals("矿业职业技术学院", diploma.get("school").asString)
        assertEquals("2012-09-01", diploma.get("startTime").asString)
        assertTrue(diploma.get("img").asString.startsWith("data:image/jpg;base64,"))
        host.on(MyRecordActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("矿业职业技术学院", "大专")))
        // the listed diploma opens for editing and saves through the update, keeping its picture
        host.tap("矿业职业技术学院")
        host.on(DiplomaActivity::class.java)
        edit(host, "lSchool", "煤炭工业学校")
        host.tap("llRightSave")
        assertEquals("煤炭工业学校", coll("diplomas").single().get("school").asString)
        assertEquals(diploma.get("img"), coll("diplomas").single().get("img"))
    }

    @Test
    fun idCardPhotosUploadedAndProfileSaved() {
        // a verified user's ID card row uploads both sides of the card
        val host = mine().tap("rlPerson").tap("llIdCode")
        host.on(UpLoadCardActivity::class.java)
        host.tap("ivSubmit")
        assertEquals("请上传身份证人像面照片", toast())
        host.tap("ivIdCardFront")
        pickPicture(host)
        host.tap("ivIdCardRear")
        pickPicture(host)
        host.tap("ivSubmit")
        host.on(UserInfoActivity::class.java)
        assertEquals("idcard/1-front.jpg", user().get("idCardFront").asString)
        assertEquals("idcard/1-rear.jpg", user().get("idCardRear").asString)
        // the seed's ID number stands: with a trade and its grade picked, as the save asks, an edited e-mail is saved
        host.tap("llWork").tap("采煤工").tap("llGrade").tap("tv_confirm")
        edit(host, "llEmail", "zs@coal.example")
        host.tap("tvSave")
        assertEquals("保存成功", toast())
        assertTrue(host.tap("rlPerson").texts().toString(), host.texts().containsAll(listOf("zs@coal.example", "110101199001010031", "采煤工")))
    }

    @Test
    fun messageOpensAndIsMarkedRead() {
        val host = mine().tap("rlMessage")
        host.on(MessageActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().containsAll(listOf("课程更新提醒", "2026-12-14", "考试通知")))
        assertFalse(coll("notices").first { it.get("ID").asInt == 1301 }.get("readFlag").asBoolean)
        host.tap("课程更新提醒")
        host.on(MessageDetailActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().any { it.contains("新增两讲") })
        assertTrue(coll("notices").first { it.get("ID").asInt == 1301 }.get("readFlag").asBoolean)
    }

    @Test
    fun pointsCentreWithItsRecordAndTheScoreShop() {
        // the enterprise keeps a points mall
        backend.store().getAsJsonObject("objects").getAsJsonObject("company").apply {
            addProperty("hasMall", "Y"); addProperty("mallEnterpriseID", "7"); addProperty("integralMallUrl", "https://mall.example/points")
        }
        val host = mine().tap("txtScore")
        host.on(PointsActivity::class.java)
        assertTrue(host.texts().containsAll(listOf("120", "300")))
        host.tap("txtRecord")
        host.on(PointListActivity::class.java)
        assertTrue(host.texts().containsAll(listOf("每日签到", "+2", "阅读资讯", "+1")))
        // the score shop: the home menu's more, then the mall, which is the enterprise's web page
        host.back().back().tap("navigation_home").tap("更多").tap("积分商城")
        host.on(ScoreShopActivity::class.java)
        assertEquals("https://mall.example/points", shadowOf(host.top.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }

    @Test
    fun orderPlacedStaysUnpaidInTheOrderList() {
        // a followed special on sale, and an earlier order already paid
        backend.store().getAsJsonArray("specials").map { it.asJsonObject }.first { it.get("ID").asInt == 302 }.apply {
            addProperty("syncShopStatus", 2); addProperty("type", "2")
        }
        backend.store().getAsJsonArray("attentions").add(JsonParser().parse("""{"userId":"1","kind":"special","targetId":"302","addTime":"2026-12-01 10:00:00"}"""))
        coll("orders")[0].addProperty("payed", "Y")
        val host = mine().tap("txtSpecial").tap("lRoot")
        host.on(SpecialDetailActivity::class.java)
        host.tap("txtBuy")
        host.on(OrderEnterActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("防治水专项特色班"))
        val before = coll("orders").size
        host.tap("txtOrder")
        // payment is a service: the order is kept unpaid
        assertEquals(before + 1, coll("orders").size)
        val order = coll("orders").last()
        assertEquals("防治水专项特色班", order.get("goodsName").asString)
        assertEquals("N", order.get("payed").asString)
        while (host.top !is com.fenvoza.coaledu.module.main.activity.MainActivity) host.back()
        host.tap("我的订单")
        host.on(OrderListActivity::class.java)
        assertTrue(host.texts().toString(), host.texts().contains("防治水专项特色班"))
        assertTrue(host.tapTab("已完成").texts().contains("瓦斯防治技术"))
    }

    @Test
    fun orderRefusedForAnExpiredLoginIsPlacedAfterLoggingInAgain() {
        backend.store().getAsJsonArray("specials").map { it.asJsonObject }.first { it.get("ID").asInt == 302 }.apply {
            addProperty("syncShopStatus", 2); addProperty("type", "2")
        }
        backend.store().getAsJsonArray("attentions").add(JsonParser().parse("""{"userId":"1","kind":"special","targetId":"302","addTime":"2026-12-01 10:00:00"}"""))
        val host = mine().tap("txtSpecial").tap("lRoot").tap("txtBuy")
        host.on(OrderEnterActivity::class.java)
        // the login runs out while the order waits: the app asks for it again, then the order goes through
        backend.expireTokens()
        val before = coll("orders").size
        host.tap("txtOrder")
        host.on(LoginActivity::class.java)
        host.signIn()
        host.on(OrderEnterActivity::class.java)
        host.tap("txtOrder")
        assertEquals(before + 1, coll("orders").size)
    }

    @Test
    fun settingsClearTheCacheShowAboutAndPrivacyAndLogOut() {
        val host = mine().tap("ivSetting")
        host.on(SettingActivity::class.java)
        host.tap("llAboutUs")
        host.on(AboutUsActivity::class.java)
        host.back().tap("llYszc")
        host.on(YszcActivity::class.java)
        host.back().tap("llCache").tap("确定")
        assertTrue(host.texts().toString(), host.texts().contains("0.00B"))
        host.tap("ivOutlog").tap("确定")
        assertEquals("退出登录", toast())
        assertEquals("", SPUtils.getUserToken())
    }
}
