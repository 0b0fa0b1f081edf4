/*
 * Request bean holding only a vehicle number string, null until set.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class HistoryTrajectorySearchListReqEntity {

    private String VehicleNo;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }
}
