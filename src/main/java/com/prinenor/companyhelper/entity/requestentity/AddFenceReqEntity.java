/*
 * Request bean for adding a fence: two integer flags, a name string, and the fence outline as an
 * ordered list of latitude/longitude points.
 */
package com.prinenor.companyhelper.entity.requestentity;

import java.util.List;

public class AddFenceReqEntity {

    /**
     * Both flags are ints defaulting to 0; nothing here assigns meaning to their values.
     */
    private int Flag;
    private int Flag2;
    private String CloudMapName;
    /**
     * The point list is stored by reference and starts null; its order is kept as given, since a
     * List preserves insertion order.
     */
    private List<FenceJsonBean> FenceJson;

    public int getFlag() {
        return Flag;
    }

    public void setFlag(int Flag) {
        this.Flag = Flag;
    }

    public int getFlag2() {
        return Flag2;
    }

    public void setFlag2(int Flag2) {
        this.Flag2 = Flag2;
    }

    public String getCloudMapName() {
        return CloudMapName;
    }

    public void setCloudMapName(String CloudMapName) {
        this.CloudMapName = CloudMapName;
    }

    public List<FenceJsonBean> getFenceJson() {
        return FenceJson;
    }

    public void setFenceJson(List<FenceJsonBean> FenceJson) {
        this.FenceJson = FenceJson;
    }

    public static class FenceJsonBean {

        private double Lat;
        private double Lon;

        public double getLat() {
            return Lat;
        }

        public void setLat(double Lat) {
            this.Lat = Lat;
        }

        public double getLon() {
            return Lon;
        }

        public void setLon(double Lon) {
            this.Lon = Lon;
        }
    }
}
