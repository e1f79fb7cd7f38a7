package com.fenvoza.coaledu.exam

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.exam.fragment.QuestionFragment
import com.fenvoza.coaledu.utils.SPUtils
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder

/** Logs zhangsan in against the backend stand-in (as the login screen does). */
fun logIn() {
    val backend = Host.backend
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

/** Lays out the shown list [id] (its pane may have no height under Robolectric) so that its rows show. */
fun Host.rows(id: String): RecyclerView {
    val list = find(id) as RecyclerView
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920)
    return list
}

/** Taps the option of the question page on show of the answering screen. */
fun Host.choose(option: Int) {
    val page = (top as QuestionActivity).supportFragmentManager.fragments.filterIsInstance<QuestionFragment>()
        .first { it.isResumed && it.userVisibleHint }
    val list = page.requireView().findViewById<RecyclerView>(R.id.recyclerView)
    list.measure(0, 0)
    list.layout(0, 0, 1080, 1920)
    list.findViewHolderForAdapterPosition(option)!!.itemView.performClick()
    settle(300)
}

/** Taps [id] in the first row of the shown list [list]. */
fun Host.tapRow(list: String, id: Int): Host {
    rows(list).getChildAt(0).findViewById<View>(id).performClick()
    return settle()
}

/** Opens the exam tab from the launcher, agreeing the privacy notice. */
fun examTab(): Host = Host().launch().tap("submit").tap("navigation_exam")
