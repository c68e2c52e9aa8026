/*
 * Accepts passwords of at least 8 characters made only of ASCII letters or digits. The explicit
 * ranges reject full-width and other non-ASCII letters and digits.
 */
package com.dortaren.core.util

/** 密码规则：至少 8 位，且仅字母数字（无空格、标点等）。 */
object PasswordPolicy {
    const val MIN_LENGTH = 8
    const val HINT = "密码至少 $MIN_LENGTH 位，且只能包含字母或数字"
    const val PLACEHOLDER = "至少 $MIN_LENGTH 位，字母或数字"

    fun isValid(pwd: String): Boolean =
        pwd.length >= MIN_LENGTH && pwd.all { it in '0'..'9' || it in 'a'..'z' || it in 'A'..'Z' }
}
