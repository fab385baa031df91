/*
 * Parses and holds a CSS length; the number keeps its sign and fraction as a Float.
 */
package app.util2.html.style

/**
 * A CSS length: a number with its unit, such as "12px", "1.5em", "80%" or "10pt".
 */
data class StyleValue(val value: Float, val unit: LengthUnit) {

    enum class LengthUnit { PX, EM, PERCENTAGE, PT }

    companion object {
        /**
         * Optional minus, digits, optional fraction, then a unit in any case: "12PX" and "-1.5em"
         * match, ".5em" and "+2px" do not.
         */
        private val PATTERN = Regex("(-?\\d+(?:\\.\\d+)?)(px|em|%|pt)", RegexOption.IGNORE_CASE)

        /** Null for text that is not a number followed by one of the units. */
        @JvmStatic
        fun parse(text: String): StyleValue? {
            // Whole-string match after trimming, so " 80% " parses but "12px solid" gives null.
            val match = PATTERN.matchEntire(text.trim()) ?: return null
            // Only pt can reach else, since the pattern admits just four units.
            val unit = when (match.groupValues[2].lowercase()) {
                "px" -> LengthUnit.PX
                "em" -> LengthUnit.EM
                "%" -> LengthUnit.PERCENTAGE
                else -> LengthUnit.PT
            }
            return StyleValue(match.groupValues[1].toFloat(), unit)
        }
    }
}
