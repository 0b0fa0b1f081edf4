package com.prinenor.companyhelper.entity.responseentity;

/**
 * One vehicle's trips, a page at a time. The reply is a BaseResponseEntity of a list of DataBean;
 * this class only holds the payload bean, whose field names are the JSON names.
 */
public class HistoryTrajectoryResEntity {

    /**
     * One trip; the times are ISO date-times.
     */
    public static class DataBean {

        private int Mileage;
        private String StartDateTime;
        private String EndDateTime;
        private String StartAddress;
        private String EndAddress;

        public int getMileage() {
            return Mileage;
        }

        public String getStartDateTime() {
            return StartDateTime;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        public String getStartAddress() {
            return StartAddress;
        }

        public String getEndAddress() {
            return EndAddress;
        }
    }
}
