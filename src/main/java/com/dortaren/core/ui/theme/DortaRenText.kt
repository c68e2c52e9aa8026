/*
 * Provides a fixed scale of text styles from 9sp to 28sp that vary only in font size and weight,
 * held in static fields and reached through the single INSTANCE. The private constructor keeps
 * INSTANCE the only object, so callers read styles as DortaRenText.INSTANCE.getX() and all share the
 * same TextStyle objects.
 */
package com.dortaren.core.ui.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

object DortaRenText {
    /**
     * The getters are instance methods on the singleton and return the shared static style; no
     * copy is ever made here.
     */
    /**
     * Private, so no instance other than INSTANCE can be created from outside the class.
     */
    /**
     * INSTANCE is created before the style fields are initialized. This causes no problem because
     * the constructor is empty and the getters read the static fields only when called.
     */
    /**
     * Every style passes 0L as the sixth argument, where TypeKt passes an sp value, and the same
     * final int, so only size and weight differ between entries.
     */
    val badge = TextStyle(fontSize = 9.sp, fontWeight = FontWeight.Medium)
    val tiny = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal)
    val tinyMedium = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium)
    val caption = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Normal)
    val captionMedium = TextStyle(fontSize = 11.sp, fontWeight = FontWeight.Medium)
    val label = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal)
    val labelMedium = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium)
    val bodySmall = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Normal)
    val bodySmallMedium = TextStyle(fontSize = 13.sp, fontWeight = FontWeight.Medium)
    val body = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal)
    val bodyMedium = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium)
    /**
     * bodyLarge has no NORMAL-weight sibling; at 15sp it comes only in MEDIUM.
     */
    val bodyLarge = TextStyle(fontSize = 15.sp, fontWeight = FontWeight.Medium)
    /**
     * Gives 16sp SEMI_BOLD; getTitleLarge below steps up to 17sp.
     */
    val title = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    /**
     * titleLarge and subTitle are both 17sp and differ only in weight, SEMI_BOLD versus BOLD, so
     * choosing between them changes stroke weight, not size.
     */
    val titleLarge = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    val subTitle = TextStyle(fontSize = 17.sp, fontWeight = FontWeight.Bold)
    val headline = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold)
    val headlineLarge = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
    /**
     * number is 22sp BOLD, between headlineLarge at 20sp and display at 24sp.
     */
    val number = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold)
    val display = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold)
    /**
     * displayLarge, at 28sp BOLD, is the largest size in the scale.
     */
    val displayLarge = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.Bold)

}
