/*
 * Describes a short-video banner that kotlinx.serialization decodes into plain strings, ids
 * included.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Absent keys decode to the empty-string defaults.
 */
@Serializable
data class ShortVideoBanner(
    @Serializable(with = FlexibleIdSerializer::class)
    val id: String = "",
    val title: String = "",
    val subtitle: String = "",
    val imageUrl: String = "",
    @Serializable(with = FlexibleIdSerializer::class)
    val targetVideoId: String = "",
    val linkUrl: String = ""
)
