package com.fenvoza.coaledu.course

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.fragment.app.FragmentActivity
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R

/** From the launcher: agrees the privacy notice, logs zhangsan in and opens the study tab. */
fun studyTab(): Host = Host().launch().tap("submit").logIn().tap("navigation_study")

/** Lets the player play [seconds] on. */
fun Host.play(seconds: Long): Host = settle(seconds * 1000)

/** The list [id]: the one shown, else the top screen's (a closed drawer's list is not shown under Robolectric). */
fun Host.listView(id: String): RecyclerView = (find(id) ?: top.findViewById(top.resources.getIdentifier(id, "id", top.packageName))) as RecyclerView

/** Taps the row showing [text] in the list [list]. */
fun Host.tapRow(list: String, text: String): Host {
    val rv = laidOut(listView(list))
    fun walk(v: View): View? {
        if (v.visibility != View.VISIBLE) return null
        if (v is TextView && v.text.toString().trim() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
        return null
    }
    var v: View? = walk(rv) ?: throw AssertionError("no row $text in $list")
    while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
    v!!.performClick()
    return settle()
}

/** The texts of the rows of the list [list]. */
fun Host.rows(list: String): List<String> = rowsOf(listView(list))

/** The texts of the rows of the pager's page on show (its list named recyclerView). */
fun Host.pageRows(): List<String> {
    val page = (top as FragmentActivity).supportFragmentManager.fragments.first { it.isResumed && it.userVisibleHint && it.view != null }
    return rowsOf(page.requireView().findViewById(R.id.recyclerView))
}

/** Lays out the list [rv] with all its rows (its pane may have no size under Robolectric). */
fun laidOut(rv: RecyclerView): RecyclerView {
    rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
    rv.layout(0, 0, 1080, maxOf(rv.measuredHeight, 1920))
    return rv
}

fun rowsOf(list: RecyclerView): List<String> {
    val rv = laidOut(list)
    val out = ArrayList<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out.add(v.text.toString().trim())
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(rv)
    return out
}

/** The chapters record of course [id] in the backend's store. */
fun chapters(id: Int) = Host.backend.store().getAsJsonArray("chapters").map { it.asJsonObject }.first { it["courseId"].asInt == id }
