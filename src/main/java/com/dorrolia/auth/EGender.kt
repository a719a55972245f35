/*
 * Gender codes; from maps an integer back, giving UNKNOWN for any unmatched value, such as 7.
 */
package com.dorrolia.auth

enum class EGender(val value: Int) {

    MALE(1),

    FEMALE(2),

    UNKNOWN(0);

    companion object {

        fun from(findValue: Int): EGender {
            return values().firstOrNull { it.value == findValue } ?: UNKNOWN
        }
    }
}
