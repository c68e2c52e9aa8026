/*
 * Contract for handing out the default, io and main u_2 values.
 */
package com.dortaren.core.util;

import w3.u_2;

public interface DispatcherProvider {

    u_2 getDefault();

    u_2 getIo();

    u_2 getMain();
}
