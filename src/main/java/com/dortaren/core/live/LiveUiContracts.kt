/*
 * Shared default preview aspect of 0.5625, which is 9/16, built as a MutableStateFlow once when the class
 * loads.
 */
package com.dortaren.core.live

import kotlinx.coroutines.flow.MutableStateFlow

internal val DEFAULT_PREVIEW_ASPECT = MutableStateFlow(0.5625F)
