/*
 * One page of a list endpoint; cursor-paged lists pass nextCursor back, page-numbered ones the
 * next page, and hasMore tells whether to ask at all.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class PageResult<T>(
    val items: List<T> = emptyList(),
    val nextCursor: String? = null,
    val hasMore: Boolean = false,
    val total: Int = 0,
)
