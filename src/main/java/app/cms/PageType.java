/*
 * Plain constants with no data attached; only the chosen constant matters.
 */
package app.cms;

/**
 * Selects which analytics screen name CmsPageAdapter reports for a page.
 */
public enum PageType {
    MainPage,
    HiddenPage,
    CustomPage
}
