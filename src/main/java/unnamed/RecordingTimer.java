package unnamed;

import android.graphics.Color;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.renlara.madalmusic.RecordedFilesFragment;

import java.lang.ref.WeakReference;
import java.util.Locale;

/**
 * The recordings panel's clock on timertext. It ticks once a second over durationMillis and stops
 * there. While recording it shows the time recorded so far in red; during playback it counts down
 * what is left of the clip or touch log.
 */
public final class RecordingTimer {
    public CountDownTimer timer;
    public long elapsedMillis;
    public long durationMillis;
    public boolean running;
    public boolean recording;
    /** When set, start() begins again from zero. */
    public boolean reset;
    public RecordedFilesFragment fragment;
    public WeakReference<TextView> timerTextRef;

    /**
     * Any timer still running is cancelled first, so two timers never drive the same text.
     */
    public final void start() {
        if (timer != null) {
            timer.cancel();
        }
        if (reset) {
            elapsedMillis = 0L;
        }
        running = true;
        TextView text = timerTextRef == null ? null : timerTextRef.get();
        if (text != null) {
            text.setTextColor(recording ? Color.RED : Color.WHITE);
        }
        refreshDisplay();
        timer = new CountDownTimer(durationMillis - elapsedMillis, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                elapsedMillis = durationMillis - millisUntilFinished;
                refreshDisplay();
            }

            @Override
            public void onFinish() {
                elapsedMillis = durationMillis;
                refreshDisplay();
                stop();
            }
        };
        timer.start();
    }

    /**
     * Cancels the timer and greys the text, keeping the time last shown.
     */
    public final void stop() {
        if (timer != null) {
            timer.cancel();
        }
        running = false;
        TextView text = timerTextRef == null ? null : timerTextRef.get();
        if (text != null) {
            text.setTextColor(Color.LTGRAY);
        }
    }

    /**
     * Shows minutes and seconds: elapsed while recording, remaining otherwise.
     */
    public final void refreshDisplay() {
        TextView text = timerTextRef == null ? null : timerTextRef.get();
        if (text == null) {
            return;
        }
        long shown = recording ? elapsedMillis : Math.max(0L, durationMillis - elapsedMillis);
        long seconds = shown / 1000L;
        text.setText(String.format(Locale.US, "%02d:%02d", seconds / 60L, seconds % 60L));
    }
}
