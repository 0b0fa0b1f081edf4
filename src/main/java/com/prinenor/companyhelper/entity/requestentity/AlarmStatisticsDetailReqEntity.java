/*
 * Request bean for a page of alarm statistics details, selected by a type, an end date string and
 * a list of alarm type codes.
 */
package com.prinenor.companyhelper.entity.requestentity;

import java.util.List;

public class AlarmStatisticsDetailReqEntity {

    private int Type;
    /**
     * Paging values are ints left at 0 until set; nothing here checks that the size is positive.
     */
    private int PageIndex;
    private int PageSize;
    private String EndDate;
    /**
     * The code list starts null and is kept by reference.
     */
    private List<Integer> AlarmType;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }

    public int getPageIndex() {
        return PageIndex;
    }

    public void setPageIndex(int PageIndex) {
        this.PageIndex = PageIndex;
    }

    public int getPageSize() {
        return PageSize;
    }

    public void setPageSize(int PageSize) {
        this.PageSize = PageSize;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }

    public List<Integer> getAlarmType() {
        return AlarmType;
    }

    public void setAlarmType(List<Integer> AlarmType) {
        this.AlarmType = AlarmType;
    }
}
