package com.dortaren.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.config.BrandNameStore
import com.dortaren.user.data.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The splash: shows the last brand name and loads the bootstrap config once. */
@HiltViewModel
class LaunchAdViewModel @Inject constructor(
    repo: AccountRepository,
    private val brandNameStore: BrandNameStore,
) : ViewModel() {
    private val _done = MutableStateFlow(false)

    /** True once the bootstrap load has ended, whether or not it succeeded. */
    val done: StateFlow<Boolean> = _done.asStateFlow()

    val brandName: String get() = brandNameStore.last()
    val brandColor: String get() = brandNameStore.lastColor()

    init {
        viewModelScope.launch {
            repo.prefetchBrand(brandNameStore)
            _done.value = true
        }
    }
}
