package com.renlelia.renlelia.util

import com.renlelia.renlelia.interFace.CardTypeDetect

/**
 * Card brands, told apart by the leading digits of the number. Each range is a pair of prefixes
 * (first and last, inclusive); a number shorter than a prefix matches when its digits agree so far.
 */
enum class CardType(vararg val ranges: Pair<String, String>) {
    VISA("4" to "4"),
    MASTERCARD("51" to "55", "2221" to "2720"),
    AMEX("34" to "34", "37" to "37"),
    DISCOVER("6011" to "6011", "644" to "649", "65" to "65"),
    JCB("3528" to "3589"),
    DINERSCLUB("300" to "305", "309" to "309", "36" to "36", "38" to "39"),
    MAESTRO("50" to "50", "56" to "59", "61" to "61", "63" to "63", "66" to "69"),
    UNION("62" to "62");

    private fun matches(digits: String): Boolean = ranges.any { (first, last) ->
        val n = minOf(digits.length, first.length)
        digits.substring(0, n) >= first.substring(0, n) && digits.substring(0, n) <= last.substring(0, n)
    }

    companion object {
        private var cardTypeDetect: CardTypeDetect? = null

        fun setCardTypeDetect(cardTypeDetect: CardTypeDetect) {
            this.cardTypeDetect = cardTypeDetect
        }

        /**
         * The brand of [number] (dashes and spaces are ignored), also reported by name to the
         * registered CardTypeDetect; while no single brand fits, null is returned and "" reported.
         * An empty number reports nothing.
         */
        fun fromCardNumber(number: String): CardType? {
            val digits = number.filter { it.isDigit() }
            if (digits.isEmpty()) return null
            val type = values().filter { it.matches(digits) }.singleOrNull()
            cardTypeDetect?.cardType(type?.name ?: "")
            return type
        }
    }
}
