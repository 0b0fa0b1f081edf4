package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * The fleet for the map. The reply is a BaseResponseEntity of DataBean; this class only holds the
 * payload bean, whose field names are the JSON names.
 */
public class HomeMapCarListResEntity {

    /**
     * The counts for the card and every car with a position.
     */
    public static class DataBean {

        private int OnLineTotal;
        private int OfflineTotal;
        private int Total;
        private List<ListBean> List;

        public int getOnLineTotal() {
            return OnLineTotal;
        }

        public int getOfflineTotal() {
            return OfflineTotal;
        }

        public int getTotal() {
            return Total;
        }

        public List<ListBean> getList() {
            return List;
        }

        /**
         * One car. VehStatus 1 to 4 means online, 5 offline, 0 no status.
         */
        public static class ListBean {

            private String VehicleNo;
            private String PhoneNum;
            private String EnterpriseName;
            private String Address;
            private double Lat;
            private double Lon;
            private int VehStatus;

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getPhoneNum() {
                return PhoneNum;
            }

            public String getEnterpriseName() {
                return EnterpriseName;
            }

            public String getAddress() {
                return Address;
            }

            public double getLat() {
                return Lat;
            }

            public double getLon() {
                return Lon;
            }

            public int getVehStatus() {
                return VehStatus;
            }
        }
    }
}
