/*
 * The switching providers of the hand-kept component: each instance carries one id and builds the
 * binding with that id when get() runs, taking its dependencies from the component's providers.
 * Singleton ids are the ones SingletonCImpl pairs with its fields; view-model ids the ones
 * ViewModelCImpl pairs with its fields.
 */
package com.dortaren.user;

import static com.dortaren.user.DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl.*;

import android.content.Context;
import com.dortaren.core.config.BrandNameStore_Factory;
import com.dortaren.core.live.AgoraLivePlayer;
import com.dortaren.core.live.AgoraLivePlayer_Factory;
import com.dortaren.core.live.LivePlayerRouter;
import com.dortaren.core.live.LivePlayerRouter_Factory;
import com.dortaren.core.live.Media3LivePlayer;
import com.dortaren.core.live.Media3LivePlayer_Factory;
import com.dortaren.core.network.AppMeta;
import com.dortaren.core.network.DefaultTokenRefresher_Factory;
import com.dortaren.core.network.EndpointFailoverInterceptor;
import com.dortaren.core.network.EndpointFailoverInterceptor_Factory;
import com.dortaren.core.network.EndpointFailureReporter;
import com.dortaren.core.network.EndpointFailureReporter_Factory;
import com.dortaren.core.network.EndpointPolicy;
import com.dortaren.core.network.EndpointPolicy_Factory;
import com.dortaren.core.network.EndpointRegistry;
import com.dortaren.core.network.EndpointRegistry_Factory;
import com.dortaren.core.network.EndpointStore;
import com.dortaren.core.network.EndpointStore_Factory;
import com.dortaren.core.network.HeaderInterceptor;
import com.dortaren.core.network.HeaderInterceptor_Factory;
import com.dortaren.core.network.LiveSocket;
import com.dortaren.core.network.LiveSocket_Factory;
import com.dortaren.core.network.NetworkModule;
import com.dortaren.core.network.RegionResolver;
import com.dortaren.core.network.RegionResolver_Factory;
import com.dortaren.core.network.RequestSignInterceptor;
import com.dortaren.core.network.RequestSignInterceptor_Factory;
import com.dortaren.core.network.SessionBindingModule_Companion_ProvideSessionRenewerFactory;
import com.dortaren.core.network.SessionExpiryInterceptor;
import com.dortaren.core.network.SessionExpiryInterceptor_Factory;
import com.dortaren.core.network.SessionManager;
import com.dortaren.core.network.SessionManager_Factory;
import com.dortaren.core.network.SessionRenewer;
import com.dortaren.core.network.TokenInterceptor;
import com.dortaren.core.network.TokenInterceptor_Factory;
import com.dortaren.core.network.TokenRefresher;
import com.dortaren.core.util.IdentityHintProvider_Factory;
import com.dortaren.user.data.remote.UserApi;
import com.dortaren.user.data.repository.AccountRepository;
import com.dortaren.user.data.repository.AuthRepository;
import com.dortaren.user.data.repository.LiveRepository;
import com.dortaren.user.data.repository.SocialRepository;
import com.dortaren.user.data.repository.WalletRepository;
import com.dortaren.user.ui.chat.ContactViewModel;
import com.dortaren.user.ui.chat.MessageViewModel;
import com.dortaren.user.ui.home.HomeViewModel;
import com.dortaren.user.ui.me.AccountViewModel;
import com.dortaren.user.ui.wallet.WalletViewModel;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import okhttp3.OkHttpClient;
import online.OnlineTracker;
import retrofit2.Retrofit;

/**
 * Resolves singleton bindings by id. get() builds a fresh object on every call and keeps no
 * instance itself.
 */
final class SingletonSwitchingProvider<T> implements Provider<T> {
  /**
   * Every dependency is fetched through the component's own provider accessors, static-imported
   * from SingletonCImpl. Whatever scoping those providers apply therefore also holds for the
   * dependencies built here.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Fixed at construction. Any id with no case below falls to default and throws AssertionError
   * carrying the id.
   */
  private final int id;

  SingletonSwitchingProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.id = id;
  }

  /**
   * This returns the application that Hilt_UserApp handed to ApplicationContextModule, so every
   * context-taking binding here gets the application context.
   */
  private Context context() {
    return ApplicationContextModule_ProvideContextFactory.provideContext(getApplicationContextModule(singletonCImpl));
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl s = singletonCImpl;
    switch (id) {
      // The router is built from the providers of ids 1 and 2, so both players are created through
      // them first.
      case 0: return (T) LivePlayerRouter_Factory.newInstance((Media3LivePlayer) getMedia3LivePlayerProvider(s).get(), (AgoraLivePlayer) getAgoraLivePlayerProvider(s).get());
      case 1: return (T) Media3LivePlayer_Factory.newInstance(context());
      case 2: return (T) AgoraLivePlayer_Factory.newInstance(context());
      // The registry pulls in app meta (4), store (5), policy (6), reporter (7) and region
      // resolver (8). The reporter itself needs four of those, so they are built before it.
      case 3: return (T) EndpointRegistry_Factory.newInstance((AppMeta) getProvideAppMetaProvider(s).get(), (EndpointStore) getEndpointStoreProvider(s).get(), (EndpointPolicy) getEndpointPolicyProvider(s).get(), (EndpointFailureReporter) getEndpointFailureReporterProvider(s).get(), (RegionResolver) getRegionResolverProvider(s).get());
      // checkNotNullFromProvides throws if the provide method returns null, instead of letting
      // null reach the dependents.
      case 4: return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideAppMeta(context()));
      case 5: return (T) EndpointStore_Factory.newInstance(context());
      case 6: return (T) EndpointPolicy_Factory.newInstance();
      case 7: return (T) EndpointFailureReporter_Factory.newInstance((AppMeta) getProvideAppMetaProvider(s).get(), (EndpointStore) getEndpointStoreProvider(s).get(), (EndpointPolicy) getEndpointPolicyProvider(s).get(), (RegionResolver) getRegionResolverProvider(s).get());
      case 8: return (T) RegionResolver_Factory.newInstance();
      case 9: return (T) SessionManager_Factory.newInstance(context());
      case 10: return (T) new OnlineTracker((UserApi) getProvideUserApiProvider(s).get());
      // The first get of the API starts a chain: UserApi (11) needs Retrofit (12), Retrofit needs
      // the OkHttpClient (13), and that needs the five interceptors 14 to 18.
      case 11: return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideUserApi((Retrofit) getProvideRetrofitProvider(s).get()));
      case 12: return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofit((OkHttpClient) getProvideOkHttpProvider(s).get(), (AppMeta) getProvideAppMetaProvider(s).get()));
      case 13: return (T) Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttp((HeaderInterceptor) getHeaderInterceptorProvider(s).get(), (EndpointFailoverInterceptor) getEndpointFailoverInterceptorProvider(s).get(), (TokenInterceptor) getTokenInterceptorProvider(s).get(), (RequestSignInterceptor) getRequestSignInterceptorProvider(s).get(), (SessionExpiryInterceptor) getSessionExpiryInterceptorProvider(s).get()));
      case 14: return (T) HeaderInterceptor_Factory.newInstance((SessionManager) getSessionManagerProvider(s).get(), (AppMeta) getProvideAppMetaProvider(s).get(), (RegionResolver) getRegionResolverProvider(s).get());
      // The failover interceptor gets the same registry, policy and reporter providers as the
      // registry itself.
      case 15: return (T) EndpointFailoverInterceptor_Factory.newInstance((EndpointRegistry) getEndpointRegistryProvider(s).get(), (EndpointPolicy) getEndpointPolicyProvider(s).get(), (EndpointFailureReporter) getEndpointFailureReporterProvider(s).get());
      case 16: return (T) TokenInterceptor_Factory.newInstance((SessionManager) getSessionManagerProvider(s).get());
      case 17: return (T) RequestSignInterceptor_Factory.newInstance((AppMeta) getProvideAppMetaProvider(s).get());
      // The TokenStore and TokenRefresher bindings of SessionBindingModule resolve to ids 9 and 20.
      case 18: return (T) SessionExpiryInterceptor_Factory.newInstance((SessionManager) getSessionManagerProvider(s).get(), (SessionRenewer) getProvideSessionRenewerProvider(s).get(), (TokenRefresher) getDefaultTokenRefresherProvider(s).get());
      case 19: return (T) SessionBindingModule_Companion_ProvideSessionRenewerFactory.provideSessionRenewer((SessionManager) getSessionManagerProvider(s).get(), (SessionManager) getSessionManagerProvider(s).get());
      // This refresher is the TokenRefresher that SessionExpiryInterceptor (18) receives through
      // getDefaultTokenRefresherProvider.
      case 20: return (T) DefaultTokenRefresher_Factory.newInstance((SessionManager) getSessionManagerProvider(s).get(), (AppMeta) getProvideAppMetaProvider(s).get(), (RegionResolver) getRegionResolverProvider(s).get());
      // Like cases 23, 24, 30 and 31, the repository gets its UserApi through provider 11, so it
      // shares the client chain described at case 11.
      case 21: return (T) new AccountRepository((UserApi) getProvideUserApiProvider(s).get());
      case 23: return (T) new LiveRepository((UserApi) getProvideUserApiProvider(s).get());
      case 24: return (T) new SocialRepository((UserApi) getProvideUserApiProvider(s).get());
      // The socket gets its OkHttpClient from provider 13, so it goes through the same
      // interceptors as the Retrofit calls.
      case 27: return (T) LiveSocket_Factory.newInstance((OkHttpClient) getProvideOkHttpProvider(s).get(), (SessionManager) getSessionManagerProvider(s).get(), (AppMeta) getProvideAppMetaProvider(s).get(), (EndpointRegistry) getEndpointRegistryProvider(s).get());
      // This is the store LaunchAdViewModel reads for the splash name and color.
      case 29: return (T) BrandNameStore_Factory.newInstance(context());
      case 30: return (T) new WalletRepository((UserApi) getProvideUserApiProvider(s).get());
      case 31: return (T) new AuthRepository((UserApi) getProvideUserApiProvider(s).get());
      case 32: return (T) IdentityHintProvider_Factory.newInstance(context(), (SessionManager) getSessionManagerProvider(s).get());
      // Reached by any id with no case above; the id is carried in the error.
      default: throw new AssertionError(id);
    }
  }
}

/**
 * View-model ids are counted apart from singleton ids, so id 0 here builds AccountViewModel while
 * id 0 above builds the player router.
 */
final class ViewModelSwitchingProvider<T> implements Provider<T> {
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  /**
   * Only case 15 reads this component, to give LiveRoomViewModel its SavedStateHandle.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl;

  private final int id;

  ViewModelSwitchingProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl, int id) {
    this.singletonCImpl = singletonCImpl;
    this.viewModelCImpl = viewModelCImpl;
    this.id = id;
  }

  @SuppressWarnings("unchecked")
  @Override
  public T get() {
    DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl s = singletonCImpl;
    // Each case builds a new view model from the singleton providers.
    switch (id) {
      case 0: return (T) new AccountViewModel((AccountRepository) getAccountRepositoryProvider(s).get(), (SessionManager) getSessionManagerProvider(s).get());
      case 5: return (T) new ContactViewModel((SocialRepository) getSocialRepositoryProvider(s).get());
      case 12: return (T) new HomeViewModel((LiveRepository) getLiveRepositoryProvider(s).get());
      // The view model gets its repository through the same getAccountRepositoryProvider as cases
      // 0 and 32, and its BrandNameStore through singleton id 29.
      case 14: return (T) new LaunchAdViewModel((AccountRepository) getAccountRepositoryProvider(s).get(), (com.dortaren.core.config.BrandNameStore) getBrandNameStoreProvider(s).get());
      // The SavedStateHandle is the only per-view-model argument; the repository, socket, router
      // and session all come from singleton providers.
      case 15: return (T) new com.dortaren.user.ui.live.LiveRoomViewModel(DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl.getSavedStateHandle(viewModelCImpl), (LiveRepository) getLiveRepositoryProvider(s).get(), (LiveSocket) getLiveSocketProvider(s).get(), (LivePlayerRouter) getLivePlayerRouterProvider(s).get(), (SessionManager) getSessionManagerProvider(s).get());
      // LoginViewModel gets both the SessionManager and the SessionRenewer of singleton id 19.
      case 16: return (T) new com.dortaren.user.ui.auth.LoginViewModel((AuthRepository) getAuthRepositoryProvider(s).get(), (com.dortaren.core.util.IdentityHintProvider) getIdentityHintProvider(s).get(), (SessionManager) getSessionManagerProvider(s).get(), (SessionRenewer) getProvideSessionRenewerProvider(s).get());
      case 17: return (T) new MessageViewModel((SocialRepository) getSocialRepositoryProvider(s).get(), (LiveSocket) getLiveSocketProvider(s).get());
      case 31: return (T) new WalletViewModel((WalletRepository) getWalletRepositoryProvider(s).get());
      case 32: return (T) new AvatarPickerViewModel((AccountRepository) getAccountRepositoryProvider(s).get());
      case 33: return (T) new CallPickerViewModel((SocialRepository) getSocialRepositoryProvider(s).get(), (LivePlayerRouter) getLivePlayerRouterProvider(s).get());
      // Reached by any view-model id with no case above; the id is carried in the error.
      default: throw new AssertionError(id);
    }
  }
}
