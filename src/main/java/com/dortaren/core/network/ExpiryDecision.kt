/*
 * What TokenExpiryJudge decided, with the token snapshot the decision was made on.
 */
package com.dortaren.core.network

data class ExpiryDecision(val action: ExpiryAction, val snapshot: TokenSnapshot)
