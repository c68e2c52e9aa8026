package com.dortaren.user

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.live.LivePlayerRouter
import com.dortaren.core.live.LiveViewProvider
import com.dortaren.core.model.RelationUser
import com.dortaren.core.model.RtcJoin
import com.dortaren.core.network.ApiResult
import com.dortaren.user.data.repository.SocialRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/** Activity-wide: the partner a chat picks before it opens the call screen, and that call. */
@HiltViewModel
class CallPickerViewModel @Inject constructor(
    private val repo: SocialRepository,
    private val player: LivePlayerRouter,
) : ViewModel() {
    data class CallState(
        val partner: RelationUser? = null,
        val type: String = "",
        /** The joined channel; null until the server has started the call. */
        val rtc: RtcJoin? = null,
        /** When the call was joined (epoch ms), for the elapsed time. */
        val startedAt: Long = 0,
        val error: String? = null,
    )

    private val _state = MutableStateFlow(CallState())
    val state: StateFlow<CallState> = _state.asStateFlow()

    private var starting: Job? = null
    private var ending = false

    /** What the call screen shows the call through. */
    val viewProvider: LiveViewProvider get() = player

    fun pick(partner: RelationUser) {
        _state.value = CallState(partner = partner)
    }

    /** Starts a [type] call with the picked partner on the server and plays its channel. */
    fun start(type: String) {
        // Once per call: a recomposed or recreated call screen doesn't start another.
        if (starting?.isActive == true || _state.value.rtc != null) return
        val partner = _state.value.partner
        _state.value = CallState(partner = partner, type = type, error = if (partner == null) "未选择通话对象" else null)
        if (partner == null) return
        starting = viewModelScope.launch {
            when (val r = repo.startCall(partner.uid, type)) {
                is ApiResult.Success -> r.data?.let { rtc ->
                    player.playRtc(rtc)
                    _state.update { it.copy(rtc = rtc, startedAt = System.currentTimeMillis()) }
                }
                is ApiResult.Error -> _state.update { it.copy(error = r.message) }
                ApiResult.Loading -> Unit
            }
        }
    }

    /** Ends the call on the server, stops playing it and hands back (type, partnerId, seconds). */
    fun hangUp(onComplete: (String, String, Long) -> Unit) {
        if (ending) return
        starting?.cancel()
        val s = _state.value
        val partnerId = s.partner?.uid.orEmpty()
        // A call the server never started has nothing to end.
        val rtc = s.rtc ?: return onComplete(s.type, partnerId, 0)
        ending = true
        viewModelScope.launch {
            // The call ends here even when the server can't be told; its length is then unknown (0).
            val r = repo.endCall(rtc.channel)
            player.stop()
            _state.value = CallState(partner = s.partner)
            ending = false
            onComplete(s.type, partnerId, (r as? ApiResult.Success)?.data ?: 0)
        }
    }
}
