package com.fenvoza.coaledu.home

import android.content.Intent
import android.os.Looper
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.book.activity.BookDetailActivity
import com.fenvoza.coaledu.module.book.activity.BookListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The book list shows the backend's books; a book opens its detail. */
@RunWith(RobolectricTestRunner::class)
class BookTest {
    private fun Host.frame(): Host {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        return settle()
    }

    @Test
    fun bookListOpensABook() {
        val host = Host().start(Intent(RuntimeEnvironment.getApplication(), BookListActivity::class.java)).frame()
        val title = "煤矿安全规程释义"
        assertTrue(host.texts().toString(), title in host.texts())

        host.tap(title).frame()
        assertEquals(BookDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), title in host.texts())
    }
}
