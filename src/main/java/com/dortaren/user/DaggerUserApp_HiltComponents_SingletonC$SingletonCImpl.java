/*
 * Application-wide component. On construction it creates thirty-five SingletonSwitchingProvider
 * instances with int ids 0 to 34, passes each through X2.a_2.a, and stores the results in private
 * fields. Other component classes in the package reach those fields through the static
 * get...Provider methods, as ActivityCImpl does for the SessionManager. injectUserApp fills five
 * UserApp fields from these providers, and the builder methods start the activity-retained and
 * service branches of the component tree. All providers are assigned by initialize and then
 * initialize2 before the constructor returns.
 */
package com.dortaren.user;

import com.dortaren.core.live.LivePlayer;
import com.dortaren.core.network.EndpointRegistry;
import com.dortaren.core.network.EndpointStore;
import com.dortaren.core.network.SessionManager;

import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;

import h2.b0_2;
import h2.x0_2;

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
  private X2.c_2 livePlayerRouterProvider;

  private X2.c_2 media3LivePlayerProvider;

  private X2.c_2 agoraLivePlayerProvider;

  private X2.c_2 endpointRegistryProvider;

  private X2.c_2 provideAppMetaProvider;

  private X2.c_2 endpointStoreProvider;

  private X2.c_2 endpointPolicyProvider;

  private X2.c_2 regionResolverProvider;

  private X2.c_2 endpointFailureReporterProvider;

  /**
   * Id 9. It is read by injectUserApp2 and, through getSessionManagerProvider, by ActivityCImpl
   * when injecting MainActivity.
   */
  private X2.c_2 sessionManagerProvider;

  private X2.c_2 headerInterceptorProvider;

  private X2.c_2 endpointFailoverInterceptorProvider;

  private X2.c_2 tokenInterceptorProvider;

  private X2.c_2 requestSignInterceptorProvider;

  private X2.c_2 provideSessionRenewerProvider;

  private X2.c_2 defaultTokenRefresherProvider;

  private X2.c_2 sessionExpiryInterceptorProvider;

  private X2.c_2 provideOkHttpProvider;

  private X2.c_2 provideRetrofitProvider;

  private X2.c_2 provideUserApiProvider;

  /**
   * Id 10. Unlike most fields it has no static getter, so within this document it is read only by
   * injectUserApp2.
   */
  private X2.c_2 appOnlineTrackerProvider;

  private X2.c_2 accountRepositoryProvider;

  private X2.c_2 activityRepositoryProvider;

  private X2.c_2 liveRepositoryProvider;

  private X2.c_2 socialRepositoryProvider;

  private X2.c_2 payRepositoryProvider;

  private X2.c_2 historyRepositoryProvider;

  private X2.c_2 liveSocketProvider;

  private X2.c_2 mediaEdgeSelectorProvider;

  private X2.c_2 brandNameStoreProvider;

  private X2.c_2 walletRepositoryProvider;

  private X2.c_2 authRepositoryProvider;

  private X2.c_2 identityHintProvider;

  private X2.c_2 reportRepositoryProvider;

  private X2.c_2 shortVideoRepositoryProvider;

  /**
   * initialize assigns ids 0 to 24 and initialize2 ids 25 to 34. Both run here, before the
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
  public static X2.c_2 getRegionResolverProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.regionResolverProvider;
  }

  public static X2.c_2 getReportRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.reportRepositoryProvider;
  }

  public static X2.c_2 getRequestSignInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.requestSignInterceptorProvider;
  }

  public static X2.c_2 getSessionExpiryInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.sessionExpiryInterceptorProvider;
  }

  /**
   * Used by ActivityCImpl.injectMainActivity2 to fill MainActivity's sessionManager.
   */
  public static X2.c_2 getSessionManagerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.sessionManagerProvider;
  }

  public static X2.c_2 getShortVideoRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.shortVideoRepositoryProvider;
  }

  public static X2.c_2 getSocialRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.socialRepositoryProvider;
  }

  public static X2.c_2 getTokenInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.tokenInterceptorProvider;
  }

  public static X2.c_2 getWalletRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.walletRepositoryProvider;
  }

  public static X2.c_2 getAccountRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.accountRepositoryProvider;
  }

  public static X2.c_2 getActivityRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.activityRepositoryProvider;
  }

  public static X2.c_2 getAgoraLivePlayerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.agoraLivePlayerProvider;
  }

  /**
   * Returns the module stored by the constructor rather than a provider.
   */
  public static ApplicationContextModule getApplicationContextModule(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.applicationContextModule;
  }

  public static X2.c_2 getAuthRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.authRepositoryProvider;
  }

  public static X2.c_2 getBrandNameStoreProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.brandNameStoreProvider;
  }

  public static X2.c_2 getDefaultTokenRefresherProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.defaultTokenRefresherProvider;
  }

  public static X2.c_2 getEndpointFailoverInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointFailoverInterceptorProvider;
  }

  public static X2.c_2 getEndpointFailureReporterProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointFailureReporterProvider;
  }

  public static X2.c_2 getEndpointPolicyProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointPolicyProvider;
  }

  public static X2.c_2 getEndpointRegistryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointRegistryProvider;
  }

  public static X2.c_2 getEndpointStoreProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.endpointStoreProvider;
  }

  public static X2.c_2 getHeaderInterceptorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.headerInterceptorProvider;
  }

  public static X2.c_2 getHistoryRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.historyRepositoryProvider;
  }

  public static X2.c_2 getIdentityHintProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.identityHintProvider;
  }

  public static X2.c_2 getLivePlayerRouterProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.livePlayerRouterProvider;
  }

  public static X2.c_2 getLiveRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.liveRepositoryProvider;
  }

  public static X2.c_2 getLiveSocketProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.liveSocketProvider;
  }

  public static X2.c_2 getMedia3LivePlayerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.media3LivePlayerProvider;
  }

  public static X2.c_2 getMediaEdgeSelectorProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.mediaEdgeSelectorProvider;
  }

  public static X2.c_2 getPayRepositoryProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.payRepositoryProvider;
  }

  public static X2.c_2 getProvideAppMetaProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideAppMetaProvider;
  }

  public static X2.c_2 getProvideOkHttpProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideOkHttpProvider;
  }

  public static X2.c_2 getProvideRetrofitProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideRetrofitProvider;
  }

  public static X2.c_2 getProvideSessionRenewerProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideSessionRenewerProvider;
  }

  public static X2.c_2 getProvideUserApiProvider(DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl) {
    return singletonCImpl.provideUserApiProvider;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final ApplicationContextModule applicationContextModuleParam) {
    // The assignment order differs from id order. Ids 1 and 2 come before 0, ids 4 to 8 before 3,
    // and later ids 14 to 20 come before 13, 12, 11 and 10. When adding a provider, give it a new
    // id and keep the existing pairs unchanged.
    this.media3LivePlayerProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 1));
    this.agoraLivePlayerProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 2));
    this.livePlayerRouterProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 0));
    this.provideAppMetaProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 4));
    this.endpointStoreProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 5));
    this.endpointPolicyProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 6));
    // Id 8 is assigned before id 7, again out of numeric order.
    this.regionResolverProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 8));
    this.endpointFailureReporterProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 7));
    this.endpointRegistryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 3));
    this.sessionManagerProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 9));
    this.headerInterceptorProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 14));
    this.endpointFailoverInterceptorProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 15));
    this.tokenInterceptorProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 16));
    this.requestSignInterceptorProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 17));
    this.provideSessionRenewerProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 19));
    this.defaultTokenRefresherProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 20));
    this.sessionExpiryInterceptorProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 18));
    // Id 13 follows ids 14 to 20; after it, ids 12, 11 and 10 are assigned in descending order.
    this.provideOkHttpProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 13));
    this.provideRetrofitProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 12));
    this.provideUserApiProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 11));
    this.appOnlineTrackerProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 10));
    this.accountRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 21));
    this.activityRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 22));
    this.liveRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 23));
    this.socialRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 24));
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
    // Continues from id 25 in ascending order up to 34, the highest singleton id.
    this.payRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 25));
    this.historyRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 26));
    this.liveSocketProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 27));
    this.mediaEdgeSelectorProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 28));
    this.brandNameStoreProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 29));
    this.walletRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 30));
    this.authRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 31));
    this.identityHintProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 32));
    this.reportRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 33));
    this.shortVideoRepositoryProvider = X2.a_2.a(new SingletonSwitchingProvider(singletonCImpl, 34));
  }

  @Override
  public void injectUserApp(UserApp app) {
    // The application object is filled in injectUserApp2, whose returned instance is ignored here.
    injectUserApp2(app);
  }

  @Override
  public Set<Boolean> getDisableFragmentGetContextFix() {
    // Read only for its class-initialization side effect.
    int initTrigger = b0_2.j;
    // x0_2.q is a static value returned directly; this method reads no provider field.
    return x0_2.q;
  }

  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    // Each call returns a new ActivityRetainedServiceCBuilder; serviceComponentBuilder below uses
    // the same class, so one builder serves both the retained and the service branch.
    return new ActivityRetainedServiceCBuilder(singletonCImpl);
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ActivityRetainedServiceCBuilder(singletonCImpl);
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
