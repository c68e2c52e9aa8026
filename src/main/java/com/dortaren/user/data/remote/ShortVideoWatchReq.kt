/*
 * Serializable request body that reports watched time as whole seconds.
 */
package com.dortaren.user.data.remote

import kotlinx.serialization.Serializable

@Serializable
data class ShortVideoWatchReq(val seconds: Int)
