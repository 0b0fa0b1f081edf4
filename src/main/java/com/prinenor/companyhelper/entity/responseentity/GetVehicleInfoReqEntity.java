package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * An installed vehicle's details. Despite its name this is a reply. The reply is a
 * BaseResponseEntity of DataBean; this class only holds the payload bean, whose field names are the
 * JSON names.
 */
public class GetVehicleInfoReqEntity {

    /**
     * InstallTime is an ISO date-time.
     */
    public static class DataBean {

        private String VehicleNo;
        private String MainDeviceNo;
        private String InstallTime;
        private List<VehicleImgsBean> VehicleImgs;

        public String getVehicleNo() {
            return VehicleNo;
        }

        public String getMainDeviceNo() {
            return MainDeviceNo;
        }

        public String getInstallTime() {
            return InstallTime;
        }

        public List<VehicleImgsBean> getVehicleImgs() {
            return VehicleImgs;
        }

        /**
         * ImgUrl is a full address.
         */
        public static class VehicleImgsBean {

            private String ImgUrl;

            public String getImgUrl() {
                return ImgUrl;
            }
        }
    }
}
