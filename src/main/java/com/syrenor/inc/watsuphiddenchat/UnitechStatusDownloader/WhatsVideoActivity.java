/*
 * Plays the video whose URI string arrives in the "videoFull" extra in a VideoView with a
 * MediaController attached, and starts playback once the player is prepared. The controller is
 * anchored to and drives the same VideoView, so its controls act on that video.
 */
package com.syrenor.inc.watsuphiddenchat.UnitechStatusDownloader;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Window;
import android.widget.MediaController;
import android.widget.VideoView;

import com.syrenor.inc.watsuphiddenchat.R;

import d.b.k.j;

public class WhatsVideoActivity extends j {
    public Context context;
    public MediaController mediaController;
    public VideoView videoView;

    public void onCreate(Bundle savedInstanceState) {
        q().k(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.video_view_activty);
        this.context = this;




        this.videoView = findViewById(R.id.play_video);
        AudioManager audio = (AudioManager) getSystemService(AUDIO_SERVICE);
        String videoUri = getIntent().getStringExtra("videoFull");
        // Without the "videoFull" extra there is nothing to play.
        if (videoUri != null) {
            this.videoView.setVideoURI(Uri.parse(videoUri));
        }
        // this.context is the activity itself, set above, so the controller is built on the
        // activity.
        this.mediaController = new MediaController(this.context);
        this.mediaController.setAnchorView(this.videoView);
        this.mediaController.setMediaPlayer(this.videoView);
        this.videoView.setMediaController(this.mediaController);
        this.videoView.requestFocus();
        // start() runs only in onPrepared, so playback waits until the source is ready; with no
        // URI set, nothing is prepared and nothing plays.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            public void onPrepared(MediaPlayer mp) {
                WhatsVideoActivity.this.videoView.start();
                mp.setOnVideoSizeChangedListener(new MediaPlayer.OnVideoSizeChangedListener() {
                    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
                    }
                });

            }
        });
    }
}
