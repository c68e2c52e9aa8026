package com.dortaren.user.ui.wallet

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.model.LedgerItem
import com.dortaren.core.network.ApiResult
import com.dortaren.user.data.repository.WalletRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The nobility entries of the wallet ledger, newest first, a page at a time. */
@HiltViewModel
class WalletViewModel @Inject constructor(private val repo: WalletRepository) : ViewModel() {
    data class UiState(
        val loading: Boolean = false,
        val loaded: Boolean = false,
        val items: List<LedgerItem> = emptyList(),
        val nextCursor: String? = null,
        val hasMore: Boolean = false,
        val error: String? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /** The first page, once. */
    fun load() { if (!_state.value.loaded) page(null) }

    /** The page after the loaded ones. */
    fun more() { if (_state.value.hasMore) page(_state.value.nextCursor) }

    private fun page(cursor: String?) {
        if (_state.value.loading) return
        _state.value = _state.value.copy(loading = true, error = null)
        viewModelScope.launch {
            val s = _state.value
            _state.value = when (val r = repo.ledger(WalletRepository.BIZ_NOBLE, cursor)) {
                is ApiResult.Success -> s.copy(
                    loading = false, loaded = true,
                    items = s.items + r.data?.items.orEmpty(),
                    nextCursor = r.data?.nextCursor, hasMore = r.data?.hasMore == true,
                )
                is ApiResult.Error -> s.copy(loading = false, error = r.message)
                else -> s.copy(loading = false)
            }
        }
    }
}
