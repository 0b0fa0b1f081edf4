package com.prinenor.companyhelper.entity.responseentity;

/**
 * The vehicles behind one real-time figure. The reply is a BaseResponseEntity of a list of
 * DataBean; this class only holds the payload bean, whose field names are the JSON names.
 */
public class GetVehicleDataResEntity {

    /**
     * VehState 0 means offline.
     */
    public static class DataBean {

        private String VehicleNo;
        private String PhoneNum;
        private int VehState;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getPhoneNum() {
            return PhoneNum;
        }

        public int getVehState() {
            return VehState;
        }
    }
}
