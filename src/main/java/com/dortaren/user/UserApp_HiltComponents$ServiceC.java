/*
 * Declares the service-scoped Hilt component; @ServiceScoped bindings are shared within one
 * service instance.
 */
package com.dortaren.user;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.scopes.ServiceScoped;
import dagger.hilt.internal.GeneratedComponent;

@ServiceScoped
public abstract class UserApp_HiltComponents$ServiceC implements ServiceComponent, GeneratedComponent {
}
