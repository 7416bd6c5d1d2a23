package com.renlara.madalmusic.utils;

import unnamed.sv0;

/**
 * JSON form of an AudioID with one-letter keys, read inside an ObfuscatedTouchEvent: r setId,
 * s audioInt, t resId, u side, v storedResources (as its stored number).
 */
public class ObfuscatedAudioID {
    @sv0(name = "r")
    private Integer r;

    @sv0(name = "s")
    private Integer s;

    @sv0(name = "t")
    private int t;

    @sv0(name = "u")
    private int u;

    @sv0(name = "v")
    private StoredResources v;

    public Integer getR() { return r; }
    public Integer getS() { return s; }
    public int getT() { return t; }
    public int getU() { return u; }
    public StoredResources getV() { return v; }
}
