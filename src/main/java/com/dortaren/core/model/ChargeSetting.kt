package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** 计费配置。 */
@Serializable
data class ChargeSetting(
    /** 计费模式，默认 FREE（免费） */
    val mode: String = "FREE",
    /** 阈值 */
    val threshold: Long = 30,
    /** 单价 */
    val unitPrice: Long = 2,
    /** 免费试用时长（秒） */
    val freeTrailSec: Int = 10,
    /** 每日上限 */
    val dailyCap: Long = 200,
)
