package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** 解锁结果 */
@Serializable
data class UnlockResult(
    val chargeMode: String = "",
    val costDiamonds: Long = 0,
    val expireAt: String? = null,
)
