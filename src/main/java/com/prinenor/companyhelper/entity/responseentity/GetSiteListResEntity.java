package com.prinenor.companyhelper.entity.responseentity;

/**
 * Sites matching a name filter. The reply is a BaseResponseEntity of a list of DataBean; this class
 * only holds the payload bean, whose field names are the JSON names.
 */
public class GetSiteListResEntity {

    public static class DataBean {

        private int Id;
        private String Name;
        /**
         * Selection state kept on the screen; the server does not send it.
         */
        private boolean checked;

        public int getId() {
            return Id;
        }

        public String getName() {
            return Name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
