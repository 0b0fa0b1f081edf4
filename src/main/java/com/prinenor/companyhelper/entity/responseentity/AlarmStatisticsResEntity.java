package com.prinenor.companyhelper.entity.responseentity;

import java.util.List;

/**
 * Fleet alarms over a period. The reply is a BaseResponseEntity of DataBean; this class only holds
 * the payload bean, whose field names are the JSON names.
 */
public class AlarmStatisticsResEntity {

    /**
     * Alarm counts per day for the chart, and per alarm type for the list. EndTime is the end of
     * the period the server used.
     */
    public static class DataBean {

        private List<ChartListBean> ChartList;
        private List<AlarmListBean> AlarmList;
        private String EndTime;

        public List<ChartListBean> getChartList() {
            return ChartList;
        }

        public List<AlarmListBean> getAlarmList() {
            return AlarmList;
        }

        public String getEndTime() {
            return EndTime;
        }

        public static class ChartListBean {

            private String Day;
            private int Count;

            public String getDay() {
                return Day;
            }

            public int getCount() {
                return Count;
            }
        }

        /**
         * One alarm type: its id, name, count, and total duration as display text.
         */
        public static class AlarmListBean {

            private int AlarmType;
            private String Title;
            private int Count;
            private String Mins;

            public int getAlarmType() {
                return AlarmType;
            }

            public String getTitle() {
                return Title;
            }

            public int getCount() {
                return Count;
            }

            public String getMins() {
                return Mins;
            }
        }
    }
}
