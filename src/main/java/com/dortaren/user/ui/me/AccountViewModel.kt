package com.dortaren.user.ui.me

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.network.SessionManager
import com.dortaren.user.data.repository.AccountRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/** The signed-in account's settings: logout. */
@HiltViewModel
class AccountViewModel @Inject constructor(
    private val repo: AccountRepository,
    private val sessionManager: SessionManager,
) : ViewModel() {
    /** Tells the server (best effort), clears the session, then calls [onDone]. */
    fun logout(onDone: () -> Unit) {
        viewModelScope.launch {
            repo.logout()
            sessionManager.logout()
            onDone()
        }
    }
}
