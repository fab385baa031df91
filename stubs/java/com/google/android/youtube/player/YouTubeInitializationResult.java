// Stand-in for the YouTube Android Player API, because it is not served by any registry.
// Why a player could not start.
package com.google.android.youtube.player;

/**
 * Only SUCCESS and SERVICE_MISSING exist here; the YouTube API's enum has more results plus
 * isUserRecoverableError and getErrorDialog.
 */
public enum YouTubeInitializationResult {
    SUCCESS,
    SERVICE_MISSING
}
