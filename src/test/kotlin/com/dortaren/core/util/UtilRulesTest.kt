/*
 * Checks small rules from util: the password policy, the commission rate label, the choice of
 * login phone hint, and LoginTrace's limits on line length and line count.
 */
package com.dortaren.core.util

import com.dortaren.core.phone.PhoneNumberResolver.PhoneLookup
import com.dortaren.core.phone.PhoneNumberResolver.Source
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
        // Eight characters pass and seven fail; a space or full-width letters also fail.
        assertTrue(PasswordPolicy.isValid("abc12345"))
        assertFalse(PasswordPolicy.isValid("abc1234"))
        assertFalse(PasswordPolicy.isValid("abc 12345"))
        assertFalse(PasswordPolicy.isValid("ａｂｃ12345"))
    }

    @Test
    fun commissionRate() {
        assertEquals("比例 10%（历史，当前 12.5%）", commissionRateText(10.0, 12.5))
        // Rates that differ only past the shown precision count as equal, so no current rate is
        // appended.
        assertEquals("比例 12.5%", commissionRateText(12.5, 12.5004))
        assertEquals("比例 0%", commissionRateText(0.0, 0.0))
    }

    @Test
    fun loginPhoneHintPrefersLastLogin() {
        val sim = PhoneLookup("13812345678", "86", Source.SIM)
        // A saved last-login phone wins over the SIM number; a blank one falls back to the lookup
        // and its auto-detect hint.
        assertEquals("13900000000", decideLoginPhoneHint("13900000000", sim).phone)
        assertEquals("自动识别", decideLoginPhoneHint(" ", sim).hint)
        assertTrue(decideLoginPhoneHint(null, PhoneLookup("98765432101", "86", Source.DEVICE)).fromDevice)
        // An unavailable lookup gives an empty phone.
        assertEquals("", decideLoginPhoneHint(null, PhoneLookup("", "86", Source.UNAVAILABLE)).phone)
    }

    @Test
    fun loginTraceKeepsNewestLines() {
        // UserApp's start has installed the trace file in the app's files dir; a second install is ignored.
        LoginTrace.install(Files.createTempDirectory("trace").toFile())
        LoginTrace.log("x".repeat(500))
        // A 500-character message keeps only 400 characters after the level marker.
        assertEquals(400, LoginTrace.dump().lines().last().substringAfter(" I ").length)
        // 700 warnings exceed the limit; the newest line ends with the exception's simple class
        // name and its message.
        repeat(700) { LoginTrace.warn("line $it", IllegalStateException("boom")) }
        val lines = LoginTrace.dump().lines()
        // The line count stays at about 400 after 700 writes.
        assertTrue(lines.size in 400..401)
        assertTrue(lines.last().endsWith("line 699 | IllegalStateException: boom"))
    }
}
