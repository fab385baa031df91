/*
 * Ordinals follow declaration order: Article 0, Album 1, Video 2.
 */
package app.main.navi.type.infomodule;

/**
 * The kinds of info module content.
 */
public enum InfoModuleType2 {
    Article,
    Album,
    Video
}
