package online

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Counts the time the app spends in the foreground through the activity callbacks, and pings the
 * server's presence endpoint while it is there.
 */
@Singleton
class OnlineTracker @Inject constructor(private val api: UserApi) : Application.ActivityLifecycleCallbacks {
    /** Set by UserApp once the callbacks are registered, so they are registered only once. */
    var registered = false

    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private var started = 0
    private var foregroundSince = 0L
    private var pinger: Job? = null

    /** Foreground time of earlier visits, in milliseconds. */
    var foregroundMillis = 0L
        private set

    override fun onActivityStarted(activity: Activity) {
        if (started++ > 0) return
        foregroundSince = SystemClock.elapsedRealtime()
        pinger = scope.launch {
            while (isActive) {
                val next = runCatching { api.presencePing().data?.nextPingSeconds }.getOrNull()
                delay(next?.let { it * 1000L } ?: PING_INTERVAL_MS)
            }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (started == 0 || --started > 0) return
        foregroundMillis += SystemClock.elapsedRealtime() - foregroundSince
        pinger?.cancel()
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    private companion object {
        const val PING_INTERVAL_MS = 60_000L
    }
}
