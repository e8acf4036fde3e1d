package h.a.a;

import android.media.MediaPlayer;
import android.util.Log;

/** Stand-in for the voice player: plays one file at a time through MediaPlayer. */
public class c_2 {
    private static c_2 instance;

    /** 0 while idle, 1 while playing. */
    public int b;
    private MediaPlayer player;

    public static c_2 b() {
        if (instance == null) {
            instance = new c_2();
        }
        return instance;
    }

    /** Plays the file at path, after stopping what was playing. */
    public void e(String path) {
        f();
        player = new MediaPlayer();
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                f();
            }
        });
        try {
            player.setDataSource(path);
            player.prepare();
            player.start();
            b = 1;
        } catch (Exception e) {
            Log.e("VoicePlayer", "Cannot play " + path, e);
            f();
        }
    }

    /** Stops playing. */
    public void f() {
        if (player != null) {
            player.release();
            player = null;
        }
        b = 0;
    }
}
