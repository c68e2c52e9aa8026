/*
 * Keeps the last brand name and its colour in SharedPreferences, reading both into volatile fields
 * at construction. last() and lastColor() therefore only read memory. Each save updates the field
 * before the asynchronous apply() write.
 */
package com.dortaren.core.config

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

/**
 * 品牌名（顶栏中间文案）及其颜色的本地持久化。构造时同步读出上一次保存的值，
 * 让启动第一屏就能用上。
 */
@Singleton
class BrandNameStore @Inject constructor(
    @ApplicationContext context: Context,
) {
    private val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @Volatile
    private var cached: String = prefs.getString(KEY_NAME, "") ?: ""

    @Volatile
    private var cachedColor: String = prefs.getString(KEY_COLOR, "") ?: ""

    fun last(): String = cached

    fun lastColor(): String = cachedColor

    fun save(name: String) {
        val v = name.trim()
        // Input is trimmed first, and a blank or unchanged name is ignored, so a stored name is
        // never cleared. For example, "  Live " is stored as "Live".
        if (v.isEmpty() || v == cached) return
        cached = v
        prefs.edit().putString(KEY_NAME, v).apply()
    }

    /**
     * 持久化品牌名颜色 hex。非法值存为空串（走品牌主色）。
     */
    fun saveColor(hex: String) {
        val v = normalizeColor(hex)
        // An invalid colour can still overwrite a valid one, because it normalizes to an empty
        // string that differs from the cached value.
        if (v == cachedColor) return
        cachedColor = v
        prefs.edit().putString(KEY_COLOR, v).apply()
    }

    private companion object {
        const val PREFS_NAME = "dortaren_brand"
        const val KEY_NAME = "platform_name"
        const val KEY_COLOR = "platform_name_color"

        /** `#RRGGBB` */
        val COLOR_PATTERN = Regex("^#[0-9A-Fa-f]{6}$")

        /** 合法 → 大写形式；非法 → 空串。 */
        fun normalizeColor(color: String?): String {
            val s = color?.trim().orEmpty()
            // For example, " #ff00aa " becomes "#FF00AA", while "#FFF" fails the six-digit
            // pattern.
            return if (COLOR_PATTERN.matches(s)) s.uppercase() else ""
        }
    }
}
