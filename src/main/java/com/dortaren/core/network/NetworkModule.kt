/*
 * Provides the app's network stack: AppMeta from resources, the OkHttp client with its
 * interceptors, Retrofit with the kotlinx-serialization converter, and UserApi.
 */
package com.dortaren.core.network

import android.content.Context
import com.dortaren.user.R
import com.dortaren.user.data.remote.UserApi
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory

@Module
@InstallIn(SingletonComponent::class)
object NetworkModule {

    @Provides
    @Singleton
    fun provideAppMeta(@ApplicationContext context: Context): AppMeta = object : AppMeta {
        override val baseUrl: String = context.getString(R.string.api_base_url)
        override val appId: String = context.getString(R.string.api_app_id)
        override val ingressSignSecret: String = context.getString(R.string.api_sign_secret)
    }

    /**
     * Failover sits outside the token, expiry and signing steps, so each node attempt gets its own
     * bearer, expiry handling and signature; signing runs last because it covers the rebased path
     * and the final body, and so a replay after a renewal is signed afresh (new nonce).
     */
    @Provides
    @Singleton
    fun provideOkHttp(
        headerInterceptor: HeaderInterceptor,
        failoverInterceptor: EndpointFailoverInterceptor,
        tokenInterceptor: TokenInterceptor,
        requestSignInterceptor: RequestSignInterceptor,
        sessionExpiryInterceptor: SessionExpiryInterceptor,
    ): OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .sslSocketFactory(IngressTrust.socketFactory(), IngressTrust.trustManager())
        .addInterceptor(headerInterceptor)
        .addInterceptor(failoverInterceptor)
        .addInterceptor(tokenInterceptor)
        .addInterceptor(sessionExpiryInterceptor)
        .addInterceptor(requestSignInterceptor)
        .build()

    @Provides
    @Singleton
    fun provideRetrofit(client: OkHttpClient, appMeta: AppMeta): Retrofit = Retrofit.Builder()
        .baseUrl(appMeta.baseUrl)
        .client(client)
        .addConverterFactory(ApiClient.json.asConverterFactory("application/json".toMediaType()))
        .build()

    @Provides
    @Singleton
    fun provideUserApi(retrofit: Retrofit): UserApi = retrofit.create(UserApi::class.java)
}
