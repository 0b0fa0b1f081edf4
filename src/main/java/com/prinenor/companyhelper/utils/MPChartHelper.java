package com.prinenor.companyhelper.utils;

import android.graphics.Color;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the statistics bar charts. Bar i stands at x = i and is labelled with xAxisValue.get(i), so a
 * selected Highlight's x indexes the caller's lists.
 */
public class MPChartHelper {
    private static final int COLOR_FIRST = Color.parseColor("#39DEA7");
    private static final int COLOR_SECOND = Color.parseColor("#4A90E2");

    /**
     * One bar per label. xAxisTextSize is the size (dp) of the labels under the bars; title is the
     * data set's legend label (none when empty).
     */
    public static void setBarChart(BarChart barChart, List<String> xAxisValue, List<Integer> yAxisValue,
                                   String title, float xAxisTextSize) {
        BarDataSet dataSet = createDataSet(yAxisValue, title, COLOR_FIRST);
        BarData data = new BarData(dataSet);
        data.setBarWidth(0.6f);
        setData(barChart, xAxisValue, xAxisTextSize, data);
    }

    /**
     * Two bars per label, side by side: yAxisValue1 as title1 and yAxisValue2 as title2, with a
     * legend for both.
     */
    public static void setMileageStatisticsTwoBarChart(BarChart barChart, List<String> xAxisValue,
                                                       List<Integer> yAxisValue1, List<Integer> yAxisValue2,
                                                       String title1, String title2) {
        BarData data = new BarData(createDataSet(yAxisValue1, title1, COLOR_FIRST),
                createDataSet(yAxisValue2, title2, COLOR_SECOND));
        data.setBarWidth(0.35f);
        setData(barChart, xAxisValue, 10f, data);
    }

    private static BarDataSet createDataSet(List<Integer> values, String label, int color) {
        List<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < values.size(); i++) {
            entries.add(new BarEntry(i, values.get(i)));
        }
        BarDataSet dataSet = new BarDataSet(entries, label);
        dataSet.setColor(color);
        dataSet.setValueFormatter(new MyValueFormatter());
        return dataSet;
    }

    private static void setData(BarChart barChart, List<String> xAxisValue, float xAxisTextSize, BarData data) {
        barChart.getXAxis().setTextSize(xAxisTextSize);
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(xAxisValue));
        barChart.setData(data);
        barChart.invalidate();
    }
}
