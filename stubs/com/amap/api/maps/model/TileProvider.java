// Stand-in for the AMap SDK's TileProvider: the source of a tile overlay's content.
package com.amap.api.maps.model;

public interface TileProvider {
}
