package app.core.page

/**
 * The kind of CMS page a module sits on: the shop's main page, a hidden page reached only by link, or
 * a custom page of its own.
 */
enum class PageType {
    MainPage,
    HiddenPage,
    CustomPage
}
