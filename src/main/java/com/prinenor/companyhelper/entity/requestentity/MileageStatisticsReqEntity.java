/*
 * Carries the query for a mileage statistics request: a TypeId, a start and an end date-time, and
 * a VehicleNo, each read and written through plain accessors.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class MileageStatisticsReqEntity {
    private int TypeId;
    /**
     * Both date-times are kept as text exactly as set; nothing here parses them or checks their
     * order.
     */
    private String StartDateTime;
    private String EndDateTime;
    private String VehicleNo;

    public int getTypeId() {
        return TypeId;
    }

    public void setTypeId(int typeId) {
        TypeId = typeId;
    }

    public String getStartDateTime() {
        return StartDateTime;
    }

    public void setStartDateTime(String startDateTime) {
        StartDateTime = startDateTime;
    }

    public String getEndDateTime() {
        return EndDateTime;
    }

    public void setEndDateTime(String endDateTime) {
        EndDateTime = endDateTime;
    }

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String vehicleNo) {
        VehicleNo = vehicleNo;
    }
}
