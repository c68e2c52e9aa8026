/*
 * Sets up process-wide services when the app starts: the HTTP endpoint source, the shared image
 * loader, the live player, disk diagnostics, lifecycle tracking, certificate pins and endpoint
 * discovery. IngressHttp gets its endpoint provider before its client is handed to Coil. Cache
 * setup and prefetching then run as coroutines on an IO scope owned by the application.
 */
package com.dortaren.user

import android.app.Application
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import com.dortaren.core.live.LivePlayer
import com.dortaren.core.network.EndpointRegistry
import com.dortaren.core.network.EndpointStore
import com.dortaren.core.network.IngressHttp
import com.dortaren.core.network.IngressTrust
import com.dortaren.core.network.SessionManager
import com.dortaren.core.util.LoginTrace
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import online.OnlineTracker

@HiltAndroidApp(Application::class)
class UserApp : Hilt_UserApp() {

    /**
     * SupervisorJob keeps one failed launch from cancelling the others. The scope is never
     * cancelled, so it lives as long as the process.
     */
    private val appScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    @Inject lateinit var endpointRegistry: EndpointRegistry
    @Inject lateinit var sessionManager: SessionManager
    @Inject lateinit var livePlayer: LivePlayer
    @Inject lateinit var endpointStore: EndpointStore
    @Inject lateinit var onlineTracker: OnlineTracker

    override fun onCreate() {
        super.onCreate()

        // The lambda is evaluated on each call, so IngressHttp follows whatever endpoint the
        // registry reports at that moment, or null when it has none.
        IngressHttp.bindActiveEndpoint { endpointRegistry.active()?.baseUrl }
        // 全局 Coil 单例：复用 IngressHttp 的 OkHttp 客户端，注册一个解码器，淡入 100ms。
        Coil.setImageLoader(
            ImageLoader.Builder(this)
                .okHttpClient(IngressHttp.client)
                .components {
                    add(GifDecoder.Factory())
                }
                .crossfade(100)
                .build()
        )
        livePlayer.init()
        // 诊断日志落盘并记录版本。
        LoginTrace.install(filesDir)
        LoginTrace.log("app start version=1.0.85(85)")
        // 在线时长统计：生命周期回调只注册一次。
        if (!onlineTracker.registered) {
            onlineTracker.registered = true
            registerActivityLifecycleCallbacks(onlineTracker)
        }
        // Pins come as one string of ";"-separated entries, each a host:port followed by "=" and a
        // colon-separated hex fingerprint.
        IngressTrust.updatePinsFromConfig("203.0.113.10:8443=A4:F1:C5:0A:9D:8E:F0:D1:95:13:D3:DA:FF:EB:30:89:E0:76:AC:55:E1:94:B9:E5:A5:72:68:7F:2D:73:4C:85;203.0.113.11:8443=B3:5D:A5:F6:24:FE:D7:41:15:FF:E1:03:84:87:EA:F0:D0:9C:4A:1E:CB:5C:32:42:6A:D3:23:79:63:FA:A1:5C;203.0.113.12:8443=EB:5E:D8:ED:F2:49:98:FD:61:6A:42:D3:81:B9:90:01:EA:B7:78:F2:0E:E1:B7:7D:AB:86:04:9F:0B:98:C7:E5")
        // APK 升级后清一次旧的端点缓存，再重新 bootstrap。
        endpointStore.clearForUpgrade(APP_VERSION_CODE)
        endpointRegistry.bootstrap()
        // The refresh runs in appScope, so it is not tied to any activity's lifetime.
        endpointRegistry.refreshAsync(appScope)

        // CacheManager is set up before UserCacheStore because both run in order within this one
        // coroutine.
        appScope.launch {
            CacheManager.init(this@UserApp)
            UserCacheStore.initialize(this@UserApp)
        }
        // Runs in its own coroutine, so nothing makes it wait for the cache setup above.
        appScope.launch(Dispatchers.IO) { PrefetchTask.run(this@UserApp) }
    }
}
