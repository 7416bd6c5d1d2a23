package com.renlara.madalmusic.utils;

import android.content.res.Resources;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Java face of a native drum engine. Every method ends in native code, so the native library must
 * be loaded before any call or it throws UnsatisfiedLinkError.
 */
public class DrumPlayer {

    /**
     * @param active Set a drum or not
     */
    public native void setNativeActive(boolean active);

    /**
     * @param ns the audio that we are going to trigger
     */
    public native void trigger(int ns);

    /* Set Pitch of short section of audio */

    /**
     * @param track the number of audio track of section
     * @param semi  the semitones up or down
     */
    public native void setPitchSemitones(int track, float semi);

    @SuppressWarnings("JniMissingFunction")
    private native void setupAudioStreamNative(int playbackDeviceId);

    @SuppressWarnings("JniMissingFunction")
    private native void startAudioStreamNative();

    @SuppressWarnings("JniMissingFunction")
    private native void teardownAudioStreamNative();

    @SuppressWarnings("JniMissingFunction")
    private native void loadWavAssetNative(byte[] byteArray, int assetSlot,
                                           float loadingGain);

    /* open a raw resource as the wave file format */
    public final void loadRawWav(Resources resource, int resId,
                                 int assetSlot) {
        // Reads the whole raw resource into memory before handing it to native code. An
        // IOException is only logged and nothing is loaded.
        try {
            InputStream soundInputStream = resource
                    .openRawResource(resId);

            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();

            // Reads in chunks of 4096 bytes, so a 10,000-byte file takes reads of 4096, 4096 and
            // 1808.
            byte[] buffer = new byte[4096];
            int bytesRead;
            while ((bytesRead = soundInputStream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, bytesRead);
            }

            byte[] soundResourceBytes = byteArrayOutputStream.toByteArray();
            // The loading gain is always 0f.
            loadWavAssetNative(soundResourceBytes, assetSlot, 0f);

            soundInputStream.close();

        } catch (IOException ex) {
            Log.i("DrumPlayer", "IOException" + ex);
        }
    }

    @SuppressWarnings("JniMissingFunction")
    private native void unloadWavAssetsNative();


    public final void setupAudioStream() {
        // The playback device id is always 2.
        setupAudioStreamNative(2);
    }

    public final void startAudioStream() {
        startAudioStreamNative();
    }

    public final void teardownAudioStream() {
        teardownAudioStreamNative();
    }

    public final void unloadWavAssets() {
        unloadWavAssetsNative();
    }
}
