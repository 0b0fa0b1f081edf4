// Stand-in for the AMap SDK's services AMapException: the result code of a search. 1000 is
// success; the stand-in's failures are its own codes below.
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** The query cannot be searched (no keywords). */
    public static final int CODE_AMAP_INVALID_PARAMETER = 1901;
    /** Android's Geocoder is missing or failed (I/O). */
    public static final int CODE_AMAP_GEOCODER_FAILURE = 1902;
    /** The search found nothing. */
    public static final int CODE_AMAP_NO_RESULT = 1903;

    private final int errorCode;

    public AMapException(int errorCode) {
        super("AMap search result code " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
