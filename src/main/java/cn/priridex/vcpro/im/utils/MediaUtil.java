/*
 * Plays the bundled ring sound in a loop through one static MediaPlayer and stops it on request.
 * playRing and stopRing share the player and the isPlaying flag, so at most one ring plays at a
 * time in the process. A call to playRing releases any earlier player before it creates a new one.
 */
package cn.priridex.vcpro.im.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.media.MediaPlayer;

import cn.priridex.vcpro.R;

public class MediaUtil {

    private static MediaPlayer mMediaPlayer;
    /**
     * Set by playRing and cleared only by a successful stopRing; stopRing does nothing while it is
     * false.
     */
    private static boolean isPlaying;
    private static AssetManager assetManager;

    /*
         * 本地
         */
    public static void playRing(Context context) {
        // The flag is set before the player is created, so it stays true even if create or start
        // throws and the exception is printed.
        isPlaying = true;
        try {
            if (mMediaPlayer != null) {
                mMediaPlayer.release();
            }
            mMediaPlayer = MediaPlayer.create(context, R.raw.ringdowm);
            mMediaPlayer.start();
            // Restarting on completion makes the ring loop until stopRing is called.
            mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    mMediaPlayer.start();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void stopRing() {
        if (isPlaying) {
            // Stops and releases only while the player is actually playing; otherwise both the
            // player and the flag are left as they are.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                isPlaying = false;
            }
        }
    }

}
