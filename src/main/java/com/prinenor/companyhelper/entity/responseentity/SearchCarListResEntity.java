package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * A page of the vehicle search. The reply is a BaseResponseEntity of DataBean; this class only
 * holds the payload bean, whose field names are the JSON names.
 */
public class SearchCarListResEntity {

    /**
     * Total counts every match, VehList holds this page.
     */
    public static class DataBean {

        private int Total;
        private List<VehListBean> VehList;

        public int getTotal() {
            return Total;
        }

        public List<VehListBean> getVehList() {
            return VehList;
        }

        /**
         * VehStatus 0 to 4 means online. Distance is in metres, -1 when unknown.
         */
        public static class VehListBean {

            private String VehicleNo;
            private String PhoneNum;
            private String EnterpriseName;
            private int VehStatus;
            private int Distance;
            private String Address;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public int getVehStatus() {
                return VehStatus;
            }

            public int getDistance() {
                return Distance;
            }

            public String getAddress() {
                return Address;
            }
        }
    }
}
