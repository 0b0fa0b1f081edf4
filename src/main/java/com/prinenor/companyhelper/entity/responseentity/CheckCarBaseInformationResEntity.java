package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * A vehicle's current state. The reply is a BaseResponseEntity of a list of DataBean; this class
 * only holds the payload bean, whose field names are the JSON names.
 */
public class CheckCarBaseInformationResEntity {

    /**
     * DeviceStatusStr is the state as text (行驶, 停车, 熄火, 定位失败 count as online). LastDWTime is the
     * last fix time as text; it may end in "(3天以前)", and a year of 0001 means none.
     */
    public static class DataBean {

        private String DeviceNo;
        private String DeviceStatusStr;
        private int Speed;
        private String SerAddress;
        private String LastDWTime;
        private List<SsStatusBean> SsStatus;

        public String getDeviceNo() {
            return DeviceNo;
        }

        public String getDeviceStatusStr() {
            return DeviceStatusStr;
        }

        public int getSpeed() {
            return Speed;
        }

        public String getSerAddress() {
            return SerAddress;
        }

        public String getLastDWTime() {
            return LastDWTime;
        }

        public List<SsStatusBean> getSsStatus() {
            return SsStatus;
        }

        /**
         * One switch of the vehicle (ACC, 左转, 右转, 远光灯, 近光灯, 油路, 刹车): IsOk 1 on, 0 off.
         */
        public static class SsStatusBean {

            private String OptionName;
            private int IsOk;

            public String getOptionName() {
                return OptionName;
            }

            public int getIsOk() {
                return IsOk;
            }
        }
    }
}
