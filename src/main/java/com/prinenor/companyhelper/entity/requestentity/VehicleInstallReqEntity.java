/*
 * Holds one install request: the VInstallId, Contact, Phone, InstallTime and Remark values and a
 * VehcleNos list of strings. All are set and read through plain accessors with no checks.
 */
package com.prinenor.companyhelper.entity.requestentity;

import java.util.List;

public class VehicleInstallReqEntity {

    private int VInstallId;
    private String Contact;
    private String Phone;
    private String InstallTime;
    private String Remark;
    /**
     * The list is kept by reference exactly as passed to setVehcleNos, and it reads as null, not
     * empty, until set.
     */
    private List<String> VehcleNos;

    public int getVInstallId() {
        return VInstallId;
    }

    /**
     * As in the other setters here, this. is needed because the parameter has the same name as the
     * field.
     */
    public void setVInstallId(int VInstallId) {
        this.VInstallId = VInstallId;
    }

    public String getContact() {
        return Contact;
    }

    public void setContact(String Contact) {
        this.Contact = Contact;
    }

    public String getPhone() {
        return Phone;
    }

    public void setPhone(String Phone) {
        this.Phone = Phone;
    }

    public String getInstallTime() {
        return InstallTime;
    }

    public void setInstallTime(String InstallTime) {
        this.InstallTime = InstallTime;
    }

    public String getRemark() {
        return Remark;
    }

    public void setRemark(String Remark) {
        this.Remark = Remark;
    }

    public List<String> getVehcleNos() {
        return VehcleNos;
    }

    public void setVehcleNos(List<String> VehcleNos) {
        this.VehcleNos = VehcleNos;
    }
}
