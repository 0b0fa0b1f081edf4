package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * One vehicle's mileage over a period. The reply is a BaseResponseEntity of DataBean; this class
 * only holds the payload bean, whose field names are the JSON names.
 */
public class MileageStatisticsResEntity {

    /**
     * Totals of the period, and one entry per day or month.
     */
    public static class DataBean {

        private int Daytotalmileage;
        private int Daytotaltimes;
        private List<DaymilagestatBean> Daymilagestat;

        public int getDaytotalmileage() {
            return Daytotalmileage;
        }

        public int getDaytotaltimes() {
            return Daytotaltimes;
        }

        public List<DaymilagestatBean> getDaymilagestat() {
            return Daymilagestat;
        }

        /**
         * Title is the day or month label, e.g. "03日".
         */
        public static class DaymilagestatBean {

            private String Title;
            private int Mileage;
            private int Oilcom;

            public String getTitle() {
                return Title;
            }

            public int getMileage() {
                return Mileage;
            }

            public int getOilcom() {
                return Oilcom;
            }
        }
    }
}
