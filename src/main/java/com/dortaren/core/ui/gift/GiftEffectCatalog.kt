/*
 * Maps a gift code to its on-screen effect: a fixed table gives each known code a tier and a
 * motion, and the tier alone then picks colors, duration and label. Callers resolve tierOf or
 * motionOf by code and pass the tier on to colorsOf, durationMs and tierText; unknown codes fall
 * back to SMALL and HEART_RISE, so every code still gets a full effect. svgaAssetOf is a separate
 * lookup by code.
 */
package com.dortaren.core.ui.gift

import androidx.compose.ui.graphics.Color

import com.dortaren.core.ui.theme.BrandCyan
import com.dortaren.core.ui.theme.BrandGold
import com.dortaren.core.ui.theme.BrandPink
import com.dortaren.core.ui.theme.BrandPurple

/**
 * 礼物编号 → [Spec] 映射（静态配置）。
 *
 * 编号未登记时，层级走 SMALL，动效走 HEART_RISE 兜底。
 */
object GiftEffectCatalog {

    /** 一份礼物特效声明：层级 + 动效。 */
    data class Spec(
        val tier: GiftTier,
        val motion: GiftMotion,
    )

    /** 礼物编号 → 规格 的静态映射。 */
    private val specs: Map<String, Spec> = mapOf(
        "G_HEART" to Spec(GiftTier.SMALL, GiftMotion.HEART_RISE),
        "G_LOLLIPOP" to Spec(GiftTier.SMALL, GiftMotion.CANDY_BOUNCE),
        "G_CAKE" to Spec(GiftTier.MEDIUM, GiftMotion.CAKE_BLOOM),
        "G_BOUQUET" to Spec(GiftTier.MEDIUM, GiftMotion.BOUQUET_BLOOM),
        "G_RING" to Spec(GiftTier.MEDIUM, GiftMotion.RING_SPARKLE),
        "G_CROWN" to Spec(GiftTier.LARGE, GiftMotion.CROWN_DROP),
        "G_CAR" to Spec(GiftTier.LARGE, GiftMotion.CAR_DASH),
        "G_ROCKET" to Spec(GiftTier.LEGEND, GiftMotion.ROCKET_LAUNCH),
        "G_YACHT" to Spec(GiftTier.LEGEND, GiftMotion.YACHT_SAIL),
        "G_CASTLE" to Spec(GiftTier.LEGEND, GiftMotion.CASTLE_RISE),
        "G_GALAXY" to Spec(GiftTier.LEGEND, GiftMotion.GALAXY_SWIRL),
        "G_ROSE" to Spec(GiftTier.SMALL, GiftMotion.BOUQUET_BLOOM),
    )

    /** 查等级：未登记给最低档。 */
    fun tierOf(code: String): GiftTier = specs[code]?.tier ?: GiftTier.SMALL

    /** 查动效：未登记兜底给心形。 */
    fun motionOf(code: String): GiftMotion = specs[code]?.motion ?: GiftMotion.HEART_RISE

    /**
     * SVGA 资源映射：礼物编号 → assets/ 下的 SVGA 文件路径，未登记返回 null。
     */
    fun svgaAssetOf(code: String): String? = when (code) {
        "G_ROCKET" -> "svga/Pink-Heart-Rocket.svga"
        else -> null
    }

    /** 分色：小/中/大品牌青·粉·金、传说多彩。 */
    fun colorsOf(tier: GiftTier): List<Color> = when (tier) {
        // SMALL, MEDIUM and LARGE give two colors, a brand color plus a fixed ARGB value, while
        // LEGEND gives three, so callers must not assume a fixed list size.
        GiftTier.SMALL -> listOf(BrandCyan, Color(0xFF9FF0FF))
        GiftTier.MEDIUM -> listOf(BrandPink, Color(0xFFFF9ACB))
        GiftTier.LARGE -> listOf(BrandGold, Color(0xFFFFE49B))
        GiftTier.LEGEND -> listOf(BrandPurple, BrandPink, BrandGold)
    }

    /** 飞屏时长（ms）：层级越高飞得越久。 */
    fun durationMs(tier: GiftTier): Int = when (tier) {
        // Durations rise 400 ms per tier, from 2400 to 3600; an unknown code resolves to SMALL and
        // so gets 2400.
        GiftTier.SMALL -> 2400
        GiftTier.MEDIUM -> 2800
        GiftTier.LARGE -> 3200
        GiftTier.LEGEND -> 3600
    }

    /** 文案：层级 → 描述。 */
    fun tierText(tier: GiftTier): String = when (tier) {
        GiftTier.SMALL -> "感谢支持"
        GiftTier.MEDIUM -> "人气值 +1"
        GiftTier.LARGE -> "全场瞩目"
        GiftTier.LEGEND -> "传说级打赏"
    }
}
