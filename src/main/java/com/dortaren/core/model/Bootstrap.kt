/*
 * Holds startup settings decoded with kotlinx.serialization.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so keys absent from the input decode to empty values, CNY, false
 * or null.
 */
@Serializable
data class Bootstrap(
    val languages: List<String> = emptyList(),
    val currency: String = "CNY",
    val maintenance: Boolean = false,
    val agreementVersion: String = "",
    val regionSwitches: List<String> = emptyList(),
    val platformName: String = "",
    val platformNameColor: String = "",
    val launchAd: LaunchAd? = null,
)
