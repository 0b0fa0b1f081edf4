/*
 * Request bean for alarm status queries: a type id, a start and end time string, a vehicle number,
 * an alarm type id and count, and paging values.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class AlarmStatusReqEntity {

    private int TypeId;
    /**
     * The time range is two independent strings; nothing here parses them or checks that the start
     * precedes the end.
     */
    private String StartDateTime;
    private String EndDateTime;
    private String VehicleNo;
    private int AlarmTypeId;
    private int AlarmCount;
    /**
     * Unlike the other fields these two start with lowercase letters, so mapping done by field
     * name would emit pageIndex and pageSize while the rest keep their capitals.
     */
    private int pageIndex;
    private int pageSize;

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int TypeId) {
        this.TypeId = TypeId;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String StartDateTime) {
        this.StartDateTime = StartDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String EndDateTime) {
        this.EndDateTime = EndDateTime;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public int getAlarmTypeId() {
        return AlarmTypeId;
    }

    public void setAlarmTypeId(int AlarmTypeId) {
        this.AlarmTypeId = AlarmTypeId;
    }

    public int getAlarmCount() {
        return AlarmCount;
    }

    public void setAlarmCount(int AlarmCount) {
        this.AlarmCount = AlarmCount;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }
}
