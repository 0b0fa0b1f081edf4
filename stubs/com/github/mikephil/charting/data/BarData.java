/*
 * Stand-in for MPAndroidChart 3.0.x's BarData: the data sets of a bar chart and the bar width, as a
 * share of one x step. With several sets the chart draws each x's bars side by side.
 */
package com.github.mikephil.charting.data;

import java.util.Arrays;
import java.util.List;

public class BarData {
    private final List<BarDataSet> dataSets;
    private float barWidth = 0.85f;

    public BarData(BarDataSet... dataSets) {
        this.dataSets = Arrays.asList(dataSets);
    }

    public int getDataSetCount() {
        return dataSets.size();
    }

    public BarDataSet getDataSetByIndex(int index) {
        return dataSets.get(index);
    }

    public void setBarWidth(float barWidth) {
        this.barWidth = barWidth;
    }

    public float getBarWidth() {
        return barWidth;
    }

    /** Highest entry count of the sets: the number of x steps. */
    public int getXCount() {
        int count = 0;
        for (BarDataSet set : dataSets) {
            count = Math.max(count, set.getEntryCount());
        }
        return count;
    }

    public float getYMax() {
        float max = 0f;
        for (BarDataSet set : dataSets) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                max = Math.max(max, set.getEntryForIndex(i).getY());
            }
        }
        return max;
    }
}
