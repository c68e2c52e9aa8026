/*
 * App configuration contract in which base URL and app id must be supplied, while the refresh
 * path, seed endpoints and signing secrets have defaults.
 */
package com.dortaren.core.network

interface AppMeta {
    val baseUrl: String

    val appId: String

    val refreshPath: String get() = "/api/v1/auth/refresh"

    // The seed list comes only from baseUrl, so overriding the base URL changes it.
    val seedEndpoints: List<String> get() = listOf(baseUrl)

    val ingressSignSecret: String get() = ""

    // Request signing falls back to the ingress secret, so overriding only ingressSignSecret
    // changes both.
    val requestSignSecret: String get() = ingressSignSecret
}
