/*
 * Hands out three fixed u_2 values through the DispatcherProvider getters, so callers ask this one
 * shared object for a value instead of reading I, o_2 or d_2 themselves.
 */
package com.dortaren.core.util;

import B3.o_2;

import D3.d_2;
import D3.e_2;

import javax.inject.Inject;
import javax.inject.Singleton;

import w3.I;
import w3.u_2;

@Singleton
public final class DefaultDispatcherProvider implements DispatcherProvider {

    public static final int $stable = 8;

    private final u_2 defaultDispatcher;

    private final u_2 io;

    private final u_2 main;

    /**
     * Each field is read once from a static member here and never reassigned: getDefault returns
     * I.a, getIo returns d_2.j and getMain returns o_2.a, so the three getters are not
     * interchangeable.
     */
    @Inject
    public DefaultDispatcherProvider() {
        e_2 coroutineDispatcherRead = I.a;
        u_2 coroutineDispatcherBuild = o_2.a;
        u_2 coroutineDispatcherBuild2 = d_2.j;
        u_2 coroutineDispatcherRead2 = I.a;
        this.defaultDispatcher = coroutineDispatcherRead2;
        this.io = coroutineDispatcherBuild2;
        this.main = coroutineDispatcherBuild;
    }

    @Override
    public u_2 getDefault() {
        return this.defaultDispatcher;
    }

    @Override
    public u_2 getIo() {
        return this.io;
    }

    @Override
    public u_2 getMain() {
        return this.main;
    }
}
