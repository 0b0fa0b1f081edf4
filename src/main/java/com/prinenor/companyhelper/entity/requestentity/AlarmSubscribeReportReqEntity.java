/*
 * Request bean carrying only a list of alarm type codes, stored by reference and null until set.
 */
package com.prinenor.companyhelper.entity.requestentity;

import java.util.List;

public class AlarmSubscribeReportReqEntity {

    private List<Integer> AlarmType;

    public List<Integer> getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(List<Integer> AlarmType) {
        this.AlarmType = AlarmType;
    }
}
