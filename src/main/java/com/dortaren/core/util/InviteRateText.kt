/*
 * Builds the commission-rate label, adding the current rate when the recorded rate differs by more
 * than 0.001. For example, 10 against 12.5 gives "比例 10%（历史，当前 12.5%）".
 */
package com.dortaren.core.util

import java.math.BigDecimal
import java.math.RoundingMode

/** 佣金比例文案；与当前比例不同时附上当前比例。 */
fun commissionRateText(rate: Double, currentRate: Double): String {
    val rateText = rate.trimRate()
    if (currentRate <= 0.0) return "比例 ${rateText}%"
    return if (kotlin.math.abs(rate - currentRate) > 0.001) {
        "比例 $rateText%（历史，当前 ${currentRate.trimRate()}%）"
    } else {
        "比例 $rateText%"
    }
}

/**
 * Rounds to two places, drops trailing zeros and prints without an exponent: 12.50 gives "12.5",
 * 10.00 gives "10", and zero gives "0".
 */
private fun Double.trimRate(): String =
    BigDecimal.valueOf(this)
        .setScale(2, RoundingMode.HALF_UP)
        .let { if (it.compareTo(BigDecimal.ZERO) == 0) BigDecimal.ZERO else it.stripTrailingZeros() }
        .toPlainString()
