/*
 * Saves a note typed in the player's note panel, then checks the success toast and that the note
 * appears in the note list.
 */
package com.fenvoza.coaledu.course

import com.fenvoza.coaledu.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** A note written in the player, then listed under the player's notes. */
@RunWith(RobolectricTestRunner::class)
class CourseNoteTest {
    @Before
    fun seed() = Host.backend.reset()

    @Test
    fun aNoteWrittenInThePlayerIsListed() {
        val host = studyTab().tap("矿井通风安全基础").tap("开始学习").tap("llNote")
        host.type("et_comment", "局部通风机必须双回路供电")
        host.tap("btn_finish")
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast())
        // rows first lays the list out at a fixed size, so the new row exists under Robolectric.
        assertTrue(host.rows("noteRecyclerView").toString(), "局部通风机必须双回路供电" in host.rows("noteRecyclerView"))
    }
}
