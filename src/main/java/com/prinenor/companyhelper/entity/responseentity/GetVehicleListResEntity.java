package com.prinenor.companyhelper.entity.responseentity;

/**
 * Vehicles that can be reported for a site. The reply is a BaseResponseEntity of a list of
 * DataBean; this class only holds the payload bean, whose field names are the JSON names.
 */
public class GetVehicleListResEntity {

    /**
     * Online is 1 online, 0 offline; OnlineStr the same as text.
     */
    public static class DataBean {

        private int Id;
        private int VehicleId;
        private String VehicleNo;
        private int Online;
        private String OnlineStr;
        /**
         * Selection state kept on the screen; the server does not send it.
         */
        private boolean checked;

        public int getId() {
            return Id;
        }

        public int getVehicleId() {
            return VehicleId;
        }

        public String getVehicleNo() {
            return VehicleNo;
        }

        public int getOnline() {
            return Online;
        }

        public String getOnlineStr() {
            return OnlineStr;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
