/*
 * Builds the shared corner shapes once, as static RoundedCornerShape values, and every
 * getter call returns that same object.
 */
package com.dortaren.core.ui.component

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shared corner radii. The design uses two card sizes and two
 *  button sizes; named so call sites say *why* instead of restating a number. */
val RoundedCard = RoundedCornerShape(14.dp)

val RoundedCardLarge = RoundedCornerShape(16.dp)

val RoundedButton = RoundedCornerShape(12.dp)

val RoundedButtonSmall = RoundedCornerShape(10.dp)

// RoundedSheet alone rounds only its top corners (20 each), unlike the four shapes above.
val RoundedSheet = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
