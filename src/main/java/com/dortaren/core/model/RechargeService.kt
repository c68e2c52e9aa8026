/*
 * Holds recharge customer-service settings read through kotlinx.serialization and turns them into
 * (label, value) pairs for copying; shouldRender reuses copyable, so it follows the same fallback.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * 充值客服配置。
 *
 * 客服联系方式可以是单条(qq/telegram/phone)也可以是多条(contacts 列表)。
 * 优先使用 contacts, 没填才回退到单条字段。
 */
@Serializable
data class RechargeService(
    val enabled: Boolean = false,
    val qq: String = "",
    val telegram: String = "",
    val phone: String = "",
    val tip: String = "",
    /** 多客服列表(每条独立 label + value), 优先使用; 为空时回退到单条字段 */
    val contacts: List<Contact> = emptyList(),
) {
    /**
     * An entry with a blank value is dropped by copyable, even if its label is set.
     */
    @Serializable
    data class Contact(
        val label: String = "",
        val value: String = "",
    )

    /**
     * 展平所有可复制项, 每项为 (label, value)。
     *
     * 数据来源(优先级):
     *   1. contacts 列表中 value 非空的条目, label 为空时用"客服";
     *   2. 单条字段 qq/telegram/phone 兜底。
     */
    fun copyable(): List<Pair<String, String>> {
        val fromContacts = contacts
            .filter { !it.value.isBlank() }
            .map { Pair(if (it.label.isBlank()) "客服" else it.label, it.value) }
        /**
         * Any non-blank contact hides every single field; for example, one contact plus a qq value
         * yields only that contact.
         */
        if (fromContacts.isNotEmpty()) return fromContacts
        val out = ArrayList<Pair<String, String>>()
        /**
         * The output order is fixed as QQ, Telegram, phone; if all are blank the list is empty and
         * shouldRender returns false.
         */
        if (!qq.isBlank()) out.add(Pair("QQ 客服", qq))
        if (!telegram.isBlank()) out.add(Pair("Telegram 客服", telegram))
        if (!phone.isBlank()) out.add(Pair("电话客服", phone))
        return out
    }

    /** enabled 为 true 且至少有 1 条可复制联系方式 */
    fun shouldRender(): Boolean = enabled && copyable().isNotEmpty()
}
