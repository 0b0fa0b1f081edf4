package com.prinenor.companyhelper.entity.responseentity;

/**
 * Every alarm type with the user's subscription. The reply is a BaseResponseEntity of a list of
 * DataBean; this class only holds the payload bean, whose field names are the JSON names.
 */
public class AlarmSubscribeListResEntity {

    /**
     * IsSub is 1 when subscribed, 0 when not.
     */
    public static class DataBean {

        private int AlarmType;
        private String Name;
        private int IsSub;

        public int getAlarmType() {
            return AlarmType;
        }

        public String getName() {
            return Name;
        }

        public int getIsSub() {
            return IsSub;
        }

        public void setIsSub(int IsSub) {
            this.IsSub = IsSub;
        }
    }
}
