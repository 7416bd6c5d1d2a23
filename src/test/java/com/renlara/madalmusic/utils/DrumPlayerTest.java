package com.renlara.madalmusic.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The native drum engine through DrumPlayer, heard in the device stand-in's WAV at $MADAL_AUDIO_OUT. */
public class DrumPlayerTest {
    static final int RATE = 44100;
    static Method load;
    final DrumPlayer player = new DrumPlayer();

    @BeforeClass
    public static void loadEngine() throws Exception {
        // Robolectric tests load "madalmusic" in their sandbox class loader in this same JVM, and a
        // library file binds to one class loader only: this plain test loads its own copy.
        File lib = null;
        for (String dir : System.getProperty("java.library.path").split(File.pathSeparator)) {
            File f = new File(dir, System.mapLibraryName("madalmusic"));
            if (f.exists()) lib = f;
        }
        Path copy = Files.createTempFile("madalmusic-test", ".so");
        copy.toFile().deleteOnExit();
        System.load(Files.copy(lib.toPath(), copy, StandardCopyOption.REPLACE_EXISTING).toString());
        load = DrumPlayer.class.getDeclaredMethod("loadWavAssetNative", byte[].class, int.class, float.class);
        load.setAccessible(true);
    }

    @After
    public void reset() {
        for (int slot = 0; slot < 6; slot++) player.setPitchSemitones(slot, 0f);
        player.unloadWavAssets();
    }

    /** 16-bit mono WAV of a sine at hz, with an unknown LIST chunk first. */
    static byte[] tone(double hz, double seconds) {
        int n = (int) (RATE * seconds);
        ByteBuffer b = ByteBuffer.allocate(56 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(48 + 2 * n).put("WAVE".getBytes());
        b.put("LIST".getBytes()).putInt(4).put("INFO".getBytes());
        b.put("fmt ".getBytes()).putInt(16).putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) b.putShort((short) (12000 * Math.sin(2 * Math.PI * hz * i / RATE)));
        return b.array();
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    /** Sets up and starts the stream, runs taps, lets it sound out, tears down; the device's samples. */
    short[] play(Runnable taps) throws Exception {
        player.setupAudioStream();
        player.startAudioStream();
        taps.run();
        sleep(300);
        player.teardownAudioStream();
        byte[] wav = Files.readAllBytes(Paths.get(System.getenv("MADAL_AUDIO_OUT")));
        ByteBuffer b = ByteBuffer.wrap(wav).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(wav.length - 44, b.getInt(40));
        assertEquals(RATE, b.getInt(24));
        short[] s = new short[(wav.length - 44) / 2];
        ((ByteBuffer) b.position(44)).asShortBuffer().get(s);
        return s;
    }

    /** Frequency (Hz, by zero crossings) of each sounding stretch, in order. */
    static List<Double> tones(short[] s) {
        List<Double> heard = new ArrayList<>();
        for (int i = 0; i < s.length; i++) {
            if (Math.abs(s[i]) < 1000) continue;
            int start = i, end = i, crossings = 0;
            for (int j = i + 1; j < s.length && j - end < 200; j++) if (Math.abs(s[j]) >= 1000) end = j;
            for (int j = start + 1; j <= end; j++) if ((s[j - 1] < 0) != (s[j] < 0)) crossings++;
            heard.add(crossings * RATE / 2.0 / (end - start));
            i = end;
        }
        return heard;
    }

    @Test
    public void triggeredToneIsPlayedAndPitchMovesIt() throws Exception {
        load.invoke(player, tone(440, 0.15), 3, 0f);
        short[] out = play(() -> {
            player.trigger(3);
            sleep(300);
            player.setPitchSemitones(3, 12f);
            player.trigger(3);
        });
        List<Double> heard = tones(out);
        assertEquals(2, heard.size());
        assertEquals(440, heard.get(0), 15);
        assertEquals(880, heard.get(1), 30);
        // Two voices of one slot at once are summed.
        int peak = 0;
        for (short v : play(() -> { player.trigger(3); player.trigger(3); })) peak = Math.max(peak, Math.abs(v));
        assertTrue("peak " + peak, peak > 20000);
    }

    @Test
    public void unknownEmptyAndBadSlotsPlayNothing() throws Exception {
        byte[] eightBit = tone(440, 0.1);
        eightBit[46] = 8;
        load.invoke(player, tone(440, 0.1), 2, 0f);
        load.invoke(player, eightBit, 2, 0f);
        load.invoke(player, tone(440, 0.1), 5, 0f);
        load.invoke(player, new byte[] {'R', 'I', 'F', 'F', 1, 2}, 5, 0f);
        load.invoke(player, tone(440, 0.1), 6, 0f);
        assertTrue(tones(play(() -> {
            for (int slot = -1; slot <= 6; slot++) player.trigger(slot);
        })).isEmpty());
    }

    @Test
    public void reloadReplacesTheSlot() throws Exception {
        load.invoke(player, tone(440, 0.1), 1, 0f);
        load.invoke(player, tone(880, 0.1), 1, 0f);
        List<Double> heard = tones(play(() -> player.trigger(1)));
        assertEquals(1, heard.size());
        assertEquals(880, heard.get(0), 30);
    }

    @Test
    public void teardownTwiceOrWithoutSetupIsHarmless() throws Exception {
        player.teardownAudioStream();
        player.setupAudioStream();
        player.teardownAudioStream();
        player.teardownAudioStream();
        load.invoke(player, tone(440, 0.1), 0, 0f);
        assertEquals(1, tones(play(() -> player.trigger(0))).size());
    }
}
