package com.prinenor.companyhelper.entity.responseentity;

/**
 * Fleet totals for today. The reply is a BaseResponseEntity of DataBean; this class only holds the
 * payload bean, whose field names are the JSON names.
 */
public class GetRealTimeDataResEntity {

    /**
     * Vehicle counts, and today's earth transport: quantity, trips and distance.
     */
    public static class DataBean {

        private int OperationTotal;
        private int OnLineTotal;
        private int OffLine;
        private int UnearthedTotal;
        private int UnearthedTrip;
        private double MileageTotal;

        public int getOperationTotal() {
            return OperationTotal;
        }

        public int getOnLineTotal() {
            return OnLineTotal;
        }

        public int getOffLine() {
            return OffLine;
        }

        public int getUnearthedTotal() {
            return UnearthedTotal;
        }

        public int getUnearthedTrip() {
            return UnearthedTrip;
        }

        public double getMileageTotal() {
            return MileageTotal;
        }
    }
}
