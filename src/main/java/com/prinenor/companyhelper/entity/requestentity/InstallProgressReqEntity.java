/*
 * Request bean with a start and end time string and an integer type field.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class InstallProgressReqEntity {

    private String StartTime;
    private String EndTime;
    private int nType;

    public String getStartTime() {
        return StartTime;
    }

    public void setStartTime(String StartTime) {
        this.StartTime = StartTime;
    }

    public String getEndTime() {
        return EndTime;
    }

    public void setEndTime(String EndTime) {
        this.EndTime = EndTime;
    }

    /**
     * Under JavaBeans naming, getNType and setNType describe a property named NType, because two
     * leading capitals are kept, while the field is nType.
     */
    public int getNType() {
        return nType;
    }

    public void setNType(int nType) {
        this.nType = nType;
    }
}
