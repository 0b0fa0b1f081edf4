// Stand-in for the AMap SDK's DistrictSearchQuery: the name of the district to look up.
package com.amap.api.services.district;

public class DistrictSearchQuery {

    private String keywords;

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getKeywords() {
        return keywords;
    }
}
