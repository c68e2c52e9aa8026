/*
 * Holds a serializable captcha payload. Every field has a default, so keys missing from the input
 * decode as blanks or zeros, and then isPuzzle reports false.
 */
package com.dortaren.core.model

import kotlinx.serialization.Serializable

@Serializable
data class Captcha(
    val captchaId: String = "",
    val image: String = "",
    val upgrade: Boolean = false,
    val piece: String = "",
    val pieceY: Int = 0,
    val canvasW: Int = 0,
    val canvasH: Int = 0,
    val pieceSize: Int = 0,
) {
    // A slider puzzle needs a piece image and positive canvas and piece dimensions.
    val isPuzzle: Boolean
        get() = piece.isNotBlank() && canvasW > 0 && canvasH > 0 && pieceSize > 0
}
