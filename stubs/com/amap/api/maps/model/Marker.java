// Stand-in for the AMap SDK's Marker: an icon at a position on the map, with an attached object,
// a rotation, and an animation (rotate or scale) that runs on the main looper.
package com.amap.api.maps.model;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.animation.Animation;

/**
 * Most of the marker's state is volatile, and setters that change the drawing call
 * map.invalidate(); title and object changes do not. startAnimation reposts itself to the main
 * looper when called from another thread. It then takes the current animation and listener, so
 * later setters don't affect a run, and applies the interpolated start. From there animationStep
 * applies the interpolated fraction every 16 ms until the elapsed time reaches the duration (at
 * least 1 ms), then fires onAnimationEnd. Restarting cancels the pending step without calling
 * onAnimationEnd; remove() stops further steps.
 */
public final class Marker {

    private static final long FRAME_MS = 16;

    private final AMap map;
    private volatile LatLng position;
    private volatile BitmapDescriptor icon;
    private final float anchorU;
    private final float anchorV;
    private final float zIndex;
    private volatile String title;
    private volatile boolean visible;
    private volatile Object object;
    private volatile float rotateAngle;
    private volatile float scaleX = 1f;
    private volatile float scaleY = 1f;
    private volatile boolean removed;
    private Animation animation;
    private Animation.AnimationListener animationListener;
    private Animation running;
    private Animation.AnimationListener runningListener;
    private long animationStart;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public Marker(AMap map, MarkerOptions options) {
        this.map = map;
        this.position = options.getPosition();
        this.icon = options.getIcon();
        this.anchorU = options.getAnchorU();
        this.anchorV = options.getAnchorV();
        this.zIndex = options.getZIndex();
        this.title = options.getTitle();
        this.visible = options.isVisible();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
        map.invalidate();
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public void setIcon(BitmapDescriptor icon) {
        this.icon = icon;
        map.invalidate();
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        map.invalidate();
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Counter-clockwise rotation of the icon in degrees.
     */
    public float getRotateAngle() {
        return rotateAngle;
    }

    public void setRotateAngle(float rotateAngle) {
        this.rotateAngle = rotateAngle;
        map.invalidate();
    }

    /**
     * The icon's scale, set by a running ScaleAnimation (1 = natural size).
     */
    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        map.invalidate();
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setAnimation(Animation animation) {
        this.animation = animation;
    }

    public void setAnimationListener(Animation.AnimationListener listener) {
        this.animationListener = listener;
    }

    /**
     * Runs the set animation once on the main looper, a step every frame (16 ms) for its duration.
     * A removed marker does not animate.
     */
    public void startAnimation() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    startAnimation();
                }
            });
            return;
        }
        if (removed || animation == null) {
            return;
        }
        handler.removeCallbacks(animationStep);
        running = animation;
        runningListener = animationListener;
        animationStart = SystemClock.uptimeMillis();
        if (runningListener != null) {
            runningListener.onAnimationStart();
        }
        // The first frame shows the start state; the end comes a frame or more later, even for a
        // zero duration.
        running.apply(this, running.getInterpolator().getInterpolation(0f));
        handler.postDelayed(animationStep, FRAME_MS);
    }

    private final Runnable animationStep = new Runnable() {
        @Override
        public void run() {
            if (removed) {
                return;
            }
            long duration = Math.max(1, running.getDuration());
            float t = Math.min(1f, (SystemClock.uptimeMillis() - animationStart) / (float) duration);
            running.apply(Marker.this, running.getInterpolator().getInterpolation(t));
            if (t < 1f) {
                handler.postDelayed(this, FRAME_MS);
            } else if (runningListener != null) {
                runningListener.onAnimationEnd();
            }
        }
    };

    public void remove() {
        removed = true;
        handler.removeCallbacks(animationStep);
        map.removeOverlay(this);
    }
}
