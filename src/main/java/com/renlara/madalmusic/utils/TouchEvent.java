/*
 * One recorded touch: screen position, a timestamp, a touch-type string, and the AudioID of the
 * sound it played. TouchRecorder keeps these in call order and writes them as JSON with the
 * standard adapter.
 */
package com.renlara.madalmusic.utils;

import java.io.Serializable;

public class TouchEvent implements Serializable {
    private float x;
    private float y;
    /**
     * Read as milliseconds: replay sleeps or schedules by the gap between timestamps.
     */
    private long timestamp;
    private String touchType;
    /**
     * Replay needs this set, since simulateTouch reads its side and stored resource.
     */
    private AudioID audioID;

    /**
     * Leaves every field at its default, 0 or null, until the setters or JSON reading fill them.
     */
    public TouchEvent() {
        // Default constructor
    }

    public TouchEvent(float x, float y, long timestamp, String touchType, AudioID audioID) {
        this.x = x;
        this.y = y;
        this.timestamp = timestamp;
        this.touchType = touchType;
        this.audioID = audioID;
    }

    public AudioID getAudioID() {
        return audioID;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTouchType() {
        return touchType;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setAudioID(AudioID audioID) {
        this.audioID = audioID;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTouchType(String touchType) {
        this.touchType = touchType;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
