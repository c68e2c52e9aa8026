/*
 * Persists the endpoint chain and its bookkeeping (last good node, refresh timing, plan version,
 * unsent node-failure summaries) in one private SharedPreferences file, lists as JSON.
 */
package com.dortaren.core.network

import android.content.Context
import androidx.core.content.edit
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer

@Singleton
class EndpointStore @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs = context.getSharedPreferences("dortaren_endpoints", Context.MODE_PRIVATE)

    fun loadCandidates(): List<EndpointCandidate> = readList(KEY_CANDIDATES, EndpointCandidate.serializer())
    fun saveCandidates(list: List<EndpointCandidate>) = writeList(KEY_CANDIDATES, EndpointCandidate.serializer(), list)

    fun lastGoodNodeCode(): String? = prefs.getString(KEY_LAST_GOOD, null)
    fun saveLastGoodNodeCode(nodeCode: String) = prefs.edit { putString(KEY_LAST_GOOD, nodeCode) }

    /** 0 = unset. */
    fun refreshAfterSeconds(): Int = prefs.getInt(KEY_REFRESH_AFTER, 0)
    fun saveRefreshAfterSeconds(seconds: Int) = prefs.edit { putInt(KEY_REFRESH_AFTER, seconds) }

    fun lastRefreshAt(): Long = prefs.getLong(KEY_LAST_REFRESH, 0L)
    fun saveLastRefreshAt(at: Long) = prefs.edit { putLong(KEY_LAST_REFRESH, at) }

    fun savePlanVersion(version: Int) = prefs.edit { putInt(KEY_PLAN_VERSION, version) }

    fun pendingFailures(): List<NodeFailureRecord> = readList(KEY_PENDING, NodeFailureRecord.serializer())
    fun savePendingFailures(list: List<NodeFailureRecord>) = writeList(KEY_PENDING, NodeFailureRecord.serializer(), list)

    /** After an app upgrade the cached chain may point at retired nodes: drop it once per version. */
    fun clearForUpgrade(versionCode: Int) {
        if (prefs.getInt(KEY_APP_VERSION, 0) == versionCode) return
        prefs.edit { clear(); putInt(KEY_APP_VERSION, versionCode) }
    }

    private fun <T> readList(key: String, item: KSerializer<T>): List<T> =
        runCatching { ApiClient.json.decodeFromString(ListSerializer(item), prefs.getString(key, null) ?: "[]") }
            .getOrDefault(emptyList())

    private fun <T> writeList(key: String, item: KSerializer<T>, list: List<T>) =
        prefs.edit { putString(key, ApiClient.json.encodeToString(ListSerializer(item), list)) }

    private companion object {
        const val KEY_CANDIDATES = "candidates"
        const val KEY_LAST_GOOD = "last_good_node"
        const val KEY_REFRESH_AFTER = "refresh_after_seconds"
        const val KEY_LAST_REFRESH = "last_refresh_at"
        const val KEY_PLAN_VERSION = "plan_version"
        const val KEY_PENDING = "pending_failures"
        const val KEY_APP_VERSION = "app_version"
    }
}
