package com.dortaren.core.network

import com.dortaren.stub.StubServer
import com.dortaren.stub.keystore.AndroidKeyStoreStandIn
import org.robolectric.RuntimeEnvironment

/** AppMeta pointing at [stub] (on its free port), seeded with [seeds], signing with [secret]. */
fun stubMeta(stub: StubServer, seeds: List<String> = listOf(stub.url)) = object : AppMeta {
    override val baseUrl = stub.url
    override val appId = stub.appId
    override val seedEndpoints = seeds
    override val ingressSignSecret = stub.signSecret
}

/** The network classes joined as the app's component joins them, the client built by NetworkModule. */
class NetGraph(val meta: AppMeta) {
    init { AndroidKeyStoreStandIn.install() }
    val context = RuntimeEnvironment.getApplication()
    val session = SessionManager(context)
    val store = EndpointStore(context)
    val policy = EndpointPolicy()
    val region = RegionResolver()
    val reporter = EndpointFailureReporter(meta, store, policy, region)
    val registry = EndpointRegistry(meta, store, policy, reporter, region)
    val renewer = SessionBindingModule.provideSessionRenewer(session, session)
    val client = NetworkModule.provideOkHttp(
        HeaderInterceptor(session, meta, region),
        EndpointFailoverInterceptor(registry, policy, reporter),
        TokenInterceptor(session),
        RequestSignInterceptor(meta),
        SessionExpiryInterceptor(session, renewer, DefaultTokenRefresher(session, meta, region)),
    )
    val api = NetworkModule.provideUserApi(NetworkModule.provideRetrofit(client, meta))

    /** Polls [check] for up to 5 s. */
    fun waitFor(check: () -> Boolean): Boolean {
        repeat(100) { if (check()) return true; Thread.sleep(50) }
        return check()
    }
}
