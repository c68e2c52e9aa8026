package com.dortaren.core.util

import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UtilRulesTest {
    @Test
    fun passwordPolicy() {
        assertTrue(PasswordPolicy.isValid("abc12345"))
        assertFalse(PasswordPolicy.isValid("abc1234"))
        assertFalse(PasswordPolicy.isValid("abc 12345"))
        assertFalse(PasswordPolicy.isValid("ａｂｃ12345"))
    }

    @Test
    fun commissionRate() {
        assertEquals("比例 10%（历史，当前 12.5%）", commissionRateText(10.0, 12.5))
        assertEquals("比例 12.5%", commissionRateText(12.5, 12.5004))
        assertEquals("比例 0%", commissionRateText(0.0, 0.0))
    }

    @Test
    fun loginTraceKeepsNewestLines() {
        assertEquals("(未初始化)", LoginTrace.dump())
        LoginTrace.install(Files.createTempDirectory("trace").toFile())
        LoginTrace.log("x".repeat(500))
        assertEquals(400, LoginTrace.dump().substringAfter(" I ").length)
        repeat(700) { LoginTrace.warn("line $it", IllegalStateException("boom")) }
        val lines = LoginTrace.dump().lines()
        assertTrue(lines.size in 400..401)
        assertTrue(lines.last().endsWith("line 699 | IllegalStateException: boom"))
    }
}
