package unnamed;

import com.renlara.madalmusic.utils.DrumPlayer;

/**
 * The app's native drum engine as a whole. shutdown stops its output stream and frees its loaded
 * samples; doing so when nothing runs is harmless.
 */
public final class AudioEngine {
    static {
        System.loadLibrary("madalmusic");
    }

    public static void shutdown() {
        DrumPlayer player = new DrumPlayer();
        player.setNativeActive(true);
        player.teardownAudioStream();
        player.unloadWavAssets();
        player.setNativeActive(false);
    }
}
