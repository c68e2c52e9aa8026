/*
 * Serializable launch ad settings; absent fields decode to defaults, leaving the ad disabled.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class LaunchAd(
    val enabled: Boolean = false,
    val imageUrl: String = "",
    val linkUrl: String = "",
    val durationSeconds: Int = 5,
)
