// Stand-in for scwang's MultiWaveHeader: a view that draws two overlapping translucent waves
// across its lower part, over whatever background it has.
package com.scwang.wave;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class MultiWaveHeader extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mPath = new Path();

    public MultiWaveHeader(Context context) {
        this(context, null);
    }

    public MultiWaveHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        drawWave(canvas, w, h, 0.70f, 0f, 0x40FFFFFF);
        drawWave(canvas, w, h, 0.78f, (float) Math.PI / 2, 0x66FFFFFF);
    }

    /** One sine wave around baseline (a fraction of the height), filled down to the bottom. */
    private void drawWave(Canvas canvas, int w, int h, float baseline, float phase, int color) {
        float amplitude = h * 0.06f;
        mPath.reset();
        mPath.moveTo(0, h);
        for (int x = 0; x <= w; x += 4) {
            double angle = 2 * Math.PI * x / w + phase;
            mPath.lineTo(x, (float) (h * baseline + amplitude * Math.sin(angle)));
        }
        mPath.lineTo(w, h);
        mPath.close();
        mPaint.setColor(color);
        canvas.drawPath(mPath, mPaint);
    }
}
