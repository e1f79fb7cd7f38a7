package com.fenvoza.coaledu.exam

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.R
import com.fenvoza.coaledu.module.exam.activity.QuestionActivity
import com.fenvoza.coaledu.module.exam.fragment.QuestionFragment

/** The shown list [id]. */
fun Host.shownList(id: String): RecyclerView = find(id) as RecyclerView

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

/** Taps [id] in row [row] (the first unless named) of the shown list [list]. */
fun Host.tapRow(list: String, id: Int, row: Int = 0): Host {
    shownList(list).getChildAt(row).findViewById<View>(id).performClick()
    return settle()
}

/** From the launcher against a fresh backend: agrees the privacy notice, logs zhangsan in, opens the exam tab. */
fun examTab(): Host {
    Host.backend.reset()
    return Host().launch().tap("submit").logIn().tap("navigation_exam")
}

/** From the launcher against a fresh backend whose enterprise has its own question bank, zhangsan logged in. */
fun selfMadeBank(): Host {
    Host.backend.reset()
    Host.backend.store().getAsJsonObject("objects").getAsJsonObject("company").addProperty("hasSelfMade", "Y")
    return Host().launch().tap("submit").logIn()
}

/** Taps options [options] of the brush question on show. */
fun Host.pick(vararg options: Int): Host {
    options.forEach { touch(shownList("recycleOption").findViewHolderForAdapterPosition(it)!!.itemView) }
    return this
}

/** The text of the shown view named [id]. */
fun Host.text(id: String) = (find(id) as android.widget.TextView).text.toString()
