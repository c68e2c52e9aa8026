/*
 * Models the three results of a token refresh as a sealed type, so a when over it must cover
 * Renewed, Rejected and Unusable.
 */
package com.dortaren.core.network

/**
 * token 刷新的结果三态。
 *
 * - [Renewed]: 获得新的 tokens；
 * - [Rejected]: 刷新被拒绝；
 * - [Unusable]: 结果不可用，附带原因 [Unusable.reason]。
 *
 * 调用方按 exhaustive when 分支处理。
 */
internal sealed interface RefreshOutcome {
    data class Renewed(val tokens: Pair<String, String>) : RefreshOutcome
    data object Rejected : RefreshOutcome
    data class Unusable(val reason: String) : RefreshOutcome
}
