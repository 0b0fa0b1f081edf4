package com.prinenor.companyhelper.entity.responseentity;

/**
 * The alarms of one type for one vehicle. The reply is a BaseResponseEntity of a list of DataBean;
 * this class only holds the payload bean, whose field names are the JSON names.
 */
public class AlarmDetailsResEntity {

    /**
     * One alarm. Count numbers the alarms from the latest down; Seconds is how long it lasted.
     */
    public static class DataBean {

        private double Lat;
        private double Lon;
        private String GpsDateTime;
        private int Seconds;
        private int Count;
        private String Address;

        public double getLat() {
            return Lat;
        }

        public double getLon() {
            return Lon;
        }

        public String getGpsDateTime() {
            return GpsDateTime;
        }

        public void setGpsDateTime(String GpsDateTime) {
            this.GpsDateTime = GpsDateTime;
        }

        public int getSeconds() {
            return Seconds;
        }

        public void setSeconds(int Seconds) {
            this.Seconds = Seconds;
        }

        public int getCount() {
            return Count;
        }

        public void setCount(int Count) {
            this.Count = Count;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }
    }
}
