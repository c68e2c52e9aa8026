package com.dortaren.core.model

import kotlinx.serialization.Serializable

/** 意见反馈 */
@Serializable
/** 个人中心「我的反馈」列表项 */
data class MyFeedback(
    val id: String = "",
    val category: String = "OTHER",   // COMPLAINT/SUGGESTION/OTHER/REFUND
    val content: String = "",
    val status: String = "PENDING",
    val reply: String = "",
    val createdAt: Long = 0L,
    val handledAt: Long = 0L,
) {
    /** 中文分类标签，未知分类归为「其它」 */
    val categoryLabel: String get() = when (category.uppercase()) {
        "SUGGESTION" -> "建议"
        "COMPLAINT" -> "投诉"
        "REFUND" -> "退款"
        else -> "其它"
    }

    /** 中文状态标签，未知状态原样返回 */
    val statusLabel: String get() = when (status.uppercase()) {
        "HANDLED" -> "已处理"
        "REJECTED" -> "已驳回"
        "PENDING" -> "处理中"
        else -> status
    }
}
