/*
 * Serializable block request holding a target uid and reason, both defaulting to empty.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable data class BlockReq(val targetUid: String = "", val reason: String = "")
