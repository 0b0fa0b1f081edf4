package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * The user's electronic fences. The reply is a BaseResponseEntity of a list of DataBean; this class
 * only holds the payload bean, whose field names are the JSON names.
 */
public class GetFenceResEntity {

    /**
     * List holds the alarm types (2 entering, 3 leaving); IsOpen is 1 on, 2 off.
     */
    public static class DataBean {

        private int CloudMapId;
        private String CloudMapName;
        private int IsOpen;
        private List<Integer> List;
        private List<FenceJsonBean> FenceJson;
        /**
         * Selection state kept on the screen; the server does not send it.
         */
        private boolean checked;

        public int getCloudMapId() {
            return CloudMapId;
        }

        public String getCloudMapName() {
            return CloudMapName;
        }

        public int getIsOpen() {
            return IsOpen;
        }

        public List<Integer> getList() {
            return List;
        }

        public List<FenceJsonBean> getFenceJson() {
            return FenceJson;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }

        /**
         * One corner of the fence.
         */
        public static class FenceJsonBean {

            private double Lat;
            private double Lng;

            public double getLat() {
                return Lat;
            }

            public double getLng() {
                return Lng;
            }
        }
    }
}
