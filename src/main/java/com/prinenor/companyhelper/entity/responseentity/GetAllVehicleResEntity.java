package com.prinenor.companyhelper.entity.responseentity;

/**
 * The user's vehicles, optionally filtered by plate. The reply is a BaseResponseEntity of a list of
 * DataBean; this class only holds the payload bean, whose field names are the JSON names.
 */
public class GetAllVehicleResEntity {

    /**
     * VehStatus 1 to 4 means online, 5 and 99 offline.
     */
    public static class DataBean {

        private String VehicleNo;
        private String DeviceNo;
        private int VehStatus;
        private String Address;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getDeviceNo() {
            return DeviceNo;
        }

        public int getVehStatus() {
            return VehStatus;
        }

        public String getAddress() {
            return Address;
        }
    }
}
