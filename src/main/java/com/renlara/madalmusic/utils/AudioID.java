/*
 * A serializable holder for the identity of one drum sound: set id, audio number, raw resource id,
 * side, and the StoredResources constant. TouchEvent carries one per touch.
 */
package com.renlara.madalmusic.utils;

import java.io.Serializable;

public class AudioID implements Serializable {
    Integer setId;
    Integer audioInt;
    int resId;
    /**
     * TouchRecorder.simulateTouch plays side 9 on the left zone and side 8 on the right.
     */
    int side;
    /**
     * simulateTouch reads the resource id from this constant, so replay needs it set.
     */
    private StoredResources storedResources;

    public static AudioID createAudioID() {
        return new AudioID();
    }

    public Integer getAudioInt() {
        return audioInt;
    }

    public int getResId() {
        return resId;
    }

    public Integer getSetId() {
        return setId;
    }

    public int getSide() {
        return side;
    }

    public StoredResources getStoredResources() {
        return storedResources;
    }

    public void setAudioInt(Integer audioInt) {
        this.audioInt = audioInt;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setSetId(Integer setId) {
        this.setId = setId;
    }

    public void setSide(int side) {
        this.side = side;
    }

    public void setStoredResources(StoredResources storedResources) {
        this.storedResources = storedResources;
    }
}
