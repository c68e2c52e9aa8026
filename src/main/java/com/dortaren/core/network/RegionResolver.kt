/*
 * Maps the default locale's country code to a coarse region label, and holds a header-name
 * constant next to it.
 */
package com.dortaren.core.network

import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 根据当前设备 locale 的国家码解析 region 标签。
 */
@Singleton
class RegionResolver @Inject constructor() {
    /** 当前设备 region 标签；未知国家返回空串 */
    fun current(): String {
        val country = Locale.getDefault().country.uppercase()
        // For example, a ja_JP locale gives "JP", which maps to "jpkr". An empty country or an
        // unlisted one such as "BR" gives "".
        return when (country) {
            "KR", "JP" -> "jpkr"
            "US", "CA", "MX" -> "na"
            "AU", "NZ" -> "anz"
            "GB", "FR", "DE", "NL", "IT", "ES", "SE", "NO", "FI",
            "DK", "BE", "IE", "PT", "AT", "CH", "PL" -> "eu"
            "SG", "MY", "TH", "VN", "ID", "PH", "MM", "KH", "LA",
            "CN", "HK", "TW", "MO", "BN" -> "sea"
            else -> ""
        }
    }

    companion object {
        const val HEADER_REGION = "X-Region"
    }
}
