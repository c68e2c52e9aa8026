/*
 * Serializable banner entry; any field missing from the input decodes as an empty string.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class HomeBannerItem(
    val imageUrl: String = "",
    val linkUrl: String = "",
    val title: String = "",
    val subtitle: String = "",
)
