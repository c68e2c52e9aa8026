/*
 * Loads the signed-in user's mutual-follow contacts into one state flow and keeps the last load
 * error in a second flow. Each load() call starts its own fetch of the first page.
 */
package com.dortaren.user.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.model.RelationUser
import com.dortaren.core.network.ApiResult
import com.dortaren.user.data.repository.SocialRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

/** The message tab's contacts. */
@HiltViewModel
class ContactViewModel @Inject constructor(private val repo: SocialRepository) : ViewModel() {
    private val _contacts = MutableStateFlow<List<RelationUser>>(emptyList())
    val contacts: StateFlow<List<RelationUser>> = _contacts.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    fun load() {
        viewModelScope.launch {
            // mutual() is called with its defaults, no cursor and a limit of 50, so only the first
            // page is loaded. On success a null page gives an empty list and the error is cleared;
            // on an error the old contacts stay.
            when (val r = repo.mutual()) {
                is ApiResult.Success -> { _contacts.value = r.data?.items.orEmpty(); _error.value = null }
                is ApiResult.Error -> _error.value = r.message
                // Loading changes nothing here.
                ApiResult.Loading -> Unit
            }
        }
    }
}
