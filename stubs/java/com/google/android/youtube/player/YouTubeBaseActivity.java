// Stand-in for the YouTube Android Player API, because it is not served by any registry.
// A plain activity that hosts a YouTubePlayerView.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
