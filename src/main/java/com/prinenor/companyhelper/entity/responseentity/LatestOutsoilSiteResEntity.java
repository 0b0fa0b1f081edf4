package com.prinenor.companyhelper.entity.responseentity;

/**
 * The last site a vehicle took earth from. The reply is a BaseResponseEntity of DataBean; this
 * class only holds the payload bean, whose field names are the JSON names.
 */
public class LatestOutsoilSiteResEntity {

    /**
     * SiteTime is an ISO date-time; a year of 0001 means none.
     */
    public static class DataBean {

        private String SiteName;
        private String SiteTime;
        private String SiteAddress;

        public String getSiteName() {
            return SiteName;
        }

        public String getSiteTime() {
            return SiteTime;
        }

        public String getSiteAddress() {
            return SiteAddress;
        }
    }
}
