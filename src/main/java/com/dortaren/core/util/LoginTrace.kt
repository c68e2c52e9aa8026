/*
 * Sends login and auth events to logcat and, after install, also to one file in the given
 * directory. Each append takes a lock, trims the file to its newest 400 lines once it passes 64
 * KB, then adds a timestamped line. dump reads those newest lines back. File errors are swallowed
 * rather than passed to callers.
 */
package com.dortaren.core.util

import android.util.Log
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * 登录/认证链路的持久文件日志，同时输出到 logcat。
 *
 * 追加写文件，超过 [MAX_BYTES] 时只保留最新 [MAX_ENTRIES] 行。
 */
object LoginTrace {
    private const val TAG = "DortaRenLogin"
    private const val FILE_NAME = "dortaren-login.log"
    private const val MAX_BYTES = 64 * 1024      // 超过即按行裁剪保最新 MAX_ENTRIES 条
    private const val MAX_ENTRIES = 400

    private val lock = Any()
    private val fmt = SimpleDateFormat("MM-dd HH:mm:ss.SSS", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("Asia/Shanghai") }

    /**
     * Volatile, so a path set by install on one thread is seen by logging on other threads. While
     * it is null, messages go to logcat only.
     */
    @Volatile private var file: File? = null

    /** 指定日志目录；只生效一次。 */
    fun install(dir: File) {
        if (file != null) return // 幂等
        file = File(dir, FILE_NAME)
    }

    fun log(msg: String) {
        Log.i(TAG, msg)
        append("I", msg)
    }

    fun warn(msg: String, t: Throwable? = null) {
        Log.w(TAG, msg, t)
        append("W", msg + (if (t != null) " | ${t.javaClass.simpleName}: ${t.message}" else ""))
    }

    /** 最近的日志文本。 */
    fun dump(): String {
        val f = file ?: return "(未初始化)"
        return runCatching {
            if (!f.exists()) "(暂无记录)" else f.readLines().takeLast(MAX_ENTRIES).joinToString("\n")
        }.getOrDefault("(读取失败)")
    }

    fun clear() {
        runCatching { synchronized(lock) { file?.writeText("") } }
    }

    private fun append(level: String, msg: String) {
        val f = file ?: return // 未初始化时不记录
        runCatching {
            synchronized(lock) {
                // The message is cut to 400 characters before the timestamp and level are put in
                // front of it.
                val line = "${fmt.format(Date())} $level ${msg.take(400)}\n"
                // Trimming happens before the write, so the file can go past 64 KB by one line
                // until the next append shrinks it.
                if (f.exists() && f.length() > MAX_BYTES) {
                    val kept = runCatching { f.readLines().takeLast(MAX_ENTRIES) }.getOrDefault(emptyList())
                    f.writeText(kept.joinToString("") { "$it\n" })
                }
                f.appendText(line)
            }
        }
    }
}
