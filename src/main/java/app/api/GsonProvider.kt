/*
 * Puts the app's Gson in a static field for Java callers.
 */
package app.api

/**
 * The app's Gson (app.json.GsonProvider) for the API models.
 */
object GsonProvider {
    @JvmField
    val gson = app.json.GsonProvider.gson
}
