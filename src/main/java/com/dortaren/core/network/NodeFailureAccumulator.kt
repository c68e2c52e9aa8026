/*
 * Counts connection attempts per node and region, turns them into failure records, and folds
 * batches into a bounded history. record() feeds one Counter per bucket. drain() snapshots every
 * Counter into records that share one timestamp, then empties the map. merge() combines those
 * records with earlier ones by node, region and fail type, drops stale entries, and keeps the
 * entries with the highest failure counts.
 */
package com.dortaren.core.network

import java.util.concurrent.ConcurrentHashMap

/**
 * 节点失败归档累积器：按 (nodeCode,region) 累积连接尝试并产出 NodeFailureRecord，
 * merge() 再按 (nodeCode,region,failType) 三元组归并。
 *
 * 设计细节：
 *  - merge() 中失败类型 (failType) 作为复合键的一部分 ("$nodeCode@$region#$failType")，这样同一节点不同错误类型走不同行；
 *  - drain() 一次性返回当前批次并清空累积器，之后可由 merge() 与已有记录合并；
 *  - merge() 内做"合并同键 + 丢弃超过 maxAgeMillis 的记录 + 排序 + 截断到 maxRecords 条"。
 */
class NodeFailureAccumulator(
    private val maxAgeMillis: Long = DEFAULT_MAX_AGE_MILLIS,
    private val maxRecords: Int = DEFAULT_MAX_RECORDS,
) {
    /**
     * 累积桶："$nodeCode@$region" → Counter。
     *
     * **锁设计**：把 attempts / failures / failType 三个字段聚合进单个 Counter，外层并发容器只承担
     * "桶级别的 get-or-create"，Counter 内部通过 synchronized 控制修改与快照读取。
     */
    private val counters = ConcurrentHashMap<String, Counter>()

    /**
     * 记录一次连接尝试结果。
     *
     * @param nodeCode 节点内部编号（trim 后为空则丢弃）
     * @param region 节点 region
     * @param accepted 是否被节点接受（false 视为失败）
     * @param failType 失败类型，仅在失败时记入
     */
    fun record(nodeCode: String, region: String, accepted: Boolean, failType: String) {
        // Blank or whitespace-only codes are ignored. The trimmed code becomes the key prefix, so
        // " a1 " and "a1" share one bucket.
        val code = nodeCode.trim()
        if (code.isEmpty()) return
        val key = "$code@$region"
        // computeIfAbsent creates the bucket atomically, so concurrent callers for one key update
        // the same Counter.
        val counter = counters.computeIfAbsent(key) { Counter() }
        // add() 内部用 synchronized(this) 保护 attempts/failures/failType 三个字段
        counter.add(accepted, failType)
    }

    /**
     * 取出并清空当前累积。返回新的 NodeFailureRecord 列表（本批次待上报）。
     *
     * @param now 当前时间戳；默认 System.currentTimeMillis()
     * @param region 非空时作为所有条目的 region；默认空串时使用条目自身记录的 region
     */
    fun drain(now: Long = System.currentTimeMillis(), region: String = ""): List<NodeFailureRecord> {
        if (counters.isEmpty()) return emptyList()
        val out = ArrayList<NodeFailureRecord>(counters.size)
        for ((key, counter) in counters) {
            // counter 可能正在被 add() 修改，
            // 用 snapshot() 拿到内部一致的快照，避免读到 half-updated 状态
            val snap = counter.snapshot() ?: continue
            val code = key.substringBefore('@')
            // A non-empty region argument overrides the region stored in every key. With the
            // default "", each record keeps the part of its key after '@'.
            val effectiveRegion = if (region.isEmpty()) {
                key.substringAfter('@', "")
            } else {
                region
            }
            out += NodeFailureRecord(
                nodeCode = code,
                region = effectiveRegion,
                failType = snap.failType,
                failCount = snap.failures,
                totalCount = snap.attempts,
                ts = now,
            )
        }
        // Emptying the map means the next drain starts from fresh buckets instead of recounting
        // this batch.
        counters.clear()
        return out
    }

    /** 是否空累积（便于上层快速判断要不要上报）。注意：累积非空但不代表有失败样本（可能都成功） */
    val isEmpty: Boolean get() = counters.isEmpty()

    /**
     * 把 [incoming] 归并到 [existing]（同键累加、超龄丢弃、按 failCount 降序截断到 [maxRecords]）。
     *
     * @param now 当前时间戳；默认 System.currentTimeMillis()
     */
    fun merge(
        existing: List<NodeFailureRecord>,
        incoming: List<NodeFailureRecord>,
        now: Long = System.currentTimeMillis(),
    ): List<NodeFailureRecord> {
        if (existing.isEmpty() && incoming.isEmpty()) return emptyList()
        val cutoff = now - maxAgeMillis
        val byKey = LinkedHashMap<String, NodeFailureRecord>()
        for (r in (existing + incoming)) {
            // Only timestamps from 1 up to cutoff-1 are dropped. For example, now=100000000 with
            // the 24h default gives cutoff 13600000, so ts=5000000 is skipped while a ts of 0 or a
            // negative ts survives.
            if (r.ts in 1..<cutoff) continue
            val key = "${r.nodeCode}@${r.region}#${r.failType}"
            val prev = byKey[key]
            // Same-key records sum their counts and keep the later ts, while the first record seen
            // keeps its fields. Existing records are inserted before incoming ones, and the stable
            // sort keeps that order for ties, so older entries win ties.
            byKey[key] = if (prev == null) r else prev.merge(r)
        }
        return byKey.values
            .sortedByDescending { it.failCount }
            .take(maxRecords)
    }

    /**
     * 锁：每个 counter 单独 lock，add 与 snapshot 两个操作串行化。
     */
    class Counter {
        private var attempts: Int = 0
        private var failures: Int = 0
        private var failType: String = ""

        @Synchronized
        fun add(accepted: Boolean, type: String) {
            // Every call counts as an attempt, so failures can never exceed attempts.
            attempts++
            if (!accepted) {
                // Only failures update failType, and each one overwrites it. A bucket therefore
                // reports just its latest failure type, or "" if every attempt succeeded.
                failures++
                failType = type
            }
        }

        @Synchronized
        fun snapshot(): CounterSnapshot? {
            // A Counter with no attempts yields null, and drain() skips it.
            if (attempts <= 0) return null
            return CounterSnapshot(attempts = attempts, failures = failures, failType = failType)
        }
    }

    companion object {
        /**
         * merge() truncates its result to this many records, taking those with the highest failure
         * counts first.
         */
        const val DEFAULT_MAX_RECORDS = 50

        /** 24 小时 */
        const val DEFAULT_MAX_AGE_MILLIS = 24L * 60L * 60L * 1000L
    }
}
