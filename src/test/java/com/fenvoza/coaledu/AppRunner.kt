package com.fenvoza.coaledu

import android.view.inputmethod.EditorInfo
import android.widget.EditText
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not one of the tests): runs the app from its launcher intent against
 * the backend stand-in, printing the activity on top and the texts its windows show; -Dtaps="a,b" taps
 * views by id name or text as a finger does (ID@FRACTION: at that fraction of the view's width), one after
 * another, printing the screen after each. A step type:ID=TEXT types
 * into the field ID, ime:ID presses the keyboard's action key on it, tab:TITLE taps a tab, login logs
 * the seed user in and wait:SECONDS lets time pass.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    @Test
    fun run() {
        val host = Host().launch()
        show(host, "start")
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.map { it.trim() }.forEach {
            val arg = it.substringAfter(':')
            when (it.substringBefore(':')) {
                "login" -> host.logIn()
                "type" -> host.type(arg.substringBefore('='), arg.substringAfter('='))
                "ime" -> (host.find(arg) as EditText).run { onEditorAction(imeOptions and EditorInfo.IME_MASK_ACTION); host.settle() }
                "tab" -> host.tapTab(arg)
                "wait" -> host.settle(arg.toLong() * 1000)
                else -> host.tap(it)
            }
            show(host, it)
        }
    }

    private fun show(host: Host, step: String) {
        println("== $step: ${host.top.javaClass.name}")
        host.texts().forEach { println("   $it") }
    }
}
