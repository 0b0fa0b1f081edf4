package com.prinenor.companyhelper.entity.requestentity;

/**
 * Alarms of one type for one vehicle up to EndDateTime, with paging. AlarmTypeId reads 0 when
 * never set.
 */
public class AlarmDetailReqEntity {

    private int AlarmTypeId;
    private String VehicleNo;
    private String EndDateTime;
    /**
     * Lower-case like the paging fields in AlarmStatusReqEntity, so mapping by name sees
     * pageIndex and pageSize.
     */
    private int pageIndex;
    private int pageSize;

    public int getAlarmTypeId() {
        return AlarmTypeId;
    }

    public void setAlarmTypeId(int AlarmTypeId) {
        this.AlarmTypeId = AlarmTypeId;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String EndDateTime) {
        this.EndDateTime = EndDateTime;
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
