/*
 * Refreshes live sources: refreshSources takes a d_2 typed over a LiveSource list and returns
 * Object.
 */
package com.dortaren.core.live

import com.dortaren.core.model.LiveSource

interface LivePlanRefresher {
    suspend fun refreshSources(): List<LiveSource>
}
