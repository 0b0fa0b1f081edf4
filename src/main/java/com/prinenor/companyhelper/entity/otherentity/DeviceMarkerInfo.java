/*
 * Holds one device's latest position and state as a mutable bean: vehicle and device identifiers,
 * a longitude/latitude pair, a time string, an address, status text and id, heading, a name, two
 * icon flags and a camera count. Each field is private and reached only through its paired getter
 * and setter, which store and return values unchanged, with no validation or derived state.
 */
package com.prinenor.companyhelper.entity.otherentity;

public class DeviceMarkerInfo {

    private String VehicleNo;
    private String DeviceNo;
    /**
     * Coordinates are plain doubles, so a marker whose position was never set reads as 0.0, 0.0
     * rather than as missing.
     */
    private double Lon;
    private double Lat;
    /**
     * The time stays a string; nothing here parses or checks its format.
     */
    private String GpsDateTime;
    private String Address;
    /**
     * The status text and its numeric id are set separately, and nothing keeps the two consistent.
     */
    private String VehicleStatus;
    private int VehicleStatusId;
    private int Direction;
    private String Name;
    private boolean IsGpsIco;
    private boolean IsComIco;
    private int CameraNum;

    public String getVehicleNo() {
        return VehicleNo;
    }

    public void setVehicleNo(String VehicleNo) {
        this.VehicleNo = VehicleNo;
    }

    public String getDeviceNo() {
        return DeviceNo;
    }

    public void setDeviceNo(String DeviceNo) {
        this.DeviceNo = DeviceNo;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double Lon) {
        this.Lon = Lon;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double Lat) {
        this.Lat = Lat;
    }

    public String getGpsDateTime() {
        return GpsDateTime;
    }

    public void setGpsDateTime(String GpsDateTime) {
        this.GpsDateTime = GpsDateTime;
    }

    public String getAddress() {
        return Address;
    }

    public void setAddress(String Address) {
        this.Address = Address;
    }

    public String getVehicleStatus() {
        return VehicleStatus;
    }

    public void setVehicleStatus(String VehicleStatus) {
        this.VehicleStatus = VehicleStatus;
    }

    public int getVehicleStatusId() {
        return VehicleStatusId;
    }

    public void setVehicleStatusId(int VehicleStatusId) {
        this.VehicleStatusId = VehicleStatusId;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int Direction) {
        this.Direction = Direction;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }

    /**
     * Under JavaBeans naming this getter describes a property called isGpsIco, while the field is
     * IsGpsIco, so getter-based and field-based mapping would use different keys.
     */
    public boolean isIsGpsIco() {
        return IsGpsIco;
    }

    public void setIsGpsIco(boolean IsGpsIco) {
        this.IsGpsIco = IsGpsIco;
    }

    public boolean isIsComIco() {
        return IsComIco;
    }

    public void setIsComIco(boolean IsComIco) {
        this.IsComIco = IsComIco;
    }

    public int getCameraNum() {
        return CameraNum;
    }

    public void setCameraNum(int CameraNum) {
        this.CameraNum = CameraNum;
    }
}
