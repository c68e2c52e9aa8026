package com.dortaren.user

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** Activity-wide: the partner a chat picks before it opens the call screen. */
@HiltViewModel
class CallPickerViewModel @Inject constructor() : ViewModel()
