/*
 * Loads the home banner and the first page of live rooms at the same time and publishes both in
 * one UiState. A load that is still running blocks a new one.
 */
package com.dortaren.user.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.model.HomeBannerItem
import com.dortaren.core.model.Room
import com.dortaren.core.network.ApiResult
import com.dortaren.user.data.repository.LiveRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The home tab: the banner and the live rooms. */
@HiltViewModel
class HomeViewModel @Inject constructor(private val repo: LiveRepository) : ViewModel() {
    data class UiState(
        val loading: Boolean = false,
        val banner: List<HomeBannerItem> = emptyList(),
        val rooms: List<Room> = emptyList(),
        val error: String? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    fun load() {
        /**
         * A load() made while one is running returns here without starting another fetch.
         */
        if (_state.value.loading) return
        _state.value = _state.value.copy(loading = true)
        viewModelScope.launch {
            // The banner request runs alongside the rooms request; both have finished before the
            // state is replaced.
            val banner = async { repo.homeBanner() }
            val rooms = repo.liveHome()
            val b = banner.await()
            // The whole state is replaced, so loading becomes false, a failed part becomes an
            // empty list, and a disabled banner gives no items. When both calls fail, the rooms
            // message wins: a rooms Error("timeout") and a banner Error("404") give error
            // "timeout".
            _state.value = UiState(
                banner = (b as? ApiResult.Success)?.data?.takeIf { it.enabled }?.items.orEmpty(),
                rooms = (rooms as? ApiResult.Success)?.data?.items.orEmpty(),
                error = (rooms as? ApiResult.Error)?.message ?: (b as? ApiResult.Error)?.message,
            )
        }
    }
}
