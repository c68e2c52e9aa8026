package com.dortaren.user

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.staticCompositionLocalOf
import com.dortaren.core.network.SessionManager

val LocalSessionManager = staticCompositionLocalOf<SessionManager> { error("SessionManager not provided") }

val LocalAvatarPickerVm = staticCompositionLocalOf<AvatarPickerViewModel> { error("AvatarPickerViewModel not provided") }

val LocalCallPickerVm = staticCompositionLocalOf<CallPickerViewModel> { error("CallPickerViewModel not provided") }

/** Nobody provides it: the home list keeps one scroll position for the whole process. */
private val homeListState = LazyListState()

val LocalHomeListState = staticCompositionLocalOf { homeListState }
