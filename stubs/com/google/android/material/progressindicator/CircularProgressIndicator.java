// Stand-in for the Material circular progress indicator: a ProgressView (framework ProgressBar).
package com.google.android.material.progressindicator;

import android.content.Context;
import android.util.AttributeSet;

import unnamed.ProgressView;

public class CircularProgressIndicator extends ProgressView {
    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
