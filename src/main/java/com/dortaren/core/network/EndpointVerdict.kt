/*
 * Two-way result for an endpoint: usable, or a node failure.
 */
package com.dortaren.core.network

enum class EndpointVerdict {
    USABLE,
    NODE_FAILURE,
}
