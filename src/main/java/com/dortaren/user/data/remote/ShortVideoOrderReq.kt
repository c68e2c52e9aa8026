/*
 * Serializable request body that carries the plan code for a short-video order.
 */
package com.dortaren.user.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoOrderReq(val planCode: String)
