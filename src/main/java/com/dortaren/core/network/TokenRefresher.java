/*
 * Contract that takes an E_2 response and returns an l_2.
 */
package com.dortaren.core.network;

import F3.E_2;

import Y2.l_2;

/** Refreshes the session tokens. */
public interface TokenRefresher {
    l_2 refresh(E_2 response);
}
