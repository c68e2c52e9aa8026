/*
 * Declares the Hilt component created for each ViewModel. Its entry point supplies ViewModel
 * factories, and @ViewModelScoped bindings are shared only within one ViewModel.
 */
package com.dortaren.user;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.scopes.ViewModelScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewModelScoped
public abstract class UserApp_HiltComponents$ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
