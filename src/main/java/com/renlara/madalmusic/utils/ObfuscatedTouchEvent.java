package com.renlara.madalmusic.utils;

import unnamed.sv0;

/**
 * JSON form of a touch event with one-letter keys. TouchRecorder spots it by the "m" and "q" keys,
 * so these names must keep matching those checks.
 */
public class ObfuscatedTouchEvent {
    @sv0(name = "m")
    private float m;

    @sv0(name = "n")
    private float n;

    @sv0(name = "o")
    private long o;

    @sv0(name = "p")
    private String p;

    @sv0(name = "q")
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
