/*
 * Picks a phone identifier for the device. It maps the network country to a dial prefix, gathers
 * line numbers from the default telephony manager and each active subscription, and keeps the
 * first one whose digits pass the length checks, returning its national part tagged SIM. When
 * permission is missing, a read throws, or no number passes, it falls back to a number derived
 * from the supplied identifier (DEVICE), and otherwise to an empty phone (UNAVAILABLE). The same
 * country code goes into every result and into the plausibility and stripping helpers, so those
 * helpers only agree with resolve when given that value.
 */
package com.dortaren.core.phone

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager

import androidx.core.content.ContextCompat

import java.security.MessageDigest

/**
 * Resolves a phone identifier for device-based auth.
 *
 * Sources when [android.Manifest.permission.READ_PHONE_NUMBERS] is held
 * (API 26+) or [android.Manifest.permission.READ_PHONE_STATE] on older builds:
 *
 * 1. [TelephonyManager.getLine1Number] of the default telephony manager.
 * 2. Line numbers of the subscriptions from [SubscriptionManager.getActiveSubscriptionInfoList].
 *
 * Phone-source returns the **national part** (country code stripped with
 * [nationalPart]). Without a usable line number a device-derived number is
 * returned instead.
 *
 * Country dial prefixes returned in [PhoneLookup.countryCode] are bare digits;
 * there is no leading `+`.
 */
object PhoneNumberResolver {

    /**
     * Only resolve produces these values, and UNAVAILABLE always comes with an empty phone.
     */
    enum class Source { SIM, DEVICE, UNAVAILABLE }

    /**
     * @property phone       national-part phone number, free of country prefix
     * @property countryCode bare dial-prefix digits (no `+`), e.g. `"86"`
     * @property source      where [phone] came from
     */
    data class PhoneLookup(
        val phone: String,
        val countryCode: String,
        val source: Source,
    )

    /**
     * Removes every non-digit, so "+86 138-1234-5678" becomes "8613812345678"; null input, or
     * input holding no digits at all, yields null rather than an empty string.
     */
    internal fun normalize(raw: String?): String? {
        val digits = raw?.replace(Regex("[^0-9]"), "") ?: return null
        return digits.takeIf { it.isNotBlank() }
    }

    /**
     * @param context     caller context; used for permission checks and system services
     * @param androidId   device identifier; used only as a fallback when no SIM
     *                    number is available
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun resolve(context: Context, androidId: String? = null): PhoneLookup {
        // Computed before the permission check, so DEVICE and UNAVAILABLE results carry the
        // country code as well.
        val countryCode = networkCountryCode(context)

        // Any failure while reading the line numbers falls through to the
        // device-derived path.
        val sim = runCatching {
            if (!hasPhonePermission(context)) return@runCatching null
            val candidates = line1NumberCandidates(context)
            // If no candidate passes, the last one is still taken and re-checked below, so it only
            // survives if it passes there; an empty list yields null.
            candidates
                .firstOrNull { candidate ->
                    val digits = normalize(candidate) ?: return@firstOrNull false
                    isPlausibleNumber(digits, countryCode)
                }
                ?: candidates.lastOrNull()
        }.getOrNull()

        // The return inside let leaves resolve itself; the digits are checked again because the
        // fallback candidate above was never tested.
        normalize(sim)?.takeIf { digits ->
            isPlausibleNumber(digits, countryCode)
        }?.let { rawDigits ->
            val national = nationalPart(rawDigits, countryCode)
            return PhoneLookup(
                phone = national,
                countryCode = countryCode,
                source = Source.SIM,
            )
        }

        // Reached when permission is missing, a read threw, or no line number passed the checks.
        val deviceNumber = stableDeviceNumber(androidId)
        if (!deviceNumber.isNullOrBlank()) {
            return PhoneLookup(
                phone = deviceNumber,
                countryCode = countryCode,
                source = Source.DEVICE,
            )
        }

        return PhoneLookup(
            phone = "",
            countryCode = countryCode,
            source = Source.UNAVAILABLE,
        )
    }

    @SuppressLint("HardwareIds", "MissingPermission")
    @Suppress("DEPRECATION")
    private fun line1NumberCandidates(context: Context): List<String> {
        // Insertion-ordered set: the default line number stays first, and a subscription reporting
        // the identical string is not added twice.
        val candidates = LinkedHashSet<String>()
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager

        runCatching { telephony?.line1Number }.getOrNull()
            ?.takeIf { it.isNotBlank() }
            ?.let { candidates.add(it) }

        val subs = runCatching {
            val subscriptionManager = context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE) as? SubscriptionManager
            subscriptionManager?.activeSubscriptionInfoList.orEmpty()
        }.getOrDefault(emptyList())

        for (sub in subs) {
            val number = runCatching {
                // When no per-subscription manager is created, the default manager is read again,
                // and the set drops that repeated number.
                val subTelephony = telephony?.createForSubscriptionId(sub.subscriptionId) ?: telephony
                subTelephony?.line1Number
            }.getOrNull()
            number?.takeIf { it.isNotBlank() }?.let { candidates.add(it) }
        }

        return candidates.toList()
    }

    internal fun isPlausibleNumber(digits: String?, countryCode: String): Boolean {
        val trimmed = digits?.trim().orEmpty()
        // The raw length is checked before stripping so short input exits early; with "86",
        // "8613812345678" is then judged as "13812345678", eleven digits.
        if (trimmed.length < MIN_NATIONAL_DIGITS) return false
        val nationalDigits = nationalPart(trimmed, countryCode)
        if (nationalDigits.length < MIN_NATIONAL_DIGITS) return false
        // International E.164 max length is 15 digits.
        if (nationalDigits.length > MAX_E164_DIGITS) return false
        if (nationalDigits == countryCode) return false
        return true
    }

    /**
     * Drops a leading `00` international prefix and then the country-code
     * prefix, so the value is the national part only. The remainder must keep
     * at least [MIN_NATIONAL_DIGITS] digits for the country code to be stripped.
     */
    internal fun nationalPart(
        digits: String,
        countryCode: String,
    ): String {
        // Needs more than four digits, so a bare "00" stays whole; "008613812345678" becomes
        // "8613812345678" before the country code is handled.
        val withoutInternationalZero = if (digits.startsWith("00") && digits.length > 4) {
            digits.drop(2)
        } else {
            digits
        }
        return stripCountryCode(withoutInternationalZero, countryCode)
    }

    /**
     * One floor shared by the raw input, the stripped national part and the digits kept from the
     * fallback identifier.
     */
    private const val MIN_NATIONAL_DIGITS = 6

    private const val MAX_E164_DIGITS = 15

    internal fun stripCountryCode(
        digits: String,
        countryCode: String,
    ): String {
        // An empty country code, as for an unknown network, means nothing is stripped.
        if (countryCode.isBlank()) return digits
        // With "86", input of seven digits or fewer comes back unchanged, e.g. "8612345", because
        // dropping the prefix would leave fewer than six digits.
        if (digits.length <= countryCode.length + MIN_NATIONAL_DIGITS - 1) return digits
        if (!digits.startsWith(countryCode)) return digits
        val national = digits.drop(countryCode.length)
        if (national.length < MIN_NATIONAL_DIGITS) return digits
        return national
    }

    /**
     * Deterministic fallback derived from the given identifier. If it holds at
     * least [MIN_NATIONAL_DIGITS] digits, those digits are returned; otherwise an
     * 11-digit number starting with `9` is built from its SHA-256 hash.
     */
    internal fun stableDeviceNumber(androidId: String?): String? {
        // Null or blank gives null, which sends resolve on to UNAVAILABLE.
        if (androidId.isNullOrBlank()) return null
        val digits = androidId.replace(Regex("[^0-9]"), "")
        // For example "ab12cd34ef56" holds "123456", six digits, which is returned directly
        // without hashing.
        if (digits.length >= MIN_NATIONAL_DIGITS) return digits
        val hash = MessageDigest.getInstance("SHA-256")
            .digest(androidId.toByteArray(Charsets.UTF_8))
        val sb = StringBuilder(DEVICE_NUMBER_LENGTH)
        sb.append('9')
        // Each byte is masked to 0..255 and taken modulo 10 to give one digit; the loop stops once
        // the builder holds 11 characters, so only the first ten hash bytes are used, and the same
        // identifier always gives the same number.
        for (byte in hash) {
            if (sb.length >= DEVICE_NUMBER_LENGTH) break
            sb.append(((byte.toInt() and 0xFF) % 10).toString())
        }
        while (sb.length < DEVICE_NUMBER_LENGTH) sb.append('0')
        return sb.toString()
    }

    /**
     * Map the network country ISO to a bare dial-prefix digit string (no `+`).
     * Unknown or unavailable countries yield an empty string.
     */
    @SuppressLint("HardwareIds")
    fun networkCountryCode(context: Context): String {
        return runCatching {
            val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
                ?: return@runCatching ""
            // Reads the registered network's country rather than the SIM's, upper-cased to match
            // the table keys; anything other than two letters, a country not in the table, or a
            // thrown exception yields "".
            val iso = telephony.networkCountryIso?.trim()?.uppercase().orEmpty()
            if (iso.length != 2) return@runCatching ""
            DIAL_CODES[iso] ?: ""
        }.getOrDefault("")
    }

    private fun hasPhonePermission(context: Context): Boolean {
        // READ_PHONE_NUMBERS is required from API 26 (O) on and READ_PHONE_STATE below that;
        // without it resolve skips every line-number read.
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Manifest.permission.READ_PHONE_NUMBERS
        } else {
            Manifest.permission.READ_PHONE_STATE
        }
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Minimal ISO-3166 alpha-2 → E.164 dial-prefix-digits table.
     */
    private val DIAL_CODES = mapOf(
        "CN" to "86",
        "HK" to "852",
        "MO" to "853",
        "TW" to "886",
        "SG" to "65",
        "MY" to "60",
        "TH" to "66",
        "VN" to "84",
        "ID" to "62",
        "PH" to "63",
        "KH" to "855",
        "MM" to "95",
        "JP" to "81",
        "KR" to "82",
        "IN" to "91",
        "PK" to "92",
        "AE" to "971",
        "SA" to "966",
        "TR" to "90",
        "IL" to "972",
        "US" to "1",
        "CA" to "1",
        "MX" to "52",
        "BR" to "55",
        "AR" to "54",
        "CL" to "56",
        "CO" to "57",
        "PE" to "51",
        "GB" to "44",
        "DE" to "49",
        "FR" to "33",
        "IT" to "39",
        "ES" to "34",
        "PT" to "351",
        "NL" to "31",
        "BE" to "32",
        "CH" to "41",
        "AT" to "43",
        "SE" to "46",
        "NO" to "47",
        "DK" to "45",
        "FI" to "358",
        "PL" to "48",
        "CZ" to "420",
        "GR" to "30",
        "IE" to "353",
        "RU" to "7",
        "UA" to "380",
        "AU" to "61",
        "NZ" to "64",
        "ZA" to "27",
        "EG" to "20",
        "NG" to "234",
        "KE" to "254",
        "MA" to "212",
    )

    /**
     * Counts the leading '9', so ten hash-derived digits follow it.
     */
    private const val DEVICE_NUMBER_LENGTH = 11
}
