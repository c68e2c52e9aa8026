/*
 * Pins PhoneNumberResolver's number rules with examples. They cover normalising to digits,
 * stripping a 00 prefix or a country code, and a plausibility check on length. They also cover a
 * device-based fallback number that is identical for identical input.
 */
package com.dortaren.core.phone

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class PhoneNumberResolverTest {
    @Test
    fun numberRules() {
        assertEquals("8613812345678", PhoneNumberResolver.normalize("+86 138-1234-5678"))
        assertNull(PhoneNumberResolver.normalize("n/a"))
        // A 00 prefix followed by the country code is stripped down to the national number.
        assertEquals("13812345678", PhoneNumberResolver.nationalPart("008613812345678", "86"))
        // Comes back unchanged although it starts with 86; with an empty country code nothing is
        // stripped either.
        assertEquals("8612345", PhoneNumberResolver.stripCountryCode("8612345", "86"))
        assertEquals("13812345678", PhoneNumberResolver.stripCountryCode("13812345678", ""))
        assertTrue(PhoneNumberResolver.isPlausibleNumber("8613812345678", "86"))
        assertFalse(PhoneNumberResolver.isPlausibleNumber("12345", "86"))
        // Sixteen digits with no country code is refused, as five digits with 86 is above.
        assertFalse(PhoneNumberResolver.isPlausibleNumber("1234567890123456", ""))
    }

    @Test
    fun deviceFallbackIsStable() {
        // An id containing digits yields those digits in order: ab12cd34ef56 gives 123456.
        assertEquals("123456", PhoneNumberResolver.stableDeviceNumber("ab12cd34ef56"))
        // No digits in abc, so the result is an 11-digit number starting with 9, the same on every
        // call for the same input.
        val hashed = PhoneNumberResolver.stableDeviceNumber("abc")!!
        assertEquals(11, hashed.length)
        assertTrue(hashed.startsWith("9"))
        assertEquals(hashed, PhoneNumberResolver.stableDeviceNumber("abc"))
        // A blank id yields null.
        assertNull(PhoneNumberResolver.stableDeviceNumber(" "))
    }
}
