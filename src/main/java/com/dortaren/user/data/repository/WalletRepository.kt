/*
 * Reads pages of the wallet ledger through safeApiCall and keeps the bizType constant used for
 * nobility entries.
 */
package com.dortaren.user.data.repository

import com.dortaren.core.model.LedgerItem
import com.dortaren.core.model.PageResult
import com.dortaren.core.network.ApiResult
import com.dortaren.core.network.BaseRepository
import com.dortaren.user.data.remote.UserApi
import javax.inject.Inject
import javax.inject.Singleton

/** The wallet's ledger. */
@Singleton
class WalletRepository @Inject constructor(private val api: UserApi) : BaseRepository() {
    /**
     * A null bizType or cursor is passed to the API as null; unless stated otherwise, 20 items are
     * asked for per page.
     */
    suspend fun ledger(bizType: String?, cursor: String?, limit: Int = 20): ApiResult<PageResult<LedgerItem>?> =
        safeApiCall { api.ledger(bizType, cursor, limit) }

    companion object {
        /** The ledger's bizType of nobility purchases and renewals. */
        const val BIZ_NOBLE = "NOBLE"
    }
}
