/*
 * Turns stored numbers into display text: cents become yuan strings, and counts get separators or
 * a 万 unit. Millisecond timestamps become dates or relative phrases. Every date formatter is
 * pinned to one Shanghai TimeZone, so the output does not depend on the device zone, while
 * relative and lastSeen measure against the current clock.
 */
package com.dortaren.core.util

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * 格式化工具。约定：
 * - 余额/金额：内部存分(cents)整数，展示时转元并带 ¥；钻石展示加千分位。
 * - 时间：接口均为毫秒时间戳，按 Asia/Shanghai 时区展示。
 */
object Formatter {

    private val PLATFORM_ZONE: TimeZone = TimeZone.getTimeZone("Asia/Shanghai")
    private val SDF = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).apply { timeZone = PLATFORM_ZONE }
    private val SDF_DATE = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).apply { timeZone = PLATFORM_ZONE }
    private val SDF_HM = SimpleDateFormat("HH:mm", Locale.CHINA).apply { timeZone = PLATFORM_ZONE }
    private val SDF_MD = SimpleDateFormat("MM-dd HH:mm", Locale.CHINA).apply { timeZone = PLATFORM_ZONE }

    /** 分(cents)整数 → "¥12.50"。负数亦正确。 */
    fun cny(cents: Long): String {
        // The sign is split off so the remainder stays non-negative: -1250 gives y=12 and f=50,
        // which prints "-¥12.50".
        val neg = cents < 0
        val abs = kotlin.math.abs(cents)
        val y = abs / 100
        val f = abs % 100
        return (if (neg) "-¥" else "¥") + String.format(Locale.US, "%d.%02d", y, f)
    }

    /** 元 → 分后展示。 */
    fun cnyYuan(yuan: Long): String = cny(yuan * 100)

    /** 钻石数千分位：12345 → "12,345"。 */
    fun diamonds(count: Long): String = String.format(Locale.US, "%,d", count)

    /** 大数字：≥1万 显示 "1.2万"。 */
    fun count(n: Long): String = if (n < 10000) diamonds(n) else {
        val w = n / 10000.0
        // Below 100万 one decimal is kept, so 15000 gives "1.5万". From 100万 up the value is rounded
        // to whole units, so 1234567 gives "123万".
        val s = if (w >= 100) String.format(Locale.US, "%.0f", w) else String.format(Locale.US, "%.1f", w)
        s.removeSuffix(".0") + "万"
    }

    /** 相对时间：刚刚 / N分钟前 / N小时前 / 日期。 */
    fun relative(ms: Long): String {
        if (ms <= 0) return "--"
        // A future timestamp gives a negative diff and shows 刚刚. Integer division floors, so 90
        // minutes reads "1 小时前".
        val diff = System.currentTimeMillis() - ms
        return when {
            diff < TimeUnit.MINUTES.toMillis(1) -> "刚刚"
            diff < TimeUnit.HOURS.toMillis(1) -> "${diff / TimeUnit.MINUTES.toMillis(1)} 分钟前"
            diff < TimeUnit.DAYS.toMillis(1) -> "${diff / TimeUnit.HOURS.toMillis(1)} 小时前"
            else -> date(ms)
        }
    }

    /** "最近上线"：今天 / 昨天 + 时刻，更早则显示日期。 */
    fun lastSeen(ms: Long): String {
        if (ms <= 0) return "未登录过"
        val now = System.currentTimeMillis()
        val todayStart = startOfDay(PLATFORM_ZONE, now)
        // Yesterday begins 24 hours before today's midnight in the platform zone. Anything earlier
        // falls to the date branch, and a future ms lands in the 今天 branch.
        val yesterdayStart = todayStart - TimeUnit.DAYS.toMillis(1)
        return when {
            ms >= todayStart ->
                "今天 " + SDF_HM.format(Date(ms))
            ms < yesterdayStart -> {
                val oneYearMs = TimeUnit.DAYS.toMillis(365)
                // Within 365 days the year is left out (MM-dd HH:mm); older entries show the full
                // yyyy-MM-dd date.
                val f = if (now - ms < oneYearMs) SDF_MD else SDF_DATE
                f.format(Date(ms))
            }
            else ->
                "昨天 " + SDF_HM.format(Date(ms))
        }
    }

    /**
     * Returns midnight of the calendar day that contains ms, as seen in the given zone.
     */
    private fun startOfDay(zone: TimeZone, ms: Long): Long {
        val cal = Calendar.getInstance(zone)
        cal.timeInMillis = ms
        cal.set(Calendar.HOUR_OF_DAY, 0)
        cal.set(Calendar.MINUTE, 0)
        cal.set(Calendar.SECOND, 0)
        cal.set(Calendar.MILLISECOND, 0)
        return cal.timeInMillis
    }

    fun date(ms: Long): String = if (ms <= 0) "--" else SDF_DATE.format(Date(ms))
    fun dateTime(ms: Long): String = if (ms <= 0) "--" else SDF.format(Date(ms))
}
