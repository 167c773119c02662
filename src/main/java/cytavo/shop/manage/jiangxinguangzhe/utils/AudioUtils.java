/*
 * Asks the system for lasting audio focus on the music stream so that other apps' playback is told
 * to stop.
 */
package cytavo.shop.manage.jiangxinguangzhe.utils;

import android.content.Context;
import android.media.AudioManager;

public class AudioUtils {
    /**
     * 静音bgm
     */
    public static void stopBgm(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (audioManager != null) {
            // No listener is passed, so this code is not told of later focus changes, and the
            // grant result is ignored.
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }
}
