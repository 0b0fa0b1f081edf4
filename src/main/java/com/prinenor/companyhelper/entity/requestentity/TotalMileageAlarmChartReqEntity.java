/*
 * Holds a Type number plus a BeginDate and an EndDate as text for a mileage and alarm chart
 * request. The dates are stored as set, with no parsing or check that BeginDate comes first.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class TotalMileageAlarmChartReqEntity {
    private int Type;
    private String BeginDate;
    private String EndDate;

    public int getType() {
        return Type;
    }

    public void setType(int type) {
        Type = type;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String beginDate) {
        BeginDate = beginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String endDate) {
        EndDate = endDate;
    }
}
