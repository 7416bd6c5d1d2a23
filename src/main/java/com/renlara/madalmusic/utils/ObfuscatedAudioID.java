package com.renlara.madalmusic.utils;

import com.squareup.moshi.Json;

/**
 * JSON form of an AudioID with one-letter keys, read inside an ObfuscatedTouchEvent: r setId,
 * s audioInt, t resId, u side, v storedResources (as its stored number).
 */
public class ObfuscatedAudioID {
    @Json(name = "r")
    private Integer r;

    @Json(name = "s")
    private Integer s;

    @Json(name = "t")
    private int t;

    @Json(name = "u")
    private int u;

    @Json(name = "v")
    private StoredResources v;

    public Integer getR() { return r; }
    public Integer getS() { return s; }
    public int getT() { return t; }
    public int getU() { return u; }
    public StoredResources getV() { return v; }
}
