/*
 * Per-ViewModel component that keeps the singleton and retained components plus the
 * SavedStateHandle. It creates one ViewModelSwitchingProvider per ViewModel, with ids 0 to 31, and
 * exposes them as a map from string key to provider. The keys are the same 32 strings, in the same
 * order, that ActivityCImpl.getViewModelKeys reports, so the two lists pair up one to one. Other
 * package classes can reach the SavedStateHandle only through the static getSavedStateHandle.
 */
package com.dortaren.user;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;

import h2.U_2;
import h2.w0_2;

import java.util.Map;

import javax.inject.Provider;

final class DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl extends UserApp_HiltComponents$ViewModelC {
  /**
   * Among the non-parent constructor arguments, only this handle is stored; every ViewModel
   * created through this component sees the same instance.
   */
  private final SavedStateHandle savedStateHandle;

  private final DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl;

  private final DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl;

  /**
   * Self reference passed to every ViewModelSwitchingProvider so that it can call back into this
   * component, for example through getSavedStateHandle.
   */
  private final DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl = this;

  /**
   * Each provider field below is assigned once, in initialize or initialize2. Unlike
   * SingletonCImpl's fields they are not passed through X2.a_2.a, and their ids follow the field
   * order shown here, starting with 0 for this field.
   */
  private X2.c_2 accountViewModelProvider;

  private X2.c_2 activityViewModelProvider;

  private X2.c_2 agreementViewModelProvider;

  private X2.c_2 allCreatorsViewModelProvider;

  private X2.c_2 blockListViewModelProvider;

  private X2.c_2 contactViewModelProvider;

  private X2.c_2 creatorApplyViewModelProvider;

  private X2.c_2 creatorProfileViewModelProvider;

  private X2.c_2 editProfileViewModelProvider;

  private X2.c_2 followViewModelProvider;

  private X2.c_2 historyViewModelProvider;

  private X2.c_2 homeNoticeViewModelProvider;

  private X2.c_2 homeViewModelProvider;

  private X2.c_2 inviteViewModelProvider;

  private X2.c_2 launchAdViewModelProvider;

  private X2.c_2 liveRoomViewModelProvider;

  private X2.c_2 loginViewModelProvider;

  private X2.c_2 messageViewModelProvider;

  private X2.c_2 minorGuardViewModelProvider;

  private X2.c_2 myReportViewModelProvider;

  private X2.c_2 notifySettingViewModelProvider;

  private X2.c_2 profileViewModelProvider;

  private X2.c_2 profileWalletViewModelProvider;

  private X2.c_2 rechargeViewModelProvider;

  private X2.c_2 reportViewModelProvider;

  private X2.c_2 searchViewModelProvider;

  private X2.c_2 seriesDetailViewModelProvider;

  private X2.c_2 sessionViewModelProvider;

  private X2.c_2 shortVideoHomeViewModelProvider;

  private X2.c_2 shortVideoPlayerViewModelProvider;

  private X2.c_2 unlockedVideosViewModelProvider;

  private X2.c_2 walletViewModelProvider;

  /**
   * viewModelLifecycleParam is handed to both initialize methods, while savedStateHandleParam is
   * also stored on the field before they run.
   */
  private DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam) {
    this.singletonCImpl = singletonCImpl;
    this.activityRetainedCImpl = activityRetainedCImpl;
    this.savedStateHandle = savedStateHandleParam;
    initialize(savedStateHandleParam, viewModelLifecycleParam);
    initialize2(savedStateHandleParam, viewModelLifecycleParam);

  }

  // Accessible entry point for the component builders; the int is ignored.
  public DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl(
      DaggerUserApp_HiltComponents_SingletonC$SingletonCImpl singletonCImpl,
      DaggerUserApp_HiltComponents_SingletonC$ActivityRetainedCImpl activityRetainedCImpl,
      SavedStateHandle savedStateHandleParam, ViewModelLifecycle viewModelLifecycleParam, int marker) {
    this(singletonCImpl, activityRetainedCImpl, savedStateHandleParam, viewModelLifecycleParam);
  }

  /**
   * Static so that a class holding this component can read the private handle; it returns the
   * handle given at construction.
   */
  public static SavedStateHandle getSavedStateHandle(DaggerUserApp_HiltComponents_SingletonC$ViewModelCImpl viewModelCImpl) {
    return viewModelCImpl.savedStateHandle;
  }

  @SuppressWarnings("unchecked")
  private void initialize(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Ids 0 to 24 are assigned here in field order, from accountViewModelProvider at 0 to
    // reportViewModelProvider at 24.
    this.accountViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 0);
    this.activityViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 1);
    this.agreementViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 2);
    this.allCreatorsViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 3);
    this.blockListViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 4);
    this.contactViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 5);
    this.creatorApplyViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 6);
    this.creatorProfileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 7);
    this.editProfileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 8);
    this.followViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 9);
    this.historyViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 10);
    this.homeNoticeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 11);
    this.homeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 12);
    this.inviteViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 13);
    this.launchAdViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 14);
    this.liveRoomViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 15);
    this.loginViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 16);
    this.messageViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 17);
    this.minorGuardViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 18);
    this.myReportViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 19);
    this.notifySettingViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 20);
    this.profileViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 21);
    this.profileWalletViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 22);
    this.rechargeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 23);
    this.reportViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 24);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Ids 25 to 31 continue the sequence; walletViewModelProvider at 31 is the last of the 32
    // providers.
    this.searchViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 25);
    this.seriesDetailViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 26);
    this.sessionViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 27);
    this.shortVideoHomeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 28);
    this.shortVideoPlayerViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 29);
    this.unlockedVideosViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 30);
    this.walletViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 31);
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // As in ActivityCImpl.getViewModelKeys, 32 is the number of entries added below, and each call
    // builds a new map.
    h2.v_2.c(32, "expectedSize");
    U_2 builder = new U_2(32);
    // Each key is paired with the provider field itself, and no get() is called while the map is
    // built. Keys must stay identical in spelling and order to ActivityCImpl's list; for example
    // "A2.N" comes first in both and maps here to the id-0 provider.
    builder.b("A2.N", accountViewModelProvider);
    builder.b("B2.j", activityViewModelProvider);
    builder.b("C2.d", agreementViewModelProvider);
    builder.b("D2.m", allCreatorsViewModelProvider);
    builder.b("U2.d", blockListViewModelProvider);
    builder.b("P2.m", contactViewModelProvider);
    builder.b("D2.D", creatorApplyViewModelProvider);
    builder.b("D2.S", creatorProfileViewModelProvider);
    builder.b("P2.y", editProfileViewModelProvider);
    builder.b("E2.k", followViewModelProvider);
    builder.b("H2.n", historyViewModelProvider);
    builder.b("I2.l", homeNoticeViewModelProvider);
    builder.b("I2.Q", homeViewModelProvider);
    builder.b("J2.r", inviteViewModelProvider);
    builder.b("V2.h", launchAdViewModelProvider);
    builder.b("K2.Y", liveRoomViewModelProvider);
    builder.b("L2.K", loginViewModelProvider);
    builder.b("M2.l", messageViewModelProvider);
    builder.b("P2.F", minorGuardViewModelProvider);
    builder.b("Q2.f", myReportViewModelProvider);
    builder.b("O2.e", notifySettingViewModelProvider);
    builder.b("P2.O", profileViewModelProvider);
    builder.b("P2.Q", profileWalletViewModelProvider);
    builder.b("W2.z", rechargeViewModelProvider);
    builder.b("Q2.m", reportViewModelProvider);
    builder.b("R2.l", searchViewModelProvider);
    builder.b("T2.m", seriesDetailViewModelProvider);
    builder.b("N2.h", sessionViewModelProvider);
    builder.b("T2.E", shortVideoHomeViewModelProvider);
    builder.b("T2.n0", shortVideoPlayerViewModelProvider);
    builder.b("T2.v0", unlockedVideosViewModelProvider);
    builder.b("W2.J", walletViewModelProvider);
    w0_2 map = builder.a();
    // Wrapped in X2.b_2 to produce the Map return type, just as the key collection is wrapped in
    // ActivityCImpl.
    return new X2.b_2(map);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Returns the static w0_2.n on every call, independent of this component's providers and
    // handle.
    return w0_2.n;
  }
}
