/*
 * Plays one YouTube video, named by the "videoName" intent extra, in a YouTubePlayerView
 * initialized with the map_api_key string. Initialization reports back to this activity, which
 * keeps the player, loads the video unless the player was restored, hides the fullscreen button
 * and logs playback events. The kept player is released in onDestroy.
 */
package com.torlanix.fanpage;

import android.os.Bundle;

import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;

import com.torlanix.shop.s039996.R;
import app.prompt.AppUtils;

public class FanPageYouTubeActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener, YouTubePlayer.PlaybackEventListener {

    public static final String YOUTUBE_TAG = FanPageYouTubeActivity.class.getName();
    public String apiKey;
    public YouTubePlayer youTubePlayer;
    public String videoName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.youtube_layout);

        // The player is keyed with the string resource map_api_key.
        this.apiKey = this.getString(R.string.map_api_key);
        this.videoName = this.getIntent().getStringExtra("videoName");

        YouTubePlayerView youTubePlayerView = findViewById(R.id.youtubeplayerview);
        youTubePlayerView.initialize(apiKey, this);
    }

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider, YouTubeInitializationResult result) {
        // Failure is only logged by its result name, so the screen stays without a video.
        AppUtils.log("onInitializationFailure():" + result.name());
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer player, boolean b) {
        this.youTubePlayer = player;
        provider.initialize(YOUTUBE_TAG, this);

        // The third argument is the YouTube API's wasRestored flag. A restored player already has
        // its video, so only a new player loads videoName.
        if (!b) {
            player.loadVideo(this.videoName);
        }

        player.setPlayerStyle(YouTubePlayer.PlayerStyle.DEFAULT);
        // Fullscreen is switched off and playback callbacks come to this activity, where they are
        // only logged.
        player.setShowFullscreenButton(false);
        player.setPlaybackEventListener(this);
    }

    @Override
    public void onPlaying() {
        AppUtils.log("onPlaying()");
    }

    @Override
    public void onPaused() {
        AppUtils.log("onPaused()");
    }

    @Override
    public void onStopped() {
        AppUtils.log("onStopped()");
    }

    @Override
    public void onBuffering(boolean b) {
        AppUtils.log("onBuffering()");
    }

    @Override
    public void onSeekTo(int i) {
        AppUtils.log("onSeekTo()");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // youTubePlayer stays null when initialization never succeeded, so release is skipped.
        if (this.youTubePlayer != null) {
            this.youTubePlayer.release();
        }
    }
}
