/*
 * Wires session classes into the singleton graph: the default refresher and SessionManager are
 * bound to their interfaces, and a renewer is built over the token store.
 */
package com.dortaren.core.network

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
abstract class SessionBindingModule {

    @Binds
    @Singleton
    abstract fun bindTokenRefresher(refresher: DefaultTokenRefresher): TokenRefresher

    @Binds
    @Singleton
    abstract fun bindTokenStore(store: SessionManager): TokenStore

    companion object {
        /**
         * When the renewer reports expiry, this callback marks the session expired first and then
         * emits the app-wide expiry signal.
         */
        @Provides
        @Singleton
        fun provideSessionRenewer(
            store: TokenStore,
            session: SessionManager,
        ): SessionRenewer = SessionRenewer(
            store = store,
            onRefreshFailed = {
                session.markSessionExpired()
                SessionEvents.signalExpired()
            },
        )

    }
}
