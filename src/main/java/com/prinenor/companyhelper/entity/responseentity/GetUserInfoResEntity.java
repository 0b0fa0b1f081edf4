package com.prinenor.companyhelper.entity.responseentity;

/**
 * Personal page figures. The reply is a BaseResponseEntity of DataBean; this class only holds the
 * payload bean, whose field names are the JSON names.
 */
public class GetUserInfoResEntity {

    /**
     * DayReal_30 is the 30-day online rate as text with a percent sign, e.g. "92%".
     */
    public static class DataBean {

        private String EnterpriseName;
        private String DayReal_30;
        private int VehicleCount;

        public String getEnterpriseName() {
            return EnterpriseName;
        }

        public String getDayReal_30() {
            return DayReal_30;
        }

        public int getVehicleCount() {
            return VehicleCount;
        }
    }
}
