/*
 * Plays raw WAV samples through DrumPlayer's native engine under Robolectric and checks the output
 * that Heard.mix returns. Each test loads samples into slots and hands taps to play, which starts
 * a stream, runs them, waits 300 ms, tears the stream down and collects the mix and its sample
 * rate. tones splits that mix into loud stretches and measures each one's frequency, and peak
 * gives its loudest sample. tones relies on the rate field that play sets, so it only gives hertz
 * after a play.
 */
package com.renlara.madalmusic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import com.renlara.madalmusic.Heard;
import com.renlara.madalmusic.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The native drum engine through DrumPlayer, its raw samples loaded as the drum screen loads them, heard in what it played. */
@RunWith(RobolectricTestRunner.class)
public class DrumPlayerTest {
    static {
        // Loads the native library once per class, before any DrumPlayer call reaches native code.
        System.loadLibrary("madalmusic");
    }

    final DrumPlayer player = new DrumPlayer();
    final Resources resources = RuntimeEnvironment.getApplication().getResources();
    int rate;

    @After
    public void reset() {
        // Returns every slot to zero pitch and empty so that no test inherits another's slot
        // state.
        for (int slot = 0; slot < 6; slot++) player.setPitchSemitones(slot, 0f);
        player.unloadWavAssets();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets up and starts the stream, runs taps, lets it sound out, tears down; what the engine played. */
    double[] play(Runnable taps) throws Exception {
        player.setupAudioStream();
        player.startAudioStream();
        taps.run();
        sleep(300);
        player.teardownAudioStream();
        int[] rates = new int[1];
        double[] mix = Heard.mix(rates);
        rate = rates[0];
        return mix;
    }

    /** Frequency (Hz, by zero crossings) of each sounding stretch, in order. */
    List<Double> tones(double[] s) {
        List<Double> heard = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            // Magnitudes under 1000 count as silence, and a stretch begins at the first louder
            // sample.
            if (Math.abs(s[i]) < 1000) continue;
            int start = i, end = i, crossings = 0;
            // A stretch keeps growing while another loud sample comes within 200 samples, so short
            // quiet dips don't split one note in two.
            for (int j = i + 1; j < s.length && j - end < 200; j++) if (Math.abs(s[j]) >= 1000) end = j;
            for (int j = start + 1; j <= end; j++) if ((s[j - 1] < 0) != (s[j] < 0)) crossings++;
            // Each cycle crosses zero twice: 40 crossings over 1000 samples at a rate of 48000
            // gives 40 * 48000 / 2 / 1000 = 960 Hz.
            heard.add(crossings * (double) rate / 2.0 / (end - start));
            i = end;
        }
        return heard;
    }

    static double peak(double[] samples) {
        double peak = 0;
        for (double v : samples) peak = Math.max(peak, Math.abs(v));
        return peak;
    }

    @Test
    public void triggeredToneIsPlayedAndPitchMovesIt() throws Exception {
        double tone = Heard.tone(R.raw.tang);
        player.loadRawWav(resources, R.raw.tang, 3);
        double[] out = play(() -> {
            player.trigger(3);
            sleep(300);
            // Twelve semitones is an octave, so the second note must read double the first, with
            // double the tolerance.
            player.setPitchSemitones(3, 12f);
            player.trigger(3);
        });
        List<Double> heard = tones(out);
        assertEquals(2, heard.size());
        assertEquals(tone, heard.get(0), 15);
        assertEquals(2 * tone, heard.get(1), 30);
        // Two voices of one slot at once are summed.
        double single = peak(play(() -> player.trigger(3)));
        double twice = peak(play(() -> { player.trigger(3); player.trigger(3); }));
        assertTrue(single + " then " + twice, twice > 1.5 * single);
    }

    @Test
    public void unknownAndEmptySlotsPlayNothing() throws Exception {
        // Triggering -1 through 6, with only slot 6 loaded, must give no loud stretch.
        player.loadRawWav(resources, R.raw.tang, 6);
        assertTrue(tones(play(() -> {
            for (int slot = -1; slot <= 6; slot++) player.trigger(slot);
        })).isEmpty());
    }

    @Test
    public void reloadReplacesTheSlot() throws Exception {
        player.loadRawWav(resources, R.raw.tang, 1);
        // The second load must replace the first: one trigger gives one stretch, at kha's tone.
        player.loadRawWav(resources, R.raw.kha, 1);
        List<Double> heard = tones(play(() -> player.trigger(1)));
        assertEquals(1, heard.size());
        assertEquals(Heard.tone(R.raw.kha), heard.get(0), 15);
    }

    @Test
    public void teardownTwiceOrWithoutSetupIsHarmless() throws Exception {
        // Teardown without a stream, and twice in a row, must not stop the later play from
        // sounding.
        player.teardownAudioStream();
        player.setupAudioStream();
        player.teardownAudioStream();
        player.teardownAudioStream();
        player.loadRawWav(resources, R.raw.tang, 0);
        assertEquals(1, tones(play(() -> player.trigger(0))).size());
    }
}
