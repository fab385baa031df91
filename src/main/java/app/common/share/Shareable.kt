/*
 * Each kind of shareable item supplies its text and its link.
 */
package app.common.share

import app.config.AppConfig

/**
 * Something of the shop that can be shared: the text that goes with it and its page on the
 * shop's web site.
 */
sealed class Shareable {
    abstract fun getContent(): String

    abstract fun createLink(): String

    /** A staff board work. */
    class Detail(private val title: String, private val workId: Long) : Shareable() {
        override fun getContent() = title

        /**
         * The host is read from AppConfig.webServer at call time; workId 42 gives the path
         * /StaffBoard/Detail/42 on that host.
         */
        override fun createLink() = "https://${AppConfig.webServer}/StaffBoard/Detail/$workId"
    }
}
