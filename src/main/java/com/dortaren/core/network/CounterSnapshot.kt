package com.dortaren.core.network

/** A point-in-time read of the attempt and failure counters. */
data class CounterSnapshot(val attempts: Int, val failures: Int, val failType: String)
