/*
 * Request bean for a paged trajectory query: a type id, a time range as two strings, a vehicle
 * number, a track time value and paging values.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class HistoryTrajectoryReqEntity {

    private int TypeId;
    private String StartDateTime;
    private String EndDateTime;
    private String VehicleNo;
    /**
     * TrackTime is an int defaulting to 0; nothing here fixes its unit or range.
     */
    private int TrackTime;
    /**
     * As in AlarmStatusReqEntity, the paging fields are lowercase while the others are
     * capitalised, so field-name mapping yields mixed key styles.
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

    public int getTrackTime() {
        return TrackTime;
    }

    public void setTrackTime(int TrackTime) {
        this.TrackTime = TrackTime;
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
