package com.fenvoza.coaledu.home

import android.os.Looper
import com.fenvoza.coaledu.Host
import org.junit.Assert.assertEquals
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Starts the app from the launcher with the seed data: agrees the privacy dialog and lands on the home tab. */
fun startAtHome(): Host {
    Host.backend.reset()
    // the notice of the day is the start's own job (StartTest): read already
    Host.noticeReadToday()
    return Host().launch().tap("submit").frame()
}

/** Lets the screen's timers (fades, lazy pages) run, then what they start. */
fun Host.frame(): Host {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
    return settle()
}

/** Taps [key], checks that [screen] opens, and comes back. */
fun Host.opens(key: String, screen: Class<*>): Host {
    tap(key).frame()
    assertEquals(key, screen, top.javaClass)
    return back().frame()
}
