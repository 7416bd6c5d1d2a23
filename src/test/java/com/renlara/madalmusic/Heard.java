/*
 * Reads back the audio the drum engine wrote and finds when given drum tones begin in it. wav
 * turns a RIFF WAVE byte array into first-channel samples. mix uses it on the engine's output
 * file, and tone uses it on a raw sample resource, whose pitch it measures from zero crossings.
 * onsets runs level, a Goertzel filter, over sliding windows of the mix for each pitch and merges
 * the rises it finds into one time-ordered list. The one-element rate array is how wav hands back
 * the sample rate beside the samples.
 */
package com.renlara.madalmusic;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import org.robolectric.RuntimeEnvironment;

/** What the drum engine played: the device stand-in's WAV at $MADAL_AUDIO_OUT, read after the stream is torn down. */
public final class Heard {
    private Heard() {
    }

    /** The engine's mix since its stream was set up; its sample rate in rate[0]. */
    public static double[] mix(int[] rate) throws Exception {
        return wav(Files.readAllBytes(Paths.get(System.getenv("MADAL_AUDIO_OUT"))), rate);
    }

    /** Mono (first channel) 16-bit samples of a WAV file, and its sample rate in rate[0]. */
    public static double[] wav(byte[] bytes, int[] rate) {
        ByteBuffer buffer = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN);
        int channels = 1;
        // Chunks start after the 12-byte RIFF header; each one is a 4-byte id, a little-endian
        // 4-byte size, then its body.
        int pos = 12;
        while (pos + 8 <= bytes.length) {
            String id = new String(bytes, pos, 4);
            int size = buffer.getInt(pos + 4);
            if (id.equals("fmt ")) {
                // In a fmt body the channel count sits at byte 2 and the sample rate at byte 4;
                // bit depth is not read, so samples are taken as 16-bit.
                channels = buffer.getShort(pos + 10);
                rate[0] = buffer.getInt(pos + 12);
            } else if (id.equals("data")) {
                // The size is capped at the bytes present, so a short data chunk still reads:
                // stereo with 1000 bytes gives 1000 / 4 = 250 frames, each read from its first 2
                // bytes.
                int frames = Math.min(size, bytes.length - pos - 8) / (2 * channels);
                double[] samples = new double[frames];
                for (int i = 0; i < frames; i++) {
                    samples[i] = buffer.getShort(pos + 8 + i * 2 * channels);
                }
                return samples;
            }
            // An odd-sized chunk is followed by one pad byte, so a 5-byte chunk moves pos on by
            // 14.
            pos += 8 + size + (size & 1);
        }
        throw new AssertionError("no data chunk");
    }

    /** Goertzel magnitude of one frequency over the whole signal. */
    public static double level(double[] samples, int rate, double frequency) {
        double coeff = 2 * Math.cos(2 * Math.PI * frequency / rate);
        double s1 = 0;
        double s2 = 0;
        for (double sample : samples) {
            double s0 = sample + coeff * s1 - s2;
            s2 = s1;
            s1 = s0;
        }
        // The magnitude grows with window length and loudness, so levels compare only between
        // windows of equal length.
        return Math.sqrt(s1 * s1 + s2 * s2 - coeff * s1 * s2);
    }

    /** The tone of a raw sample, from its zero crossings. */
    public static double tone(int rawId) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = RuntimeEnvironment.getApplication().getResources().openRawResource(rawId)) {
            in.transferTo(out);
        }
        int[] rate = new int[1];
        double[] samples = wav(out.toByteArray(), rate);
        int crossings = 0;
        for (int i = 1; i < samples.length; i++) {
            if ((samples[i - 1] < 0) != (samples[i] < 0)) crossings++;
        }
        // Two sign changes make one cycle: 176 crossings over a 0.2 s sample give 176 / 2 / 0.2 =
        // 440 Hz. A sample of exactly zero counts as non-negative.
        return crossings / 2.0 / (samples.length / (double) rate[0]);
    }

    /**
     * Each start of one of the tones in the mix, in time order, as {index of the tone, ms}: where its level over
     * 40 ms windows (5 ms apart) rises past half its loudest, after it fell below a quarter.
     */
    public static List<long[]> onsets(double[] mix, int rate, double... tones) {
        // At 44100 Hz a window is 1764 samples and a step is 220; count is how many whole windows
        // fit, and it is 0 when the mix is shorter than one window.
        int window = rate / 25;
        int step = rate / 200;
        int count = Math.max(0, (mix.length - window) / step + 1);
        List<long[]> found = new ArrayList<>();
        for (int t = 0; t < tones.length; t++) {
            double[] levels = new double[count];
            double loudest = 0;
            for (int i = 0; i < count; i++) {
                levels[i] = level(Arrays.copyOfRange(mix, i * step, i * step + window), rate, tones[t]);
                loudest = Math.max(loudest, levels[i]);
            }
            boolean sounding = false;
            for (int i = 0; i < count; i++) {
                if (!sounding && levels[i] >= loudest / 2) {
                    found.add(new long[]{t, i * step * 1000L / rate});
                }
                // Once a tone is sounding it stays so until its level drops below a quarter of its
                // loudest, so one decaying hit gives one onset.
                sounding = levels[i] >= (sounding ? loudest / 4 : loudest / 2);
            }
        }
        // Times are window starts in ms; the sort is stable, so tones starting in the same window
        // keep their order in tones.
        found.sort(Comparator.comparingLong(hit -> hit[1]));
        return found;
    }
}
