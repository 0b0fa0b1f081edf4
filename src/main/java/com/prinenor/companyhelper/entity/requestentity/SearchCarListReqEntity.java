/*
 * Describes one page of a vehicle search. PageIndex and PageSize select the page, CenrtPoint gives
 * a latitude and longitude, VehicleNo filters by number and VehStatus carries a status list. The
 * nested point object is held by reference and stays null until setCenrtPoint runs.
 */
package com.prinenor.companyhelper.entity.requestentity;

import java.util.List;

public class SearchCarListReqEntity {

    private int PageIndex;
    private int PageSize;
    private CenrtPointBean CenrtPoint;
    private String VehicleNo;
    /**
     * The wildcard type lets the setter accept a list of any element type, but elements read back
     * through the getter are typed only as Object.
     */
    private List<?> VehStatus;

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int pageIndex) {
        PageIndex = pageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int pageSize) {
        PageSize = pageSize;
    }

    public CenrtPointBean getCenrtPoint() {
        return CenrtPoint;
    }

    public void setCenrtPoint(CenrtPointBean centrtPoint) {
        CenrtPoint = centrtPoint;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }

    public List<?> getVehStatus() {
        return VehStatus;
    }

    public void setVehStatus(List<?> vehStatus) {
        VehStatus = vehStatus;
    }

    public static class CenrtPointBean {

        /**
         * Lat and Lon default to 0.0 and are not range-checked.
         */
        private double Lat;
        private double Lon;

        public double getLat() {
            return Lat;
        }

        public void setLat(double lat) {
            Lat = lat;
        }

        public double getLon() {
            return Lon;
        }

        public void setLon(double lon) {
            Lon = lon;
        }
    }
}
