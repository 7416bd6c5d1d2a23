/*
 * Maps each drum sample in the raw resources to a small integer code, so touch logs can store the
 * code instead of a resource id. asRes and fromStored turn a code back into the resource id or the
 * constant, and MOSHI_ADAPTER is registered with TouchRecorder's Moshi instance.
 */
package com.renlara.madalmusic.utils;

import android.util.Log;

import com.renlara.madalmusic.R;
import com.squareup.moshi.JsonAdapter;

import unnamed.StoredResourcesAdapter;

/**
 * Codes run 0 to 26, then 31 to 36. No constant has codes 27 to 30, so those look up as missing.
 */
public enum StoredResources {
    tak_base(R.raw.tak_base, 0),
    tang(R.raw.tang, 1),
    dhang(R.raw.dhang, 2),
    kha(R.raw.kha, 3),

    dhintwo(R.raw.dhintwo, 4),
    smallmiddleg(R.raw.smallmiddleg, 5),
    smallmiddleouterg(R.raw.smallmiddleouterg, 6),
    smallmuteg(R.raw.smallmuteg, 7),

    bigmiddlleg(R.raw.bigmiddlleg, 8),
    bigmiddleouter(R.raw.bigmiddleouter, 9),
    bigrimmuteg(R.raw.bigrimmuteg, 10),
    smallmiddle2g(R.raw.smallmiddle2g, 11),

    smallmiddleouter2g(R.raw.smallmiddleouter2g, 12),
    small4mutec(R.raw.small4mutec, 13),
    bigmiddle1g(R.raw.bigmiddle1g, 14),
    bigmiddleouter1g(R.raw.bigmiddleouter1g, 15),

    big4mutec(R.raw.big4mutec, 16),
    two_right(R.raw.two_right, 17),
    four_right(R.raw.four_right, 18),
    mute(R.raw.mute, 19),

    one_left(R.raw.one_left, 20),
    three_left(R.raw.three_left, 21),
    tangopen(R.raw.tangopen, 22),
    tangclose(R.raw.tangclose, 23),

    dhinopen(R.raw.dhinopen, 24),
    dhinclose(R.raw.dhinclose, 25),
    mutesounddb(R.raw.mutesounddb, 26),

    tangopen_v(R.raw.madalnepaldrum19, 31),
    tangclose_v(R.raw.madalnepaldrum20, 32),
    mute_r_v(R.raw.madalnepaldrum24, 33),
    dhinopen_v(R.raw.madalnepaldrum16, 34),
    dhinclose_v(R.raw.madalnepaldrum15, 35),
    mute_l_v(R.raw.madalnepaldrum21, 36);

    /**
     * values() returns a new array on each call, so the lookups scan this one cached copy instead.
     */
    private static final StoredResources[] VALUES = values();

    private static final String TAG = "StoredResources";

    public static final JsonAdapter<StoredResources> MOSHI_ADAPTER = new StoredResourcesAdapter();

    private final int resId;
    private final int stored;

    StoredResources(int resId, int stored) {
        this.resId = resId;
        this.stored = stored;
    }

    /**
     * Linear scan for the first constant with this code. For example, asRes(31) gives
     * R.raw.madalnepaldrum19. An unknown code is logged and yields 0, so callers must treat 0 as
     * "not found".
     */
    public static int asRes(int id) {
        for (StoredResources res : VALUES) {
            if (res.getStored() == id) {
                return res.getResId();
            }
        }
        // Handle invalid id
        Log.e(TAG, "No StoredResources found for stored value: " + id);
        return 0; // Return 0 if no mapping found
    }

    /**
     * Same scan as asRes, but an unknown code such as 27 gives null, which callers must check
     * before use.
     */
    public static StoredResources fromStored(int id) {
        for (StoredResources res : VALUES) {
            if (res.getStored() == id) {
                return res;
            }
        }
        // Handle invalid id
        Log.e(TAG, "No StoredResources found for stored value: " + id);
        return null; // Return null if no mapping found
    }

    public int getResId() {
        return resId;
    }

    public int getStored() {
        return stored;
    }
}
