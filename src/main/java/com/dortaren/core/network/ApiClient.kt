/*
 * The one tolerant Json used for every envelope, plan and report, and by the Retrofit converter.
 */
package com.dortaren.core.network

import kotlinx.serialization.json.Json

object ApiClient {
    /** Unknown keys ignored, lenient syntax, nulls left out when encoding. */
    val json: Json = Json {
        ignoreUnknownKeys = true
        isLenient = true
        explicitNulls = false
    }
}
