package com.prinenor.companyhelper.entity.responseentity;

/**
 * Trips found by plate and date. The reply is a BaseResponseEntity of a list of DataBean; this
 * class only holds the payload bean, whose field names are the JSON names.
 */
public class HistoryTrajectorySearchResEntity {

    /**
     * One trip; the times are ISO date-times.
     */
    public static class DataBean {

        private String VehicleNo;
        private int TotalMileage;
        private String FirstTime;
        private String LastTime;
        private String FirstAddress;
        private String LastAddress;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public int getTotalMileage() {
            return TotalMileage;
        }

        public String getFirstTime() {
            return FirstTime;
        }

        public String getLastTime() {
            return LastTime;
        }

        public String getFirstAddress() {
            return FirstAddress;
        }

        public String getLastAddress() {
            return LastAddress;
        }
    }
}
