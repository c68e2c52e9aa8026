/*
 * Holds one creator application as a serializable record, with a status string, profile and ID
 * details, photo URLs, a reject reason and a submit time; the defaults make an empty NONE record,
 * and two computed properties derive resubmission rights and a display label from status.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * 主播入驻申请记录
 * status: NONE / PENDING / APPROVED / REJECTED
 */
@Serializable
data class CreatorApplyRecord(
    val status: String = "NONE",

    // ---- 基础资料 ----
    val realName: String = "",
    val gender: String = "",
    val age: Int = 0,
    val country: String = "",
    val city: String = "",
    val phone: String = "",
    val idInfo: String = "",

    // ---- 证件资料 ----
    val idPhotoUrl: String = "",
    val holdPhotoUrl: String = "",

    // ---- 审批信息 ----
    val rejectReason: String = "",
    val submittedAt: Long = 0
) {
    /**
     * Only NONE or REJECTED allows a submission, so PENDING, APPROVED and any unknown status
     * string block it.
     */
    val canSubmit: Boolean get() = status == "NONE" || status == "REJECTED"
    /**
     * Any status outside the three listed cases, NONE included, falls to else and shows 未提交.
     */
    val statusText: String
        get() = when (status) {
            "PENDING" -> "审核中"
            "REJECTED" -> "已退回"
            "APPROVED" -> "已通过"
            else -> "未提交"
        }
}
