/*
 * Contract for a component that creates and releases its own View and reports a preview aspect.
 */
package com.dortaren.core.live

import android.content.Context
import android.view.View
import kotlinx.coroutines.flow.StateFlow

interface LiveViewProvider {
    fun createView(context: Context): View

    fun releaseView()

    /**
     * Returns one shared object, so every implementation without an override gets the same value.
     */
    val previewAspect: StateFlow<Float>
        get() = DEFAULT_PREVIEW_ASPECT
}
