// Stand-in for the AMap SDK's DistrictResult: the districts found and the search's result code
// (AMapException.getErrorCode(), 1000 on success).
package com.amap.api.services.district;

import com.amap.api.services.core.AMapException;

import java.util.ArrayList;

public class DistrictResult {

    private final ArrayList<DistrictItem> district;
    private final AMapException exception;

    public DistrictResult(ArrayList<DistrictItem> district, AMapException exception) {
        this.district = district;
        this.exception = exception;
    }

    public ArrayList<DistrictItem> getDistrict() {
        return district;
    }

    public AMapException getAMapException() {
        return exception;
    }
}
