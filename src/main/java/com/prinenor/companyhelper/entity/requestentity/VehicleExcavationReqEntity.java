/*
 * Carries a CheckOlineRate, a SiteId, an UploadSiteId and a list of vehicle entries, where each
 * entry pairs an Id with a VehicleId. The list is held by reference, so later changes the caller
 * makes to it show through getVehiclelis.
 */
package com.prinenor.companyhelper.entity.requestentity;

import java.util.List;

public class VehicleExcavationReqEntity {

    private double CheckOlineRate;
    private int SiteId;
    private int UploadSiteId;
    private List<VehiclelisBean> Vehiclelis;

    public double getCheckOlineRate() {
        return CheckOlineRate;
    }

    public int getSiteId() {
        return SiteId;
    }

    public int getUploadSiteId() {
        return UploadSiteId;
    }

    public List<VehiclelisBean> getVehiclelis() {
        return Vehiclelis;
    }

    /**
     * Each parameter here has the same name as its field, so this. is what makes the assignment
     * reach the field. Without it the setter would change nothing.
     */
    public void setCheckOlineRate(double CheckOlineRate) {
        this.CheckOlineRate = CheckOlineRate;
    }

    public void setSiteId(int SiteId) {
        this.SiteId = SiteId;
    }

    public void setUploadSiteId(int UploadSiteId) {
        this.UploadSiteId = UploadSiteId;
    }

    public void setVehiclelis(List<VehiclelisBean> Vehiclelis) {
        this.Vehiclelis = Vehiclelis;
    }

    public static class VehiclelisBean {

        private int Id;
        private int VehicleId;

        public int getId() {
            return Id;
        }

        public int getVehicleId() {
            return VehicleId;
        }

        public void setId(int Id) {
            this.Id = Id;
        }

        public void setVehicleId(int VehicleId) {
            this.VehicleId = VehicleId;
        }
    }

}
