package com.prinenor.companyhelper.entity.responseentity;

/**
 * The alarms of one type over the fleet. The reply is a BaseResponseEntity of a list of DataBean;
 * this class only holds the payload bean, whose field names are the JSON names.
 */
public class AlarmStatisticsDetailsResEntity {

    /**
     * One alarm; Mins is its duration as the screens show it (in seconds).
     */
    public static class DataBean {

        private String VehicleNo;
        private String AlarmDateTime;
        private int Mins;
        private String Address;
        private double Lat;
        private double Lon;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getAlarmDateTime() {
            return AlarmDateTime;
        }

        public void setAlarmDateTime(String AlarmDateTime) {
            this.AlarmDateTime = AlarmDateTime;
        }

        public int getMins() {
            return Mins;
        }

        public void setMins(int Mins) {
            this.Mins = Mins;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public double getLat() {
            return Lat;
        }

        public double getLon() {
            return Lon;
        }
    }
}
