/*
 * All fields default, so absent keys decode to empty strings or zero.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class AccountRequest(
    val requestNo: String = "",
    val status: String = "",
    val note: String = "",
    val effectiveAt: Long = 0,
)
