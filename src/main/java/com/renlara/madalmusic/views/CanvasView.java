/*
 * Draws a filled circle of radius 25 at the centre of the view, painted in the current palette
 * colour. advanceColor takes the next palette entry and calls invalidate so the next onDraw uses
 * it. The centre is set in onMeasure, so a draw before measuring uses a centre of zero.
 */
package com.renlara.madalmusic.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.Random;

/**
 * Description: View drawing a filled circle at its centre in a colour taken from a palette.
 */
public class CanvasView extends View {
    /**
     * getColor increments this before reading it, so its first call returns palette[1], and
     * palette[0] comes back only after a wrap.
     */
    int colorIndex = 0;

    public int[] palette = {267623133, -13600341, -4040331, -2010536, -424869, -8155961, -8558946, -11289676,
            -11422611, -2053352, -10257775, -1011024, -4734777
    };


    public static Canvas canvas;
    int currentColor = -1;
    Random random;
    public Paint paint = new Paint();
    private float centerX;
    private float centerY;

    /**
     * Constructor required by LayoutInflater
     *
     * @param context
     * @param attrs
     */
    public CanvasView(Context context, AttributeSet attrs) {
        super(context, attrs);
        random = new Random();
        paint.setStyle(Paint.Style.FILL);
    }

    public void advanceColor() { currentColor = getColor(); invalidate(); }

    // Steps to the next palette entry, wrapping back to the first one.
    public int getColor(){
        colorIndex++;
        // With the 13 entries here, index 12 becomes 13 and resets to 0.
        if (colorIndex >= palette.length) colorIndex = 0;
        return palette[colorIndex];
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Every instance writes the canvas it is drawing on into this one static field.
        CanvasView.canvas = canvas;
        super.onDraw(canvas);
        canvas.drawColor(0);

        paint.setColor(currentColor);
        canvas.drawCircle(centerX, centerY, 25, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec);

        // The spec size is used whatever its mode, so a height of 600 gives a centerY of 300.
        centerY    = parentHeight / 2f;
        final int parentWidth  = View.MeasureSpec.getSize(widthMeasureSpec);
        centerX    = parentWidth  / 2f;
        setMeasuredDimension(parentWidth, parentHeight);
    }
}
