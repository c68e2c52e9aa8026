/*
 * Application-wide component. On construction it creates one SingletonSwitchingProvider per
 * binding, each with its own int id, passes each through DoubleCheck.provider, and stores the results in private
 * fields. Other component classes in the package reach those fields through the static
 * get...Provider methods, as ActivityCImpl does for the SessionManager. injectUserApp fills five
 * UserApp fields from these providers, and the builder methods start the activity-retained and
 * service branches of the component tree. All providers are assigned by initialize and then
 * initialize2 before the constructor returns.
 */
package com.dortaren.user;

import com.dortaren.core.config.BrandNameStore;
import com.dortaren.core.live.LivePlayer;
import com.dortaren.core.network.EndpointRegistry;
import com.dortaren.core.network.EndpointStore;
import com.dortaren.core.network.SessionManager;
import com.dortaren.user.data.repository.AccountRepository;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

import com.google.common.collect.ImmutableSet;

import java.util.Set;

import online.OnlineTracker;

final class DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl extends UserApp_HiltComponents$SingletonC {
  /**
   * Kept only so that it can be handed out through getApplicationContextModule; nothing else in
   * this class reads it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Self reference passed to every SingletonSwitchingProvider and builder so they can call back
   * into this component.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl = this;

  /**
   * Each provider field below is assigned exactly once, in initialize or initialize2, paired with
   * a fixed SingletonSwitchingProvider id. This one uses id 0, media3LivePlayerProvider id 1 and
   * agoraLivePlayerProvider id 2; a field and its id must stay paired.
   */
  private Provider livePlayerRouterProvider;

  private Provider media3LivePlayerProvider;

  private Provider agoraLivePlayerProvider;

  private Provider endpointRegistryProvider;

  private Provider provideAppMetaProvider;

  private Provider endpointStoreProvider;

  private Provider endpointPolicyProvider;

  private Provider regionResolverProvider;

  private Provider endpointFailureReporterProvider;

  /**
   * Id 9. It is read by injectUserApp2 and, through getSessionManagerProvider, by ActivityCImpl
   * when injecting MainActivity.
   */
  private Provider sessionManagerProvider;

  private Provider headerInterceptorProvider;

  private Provider endpointFailoverInterceptorProvider;

  private Provider tokenInterceptorProvider;

  private Provider requestSignInterceptorProvider;

  private Provider provideSessionRenewerProvider;

  private Provider defaultTokenRefresherProvider;

  private Provider sessionExpiryInterceptorProvider;

  private Provider provideOkHttpProvider;

  private Provider provideRetrofitProvider;

  private Provider provideUserApiProvider;

  /**
   * Id 10. Unlike most fields it has no static getter, so within this class it is read only by
   * injectUserApp2.
   */
  private Provider appOnlineTrackerProvider;

  private Provider accountRepositoryProvider;

  private Provider liveRepositoryProvider;

  private Provider socialRepositoryProvider;

  private Provider liveSocketProvider;

  private Provider brandNameStoreProvider;

  private Provider walletRepositoryProvider;

  private Provider authRepositoryProvider;

  private Provider identityHintProvider;

  /**
   * initialize assigns ids 0 to 24 and initialize2 the ids above 24. Both run here, before the
   * component is handed to any caller, so no provider field is still null when get() is first
   * reached through this component.
   */
  private DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    initialize(applicationContextModuleParam);
    initialize2(applicationContextModuleParam);

  }

  // Accessible entry point for the component factory; the int is ignored.
  public DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
      int marker) {
    this(applicationContextModuleParam);
  }

  /**
   * Each static getter returns the private provider field itself, not a produced value, so the
   * calling class decides when get() runs.
   */
  public static Provider getRegionResolverProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.regionResolverProvider;
  }

  public static Provider getRequestSignInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.requestSignInterceptorProvider;
  }

  public static Provider getSessionExpiryInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.sessionExpiryInterceptorProvider;
  }

  /**
   * Used by ActivityCImpl.injectMainActivity2 to fill MainActivity's sessionManager.
   */
  public static Provider getSessionManagerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.sessionManagerProvider;
  }

  public static Provider getSocialRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.socialRepositoryProvider;
  }

  public static Provider getTokenInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.tokenInterceptorProvider;
  }

  public static Provider getWalletRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.walletRepositoryProvider;
  }

  public static Provider getAccountRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.accountRepositoryProvider;
  }

  public static Provider getAgoraLivePlayerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.agoraLivePlayerProvider;
  }

  /**
   * Returns the module stored by the constructor rather than a provider.
   */
  public static ApplicationContextModule getApplicationContextModule(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.applicationContextModule;
  }

  public static Provider getAuthRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.authRepositoryProvider;
  }

  public static Provider getBrandNameStoreProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.brandNameStoreProvider;
  }

  public static Provider getDefaultTokenRefresherProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.defaultTokenRefresherProvider;
  }

  public static Provider getEndpointFailoverInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointFailoverInterceptorProvider;
  }

  public static Provider getEndpointFailureReporterProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointFailureReporterProvider;
  }

  public static Provider getEndpointPolicyProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointPolicyProvider;
  }

  public static Provider getEndpointRegistryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointRegistryProvider;
  }

  public static Provider getEndpointStoreProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointStoreProvider;
  }

  public static Provider getHeaderInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.headerInterceptorProvider;
  }

  public static Provider getIdentityHintProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.identityHintProvider;
  }

  public static Provider getLivePlayerRouterProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.livePlayerRouterProvider;
  }

  public static Provider getLiveRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.liveRepositoryProvider;
  }

  public static Provider getLiveSocketProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.liveSocketProvider;
  }

  public static Provider getMedia3LivePlayerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.media3LivePlayerProvider;
  }

  public static Provider getProvideAppMetaProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideAppMetaProvider;
  }

  public static Provider getProvideOkHttpProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideOkHttpProvider;
  }

  public static Provider getProvideRetrofitProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideRetrofitProvider;
  }

  public static Provider getProvideSessionRenewerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSessionRenewerProvider;
  }

  public static Provider getProvideUserApiProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideUserApiProvider;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // The assignment order differs from id order. Ids 1 and 2 come before 0, ids 4 to 8 before 3,
    // and later ids 14 to 20 come before 13, 12, 11 and 10. When adding a provider, give it a new
    // id and keep the existing pairs unchanged.
    this.media3LivePlayerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 1));
    this.agoraLivePlayerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 2));
    this.livePlayerRouterProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 0));
    this.provideAppMetaProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 4));
    this.endpointStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 5));
    this.endpointPolicyProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 6));
    // Id 8 is assigned before id 7, again out of numeric order.
    this.regionResolverProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 8));
    this.endpointFailureReporterProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 7));
    this.endpointRegistryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 3));
    this.sessionManagerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 9));
    this.headerInterceptorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 14));
    this.endpointFailoverInterceptorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 15));
    this.tokenInterceptorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 16));
    this.requestSignInterceptorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 17));
    this.provideSessionRenewerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 19));
    this.defaultTokenRefresherProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 20));
    this.sessionExpiryInterceptorProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 18));
    // Id 13 follows ids 14 to 20; after it, ids 12, 11 and 10 are assigned in descending order.
    this.provideOkHttpProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 13));
    this.provideRetrofitProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 12));
    this.provideUserApiProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 11));
    this.appOnlineTrackerProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 10));
    this.accountRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 21));
    this.liveRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 23));
    this.socialRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 24));
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
    // Continues with the ids above 24 in ascending order.
    this.liveSocketProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 27));
    this.brandNameStoreProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 29));
    this.walletRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 30));
    this.authRepositoryProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 31));
    this.identityHintProvider = DoubleCheck.provider(new SingletonSwitchingProvider(singletonCImpl, 32));
  }

  @Override
  public void injectUserApp(UserApp app) {
    // The application object is filled in injectUserApp2, whose returned instance is ignored here.
    injectUserApp2(app);
  }

  @Override
  public AccountRepository accountRepository() {
    return (AccountRepository) accountRepositoryProvider.get();
  }

  @Override
  public BrandNameStore brandNameStore() {
    return (BrandNameStore) brandNameStoreProvider.get();
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // An empty set, returned directly; this method reads no provider field.
    return ImmutableSet.of();
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new ActivityRetainedCBuilder; serviceComponentBuilder below returns a
    // ServiceCBuilder bound to the same singleton component.
    return new ActivityRetainedCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder(singletonCImpl);
  }

  private UserApp injectUserApp2(UserApp instance) {
    // Each get() result is cast to the field's declared type. A provider id that yields a
    // different type would fail here with a ClassCastException when UserApp is injected.
    instance.livePlayer = (LivePlayer) livePlayerRouterProvider.get();
    instance.endpointRegistry = (EndpointRegistry) endpointRegistryProvider.get();
    instance.endpointStore = (EndpointStore) endpointStoreProvider.get();
    instance.sessionManager = (SessionManager) sessionManagerProvider.get();
    // The only read of appOnlineTrackerProvider in this class.
    instance.onlineTracker = (OnlineTracker) appOnlineTrackerProvider.get();
    return instance;
  }
}
