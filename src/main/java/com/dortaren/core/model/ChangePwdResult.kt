/*
 * Serializable result of a password change, with the success flag ok defaulting to true when
 * absent.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class ChangePwdResult(val ok: Boolean = true)
