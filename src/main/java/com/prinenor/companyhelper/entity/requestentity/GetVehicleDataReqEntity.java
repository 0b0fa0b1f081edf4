/*
 * Request bean whose only field is an integer type, defaulting to 0.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class GetVehicleDataReqEntity {

    private int Type;

    public int getType() {
        return Type;
    }

    public void setType(int Type) {
        this.Type = Type;
    }
}
