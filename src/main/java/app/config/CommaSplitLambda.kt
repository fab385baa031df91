/*
 * Reads one value from the shared AppConfig.instance on each call, chosen by id. Ids 0 and 1 split
 * a comma-separated string into a list, while ids 2 and 3 return a setting as is.
 */
package app.config

class CommaSplitLambda(private val id: Int) : Function0<Any?> {

    override fun invoke(): Any? = when (id) {
        // split keeps empty pieces and does no trimming, so "a,,b" gives three entries with an
        // empty middle one.
        0 -> AppConfig.instance.stringSettings.includedCodesCsv.split(",")
        1 -> AppConfig.instance.stringSettings.excludedCodesCsv.split(",")
        2 -> AppConfig.instance.settings.layoutType
        3 -> AppConfig.instance.basicSettings.defaultLanguage
        else -> throw NullPointerException()
    }

    companion object {
        val SplitFirstInstance = CommaSplitLambda(0)
        val SplitSecondInstance = CommaSplitLambda(1)
        val SplitThirdInstance = CommaSplitLambda(2)
        val SplitFourthInstance = CommaSplitLambda(3)
    }
}
