// Stand-in for the AMap SDK's TileOverlay: a layer added to the map from a TileProvider. The map
// keeps it; the stand-in view does not draw tiles.
package com.amap.api.maps.model;

public final class TileOverlay {

    private final TileOverlayOptions options;

    public TileOverlay(TileOverlayOptions options) {
        this.options = options;
    }

    public TileProvider getTileProvider() {
        return options.getTileProvider();
    }
}
