/*
 * Request bean naming one vehicle and a time range for trajectory detail.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class HistoryTrajectoryDetailReqEntity {

    /**
     * Start and end are free strings; no format or ordering is enforced here, and both stay null
     * until set.
     */
    private String StartDateTime;
    private String EndDateTime;
    private String VehicleNo;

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
}
