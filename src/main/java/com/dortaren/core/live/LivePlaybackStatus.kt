/*
 * Getters for the playback error message and buffering, both typed as StateFlow.
 */
package com.dortaren.core.live

import kotlinx.coroutines.flow.StateFlow

interface LivePlaybackStatus {
    val errorMessage: StateFlow<String?>

    val buffering: StateFlow<Boolean>
}
