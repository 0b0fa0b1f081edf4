// Stand-in for the AMap SDK's RegeocodeAddress: the address found for a point.
package com.amap.api.services.geocoder;

public class RegeocodeAddress {

    private final String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    /**
     * The whole address on one line; "" when nothing was found.
     */
    public String getFormatAddress() {
        return formatAddress;
    }
}
