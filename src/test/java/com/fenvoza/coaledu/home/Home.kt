package com.fenvoza.coaledu.home

import com.fenvoza.coaledu.Host
import org.junit.Assert.assertEquals

/** Starts the app from the launcher with the seed data: agrees the privacy dialog and lands on the home tab. */
fun startAtHome(): Host {
    Host.backend.reset()
    // the notice of the day is the start's own job (StartTest): read already
    Host.noticeReadToday()
    return Host().launch().tap("submit")
}

/** Taps [key], checks that [screen] opens, and comes back. */
fun Host.opens(key: String, screen: Class<*>): Host {
    tap(key)
    assertEquals(key, screen, top.javaClass)
    return back()
}
