package com.fenvoza.coaledu

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import com.fenvoza.coaledu.module.login.activity.LoginActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/**
 * Does the host's part for tests and the start runner: starts the backend stand-in once per JVM and
 * points the app at it, launches activities the way Android would (the launcher intent, then each
 * activity the app starts, finishing the ones that finish and handing their results back), runs the
 * main looper with the app's clock moving on as time passes, draws the windows that changed, answers the
 * permission prompts as a user who taps allow, and reads and touches what its windows show.
 */
class Host {
    private val stack = ArrayList<ActivityController<out Activity>>()

    /** The activities started for a result: the one that asked, and the intent it asked with. */
    private val callers = HashMap<Activity, Pair<Activity, Intent>>()

    /** The last permission prompt answered on each activity. */
    private val answered = HashMap<Activity, ShadowActivity.PermissionsRequest>()

    init {
        // frames come as the clock passes their time (every 15 ms), as on a device: a choreographer that moved the
        // clock on by itself for each frame asked would never let the looper empty while a view asks for a frame at
        // each frame (a list's load-more row bound again at each of them)
        ShadowChoreographer.setPaused(true)
        // the app's clock starts again with each test, but the animation clock of this thread keeps the last time it
        // read, from the test before: a scroll would start in that test's future and never end
        (AnimationUtils::class.java.getDeclaredField("sAnimationState").apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    }

    val top: Activity get() = stack.last().get()

    fun launch(): Host {
        val app = RuntimeEnvironment.getApplication()
        return start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    fun start(intent: Intent): Host = push(intent, null).settle()

    /** Opens the activity of [intent] on top; [caller] asked for its result. */
    private fun push(intent: Intent, caller: Activity?): Host {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<Activity>
        // a singleTask activity already open comes back to the top with the new intent, closing those above it
        val open = stack.indexOfFirst { it.get().javaClass == cls }
        val mode = RuntimeEnvironment.getApplication().packageManager.getActivityInfo(intent.component!!, 0).launchMode
        if (open >= 0 && mode == ActivityInfo.LAUNCH_SINGLE_TASK) {
            while (stack.size > open + 1) stack.removeAt(stack.size - 1).pause().stop().destroy()
            stack[open].newIntent(intent).resume()
            return this
        }
        stack.lastOrNull()?.pause()
        stack.add(Robolectric.buildActivity(cls, intent).setup())
        if (caller != null) callers[top] = caller to intent
        return this
    }

    /**
     * Lets [millis] of time pass while the app works: the main looper runs with the app's clock moving on as real
     * time passes, so timers and frames come as on a device; the backend answers, activities start and finish
     * (a result goes back to the activity that asked for it), and a permission prompt is answered as a user who
     * taps allow (the permissions the manifest declares). An activity that starts has the whole wait from its
     * start. A wait longer than 1.5 s passes faster than real time but for its last 1.5 s: the time before
     * goes by in even steps over 0.5 s of real time (three minutes of a video take no longer), then the app's
     * real-time timers (java.util.Timer) see where the clock has come.
     */
    fun settle(millis: Long = 1500): Host {
        val app = RuntimeEnvironment.getApplication()
        val quick = maxOf(0L, millis - 1500)
        val lead = if (quick > 0) 500L else 0L
        var begin = System.currentTimeMillis()
        var passed = 0L
        do {
            if (stack.isNotEmpty()) answerPermissions()
            val real = System.currentTimeMillis() - begin
            val due = if (real < lead) real * quick / lead else minOf(millis, quick + real - lead)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due - passed))
            draw()
            passed = due
            val next = shadowOf(app).nextStartedActivity
            if (next != null && next.component != null && stack.isNotEmpty()) {
                // the request code it was started with (the two records of a start are kept in step)
                var asked = shadowOf(top).nextStartedActivityForResult
                while (asked != null && asked.intent !== next) asked = shadowOf(top).nextStartedActivityForResult
                push(next, if (asked != null && asked.requestCode >= 0) top else null)
                begin = System.currentTimeMillis(); passed = 0; continue
            }
            while (stack.size > 0 && top.isFinishing) {
                val done = stack.removeAt(stack.size - 1).pause().stop().destroy().get()
                answered.remove(done)
                callers.remove(done)?.let { (caller, intent) ->
                    if (stack.any { it.get() === caller }) shadowOf(caller).receiveResult(intent, shadowOf(done).resultCode, shadowOf(done).resultIntent)
                }
                stack.lastOrNull()?.resume()
            }
            if (stack.isEmpty()) return this
            if (passed < millis) Thread.sleep(15)
        } while (passed < millis)
        return this
    }

    /** A frame's bitmap for each size of window drawn. */
    private val frames = HashMap<Pair<Int, Int>, Bitmap>()

    /**
     * Draws each window that changed, as a device does at its frames (Robolectric draws none): what moves as it is
     * drawn, such as a pager sliding to a page or a scrolling row, comes to rest where a finger finds it.
     */
    private fun draw() = roots().filter { it.isDirty && it.width > 0 && it.height > 0 }.forEach {
        it.draw(Canvas(frames.getOrPut(it.width to it.height) { Bitmap.createBitmap(it.width, it.height, Bitmap.Config.ARGB_8888) }))
    }

    /** Answers the top activity's new permission prompt: those the manifest declares are granted, the rest denied. */
    private fun answerPermissions() {
        val asked = shadowOf(top).lastRequestedPermission ?: return
        if (answered[top] === asked) return
        answered[top] = asked
        val app = RuntimeEnvironment.getApplication()
        val declared = app.packageManager.getPackageInfo(app.packageName, PackageManager.GET_PERMISSIONS).requestedPermissions.orEmpty()
        val allowed = asked.requestedPermissions.filter { it in declared }
        shadowOf(app).grantPermissions(*allowed.toTypedArray())
        top.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { if (asked.requestedPermissions[it] in allowed) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED })
    }

    /**
     * The windows that show, the topmost first: the pop-up windows and dialogs over the top activity, the latest
     * opened on top, then the activity's own window.
     */
    fun roots(): List<View> {
        if (stack.isEmpty()) return emptyList()
        val over = WindowManagerGlobal.getInstance().windowViews.filter {
            it !== top.window.decorView && it.visibility == View.VISIBLE && activityOf(it.context) === top
        }
        return over.reversed() + top.window.decorView
    }

    private fun activityOf(context: Context): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> context.baseContext?.let { activityOf(it) }
        else -> null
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

    /**
     * The first shown view whose id is named [key] or whose text is [key]: one on the screen now (not on a pager's
     * page beside it), else one that scrolls into sight.
     */
    fun find(key: String): View? {
        val res = RuntimeEnvironment.getApplication().resources
        fun walk(v: View, inSight: Boolean): View? {
            if (!v.isShown) return null
            val named = v.id != View.NO_ID && runCatching { res.getResourceEntryName(v.id) }.getOrNull() == key || v is TextView && v.text.toString().trim() == key
            if (named && (!inSight || v.getGlobalVisibleRect(Rect()))) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i), inSight)?.let { return it }
            return null
        }
        return roots().firstNotNullOfOrNull { walk(it, true) } ?: roots().firstNotNullOfOrNull { walk(it, false) }
    }

    /**
     * Taps the shown view named [key] as a finger does; `ID@FRACTION` touches it at that fraction of its width
     * (a five-star bar touched at 0.7 gives four stars).
     */
    fun tap(key: String): Host {
        val fraction = key.substringAfterLast('@', "").toFloatOrNull()
        val name = if (fraction == null) key else key.substringBeforeLast('@')
        return touch(find(name) ?: throw AssertionError("nothing shown named $name: ${texts()}"), fraction ?: 0.5f)
    }

    /**
     * A finger down and up at [fraction] of [v]'s width, half its height, once the view is scrolled into sight:
     * its window takes the touch as Android delivers it, to the view under the finger or the nearest around it
     * that takes touches, so a disabled or unclickable control takes no click.
     */
    fun touch(v: View, fraction: Float = 0.5f): Host {
        v.requestRectangleOnScreen(Rect(0, 0, v.width, v.height), true)
        settle(100)
        val at = IntArray(2).also { v.getLocationInWindow(it) }
        val x = at[0] + v.width * fraction
        val y = at[1] + v.height / 2f
        val time = SystemClock.uptimeMillis()
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        v.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        return settle()
    }

    fun back(): Host {
        top.onBackPressed()
        return settle()
    }

    /** Rebuilds the top activity from its saved state, as the system does when it brings back a process it ended. */
    fun restore(): Host {
        val old = stack.removeAt(stack.size - 1)
        val state = Bundle()
        old.pause().saveInstanceState(state).stop().destroy()
        stack.add(Robolectric.buildActivity(old.get().javaClass, old.get().intent).setup(state))
        return settle()
    }

    /** Types [text] into the shown edit field named [id]. */
    fun type(id: String, text: String) = (find(id) as EditText).setText(text)

    /** Opens [cls] with string extras, as the screen that routes to it would. */
    fun open(cls: Class<out Activity>, vararg extras: Pair<String, String>): Host =
        start(Intent(RuntimeEnvironment.getApplication(), cls).apply { extras.forEach { putExtra(it.first, it.second) } })

    /** Logs in through the app's login screen (where its login route leads), as the seed user zhangsan unless named. */
    fun logIn(user: String = "zhangsan", password: String = "Coal@2024safe"): Host =
        open(LoginActivity::class.java).signIn(user, password)

    /** Fills in and sends the login page on top, as the app opened it. */
    fun signIn(user: String = "zhangsan", password: String = "Coal@2024safe"): Host {
        tap("ivPicCode")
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
