package app.core.popupad

/**
 * How a popup ad closes: by its close button, or by itself when its countdown ends.
 */
enum class PopupAdType {
    ShowClose,
    AutoClose;

    companion object {
        /**
         * An unknown or missing close type shows the close button.
         */
        fun from(value: String?): PopupAdType =
            values().firstOrNull { it.name.equals(value, ignoreCase = true) } ?: ShowClose
    }
}
