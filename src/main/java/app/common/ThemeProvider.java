package app.common;

/**
 * The theme source that AppResourceProvider hands to the navigation environment; one per process,
 * created by AppContextHolder.
 */
public class ThemeProvider {
}
