package com.prinenor.companyhelper.entity.responseentity;

/**
 * The GPS points of one trip. The reply is a BaseResponseEntity of a list of DataBean; this class
 * only holds the payload bean, whose field names are the JSON names.
 */
public class HistoryTrajectoryDetailResEntity {

    /**
     * One point of the track.
     */
    public static class DataBean {

        private String VehicleNo;
        private double Lat;
        private double Lon;
        private int Speed;
        private String GpsDateTime;
        private String Address;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public double getLat() {
            return Lat;
        }

        public double getLon() {
            return Lon;
        }

        public int getSpeed() {
            return Speed;
        }

        public String getGpsDateTime() {
            return GpsDateTime;
        }

        public String getAddress() {
            return Address;
        }
    }
}
