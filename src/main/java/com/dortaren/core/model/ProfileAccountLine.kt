/*
 * Builds a one-line profile summary: region and gender codes map to Chinese labels, age comes from
 * the birthday, and any helper returning null drops its part before joining.
 */
package com.dortaren.core.model

import java.time.LocalDate
import java.time.Period

private fun genderLabel(raw: String): String? = when (raw.trim().uppercase()) {
    "MALE" -> "男"
    "FEMALE" -> "女"
    else -> null
}

/**
 * Unknown codes pass through trimmed and uppercased, so "fr" shows as "FR".
 */
private fun regionLabel(raw: String): String? = when (val c = raw.trim().uppercase()) {
    "" -> null
    "CN" -> "中国"
    "HK" -> "中国香港"
    "MO" -> "中国澳门"
    "TW" -> "中国台湾"
    "SG" -> "新加坡"
    "MY" -> "马来西亚"
    "ID" -> "印度尼西亚"
    "TH" -> "泰国"
    "VN" -> "越南"
    "PH" -> "菲律宾"
    "JP" -> "日本"
    "KR" -> "韩国"
    "IN" -> "印度"
    "US" -> "美国"
    "UK", "GB" -> "英国"
    "AU" -> "澳大利亚"
    "CA" -> "加拿大"
    else -> c
}

/** 取周岁，生日缺失或不合理时返回 null */
private fun ageOf(birthday: String, now: LocalDate): Int? {
    if (birthday.isBlank()) return null
    return try {
        val age = Period.between(LocalDate.parse(birthday.trim()), now).years
        // Future birthdays give negative years and fall outside 1 to 120, so they are dropped.
        if (age in 1..120) age else null
    } catch (_: Exception) {
        null
    }
}

/**
 * 资料行：地区 · 年龄（自动算） · 性别 · 手机号，缺哪个跳过哪个；全空返回空串。
 */
fun buildProfileAccountLine(p: UserProfile?, now: LocalDate): String {
    if (p == null) return ""
    // Region "cn", age 30, gender "female" and a blank phone give "中国 · 30岁 · 女".
    val parts = buildList {
        regionLabel(p.region)?.let { add(it) }
        ageOf(p.birthday, now)?.let { add("${it}岁") }
        genderLabel(p.gender)?.let { add(it) }
        p.phone.ifBlank { null }?.let { add(it) }
    }
    return parts.joinToString(" · ")
}
