package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** Home banner configuration. */
@Serializable
data class HomeBanner(
    val enabled: Boolean = false,
    val interval: Int = 4,
    val items: List<HomeBannerItem> = emptyList(),
)
