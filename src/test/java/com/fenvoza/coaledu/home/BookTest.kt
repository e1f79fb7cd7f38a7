package com.fenvoza.coaledu.home

import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.book.activity.BookDetailActivity
import com.fenvoza.coaledu.module.book.activity.BookListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The book list (the recommend page's "more" books) shows the backend's books; a book opens its detail. */
@RunWith(RobolectricTestRunner::class)
class BookTest {
    @Test
    fun bookListOpensABook() {
        val host = startAtHome()
        // the seed's book came out last year
        Host.backend.store().getAsJsonArray("books")[0].asJsonObject.addProperty("publishDate", "${java.time.Year.now().value - 1}-06-01")
        host.tap("txtMoreBook")
        assertEquals(BookListActivity::class.java, host.top.javaClass)
        val title = "煤矿安全规程释义"
        assertTrue(host.texts().toString(), title in host.texts())
        // published this year: none; within two years: it (the publish-time pop-up's choices)
        host.tap("tvPublishTime").tap("本年度")
        assertTrue(host.texts().toString(), title !in host.texts())
        host.tap("tvPublishTime").tap("2年内")
        assertTrue(host.texts().toString(), title in host.texts())

        host.tap(title)
        assertEquals(BookDetailActivity::class.java, host.top.javaClass)
        assertTrue(host.texts().toString(), title in host.texts())
    }
}
