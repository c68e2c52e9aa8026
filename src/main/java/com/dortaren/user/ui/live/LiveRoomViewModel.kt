package com.dortaren.user.ui.live

import android.os.SystemClock
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dortaren.core.live.LivePlanRefresher
import com.dortaren.core.live.LivePlaybackMessages
import com.dortaren.core.live.LivePlayerRouter
import com.dortaren.core.live.LiveViewProvider
import com.dortaren.core.model.EnterRoomResult
import com.dortaren.core.model.Gift
import com.dortaren.core.model.LiveChannel
import com.dortaren.core.model.LiveSource
import com.dortaren.core.model.Room
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.LiveSocket
import com.dortaren.core.network.SessionManager
import com.dortaren.core.network.WsEvent
import com.dortaren.core.ui.gift.GiftEffectEvent
import com.dortaren.user.data.repository.LiveRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

/**
 * The party rooms: the list by category, opening a room as its anchor, and the room itself (the
 * route's `roomId`): playback through the router, the room socket's events, gifts and danmaku.
 */
@HiltViewModel
class LiveRoomViewModel @Inject constructor(
    private val savedStateHandle: SavedStateHandle,
    private val repo: LiveRepository,
    private val socket: LiveSocket,
    private val player: LivePlayerRouter,
    private val sessionManager: SessionManager,
) : ViewModel() {
    private val _types = MutableStateFlow<List<LiveChannel>>(emptyList())
    val types: StateFlow<List<LiveChannel>> = _types.asStateFlow()
    private val _category = MutableStateFlow("")
    val category: StateFlow<String> = _category.asStateFlow()
    private val _rooms = MutableStateFlow<List<Room>?>(null)
    val rooms: StateFlow<List<Room>?> = _rooms.asStateFlow()

    private val _room = MutableStateFlow<EnterRoomResult?>(null)
    val room: StateFlow<EnterRoomResult?> = _room.asStateFlow()
    private val _gifts = MutableStateFlow<List<Gift>>(emptyList())
    val gifts: StateFlow<List<Gift>> = _gifts.asStateFlow()
    private val _danmaku = MutableStateFlow<List<String>>(emptyList())
    val danmaku: StateFlow<List<String>> = _danmaku.asStateFlow()
    private val _giftEffect = MutableStateFlow<GiftEffectEvent?>(null)
    val giftEffect: StateFlow<GiftEffectEvent?> = _giftEffect.asStateFlow()
    private val _balance = MutableStateFlow(sessionManager.getUser()?.diamondBalance)
    val balance: StateFlow<Long?> = _balance.asStateFlow()
    /** Playback notices: the player's errors, or [LivePlaybackMessages.ANCHOR_LEFT]. */
    private val _notice = MutableStateFlow<String?>(null)
    val notice: StateFlow<String?> = _notice.asStateFlow()
    private val _kicked = MutableStateFlow(false)
    val kicked: StateFlow<Boolean> = _kicked.asStateFlow()
    private val _launched = MutableStateFlow<Long?>(null)
    val launched: StateFlow<Long?> = _launched.asStateFlow()

    private val _error = MutableStateFlow<String?>(null)
    val error: StateFlow<String?> = _error.asStateFlow()

    private var enteredAt: Long? = null

    /** The view the room's player renders into. */
    val viewProvider: LiveViewProvider get() = player

    fun loadList() {
        loadTypes()
        viewModelScope.launch { loadRooms(_category.value) }
    }

    /** The categories alone, for host setup. */
    fun loadTypes() {
        viewModelScope.launch { (repo.liveTypes() as? ApiResult.Success)?.let { _types.value = it.data.orEmpty() } }
    }

    fun selectCategory(code: String) {
        _category.value = code
        viewModelScope.launch { loadRooms(code) }
    }

    private suspend fun loadRooms(code: String) {
        val r = repo.liveHome(code)
        // A reply for a category no longer selected is dropped.
        if (code != _category.value) return
        when (r) {
            is ApiResult.Success -> { _rooms.value = r.data?.items.orEmpty(); _error.value = null }
            is ApiResult.Error -> _error.value = r.message
            ApiResult.Loading -> Unit
        }
    }

    /** Opens a room with this user as its anchor; [launched] then holds its id. */
    fun openRoom(title: String, category: String) {
        viewModelScope.launch {
            when (val r = repo.openRoom(title, category)) {
                is ApiResult.Success -> _launched.value = r.data?.roomId?.toLongOrNull()
                is ApiResult.Error -> _error.value = r.message
                ApiResult.Loading -> Unit
            }
        }
    }

    private val roomId: String get() = savedStateHandle.get<Long>("roomId").toString()

    /** Enters the route's room once: plays it, listens to its socket and loads the gift panel. */
    fun enter() {
        if (enteredAt != null) return
        enteredAt = SystemClock.elapsedRealtime()
        val id = roomId
        viewModelScope.launch {
            when (val r = repo.enterRoom(id)) {
                is ApiResult.Success -> play(r.data ?: EnterRoomResult())
                is ApiResult.Error -> _error.value = r.message
                ApiResult.Loading -> Unit
            }
        }
        viewModelScope.launch {
            socket.liveRoom(id).events().catch { }.collect(::onEvent)
        }
        viewModelScope.launch {
            (repo.giftList() as? ApiResult.Success)?.let { _gifts.value = it.data.orEmpty() }
        }
    }

    private fun play(result: EnterRoomResult) {
        val rtc = result.rtc
        if (rtc != null) {
            player.playRtc(rtc)
        } else {
            val plan = result.playbackPlan()
            // Lines run out → the router's CDN player asks for a fresh plan by entering again.
            player.setPlanRefresher(object : LivePlanRefresher {
                override suspend fun refreshSources(): List<LiveSource> =
                    (repo.enterRoom(roomId) as? ApiResult.Success)?.data?.cdnSources().orEmpty()
            })
            player.setSources(result.cdnSources())
            if (plan.isEmpty()) _notice.value = LivePlaybackMessages.ANCHOR_LEFT else player.play(plan.first())
        }
        _room.value = result
        viewModelScope.launch { player.errorMessage.filterNotNull().collect { _notice.value = it } }
    }

    /** The plan's sources, or its single URLs as sources in plan order. */
    private fun EnterRoomResult.cdnSources(): List<LiveSource> =
        sources.ifEmpty { playbackPlan().mapIndexed { i, url -> LiveSource(url = url, order = i) } }

    private fun onEvent(event: WsEvent) {
        when (event.type) {
            "gift" -> _giftEffect.value = GiftEffectEvent(
                code = event.text("giftCode"),
                giftName = event.text("giftName"),
                senderName = event.text("senderName"),
                count = event.int("count", 1),
                seq = event.text("seq").toLongOrNull() ?: 0L,
            )
            "danmaku" -> _danmaku.value = _danmaku.value + "${event.text("senderName")}：${event.text("content")}"
            "kicked" -> _kicked.value = true
            "anchor_left" -> {
                player.stop()
                _notice.value = LivePlaybackMessages.ANCHOR_LEFT
            }
        }
    }

    fun sendGift(gift: Gift) {
        viewModelScope.launch {
            when (val r = repo.sendGift(roomId, gift)) {
                is ApiResult.Success -> r.data?.let { wallet ->
                    _balance.value = wallet.diamondBalance
                    sessionManager.getUser()?.let { sessionManager.syncUser(it.copy(diamondBalance = wallet.diamondBalance)) }
                }
                is ApiResult.Error -> _error.value = r.message
                ApiResult.Loading -> Unit
            }
        }
    }

    fun sendDanmaku(content: String) {
        if (content.isBlank()) return
        viewModelScope.launch {
            (repo.danmaku(roomId, content.trim()) as? ApiResult.Error)?.let { _error.value = it.message }
        }
    }

    /** Leaving the room stops the player and reports the exit (after this scope has ended). */
    override fun onCleared() {
        val since = enteredAt ?: return
        player.stop()
        player.setPlanRefresher(null)
        val id = roomId
        val seconds = (SystemClock.elapsedRealtime() - since) / 1000
        CoroutineScope(Dispatchers.IO).launch { repo.exitReport(id, seconds) }
    }
}
