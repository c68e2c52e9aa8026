/*
 * Serializable request holding one content string, which decodes as empty when absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable data class DanmakuReq(val content: String = "")
