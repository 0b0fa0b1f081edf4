/*
 * Request bean for a search by vehicle number between a begin date and an end date.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class HistoryTrajectorySearchReqEntity {

    private String VehicleNo;
    /**
     * Both dates stay strings; nothing here parses them or checks their order.
     */
    private String BeginDate;
    private String EndDate;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public String getBeginDate() {
        return BeginDate;
    }

    public void setBeginDate(String BeginDate) {
        this.BeginDate = BeginDate;
    }

    public String getEndDate() {
        return EndDate;
    }

    public void setEndDate(String EndDate) {
        this.EndDate = EndDate;
    }
}
