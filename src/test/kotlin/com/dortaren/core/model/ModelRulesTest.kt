/*
 * Checks rules that the model types apply to their data. These are a diamond package's channel
 * filter, the order of playback URLs from entering a room, when a captcha counts as a puzzle, the
 * profile summary line, and ids that accept JSON numbers or strings. Each test builds its values
 * inline and shares no state.
 */
package com.dortaren.core.model

import java.time.LocalDate
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class ModelRulesTest {
    @Test
    fun diamondPackageChannels() {
        // The assertions need the codes trimmed and matched regardless of case, and the blank
        // entry dropped. A null channel must pass.
        val pkg = DiamondPackage(channelCodes = " ios, ,Web ")
        assertTrue(pkg.supportsChannel("web"))
        assertFalse(pkg.supportsChannel("android"))
        assertTrue(pkg.supportsChannel(null))
        // A blank code list puts no limit on channels.
        assertTrue(DiamondPackage(channelCodes = " ").supportsChannel("android"))
    }

    @Test
    fun playbackPlanPrefersOrderedSources() {
        val withSources = EnterRoomResult(
            flvUrl = "flv",
            sources = listOf(LiveSource(url = "b", order = 2), LiveSource(url = "a", order = 1), LiveSource(url = " ", order = 0), LiveSource(url = "a", order = 3)),
        )
        // The blank URL is dropped, and the rest are sorted by order with repeats kept once.
        // Orders 1 (a), 2 (b) and 3 (a) give a, b.
        assertEquals(listOf("a", "b"), withSources.playbackPlan())
        // With no sources, the flv, pull and hls URLs follow in that order, and a repeated URL is
        // listed once.
        assertEquals(listOf("a"), EnterRoomResult(flvUrl = "a", pullUrl = "a").playbackPlan())
        assertEquals(listOf("f", "p", "h"), EnterRoomResult(flvUrl = "f", pullUrl = "p", hlsUrl = "h").playbackPlan())
    }

    @Test
    fun captchaIsPuzzleOnlyWithPieceAndSizes() {
        // Decoding "{}" needs a default for every field, and those defaults give no puzzle.
        assertFalse(Json.decodeFromString(Captcha.serializer(), "{}").isPuzzle)
        assertTrue(Captcha(piece = "p", canvasW = 300, canvasH = 150, pieceSize = 40).isPuzzle)
        assertFalse(Captcha(piece = "p", canvasW = 300, canvasH = 150).isPuzzle)
    }

    @Test
    fun profileAccountLine() {
        // A fixed date keeps the age stable: born 1994-01-01 is 30 on 2024-06-01.
        val now = LocalDate.of(2024, 6, 1)
        assertEquals("中国 · 30岁 · 女", buildProfileAccountLine(UserProfile(region = "cn", birthday = "1994-01-01", gender = "female"), now))
        // A birthday after the date gives no age part. The region "fr" is only trimmed and
        // upper-cased, while "cn" becomes a name.
        assertEquals("FR · 13800000000", buildProfileAccountLine(UserProfile(region = " fr", birthday = "2030-01-01", phone = "13800000000"), now))
        // An unparseable birthday gives an empty line rather than an exception.
        assertEquals("", buildProfileAccountLine(UserProfile(birthday = "bad"), now))
        assertEquals("", buildProfileAccountLine(null, now))
    }

    @Test
    fun flexibleIdsAcceptNumbersAndStrings() {
        val json = Json { ignoreUnknownKeys = true }
        // The numeric id 42 decodes to the string "42".
        assertEquals("42", json.decodeFromString(ShortVideo.serializer(), """{"id":42,"seriesId":"s7"}""").id)
        assertEquals("s7", json.decodeFromString(ShortVideo.serializer(), """{"id":42,"seriesId":"s7"}""").seriesId)
    }
}
