package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * One vehicle's alarms over a period. The reply is a BaseResponseEntity of DataBean; this class
 * only holds the payload bean, whose field names are the JSON names.
 */
public class AlarmStatusResEntity {

    /**
     * Alarm counts per day for the chart, and per alarm type for the list. EndDateTime is the end
     * of the period the server used.
     */
    public static class DataBean {

        private List<AlarmDayDataBean> AlarmDayData;
        private List<AlermTypeListDataBean> AlermTypeListData;
        private String EndDateTime;

        public List<AlarmDayDataBean> getAlarmDayData() {
            return AlarmDayData;
        }

        public List<AlermTypeListDataBean> getAlermTypeListData() {
            return AlermTypeListData;
        }

        public String getEndDateTime() {
            return EndDateTime;
        }

        /**
         * Title is the day label, e.g. "12月05日"; Value the number of alarms.
         */
        public static class AlarmDayDataBean {

            private String Title;
            private int Value;

            public String getTitle() {
                return Title;
            }

            public int getValue() {
                return Value;
            }
        }

        /**
         * One alarm type: its id, name, count, and total duration as display text.
         */
        public static class AlermTypeListDataBean {

            private int Alarmtypeid;
            private String Title;
            private int Value;
            private String Timer;

            public int getAlarmtypeid() {
                return Alarmtypeid;
            }

            public String getTitle() {
                return Title;
            }

            public int getValue() {
                return Value;
            }

            public String getTimer() {
                return Timer;
            }
        }
    }
}
