package com.dortaren.core.model

import kotlinx.serialization.Serializable

/**
 * 邀请下的好友账户。
 */
@Serializable
data class InviteFriend(
    val uid: String = "",
    val nickname: String = "",
    val avatar: String = "",
    val level: Int = 1,
    /** 是否处于绑定状态。 */
    val bound: Boolean = true,
    /** 绑定时间戳。 */
    val bindAt: Long = 0L,
    /** 累计充值金额（元）。 */
    val rechargeYuan: Double = 0.0,
    /** 累计充值钻石。 */
    val rechargeDiamonds: Long = 0L,
    /** 充值次数 */
    val rechargeCount: Int = 0,
    /** 是否已充值 */
    val recharged: Boolean = false,
    /** 最近一次充值时间戳 */
    val lastRechargeAt: Long = 0L,
    /** 累计结佣金额（元）。 */
    val commissionYuan: Double = 0.0,
    /** 累计结佣钻石。 */
    val commissionDiamonds: Long = 0L,
    /** 结佣次数。 */
    val commissionCount: Int = 0,
    /** 最近一次结佣时间戳。 */
    val lastCommissionAt: Long = 0L
)
