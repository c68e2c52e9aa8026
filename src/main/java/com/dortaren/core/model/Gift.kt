/*
 * Holds one gift's catalog data, including its diamond price, as a serializable value.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults, so gifts default to on-shelf.
 */
@Serializable
data class Gift(
    val id: String = "",
    val giftCode: String = "",
    val name: String = "",
    val iconUrl: String = "",
    val diamondPrice: Long = 0,
    val category: String = "",
    val onShelf: Boolean = true,
)
