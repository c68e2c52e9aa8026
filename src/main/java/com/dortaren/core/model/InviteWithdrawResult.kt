/*
 * Serializable withdrawal outcome whose id and status default to empty strings when absent from
 * decoded input.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class InviteWithdrawResult(val id: String = "", val status: String = "")
