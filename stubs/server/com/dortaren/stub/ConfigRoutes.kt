/*
 * Stands in for the backend's config endpoints the app's start calls: the bootstrap config with
 * the platform's brand name, and the home banner.
 */
package com.dortaren.stub

import com.dortaren.core.model.Bootstrap
import com.dortaren.core.model.HomeBanner
import com.dortaren.core.model.HomeBannerItem
import java.util.concurrent.CopyOnWriteArrayList

class StubConfig {
    @Volatile var platformName = ""
    @Volatile var platformNameColor = ""
    val banner = CopyOnWriteArrayList<HomeBannerItem>()
}

val StubServer.config: StubConfig get() = area("config") { StubConfig() }

fun StubServer.installConfig() {
    route("GET", "/api/v1/config/bootstrap") { okOf(Bootstrap(platformName = config.platformName, platformNameColor = config.platformNameColor)) }
    route("GET", "/api/v1/config/home-banner") { okOf(HomeBanner(enabled = config.banner.isNotEmpty(), items = config.banner.toList())) }
}
