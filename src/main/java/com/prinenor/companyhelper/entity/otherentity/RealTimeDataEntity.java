package com.prinenor.companyhelper.entity.otherentity;

import java.io.Serializable;

/**
 * One tile of the real-time data screen: a title, its figure as text, and the drawable ids of the
 * small tile and the big pager page. The list of tiles travels to the vehicle data screen in a
 * Bundle, hence Serializable.
 */
public class RealTimeDataEntity implements Serializable {

    private String Title;
    private String Number;
    private int BackgroundSrc;
    private int BackgroundBigSrc;

    public String getTitle() {
        return Title;
    }

    public void setTitle(String Title) {
        this.Title = Title;
    }

    public String getNumber() {
        return Number;
    }

    public void setNumber(String Number) {
        this.Number = Number;
    }

    public int getBackgroundSrc() {
        return BackgroundSrc;
    }

    public void setBackgroundSrc(int BackgroundSrc) {
        this.BackgroundSrc = BackgroundSrc;
    }

    public int getBackgroundBigSrc() {
        return BackgroundBigSrc;
    }

    public void setBackgroundBigSrc(int BackgroundBigSrc) {
        this.BackgroundBigSrc = BackgroundBigSrc;
    }
}
