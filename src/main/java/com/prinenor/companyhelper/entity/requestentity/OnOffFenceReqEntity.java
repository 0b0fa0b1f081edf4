/*
 * Pairs a CloudMapId with an int Flag. Both read 0 until set, and no value of Flag is checked
 * here.
 */
package com.prinenor.companyhelper.entity.requestentity;

public class OnOffFenceReqEntity {
    private int CloudMapId;
    private int Flag;

    public int getCloudMapId() {
        return CloudMapId;
    }

    public void setCloudMapId(int cloudMapId) {
        CloudMapId = cloudMapId;
    }

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int flag) {
        Flag = flag;
    }
}
