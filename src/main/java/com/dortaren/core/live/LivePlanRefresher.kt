/*
 * Refreshes live sources: refreshSources suspends and returns a LiveSource list.
 */
package com.dortaren.core.live

import com.dortaren.core.model.LiveSource

interface LivePlanRefresher {
    suspend fun refreshSources(): List<LiveSource>
}
