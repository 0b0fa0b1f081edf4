// Stand-in for the AMap SDK's GeocodeResult: the result type of a forward geocode. The app starts
// none, so the stand-in's GeocodeSearch never makes one.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
