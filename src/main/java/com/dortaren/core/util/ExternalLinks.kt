/*
 * Checks that a link is a web link and hands it to whatever app handles ACTION_VIEW. It returns
 * false, rather than throwing, when the link is blank, cannot be parsed or is not a web link, or
 * when no activity starts.
 */
package com.dortaren.core.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import java.util.Locale

/**
 * 用系统浏览器打开外链（仅 http / https）。
 *
 * @return 是否成功交给系统浏览器打开（链接为空、不是 http/https 或没有可处理该链接的应用时为 false）
 */
fun openExternalUrl(context: Context, url: String): Boolean {
    val u = url.trim()
    if (u.isEmpty()) return false
    val uri = runCatching { Uri.parse(u) }.getOrNull() ?: return false
    val scheme = uri.scheme?.lowercase(Locale.ROOT)
    if (scheme != "http" && scheme != "https") return false
    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
        // 非 Activity 的 Context 启动 Activity 需要新任务栈
        if (context !is Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    }
    return runCatching {
        context.startActivity(intent)
        true
    }.getOrDefault(false)
}
