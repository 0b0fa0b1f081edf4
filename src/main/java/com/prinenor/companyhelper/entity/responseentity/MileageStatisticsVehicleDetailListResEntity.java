package com.prinenor.companyhelper.entity.responseentity;

/**
 * Mileage per vehicle over a period. The reply is a BaseResponseEntity of a list of DataBean; this
 * class only holds the payload bean, whose field names are the JSON names.
 */
public class MileageStatisticsVehicleDetailListResEntity {

    public static class DataBean {

        private String VehicleNo;
        private int Mileage;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public int getMileage() {
            return Mileage;
        }
    }
}
