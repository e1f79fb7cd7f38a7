package com.fenvoza.coaledu.mineprofile

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.robolectric.RuntimeEnvironment

/** Types [text] into the shown edit field named [id]. */
internal fun Host.type(id: String, text: String) = (find(id) as EditText).setText(text)

/** Opens [cls] with string extras, as the screen that routes to it would. */
internal fun Host.open(cls: Class<out Activity>, vararg extras: Pair<String, String>): Host =
    start(Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } })

/** Logs in through the app's login screen, as the seed user zhangsan unless named. */
internal fun Host.logIn(user: String = "zhangsan", password: String = "Coal@2024safe"): Host {
    open(LoginActivity::class.java).tap("ivPicCode")
    type("etUser", user); type("etPassword", password); type("etPicCode", Host.backend.lastCaptcha())
    return tap("ivBtn").tap("ivLogin")
}

/** Taps the tab titled [title]: a tab's view is clickable without a click listener, so it is clicked itself. */
internal fun Host.tapTab(title: String): Host {
    var v: android.view.View? = find(title)
    while (v != null && !v.isClickable) v = v.parent as? android.view.View
    v!!.performClick()
    return settle()
}
