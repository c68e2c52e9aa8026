/*
 * Four outcomes for session expiry.
 */
package com.dortaren.core.network

enum class ExpiryAction {
    NONE,
    RENEW_AND_RETRY,
    SIGNAL_EXPIRED,
    GUEST,
}
