package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * Fleet mileage over a period. The reply is a BaseResponseEntity of DataBean; this class only holds
 * the payload bean, whose field names are the JSON names.
 */
public class TotalMileageChartResEntity {

    /**
     * Totals of the period, and one bar per day or month.
     */
    public static class DataBean {

        private int Mileage;
        private int Oilcom;
        private List<ListBean> List;

        public int getMileage() {
            return Mileage;
        }

        public int getOilcom() {
            return Oilcom;
        }

        public List<ListBean> getList() {
            return List;
        }

        public static class ListBean {

            private String Day;
            private int Mileage;

            public String getDay() {
                return Day;
            }

            public int getMileage() {
                return Mileage;
            }
        }
    }
}
