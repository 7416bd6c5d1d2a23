package com.renlara.madalmusic.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The drum screen's LED (R.id.canvas and canvas2): the CanvasView circle, which steps through
 * its palette on each pad hit (advanceColor). The light intensity is the view's opacity, from 0
 * (dark) to 1 (full).
 */
public class LedLightView extends CanvasView {

    public LedLightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setLightIntensity(float intensity) {
        setAlpha(intensity);
    }
}
