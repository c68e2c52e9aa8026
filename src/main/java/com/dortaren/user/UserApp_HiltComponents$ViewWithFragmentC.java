/*
 * Declares the view component for views attached to a fragment, sharing the @ViewScoped scope with
 * the plain view component.
 */
package com.dortaren.user;

import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class UserApp_HiltComponents$ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
}
