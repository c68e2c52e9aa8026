/*
 * Stands in for the backend's wallet: each user's diamond balance, kept in memory.
 */
package com.dortaren.stub

import com.dortaren.core.model.WalletBalance
import java.util.concurrent.ConcurrentHashMap

/** uid → diamonds. */
val StubServer.balances: ConcurrentHashMap<Long, Long> get() = area("balances") { ConcurrentHashMap<Long, Long>() }

fun StubServer.walletOf(uid: Long): WalletBalance {
    val diamonds = balances[uid] ?: 0L
    return WalletBalance(diamondBalance = diamonds, available = diamonds, formatted = "%,d".format(diamonds))
}

fun StubServer.installWallet() {
    route("GET", "/api/v1/wallet/balance") { call -> okOf(walletOf(call.user().uid)) }
}
