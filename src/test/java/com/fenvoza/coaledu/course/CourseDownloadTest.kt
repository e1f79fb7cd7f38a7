package com.fenvoza.coaledu.course

import android.os.Environment
import android.view.View
import com.fenvoza.coaledu.R
import com.bokecc.sdk.mobile.download.Downloader
import com.fenvoza.coaledu.Host
import com.fenvoza.coaledu.module.mine.activity.LocalCourseActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Downloading a chapter in the player, then finding its course under the local courses. */
@RunWith(RobolectricTestRunner::class)
class CourseDownloadTest {
    @Before
    fun seed() {
        Host.backend.reset()
        // the video service of the download SDK: the backend stand-in serves the video ids' files
        Downloader.mediaBaseUrl = System.getProperty("coaledu.baseUrl") + "download/"
    }

    @Test
    fun aDownloadedChapterIsListedUnderLocalCourses() {
        val host = studyTab().tap("矿井通风安全基础").tap("开始学习").tap("ivShowDirectory")
        // the drawer slides in by an animation Robolectric does not lay out: its tab is tapped directly
        host.top.findViewById<View>(R.id.tvDownLoad).performClick()
        host.tapRow("rvDownLoad", "第2讲 矿井通风安全基础")
        assertEquals("开始下载", ShadowToast.getTextOfLatestToast())
        val file = File(Environment.getExternalStorageDirectory(), "Android/data/com.fenvoza.coaledu/download/第2讲 矿井通风安全基础.pcm")
        for (i in 0 until 20) if (!file.isFile) host.settle(500)
        assertEquals("stand-in file vid-1-2", file.readText())

        host.back().back().tap("navigation_mine").tapRow("recycleMenu", "本地课程")
        assertEquals(LocalCourseActivity::class.java, host.top.javaClass)
        assertTrue(host.rows("recyclerView").toString(), "矿井通风安全基础" in host.rows("recyclerView"))
    }
}
