/*
 * Push status exposed through StateFlow getters, with default members supplying fallbacks for session,
 * reconnect and diagnosis.
 */
package com.dortaren.core.live

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

interface LivePushStatus {
    val errorMessage: StateFlow<String?>

    val connected: StateFlow<Boolean>

    /**
     * Each default is a MutableStateFlow of a fixed value: false for the session, 0 for reconnect attempts
     * and null for diagnosis.
     */
    val hasActiveSession: StateFlow<Boolean>
        get() = MutableStateFlow(false)

    val reconnectAttempt: StateFlow<Int>
        get() = MutableStateFlow(0)

    val diagnosis: StateFlow<String?>
        get() = MutableStateFlow(null)
}
