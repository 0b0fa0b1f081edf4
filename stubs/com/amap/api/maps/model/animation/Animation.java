// Stand-in for the AMap SDK's marker Animation: a duration, an interpolator and, in each subclass,
// how a fraction of the run (0..1) changes the marker. Marker.startAnimation runs it.
package com.amap.api.maps.model.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.model.Marker;

public abstract class Animation {

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();
    }

    private long duration = 500;
    private Interpolator interpolator = new LinearInterpolator();

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    public void setInterpolator(Interpolator interpolator) {
        this.interpolator = interpolator;
    }

    public Interpolator getInterpolator() {
        return interpolator;
    }

    /**
     * Sets the marker to its state at this fraction of the run.
     */
    public abstract void apply(Marker marker, float fraction);
}
