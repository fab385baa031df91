package app.share

import app.config.AppConfig

/**
 * A list page of the shop that can be shared: its page on the shop's web site and the text that
 * goes with it.
 */
sealed class Shareable {

    abstract fun createLink(): String

    protected fun webBase(): String {
        val server = AppConfig.webServer.trimEnd('/')
        return if (server.startsWith("http")) server else "https://$server"
    }

    /** A tag category page: the joined tag keys ("ab") name it, the comma list ("a,b") selects the tags. */
    class Tags(val key: String, val tags: String) : Shareable() {
        /**
         * Example: key "ab" and tags "a,b" give the base plus /v2/TagCategory/ab?tags=a,b; the
         * tags are not encoded.
         */
        override fun createLink() = webBase() + "/v2/TagCategory/" + key + "?tags=" + tags

        /** The page address that goes with the shared title. */
        fun createUrlData(): String = createLink()
    }

    /** The staff board list. */
    class BoardList(val title: String) : Shareable() {
        /**
         * The link does not depend on the title; the title is used only as the shared text.
         */
        override fun createLink() = webBase() + "/StaffBoard/List"

        fun createContent(): String = title
    }
}
