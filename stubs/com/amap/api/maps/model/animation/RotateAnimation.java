// Stand-in for the AMap SDK's RotateAnimation: turns a marker from one angle to another (degrees,
// counter-clockwise); the marker keeps the end angle. The pivot arguments are accepted; the icon
// turns about its anchor.
package com.amap.api.maps.model.animation;

import com.amap.api.maps.model.Marker;

public class RotateAnimation extends Animation {

    private final float fromDegrees;
    private final float toDegrees;

    public RotateAnimation(float fromDegrees, float toDegrees, float pivotX, float pivotY, float pivotZ) {
        this.fromDegrees = fromDegrees;
        this.toDegrees = toDegrees;
    }

    @Override
    public void apply(Marker marker, float fraction) {
        marker.setRotateAngle(fromDegrees + (toDegrees - fromDegrees) * fraction);
    }
}
