/*
 * Serializable search request carrying one keyword, empty when absent from input.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class SearchKeywordReq(val keyword: String = "")
