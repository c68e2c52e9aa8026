package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** 未成年人保护（Minor Protection System）请求体 */
@Serializable
data class MinorGuardReq(
    val minorMode: Boolean? = null,
    val birthday: String? = null,
)
