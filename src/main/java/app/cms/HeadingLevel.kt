/*
 * Heading tags h1 to h3, each holding its lowercase tag text.
 */
package app.cms

/**
 * 標題標籤
 */
enum class HeadingLevel(val value: String) {
    H1("h1"), H2("h2"), H3("h3")
}
