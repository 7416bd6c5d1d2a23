package unnamed;

/**
 * What TouchRecorder is handed to play recorded touches back. AnotherMadalActivity implements it
 * and passes itself, and simulateTouch casts it back to the activity.
 */
public interface RecordingCallbacks {
}
