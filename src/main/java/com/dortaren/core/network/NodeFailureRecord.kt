package com.dortaren.core.network

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * 单条节点失败归档记录。
 *
 * 累积器按 (nodeCode, region, failType) 三元组归并，记录携带累积值
 * (failCount / totalCount) + 时间戳 (ts)。
 *
 * 上限约束（NodeFailureAccumulator.merge 中）：
 *  - 最多保留 maxRecords 条（默认 50，合并时直接截断）
 *  - 距 ts 超过 maxAgeMillis（默认 24 小时）的条目丢弃
 */
@Serializable
data class NodeFailureRecord(
    @SerialName("nodeCode") val nodeCode: String = "",
    /** 节点所属区域 */
    @SerialName("region") val region: String = "",
    /**
     * 最近一次失败的类型。同节点多种类型各记一条（复合键 nodeCode@region#failType）。
     */
    @SerialName("failType") val failType: String = "",
    /** 累积失败次数 */
    @SerialName("failCount") val failCount: Int = 0,
    /** 累积总次数（含成功的尝试）。failCount<totalCount 表明同节点还有成功连接 */
    @SerialName("totalCount") val totalCount: Int = 0,
    /** 记录时间戳（ms）。为 0 的记录不会因超龄被丢弃 */
    @SerialName("ts") val ts: Long = 0,
) {
    /** 把同 key 的另一条记录合并到当前（用于 merge 阶段） */
    fun merge(other: NodeFailureRecord): NodeFailureRecord {
        // 用最新的 ts；failCount/totalCount 累加（同 key 多次累积场景）
        return NodeFailureRecord(
            nodeCode = nodeCode,
            region = region,
            failType = failType,
            failCount = failCount + other.failCount,
            totalCount = totalCount + other.totalCount,
            ts = maxOf(ts, other.ts),
        )
    }
}
