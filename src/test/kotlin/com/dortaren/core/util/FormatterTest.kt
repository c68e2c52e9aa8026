package com.dortaren.core.util

import org.junit.Assert.assertEquals
import org.junit.Test

class FormatterTest {
    @Test
    fun moneyAndCounts() {
        // Input is in cents: 1250 gives ¥12.50, and a negative amount puts the sign before the
        // symbol.
        assertEquals("¥12.50", Formatter.cny(1250))
        assertEquals("-¥12.50", Formatter.cny(-1250))
        assertEquals("12,345", Formatter.diamonds(12345))
        assertEquals("9,999", Formatter.count(9999))
        // From 10000 up the count is in 万: 15000 shows one decimal as 1.5万, while 1234567 shows as
        // 123万 with no decimal.
        assertEquals("1万", Formatter.count(10000))
        assertEquals("1.5万", Formatter.count(15000))
        assertEquals("123万", Formatter.count(1234567))
    }

    @Test
    fun timesInPlatformZone() {
        // A zero timestamp formats as the placeholder --.
        assertEquals("--", Formatter.date(0))
        assertEquals("2024-01-01", Formatter.date(1704067200000L)) // 2024-01-01 08:00 Shanghai
        assertEquals("2024-01-01 08:00", Formatter.dateTime(1704067200000L))
        assertEquals("刚刚", Formatter.relative(System.currentTimeMillis() - 1000))
        // Ninety minutes ago shows as 1 小时前, whole hours only.
        assertEquals("1 小时前", Formatter.relative(System.currentTimeMillis() - 90 * 60_000L))
        assertEquals("未登录过", Formatter.lastSeen(0))
        assertEquals(true, Formatter.lastSeen(System.currentTimeMillis()).startsWith("今天 "))
    }
}
