package com.prinenor.companyhelper.entity.responseentity;

import java.io.Serializable;
import java.util.List;

/**
 * The user's excavation reports and their approval. The reply is a BaseResponseEntity of DataBean;
 * this class only holds the payload bean, whose field names are the JSON names.
 */
public class GetApproveProgressResEntity {

    public static class DataBean {

        private List<DataItemsBean> DataItems;

        public List<DataItemsBean> getDataItems() {
            return DataItems;
        }

        /**
         * One report; it travels to the detail screen in a Bundle, hence Serializable. The dates
         * are ISO date-times, CheckOlineRate a whole percent.
         */
        public static class DataItemsBean implements Serializable {

            private String BeginDate;
            private String EndDate;
            private String StatusStr;
            private String SiteName;
            private int UpVehicleCouunt;
            private int CheckOlineRate;
            private List<VehicleLisBean> VehicleLis;

            public String getBeginDate() {
                return BeginDate;
            }

            public String getEndDate() {
                return EndDate;
            }

            public String getStatusStr() {
                return StatusStr;
            }

            public String getSiteName() {
                return SiteName;
            }

            public int getUpVehicleCouunt() {
                return UpVehicleCouunt;
            }

            public int getCheckOlineRate() {
                return CheckOlineRate;
            }

            public List<VehicleLisBean> getVehicleLis() {
                return VehicleLis;
            }

            public static class VehicleLisBean implements Serializable {

                private String VehicleNo;

                public String getVehicleNo() {
                    return VehicleNo;
                }
            }
        }
    }
}
