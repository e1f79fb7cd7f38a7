package com.fenvoza.coaledu

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * Does the host's part for tests and the start runner: starts the backend stand-in once per JVM and
 * points the app at it, launches activities the way Android would (the launcher intent, then each
 * activity the app starts, finishing the ones that finish), runs the main looper while requests are
 * answered, and reads and taps what the screen shows.
 */
class Host {
    private val stack = ArrayList<ActivityController<out Activity>>()

    val top: Activity get() = stack.last().get()

    fun launch(): Host {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Host {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // a singleTask activity already open comes back to the top with the new intent, closing those above it
        val open = stack.indexOfFirst { it.get().javaClass == cls }
        val mode = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0).launchMode
        if (open >= 0 && mode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            while (stack.size > open + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack[open].newIntent(intent).resume()
            return settle()
        }
        stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        return settle()
    }

    /** Runs the main looper until the backend has answered and the app stops starting activities. */
    fun settle(millis: Long = 1500): Host {
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            if (next != null && next.component != null) {
                start(next); continue
            }
            while (stack.size > 0 && top.isFinishing) {
                stack.removeAt(stack.size - 1).pause().stop().destroy()
                stack.lastOrNull()?.resume()
            }
            if (stack.isEmpty()) return this
            Thread.sleep(30)
        }
        return this
    }

    /** The root views that show: the top activity's window and a dialog over it. */
    fun roots(): List<View> {
        val dialog: Dialog? = ShadowDialog.getLatestDialog()
        val out = ArrayList<View>()
        if (dialog != null && dialog.isShowing) out.add(dialog.window!!.decorView)
        if (stack.isNotEmpty()) out.add(top.window.decorView)
        return out
    }

    fun texts(): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots().forEach { walk(it) }
        return out
    }

    /** The first shown view whose id is named [key] or whose text is [key]. */
    fun find(key: String): View? {
        val res = RuntimeEnvironment.getApplication().resources
        fun walk(v: View): View? {
            if (!v.isShown) return null
            if (v.id != View.NO_ID && runCatching { res.getResourceEntryName(v.id) }.getOrNull() == key) return v
            if (v is TextView && v.text.toString().trim() == key) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return roots().firstNotNullOfOrNull { walk(it) }
    }

    fun tap(key: String): Host {
        val v = find(key) ?: throw AssertionError("nothing shown named $key: ${texts()}")
        var clickable: View? = v
        while (clickable != null && !clickable.hasOnClickListeners()) clickable = clickable.parent as? View
        (clickable ?: v).performClick()
        return settle()
    }

    fun back(): Host {
        top.onBackPressed()
        return settle()
    }

    /** Types [text] into the shown edit field named [id]. */
    fun type(id: String, text: String) = (find(id) as EditText).setText(text)

    /** Opens [cls] with string extras, as the screen that routes to it would. */
    fun open(cls: Class<out Activity>, vararg extras: Pair<String, String>): Host =
        start(Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** Logs in through the app's login screen (where its login route leads), as the seed user zhangsan unless named. */
    fun logIn(user: String = "zhangsan", password: String = "Coal@2024safe"): Host {
        open(LoginActivity::class.java).tap("ivPicCode")
        type("etUser", user); type("etPassword", password); type("etPicCode", backend.lastCaptcha())
        return tap("ivBtn").tap("ivLogin")
    }

    /** Taps the tab titled [title]: a tab's view is clickable without a click listener, so it is clicked itself. */
    fun tapTab(title: String): Host {
        var v: View? = find(title)
        while (v != null && !v.isClickable) v = v.parent as? View
        v!!.performClick()
        return settle()
    }

    companion object {
        /** The backend stand-in of this JVM, started on a free port of 127.0.0.1 on first use. */
        val backend: BackendServer by lazy {
            val given = System.getProperty("coaledu.baseUrl")
            val server = BackendServer.start(0)
            if (given == null) System.setProperty("coaledu.baseUrl", "http://127.0.0.1:${server.port}/")
            if (System.getProperty("coaledu.searchUrl") == null) System.setProperty("coaledu.searchUrl", System.getProperty("coaledu.baseUrl"))
            server
        }

        init {
            backend
        }

        /** Today's key as MainActivity stores a read safety notice ("year-day of year"). */
        fun today(): String = java.util.Calendar.getInstance().let { "${it.get(java.util.Calendar.YEAR)}-${it.get(java.util.Calendar.DAY_OF_YEAR)}" }

        /** Marks today's safety notice as read: showing it is the start's own job (StartTest), other tests begin past it. */
        fun noticeReadToday() {
            com.fenvoza.coaledu.utils.SPUtils.dailySecurityNoticeDismissedDate = today()
        }
    }
}
