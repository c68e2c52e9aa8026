/*
 * Serializable request pairing a penalty id with an appeal reason.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable data class AppealSubmitReq(val penaltyId: String = "", val reason: String = "")
