package com.dortaren.core.ui.gift

/**
 * 飞屏事件：谁送了什么礼物，以及礼物编号。
 */
data class GiftEffectEvent(
    val code: String,          // 礼物编号
    val giftName: String,      // 展示名
    val senderName: String,    // 送礼人
    val count: Int = 1,        // 连送数
    val seq: Long = 0L,        // 序号
)
