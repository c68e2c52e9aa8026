/*
 * Declares the view-scoped Hilt component for views in an activity; @ViewScoped bindings are
 * shared per view.
 */
package com.dortaren.user;

import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.scopes.ViewScoped;
import dagger.hilt.internal.GeneratedComponent;

@ViewScoped
public abstract class UserApp_HiltComponents$ViewC implements ViewComponent, GeneratedComponent {
}
