/*
 * Per-ViewModel component that keeps the singleton and retained components plus the
 * SavedStateHandle. It creates one ViewModelSwitchingProvider per ViewModel, each with its own id,
 * and exposes them as a map from class-name key to provider. The keys are the same strings, in the same
 * order, that ActivityCImpl.getViewModelKeys reports, so the two lists pair up one to one. Other
 * package classes can reach the SavedStateHandle only through the static getSavedStateHandle.
 */
package com.dortaren.user;

import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import dagger.hilt.android.ViewModelLifecycle;

import com.google.common.collect.ImmutableMap;

import dagger.internal.LazyClassKeyMap;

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
   * SingletonCImpl's fields they are not passed through DoubleCheck.provider, and their ids rise
   * in the field order shown here, starting with 0 for this field.
   */
  private Provider accountViewModelProvider;

  private Provider contactViewModelProvider;

  private Provider homeViewModelProvider;

  private Provider launchAdViewModelProvider;

  private Provider liveRoomViewModelProvider;

  private Provider loginViewModelProvider;

  private Provider messageViewModelProvider;

  private Provider walletViewModelProvider;

  private Provider avatarPickerViewModelProvider;

  private Provider callPickerViewModelProvider;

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
    // Ids are assigned in field order; an id names one ViewModel class in ViewModelSwitchingProvider.
    this.accountViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 0);
    this.contactViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 5);
    this.homeViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 12);
    this.launchAdViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 14);
    this.liveRoomViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 15);
    this.loginViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 16);
    this.messageViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 17);
  }

  @SuppressWarnings("unchecked")
  private void initialize2(final SavedStateHandle savedStateHandleParam,
      final ViewModelLifecycle viewModelLifecycleParam) {
    // Continues the sequence with the wallet and the activity-wide picker view models.
    this.walletViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 31);
    this.avatarPickerViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 32);
    this.callPickerViewModelProvider = new ViewModelSwitchingProvider(singletonCImpl, viewModelCImpl, 33);
  }

  @Override
  public Map<Class<?>, Provider<ViewModel>> getHiltViewModelMap() {
    // As in ActivityCImpl.getViewModelKeys, the expected size is the number of entries added below, and each call
    // builds a new map.
    ImmutableMap.Builder<String, Provider<ViewModel>> builder = ImmutableMap.builderWithExpectedSize(10);
    // Each key is paired with the provider field itself, and no get() is called while the map is
    // built. Keys are the ViewModel classes' names and must stay identical in spelling and order to
    // ActivityCImpl's list.
    builder.put("com.dortaren.user.ui.me.AccountViewModel", accountViewModelProvider);
    builder.put("com.dortaren.user.ui.chat.ContactViewModel", contactViewModelProvider);
    builder.put("com.dortaren.user.ui.home.HomeViewModel", homeViewModelProvider);
    builder.put("com.dortaren.user.LaunchAdViewModel", launchAdViewModelProvider);
    builder.put("com.dortaren.user.ui.live.LiveRoomViewModel", liveRoomViewModelProvider);
    builder.put("com.dortaren.user.ui.auth.LoginViewModel", loginViewModelProvider);
    builder.put("com.dortaren.user.ui.chat.MessageViewModel", messageViewModelProvider);
    builder.put("com.dortaren.user.ui.wallet.WalletViewModel", walletViewModelProvider);
    builder.put("com.dortaren.user.AvatarPickerViewModel", avatarPickerViewModelProvider);
    builder.put("com.dortaren.user.CallPickerViewModel", callPickerViewModelProvider);
    ImmutableMap<String, Provider<ViewModel>> map = builder.build();
    // Wrapped in LazyClassKeyMap.of to produce the Map return type, just as the key collection is wrapped in
    // ActivityCImpl.
    return LazyClassKeyMap.of(map);
  }

  @Override
  public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
    // Returns an empty map on every call, independent of this component's providers and
    // handle.
    return ImmutableMap.of();
  }
}
