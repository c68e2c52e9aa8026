/*
 * Serializable diamond package record carrying price, bonus and sort data, plus a check of whether
 * a given sales channel may show it.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class DiamondPackage(
    val id: String = "",
    val diamonds: Long = 0L,
    val bonus: Long = 0L,
    val priceCents: Long = 0L,
    // 原价
    val originalPriceCents: Long = 0L,
    // 包标签
    val tag: String = "",
    // 排序字段
    val sort: Int = 0,
    // 包级渠道可用性（逗号分隔渠道编码，空表示全渠道可见）
    val channelCodes: String = ""
) {
    fun supportsChannel(channelCode: String?): Boolean {
        // A missing or blank channel accepts every package.
        if (channelCode.isNullOrBlank()) return true
        // Entries are trimmed, empties dropped and compared case-insensitively, so " ios, ,Web "
        // accepts "web" but rejects "android".
        return channelCodes.trim().isEmpty() || channelCodes.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() }
            .any { it.equals(channelCode, ignoreCase = true) }
    }
}
