package com.dortaren.user.ui.chat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.model.ChatMessage
import com.dortaren.core.model.RelationUser
import com.dortaren.core.network.ApiClient
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.LiveSocket
import com.dortaren.user.data.repository.SocialRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** One chat: the messages with a user, sending one, and new ones from the notify socket. */
@HiltViewModel
class MessageViewModel @Inject constructor(
    private val repo: SocialRepository,
    private val liveSocket: LiveSocket,
) : ViewModel() {
    data class UiState(
        val partner: RelationUser = RelationUser(),
        val messages: List<ChatMessage> = emptyList(),
        val loading: Boolean = false,
        val error: String? = null,
    )

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state.asStateFlow()

    /** Loads the chat with [uid] once and listens for its new messages while the page lives. */
    fun open(uid: String) {
        if (_state.value.partner.uid == uid) return
        _state.value = UiState(partner = RelationUser(uid = uid), loading = true)
        viewModelScope.launch {
            // The partner's nickname comes from the contacts the chat was opened from.
            val contact = (repo.mutual() as? ApiResult.Success)?.data?.items?.firstOrNull { it.uid == uid }
            when (val r = repo.messages(uid)) {
                is ApiResult.Success -> _state.update { s ->
                    // Socket messages that came in during the load are kept, once.
                    s.copy(partner = contact ?: s.partner, messages = (r.data.orEmpty() + s.messages).distinctBy { it.id }, loading = false)
                }
                is ApiResult.Error -> _state.update { it.copy(partner = contact ?: it.partner, loading = false, error = r.message) }
                ApiResult.Loading -> Unit
            }
        }
        viewModelScope.launch {
            liveSocket.notifyChannel().events()
                .filter { it.type == "chat" }
                .map { ApiClient.json.decodeFromJsonElement(ChatMessage.serializer(), it.data) }
                .filter { it.fromUid == uid }
                .catch { _state.update { s -> s.copy(error = "消息连接已断开") } }
                .collect { m -> _state.update { it.copy(messages = it.messages + m) } }
        }
    }

    /** Sends [text] to the open chat; a blank text is not sent. [onSent] runs once it is stored. */
    fun send(text: String, onSent: () -> Unit) {
        if (text.isBlank()) return
        viewModelScope.launch {
            when (val r = repo.sendMessage(_state.value.partner.uid, text)) {
                is ApiResult.Success -> {
                    r.data?.let { m -> _state.update { it.copy(messages = it.messages + m, error = null) } }
                    onSent()
                }
                is ApiResult.Error -> _state.update { it.copy(error = r.message) }
                ApiResult.Loading -> Unit
            }
        }
    }
}
