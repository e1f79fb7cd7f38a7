package com.fenvoza.coaledu

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command (not one of the tests): runs the app from its launcher intent against
 * the backend stand-in, printing the activity on top and the texts it shows; -Dtaps="a,b" taps views
 * by id name or text, one after another, printing the screen after each.
 */
@RunWith(RobolectricTestRunner::class)
class AppRunner {
    @Test
    fun run() {
        val host = Host().launch()
        show(host, "start")
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach {
            host.tap(it.trim())
            show(host, "tap $it")
        }
    }

    private fun show(host: Host, step: String) {
        println("== $step: ${host.top.javaClass.name}")
        host.texts().forEach { println("   $it") }
    }
}
