// Stand-in for the AMap SDK's HeatmapTileProvider: keeps a heat map's points, gradient, blur
// radius and transparency (the stand-in map does not render heat tiles).
package com.amap.api.maps.model;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * build() hands the builder's values over unchanged, and data() copies the collection, so later
 * edits to it don't show. No value is checked, so empty data or any radius passes.
 */
public class HeatmapTileProvider implements TileProvider {

    public static final Gradient DEFAULT_GRADIENT = new Gradient(
            new int[]{Color.rgb(102, 225, 0), Color.rgb(255, 0, 0)}, new float[]{0.2f, 1f});

    private final List<LatLng> data;
    private final Gradient gradient;
    private final int radius;
    private final double transparency;

    private HeatmapTileProvider(Builder builder) {
        this.data = builder.data;
        this.gradient = builder.gradient;
        this.radius = builder.radius;
        this.transparency = builder.transparency;
    }

    public List<LatLng> getData() {
        return data;
    }

    public Gradient getGradient() {
        return gradient;
    }

    public int getRadius() {
        return radius;
    }

    public double getTransparency() {
        return transparency;
    }

    public static class Builder {
        private List<LatLng> data = new ArrayList<>();
        private Gradient gradient = DEFAULT_GRADIENT;
        private int radius = 12;
        private double transparency = 0.6;

        public Builder data(Collection<LatLng> data) {
            this.data = new ArrayList<>(data);
            return this;
        }

        public Builder gradient(Gradient gradient) {
            this.gradient = gradient;
            return this;
        }

        public Builder radius(int radius) {
            this.radius = radius;
            return this;
        }

        public Builder transparency(double transparency) {
            this.transparency = transparency;
            return this;
        }

        public HeatmapTileProvider build() {
            return new HeatmapTileProvider(this);
        }
    }
}
