/*
 * Chooses between a blocking commit and an asynchronous apply for preference writes.
 */
package app.location

enum class CommitStrategy {
    SYNC,
    ASYNC
}
