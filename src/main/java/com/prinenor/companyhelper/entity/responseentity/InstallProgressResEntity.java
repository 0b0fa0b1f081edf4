package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * Install reports per period. The reply is a BaseResponseEntity of a list of DataBean; this class
 * only holds the payload bean, whose field names are the JSON names.
 */
public class InstallProgressResEntity {

    /**
     * One period: its report time, the counts for the two bars, and its vehicles.
     */
    public static class DataBean {

        private String ReportTime;
        private int Upload_count;
        private int Ready_Install_count;
        private List<VehListBean> VehList;

        public String getReportTime() {
            return ReportTime;
        }

        public int getUpload_count() {
            return Upload_count;
        }

        public int getReady_Install_count() {
            return Ready_Install_count;
        }

        public List<VehListBean> getVehList() {
            return VehList;
        }

        /**
         * AZStatus 1 installed, 2 not yet; AZStatusStr the same as text.
         */
        public static class VehListBean {

            private int Id;
            private String VehicleNo;
            private String DeviceNo;
            private String InstallTime;
            private int AZStatus;
            private String AZStatusStr;

            public int getId() {
                return Id;
            }

            public String getVehicleNo() {
                return VehicleNo;
            }

            public String getDeviceNo() {
                return DeviceNo;
            }

            public String getInstallTime() {
                return InstallTime;
            }

            public int getAZStatus() {
                return AZStatus;
            }

            public String getAZStatusStr() {
                return AZStatusStr;
            }
        }
    }
}
