/*
 * Models one position report as a mutable bean tree. The top level carries the sender's phone
 * number, a message id and serial number, coordinates, height, speed, direction, two forms of
 * time, mileage, an id, and lists of alarm and status codes. Two nested beans hang off it:
 * PoiBean, with two coordinate pairs, an address and three region codes, and PropertyBean, a flat
 * set of string readings and thresholds. Every accessor stores or returns its field unchanged, so
 * the bean does no conversion, validation or cross-checking between the top-level coordinates and
 * those inside PoiBean.
 */
package com.prinenor.companyhelper.entity.otherentity;

import java.util.List;

public class GpsData {

    private String PhoneNum;
    /**
     * Message id and serial number are ints that default to 0 when a report never sets them, so 0
     * cannot be told apart from absent.
     */
    private int MsgId;
    private int MsgSerialNo;
    /**
     * These top-level coordinates are independent of the two pairs inside Poi; setting one does
     * not update the others.
     */
    private double Lat;
    private double Lon;
    private int Height;
    private int Speed;
    private int Direction;
    /**
     * GpsTime is a numeric form and GpsDateTime a string form of the time; both are set separately
     * and nothing here converts one into the other.
     */
    private int GpsTime;
    private String GpsDateTime;
    private int Mileage;
    /**
     * Both nested beans start as null and stay null unless set, so callers must check before
     * reading Poi or Property fields.
     */
    private PoiBean Poi;
    private PropertyBean Property;
    private String Id;
    /**
     * Alarm and status codes are lists of boxed Integers that start null; an unset list and an
     * empty list are different states.
     */
    private List<Integer> Alarms;
    private List<Integer> Status;

    public String getPhoneNum() {
        return PhoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        PhoneNum = phoneNum;
    }

    public int getMsgId() {
        return MsgId;
    }

    public void setMsgId(int msgId) {
        MsgId = msgId;
    }

    public int getMsgSerialNo() {
        return MsgSerialNo;
    }

    public void setMsgSerialNo(int msgSerialNo) {
        MsgSerialNo = msgSerialNo;
    }

    public double getLat() {
        return Lat;
    }

    public void setLat(double lat) {
        Lat = lat;
    }

    public double getLon() {
        return Lon;
    }

    public void setLon(double lon) {
        Lon = lon;
    }

    public int getHeight() {
        return Height;
    }

    public void setHeight(int height) {
        Height = height;
    }

    public int getSpeed() {
        return Speed;
    }

    public void setSpeed(int speed) {
        Speed = speed;
    }

    public int getDirection() {
        return Direction;
    }

    public void setDirection(int direction) {
        Direction = direction;
    }

    public int getGpsTime() {
        return GpsTime;
    }

    public void setGpsTime(int gpsTime) {
        GpsTime = gpsTime;
    }

    public String getGpsDateTime() {
        return GpsDateTime;
    }

    public void setGpsDateTime(String gpsDateTime) {
        GpsDateTime = gpsDateTime;
    }

    public int getMileage() {
        return Mileage;
    }

    public void setMileage(int mileage) {
        Mileage = mileage;
    }

    public PoiBean getPoi() {
        return Poi;
    }

    public void setPoi(PoiBean poi) {
        Poi = poi;
    }

    public PropertyBean getProperty() {
        return Property;
    }

    public void setProperty(PropertyBean property) {
        Property = property;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public List<Integer> getAlarms() {
        return Alarms;
    }

    /**
     * The setter keeps the caller's list reference without copying, so later changes to that list
     * show through getAlarms; setStatus behaves the same way.
     */
    public void setAlarms(List<Integer> alarms) {
        Alarms = alarms;
    }

    public List<Integer> getStatus() {
        return Status;
    }

    public void setStatus(List<Integer> status) {
        Status = status;
    }

    /**
     * Location detail for the report: one address string, three integer region codes that default
     * to 0, and two coordinate pairs of separate nested types with identical shape.
     */
    public static class PoiBean {

        /**
         * GeoPoint and MapPoint both hold a latitude and longitude; the code gives no rule linking
         * them, so a caller must pick the one it needs rather than assume they match.
         */
        private GeoPointBean GeoPoint;
        private MapPointBean MapPoint;
        private String Address;
        private int ProvCode;
        private int CityCode;
        private int DistCode;

        public GeoPointBean getGeoPoint() {
            return GeoPoint;
        }

        public void setGeoPoint(GeoPointBean GeoPoint) {
            this.GeoPoint = GeoPoint;
        }

        public MapPointBean getMapPoint() {
            return MapPoint;
        }

        public void setMapPoint(MapPointBean MapPoint) {
            this.MapPoint = MapPoint;
        }

        public String getAddress() {
            return Address;
        }

        public void setAddress(String Address) {
            this.Address = Address;
        }

        public int getProvCode() {
            return ProvCode;
        }

        public void setProvCode(int ProvCode) {
            this.ProvCode = ProvCode;
        }

        public int getCityCode() {
            return CityCode;
        }

        public void setCityCode(int CityCode) {
            this.CityCode = CityCode;
        }

        public int getDistCode() {
            return DistCode;
        }

        public void setDistCode(int DistCode) {
            this.DistCode = DistCode;
        }

        /**
         * Plain latitude/longitude pair; both default to 0.0, so an unset point reads as 0, 0.
         */
        public static class GeoPointBean {

            private double Lat;
            private double Lon;

            public double getLon() {
                return Lon;
            }

            public void setLon(double lon) {
                Lon = lon;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double lat) {
                Lat = lat;
            }
        }

        public static class MapPointBean {

            private double Lat;
            private double Lon;

            public double getLon() {
                return Lon;
            }

            public void setLon(double lon) {
                Lon = lon;
            }

            public double getLat() {
                return Lat;
            }

            public void setLat(double lat) {
                Lat = lat;
            }
        }
    }

    /**
     * Every reading here, including the weight value and the full-load, overload and
     * severe-overload thresholds, is a String, so comparing a weight with a threshold needs the
     * caller to parse both first and to handle null or non-numeric text.
     */
    public static class PropertyBean {

        private String ZtWeightValue;
        private String ZtWorkMode;
        private String ZtWeightStatus;
        private String ZtSensorSpeed;
        private String ZtSensorRawData;
        private String ZtFullLoadThreshold;
        private String ZtOverLoadThreshold;
        private String ZtSevereOverloadThreshold;
        /**
         * The four light fields are also strings, not booleans, so their meaning depends on
         * whatever text is put in them; nothing here interprets it.
         */
        private String ZtLeightRedOn;
        private String ZtLeightGreenOn;
        private String ZtLeightYelloOn;
        private String ZtLeightOn;

        public String getZtWeightValue() {
            return ZtWeightValue;
        }

        public void setZtWeightValue(String ZtWeightValue) {
            this.ZtWeightValue = ZtWeightValue;
        }

        public String getZtWorkMode() {
            return ZtWorkMode;
        }

        public void setZtWorkMode(String ZtWorkMode) {
            this.ZtWorkMode = ZtWorkMode;
        }

        public String getZtWeightStatus() {
            return ZtWeightStatus;
        }

        public void setZtWeightStatus(String ZtWeightStatus) {
            this.ZtWeightStatus = ZtWeightStatus;
        }

        public String getZtSensorSpeed() {
            return ZtSensorSpeed;
        }

        public void setZtSensorSpeed(String ZtSensorSpeed) {
            this.ZtSensorSpeed = ZtSensorSpeed;
        }

        public String getZtSensorRawData() {
            return ZtSensorRawData;
        }

        public void setZtSensorRawData(String ZtSensorRawData) {
            this.ZtSensorRawData = ZtSensorRawData;
        }

        public String getZtFullLoadThreshold() {
            return ZtFullLoadThreshold;
        }

        public void setZtFullLoadThreshold(String ZtFullLoadThreshold) {
            this.ZtFullLoadThreshold = ZtFullLoadThreshold;
        }

        public String getZtOverLoadThreshold() {
            return ZtOverLoadThreshold;
        }

        public void setZtOverLoadThreshold(String ZtOverLoadThreshold) {
            this.ZtOverLoadThreshold = ZtOverLoadThreshold;
        }

        public String getZtSevereOverloadThreshold() {
            return ZtSevereOverloadThreshold;
        }

        public void setZtSevereOverloadThreshold(String ZtSevereOverloadThreshold) {
            this.ZtSevereOverloadThreshold = ZtSevereOverloadThreshold;
        }

        public String getZtLeightRedOn() {
            return ZtLeightRedOn;
        }

        public void setZtLeightRedOn(String ZtLeightRedOn) {
            this.ZtLeightRedOn = ZtLeightRedOn;
        }

        public String getZtLeightGreenOn() {
            return ZtLeightGreenOn;
        }

        public void setZtLeightGreenOn(String ZtLeightGreenOn) {
            this.ZtLeightGreenOn = ZtLeightGreenOn;
        }

        public String getZtLeightYelloOn() {
            return ZtLeightYelloOn;
        }

        public void setZtLeightYelloOn(String ZtLeightYelloOn) {
            this.ZtLeightYelloOn = ZtLeightYelloOn;
        }

        public String getZtLeightOn() {
            return ZtLeightOn;
        }

        public void setZtLeightOn(String ZtLeightOn) {
            this.ZtLeightOn = ZtLeightOn;
        }
    }
}
