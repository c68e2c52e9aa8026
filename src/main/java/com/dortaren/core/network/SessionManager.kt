/*
 * Persists the login session in one private SharedPreferences file and exposes it through the
 * TokenStore interface and through property accessors. Token, refresh token, account id and last
 * login phone go through readSecret and writeSecret, which pass values through TokenCipher and
 * keep the plain values in an in-memory map. The language, password-change, presence and expired
 * flags are stored as plain preferences. saveTokens, clearTokens and clear first write the
 * preferences and then update or empty that map, so later reads see the new values without
 * decrypting. migrateToEncrypted rewrites stored secrets that TokenCipher does not report as
 * encrypted.
 */
package com.dortaren.core.network

import android.content.Context
import android.content.SharedPreferences
import android.provider.Settings
import androidx.core.content.edit
import com.dortaren.user.User
import com.dortaren.user.data.remote.OwnedAvatar
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.serialization.builtins.ListSerializer

/**
 * Single source of truth for the persisted session.
 *
 * Secrets (access/refresh token, account id, last login phone) are stored encrypted
 * via [TokenCipher] rather than plaintext. Secret reads and writes are @Synchronized.
 */
@Singleton
class SessionManager @Inject constructor(
    @ApplicationContext private val context: Context
) : TokenStore {

    /**
     * Every key in the companion lives in this one file; neither clear nor clearTokens touches the
     * device id or the language.
     */
    private val prefs: SharedPreferences =
        context.getSharedPreferences("dortaren_session", Context.MODE_PRIVATE)

    // Stable device id: the stored value, else ANDROID_ID, else a random UUID.
    // Whichever is resolved is persisted. Lazy so it is only resolved on first use.
    private val deviceIdValue: String by lazy {
        prefs.getString(KEY_DEVICE, null) ?: run {
            // ANDROID_ID is tried before a random UUID, and the chosen value is written back, so
            // later processes take the stored value on the first branch.
            val fresh = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
                ?: UUID.randomUUID().toString()
            prefs.edit { putString(KEY_DEVICE, fresh) }
            fresh
        }
    }

    // Cache of DECRYPTED secret values, so reads don't hit the cipher and
    // SharedPreferences each time. Kept in sync by write/clear. In-memory only; it
    // mirrors values that are already persisted encrypted on disk.
    private val secretCache = ConcurrentHashMap<String, String>()

    @Synchronized
    private fun readSecret(key: String): String {
        // A cache hit returns before any preference or cipher work; a key with nothing stored is
        // cached as the empty string.
        secretCache[key]?.let { return it }
        // A missing key reads as "", which takes the plaintext branch and is returned unchanged.
        val stored = prefs.getString(key, "").orEmpty()
        val plain = if (TokenCipher.isEncrypted(stored)) {
            // A value that fails to decrypt reads as the empty string, and that empty string stays
            // cached until the key is written or the cache is cleared.
            runCatching { TokenCipher.decrypt(stored) }.getOrDefault("")
        } else {
            // Legacy plaintext: read as-is.
            stored
        }
        secretCache[key] = plain
        return plain
    }

    @Synchronized
    private fun writeSecret(key: String, value: String) {
        // Both methods lock this instance, so a readSecret call cannot run between the disk write
        // and the cache update.
        prefs.edit { putString(key, TokenCipher.encrypt(value)) }
        secretCache[key] = value
    }

    /**
     * Opportunistic migration of any legacy plaintext secrets to encrypted.
     * Cheap no-op once done.
     */
    @Synchronized
    fun migrateToEncrypted() {
        TokenCipher.warmUp() // prime the cipher
        for (key in SECRET_KEYS) {
            val stored = prefs.getString(key, "").orEmpty()
            // Empty values and values TokenCipher already reports as encrypted are skipped, which
            // is why a second run does no writes.
            if (stored.isEmpty() || TokenCipher.isEncrypted(stored)) continue
            val enc = TokenCipher.encrypt(stored)
            // The rewrite happens only if encryption changed the text and the stored value is
            // still the one read above; the cache is not touched because it holds plain values in
            // either case.
            if (enc != stored && prefs.getString(key, "") == stored) {
                prefs.edit { putString(key, enc) }
            }
        }
    }

    /**
     * Unlike migrateToEncrypted, any exception from warming the cipher is swallowed here.
     */
    fun warmUpCrypto() { runCatching { TokenCipher.warmUp() } }

    // ----- TokenStore -----------------------------------------------------
    override fun isLoggedIn(): Boolean = !token.isBlank()

    /** Instant, plaintext check for "is there a session at all" — no cipher work. */
    fun hasSessionFast(): Boolean = prefs.getBoolean(KEY_HAS_SESSION, false)

    /**
     * Goes through the token getter, so the first call may decrypt and later calls are served from
     * the cache.
     */
    override fun currentAccessToken(): String = token

    override fun saveTokens(accessToken: String, refreshToken: String) {
        // Both tokens and the presence flag are committed in one edit, then the cache gets the
        // plain values; the account id is left as stored.
        prefs.edit {
            putString(KEY_TOKEN, TokenCipher.encrypt(accessToken))
            putString(KEY_REFRESH_TOKEN, TokenCipher.encrypt(refreshToken))
            putBoolean(KEY_HAS_SESSION, true)
        }
        secretCache[KEY_TOKEN] = accessToken
        secretCache[KEY_REFRESH_TOKEN] = refreshToken
    }

    override fun clearTokens() {
        // Only the two token keys and the presence flag change on disk, but the whole cache is
        // emptied, so the account id and last phone are read and decrypted again on next access.
        prefs.edit {
            remove(KEY_TOKEN)
            remove(KEY_REFRESH_TOKEN)
            putBoolean(KEY_HAS_SESSION, false)
        }
        secretCache.clear()
    }

    override fun tokenSnapshot(): TokenSnapshot = TokenSnapshot(token, refreshToken)

    override fun markSessionExpired() {
        // Only a flag is set; tokens stay on disk until clearTokens or clear runs.
        prefs.edit { putBoolean(KEY_EXPIRED_PENDING, true) }
    }

    /** Read & clear the "your session expired" flag set by [markSessionExpired].
     *  The legacy flag is cleared as well. */
    fun consumeSessionExpiredFlag(): Boolean {
        // Only the current key is reported; the legacy key is removed whenever it exists, even
        // when the current flag is false, but its value is never returned.
        val was = prefs.getBoolean(KEY_EXPIRED_PENDING, false)
        if (was || prefs.contains(KEY_EXPIRED_PENDING_LEGACY)) prefs.edit {
            remove(KEY_EXPIRED_PENDING)
            remove(KEY_EXPIRED_PENDING_LEGACY)
        }
        return was
    }

    // ----- Token accessors ------------------------------------------------
    var token: String
        get() = readSecret(KEY_TOKEN)
        set(value) { writeSecret(KEY_TOKEN, value) }

    var refreshToken: String
        get() = readSecret(KEY_REFRESH_TOKEN)
        set(value) { writeSecret(KEY_REFRESH_TOKEN, value) }

    var accountId: String
        get() = readSecret(KEY_ACCOUNT_ID)
        set(value) { writeSecret(KEY_ACCOUNT_ID, value) }

    /**
     * Delegates to the lazy value, so the preference lookup and any ANDROID_ID read happen on the
     * first access only.
     */
    val deviceId: String get() = deviceIdValue

    /**
     * With nothing stored the system locale's language is returned; "en" applies only if getString
     * yields null.
     */
    var language: String
        get() = prefs.getString(KEY_LANG, Locale.getDefault().language) ?: "en"
        set(value) { prefs.edit { putString(KEY_LANG, value) } }

    /**
     * clear removes this key from the cache but not from disk, so the next read decrypts it again.
     */
    var lastLoginPhone: String
        get() = readSecret(KEY_LAST_PHONE)
        set(value) { writeSecret(KEY_LAST_PHONE, value) }

    var mustChangePwd: Boolean
        get() = prefs.getBoolean(KEY_MUST_CHANGE_PWD, false)
        set(value) { prefs.edit { putBoolean(KEY_MUST_CHANGE_PWD, value) } }

    fun logout() { clear() }

    @Volatile private var user: User? = null
    @Volatile private var avatars: List<OwnedAvatar>? = null

    /** The signed-in user, kept encrypted like the other secrets and read once into memory. */
    fun getUser(): User? = user ?: readSecret(KEY_USER).takeIf { it.isNotEmpty() }
        ?.let { runCatching { ApiClient.json.decodeFromString(User.serializer(), it) }.getOrNull() }
        ?.also { user = it }

    /** Starts the session of [user] with the access [token] it signed in with. */
    fun switchSession(token: String, user: User) {
        this.token = token
        // Another account's avatars don't carry over.
        if (getUser()?.id != user.id) replaceOwnedAvatars(emptyList())
        syncUser(user)
    }

    /** Replaces the session's user, e.g. after a profile change. */
    fun syncUser(user: User) {
        writeSecret(KEY_USER, ApiClient.json.encodeToString(User.serializer(), user))
        this.user = user
    }

    val ownedAvatars: List<OwnedAvatar>
        get() = avatars ?: prefs.getString(KEY_AVATARS, null)
            ?.let { runCatching { ApiClient.json.decodeFromString(ListSerializer(OwnedAvatar.serializer()), it) }.getOrNull() }
            .orEmpty().also { avatars = it }

    fun replaceOwnedAvatars(list: List<OwnedAvatar>) {
        prefs.edit { putString(KEY_AVATARS, ApiClient.json.encodeToString(ListSerializer(OwnedAvatar.serializer()), list)) }
        avatars = list
    }

    /**
     * Removes more than clearTokens does: the account id, the password flag and both expired flags
     * as well; device id, language and last login phone stay.
     */
    fun clear() {
        prefs.edit {
            remove(KEY_TOKEN); remove(KEY_REFRESH_TOKEN); remove(KEY_ACCOUNT_ID)
            putBoolean(KEY_HAS_SESSION, false)
            remove(KEY_MUST_CHANGE_PWD)
            remove(KEY_EXPIRED_PENDING)
            remove(KEY_EXPIRED_PENDING_LEGACY)
            remove(KEY_USER); remove(KEY_AVATARS)
        }
        secretCache.clear()
        user = null
        avatars = null
    }

    /**
     * These strings are the on-disk key names; renaming one leaves values stored under the old
     * name unread.
     */
    private companion object {
        const val KEY_TOKEN = "token"
        const val KEY_REFRESH_TOKEN = "refresh_token"
        const val KEY_ACCOUNT_ID = "account_id"
        const val KEY_DEVICE = "device_id"
        const val KEY_LANG = "lang"
        const val KEY_LAST_PHONE = "last_login_phone"
        const val KEY_MUST_CHANGE_PWD = "must_change_pwd"
        const val KEY_USER = "user"
        const val KEY_AVATARS = "owned_avatars"
        // Plaintext presence flag so a fresh process knows whether a session exists
        // without reading/decrypting the token.
        const val KEY_HAS_SESSION = "has_session_v1"
        const val KEY_EXPIRED_PENDING = "session_expired_pending_v2"
        const val KEY_EXPIRED_PENDING_LEGACY = "session_expired_pending"

        // Keys holding sensitive values that must be encrypted at rest.
        val SECRET_KEYS = listOf(KEY_TOKEN, KEY_REFRESH_TOKEN, KEY_ACCOUNT_ID, KEY_LAST_PHONE)
    }
}
