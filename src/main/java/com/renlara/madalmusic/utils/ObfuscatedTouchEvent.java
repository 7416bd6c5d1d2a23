/*
 * One touch event in the compact JSON form, with the single-letter keys m, n, o, p and q.
 */
package com.renlara.madalmusic.utils;

import com.squareup.moshi.Json;

/**
 * TouchRecorder.loadFromFile picks this form when a file's start holds "m": and "q": keys, and
 * turns each entry into a TouchEvent through TouchEventConverter.
 */
public class ObfuscatedTouchEvent {
    @Json(name = "m")
    private float m;

    @Json(name = "n")
    private float n;

    @Json(name = "o")
    private long o;

    @Json(name = "p")
    private String p;

    @Json(name = "q")
    private ObfuscatedAudioID q;

    // Getters
    public float getM() { return m; }
    public float getN() { return n; }
    public long getO() { return o; }
    public String getP() { return p; }
    public ObfuscatedAudioID getQ() { return q; }

    // Setters
    public void setM(float m) { this.m = m; }
    public void setN(float n) { this.n = n; }
    public void setO(long o) { this.o = o; }
    public void setP(String p) { this.p = p; }
    public void setQ(ObfuscatedAudioID q) { this.q = q; }
}
